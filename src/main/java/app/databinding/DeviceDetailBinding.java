/*
 * Declares the typed view holder for a device detail layout. It holds eight views, including two
 * guidelines, a device spinner, a Lottie loading animation and a circular avatar image, plus a
 * bindable SharedViewModel. The static inflate methods create the concrete binding from a fixed
 * layout resource. That binding implements setViewModel and keeps the title, avatar and animation
 * in step with the model's subscriber status.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

import dev.renlalin.boxremote.ui.CircleImageView;

public abstract class DeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatSpinner deviceSpinner;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Source of the subscriber status LiveData that the concrete binding observes. While it is null,
   * those views are bound with a null status.
   */
  @Bindable
  protected SharedViewModel viewModel;

  protected DeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, Guideline endGuideline, Guideline startGuideline,
      AppCompatTextView titleText, CircleImageView avatarImage, AppCompatSpinner deviceSpinner,
      LottieAnimationView loadingAnimation, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.deviceSpinner = deviceSpinner;
    this.loadingAnimation = loadingAnimation;
    this.statusText = statusText;
  }

  /**
   * The implementation stores the model and schedules a rebind, which re-reads the model's status
   * LiveData.
   */
  public abstract void setViewModel(@Nullable SharedViewModel viewModel);

  @NonNull
  public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<DeviceDetailBinding>inflateInternal(inflater, 2131558604, null, false, component);
  }
}
