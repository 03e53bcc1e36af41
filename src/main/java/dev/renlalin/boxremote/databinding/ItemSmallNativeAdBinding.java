/*
 * Declares typed fields for the views of the item_small_native_ad layout, rooted in a
 * UnifiedNativeAdView, plus static factories that inflate it; the subclass supplies the views
 * through the constructor.
 */
package dev.renlalin.boxremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.norvevik.g.ads.formats.UnifiedNativeAdView;

import dev.renlalin.boxremote.R;

public abstract class ItemSmallNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final AppCompatTextView adPrice;

  @NonNull
  public final AppCompatTextView adStore;

  @NonNull
  public final UnifiedNativeAdView adView;

  /**
   * Eight views arrive in alphabetical order of name; the attribution image goes to no field, so
   * seven are kept.
   */
  protected ItemSmallNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView adAttribution, AppCompatTextView adBody, AppCompatButton adCallToAction,
      AppCompatTextView adHeadline, AppCompatImageView adIcon, AppCompatTextView adPrice,
      AppCompatTextView adStore, UnifiedNativeAdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adPrice = adPrice;
    this.adStore = adStore;
    this.adView = adView;
  }

  @NonNull
  public static ItemSmallNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallNativeAdBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object componentRef) {
    // When attachToRoot is false the inflated view only takes root's layout parameters; when true
    // it is also added to root, and with a null root nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_small_native_ad, root, attachToRoot, componentRef);
  }
}
