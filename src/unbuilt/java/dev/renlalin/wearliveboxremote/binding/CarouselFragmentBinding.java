/*
 * Abstract binding for the carousel layout that exposes the page indicator and the ViewPager2 as
 * public fields, and inflates R.layout.fragment_carousel through the data binding library. The
 * constructor also receives three guidelines but stores none of them.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import dev.renlalin.wearliveboxremote.R;

import me.relex.circleindicator.CircleIndicator3;

public abstract class CarouselFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Guideline arguments may be null; the subclass passes null for guidelineHorizontal92.
   */
  protected CarouselFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineHorizontal47, Guideline guidelineHorizontal92, Guideline guidelineHorizontal94,
      CircleIndicator3 indicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the indicator and the pager are kept. They are the views that callers use after
    // inflation.
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CarouselFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CarouselFragmentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflated with no parent and attachToParent false, so the caller places the returned root.
    return ViewDataBinding.<CarouselFragmentBinding>inflateInternal(inflater, R.layout.fragment_carousel, null, false, component);
  }
}
