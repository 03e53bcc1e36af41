/*
 * Declares the typed view holder for a layout that pairs a ViewPager2 with a CircleIndicator3,
 * plus three guidelines that may be null. The static inflate methods build the concrete binding
 * from a fixed layout resource. There is no bindable variable, so all behavior comes from code
 * that uses these public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
  /**
   * Nullable: the concrete binding passes null for the middle guideline, so check before use.
   */
  @Nullable
  public final Guideline topGuideline;

  @Nullable
  public final Guideline middleGuideline;

  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ViewPager2 pager;

  protected PagerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline,
      CircleIndicator3 indicator, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.middleGuideline = middleGuideline;
    this.bottomGuideline = bottomGuideline;
    this.indicator = indicator;
    this.pager = pager;
  }

  @NonNull
  public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root view to a container.
    return ViewDataBinding.<PagerIndicatorBinding>inflateInternal(inflater, 2131558467, null, false, component);
  }
}
