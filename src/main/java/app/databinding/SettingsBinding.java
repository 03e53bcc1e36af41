/*
 * Abstract binding for the settings screen. It keeps the view references as public final fields
 * and holds one bindable SharedViewModel. A concrete subclass maps the views, implements
 * setViewModel and computes the bindings. The static inflate creates the layout and returns that
 * subclass through the data-binding mapper. Callers read views from the fields, set the model
 * through setViewModel, and get back whatever was last stored through getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

/**
 * Views of fragment_settings, in the order ControlPanelBindingImpl2 passes them. The rows shown
 * by subscription state are incRemoteSelect (delete ads), row02 (rewarded ad), row01 (manage
 * subscription) and row03 (user consent); incRemoteSelect2 shows the decoder address and incTitle
 * the version. switch2 is the OK/Back long-press switch, switch3 haptic feedback, switch1 ads.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat applicationVersion;

  @NonNull
  public final AppCompatTextView incTitle;

  @NonNull
  public final AppCompatTextView applicationVersionTitle;

  @NonNull
  public final AppCompatImageButton btnSearch;

  @NonNull
  public final LinearLayoutCompat decoderIpAddress;

  @NonNull
  public final AppCompatTextView incRemoteSelect2;

  @NonNull
  public final AppCompatTextView decoderIpAddressTitle;

  @NonNull
  public final LinearLayoutCompat incRemoteSelect;

  @NonNull
  public final AppCompatTextView deleteAdsContent;

  @NonNull
  public final AppCompatTextView deleteAdsTitle;

  /**
   * The dividers are typed only as View, so the layout may use any view class for them without
   * changing this class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatTextView hapticFeedbackTitle;

  @NonNull
  public final LinearLayoutCompat helpCenter;

  @NonNull
  public final AppCompatTextView helpCenterContent;

  @NonNull
  public final AppCompatTextView helpCenterTitle;

  @NonNull
  public final LinearLayoutCompat row01;

  @NonNull
  public final AppCompatTextView manageSubscriptionContent;

  @NonNull
  public final AppCompatTextView manageSubscriptionTitle;

  @NonNull
  public final AppCompatTextView okBackFeedbackTitle;

  @NonNull
  public final LinearLayoutCompat row02;

  @NonNull
  public final AppCompatTextView rewardedAdContent;

  @NonNull
  public final AppCompatTextView rewardedAdTitle;

  /**
   * SwitchCompat keeps its own checked state; code reads it with isChecked and learns of changes
   * through setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat switch3;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final AppCompatTextView scanAtStartTitle;

  @NonNull
  public final LinearLayoutCompat row03;

  @NonNull
  public final AppCompatTextView userConsentContent;

  @NonNull
  public final AppCompatTextView userConsentTitle;

  @Bindable
  protected SharedViewModel viewModel;

  /**
   * Many parameters share a type, so a subclass that passes two text views or two rows in the
   * wrong order still compiles but fills the wrong fields. The order of the parameters here is the
   * contract.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat applicationVersion,
      AppCompatTextView incTitle,
      AppCompatTextView applicationVersionTitle,
      AppCompatImageButton btnSearch,
      LinearLayoutCompat decoderIpAddress,
      AppCompatTextView incRemoteSelect2,
      AppCompatTextView decoderIpAddressTitle,
      LinearLayoutCompat incRemoteSelect,
      AppCompatTextView deleteAdsContent,
      AppCompatTextView deleteAdsTitle,
      View divider1,
      View divider2,
      View divider3,
      AppCompatTextView hapticFeedbackTitle,
      LinearLayoutCompat helpCenter,
      AppCompatTextView helpCenterContent,
      AppCompatTextView helpCenterTitle,
      LinearLayoutCompat row01,
      AppCompatTextView manageSubscriptionContent,
      AppCompatTextView manageSubscriptionTitle,
      AppCompatTextView okBackFeedbackTitle,
      LinearLayoutCompat row02,
      AppCompatTextView rewardedAdContent,
      AppCompatTextView rewardedAdTitle,
      SwitchCompat switch3,
      SwitchCompat switch2,
      SwitchCompat switch1,
      AppCompatTextView scanAtStartTitle,
      LinearLayoutCompat row03,
      AppCompatTextView userConsentContent,
      AppCompatTextView userConsentTitle) {
    // The component, the root and the count of observed local fields go to the parent before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationVersion = applicationVersion;
    this.incTitle = incTitle;
    this.applicationVersionTitle = applicationVersionTitle;
    this.btnSearch = btnSearch;
    this.decoderIpAddress = decoderIpAddress;
    this.incRemoteSelect2 = incRemoteSelect2;
    this.decoderIpAddressTitle = decoderIpAddressTitle;
    this.incRemoteSelect = incRemoteSelect;
    this.deleteAdsContent = deleteAdsContent;
    this.deleteAdsTitle = deleteAdsTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.hapticFeedbackTitle = hapticFeedbackTitle;
    this.helpCenter = helpCenter;
    this.helpCenterContent = helpCenterContent;
    this.helpCenterTitle = helpCenterTitle;
    this.row01 = row01;
    this.manageSubscriptionContent = manageSubscriptionContent;
    this.manageSubscriptionTitle = manageSubscriptionTitle;
    this.okBackFeedbackTitle = okBackFeedbackTitle;
    this.row02 = row02;
    this.rewardedAdContent = rewardedAdContent;
    this.rewardedAdTitle = rewardedAdTitle;
    this.switch3 = switch3;
    this.switch2 = switch2;
    this.switch1 = switch1;
    this.scanAtStartTitle = scanAtStartTitle;
    this.row03 = row03;
    this.userConsentContent = userConsentContent;
    this.userConsentTitle = userConsentTitle;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The object returned is the concrete
    // subclass the mapper picks from the root's layout tag, typed here as SettingsBinding.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, dev.renlalin.wearliveboxremote.R.layout.fragment_settings, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public SharedViewModel getViewModel() {
    // Returns null until a model has been stored in the field.
    return viewModel;
  }

  /**
   * Abstract, so the subclass decides whether the model is stored and how the views react to it;
   * the parameter may be null.
   */
  public abstract void setViewModel(@Nullable SharedViewModel viewModel);
}
