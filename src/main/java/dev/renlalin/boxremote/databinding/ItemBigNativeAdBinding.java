/*
 * Declares typed fields for the views of the item_big_native_ad layout, whose root is a
 * UnifiedNativeAdView, and static factories that inflate it. The constructor receives every view a
 * subclass finds, including the attribution image and three guidelines, but keeps only the ten
 * views that have fields.
 */
package dev.renlalin.boxremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.norvevik.g.ads.formats.MediaView;
import org.norvevik.g.ads.formats.UnifiedNativeAdView;

import dev.renlalin.boxremote.R;

public abstract class ItemBigNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView adAdvertiser;

  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final AppCompatTextView adPrice;

  @NonNull
  public final AppCompatRatingBar adStars;

  @NonNull
  public final AppCompatTextView adStore;

  @NonNull
  public final UnifiedNativeAdView adView;

  /**
   * Parameters arrive in alphabetical order of view name, which differs from slot order in the
   * subclass; adAttribution, guidelineHorizontalTop, guidelineVerticalEnd and
   * guidelineVerticalStart are passed in but not kept after the superclass call.
   */
  protected ItemBigNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView adAdvertiser, AppCompatImageView adAttribution, AppCompatTextView adBody,
      AppCompatButton adCallToAction, AppCompatTextView adHeadline, AppCompatImageView adIcon,
      MediaView adMedia, AppCompatTextView adPrice, AppCompatRatingBar adStars,
      AppCompatTextView adStore, UnifiedNativeAdView adView, Guideline guidelineHorizontalTop,
      Guideline guidelineVerticalEnd, Guideline guidelineVerticalStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
  }

  @NonNull
  public static ItemBigNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil; see inflateWithComponent for
    // how root and attachToRoot are applied.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigNativeAdBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object componentRef) {
    // root supplies layout parameters for the inflated view; when attachToRoot is true the view is
    // also added to root, otherwise the caller adds it later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_big_native_ad, root, attachToRoot, componentRef);
  }
}
