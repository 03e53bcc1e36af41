/*
 * Abstract binding for the settings layout. It holds the views a subclass binds and the
 * SharedViewModel it binds them to, and offers the inflate entry points. A subclass maps the
 * views, passes them to the constructor and implements setCallback; SettingsContentBinding's
 * setCallback stores the model in mCallback and requests a rebind.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  /**
   * Written by a subclass's setCallback and read during binding passes and switch callbacks; it is
   * null until first set.
   */
  protected SharedViewModel mCallback;

  @NonNull
  public final AppCompatTextView applicationVersionContent;

  @NonNull
  public final AppCompatImageButton btnSearch;

  @NonNull
  public final LinearLayoutCompat decoderIpAddress;

  @NonNull
  public final AppCompatTextView decoderIpAddressContent;

  @NonNull
  public final LinearLayoutCompat deleteAds;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayoutCompat manageSubscription;

  @NonNull
  public final LinearLayoutCompat rewardedAd;

  @NonNull
  public final SwitchCompat hapticFeedbackSwitch;

  @NonNull
  public final SwitchCompat okBackFeedbackSwitch;

  @NonNull
  public final SwitchCompat adsEnabledSwitch;

  @NonNull
  public final LinearLayoutCompat userConsent;

  /**
   * Views arrive in the layout's field order, and _localFieldCount tells the superclass how many
   * observable slots the subclass uses. The super call runs before any field is assigned, as Java
   * requires.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat applicationVersion, AppCompatTextView applicationVersionContent,
      AppCompatTextView applicationVersionTitle, AppCompatImageButton btnSearch,
      LinearLayoutCompat decoderIpAddress, AppCompatTextView decoderIpAddressContent,
      AppCompatTextView decoderIpAddressTitle, LinearLayoutCompat deleteAds,
      AppCompatTextView deleteAdsContent, AppCompatTextView deleteAdsTitle, View divider1,
      View divider2, View divider3, AppCompatTextView hapticFeedbackTitle,
      LinearLayoutCompat manageSubscription, AppCompatTextView manageSubscriptionContent,
      AppCompatTextView manageSubscriptionTitle, AppCompatTextView netflixModeTitle,
      LinearLayoutCompat rewardedAd, AppCompatTextView rewardedAdContent,
      AppCompatTextView rewardedAdTitle, SwitchCompat hapticFeedbackSwitch,
      SwitchCompat okBackFeedbackSwitch, SwitchCompat adsEnabledSwitch,
      AppCompatTextView scanAtStartTitle, LinearLayoutCompat userConsent,
      AppCompatTextView userConsentContent, AppCompatTextView userConsentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationVersionContent = applicationVersionContent;
    this.btnSearch = btnSearch;
    this.decoderIpAddress = decoderIpAddress;
    this.decoderIpAddressContent = decoderIpAddressContent;
    this.deleteAds = deleteAds;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.manageSubscription = manageSubscription;
    this.rewardedAd = rewardedAd;
    this.hapticFeedbackSwitch = hapticFeedbackSwitch;
    this.okBackFeedbackSwitch = okBackFeedbackSwitch;
    this.adsEnabledSwitch = adsEnabledSwitch;
    this.userConsent = userConsent;
  }

  /**
   * Uses the default binding component held by DataBindingUtil.
   */
  public static SettingsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Sets the view model that the bound views read from and that the switches write to.
   */
  public abstract void setCallback(SharedViewModel callback);
}
