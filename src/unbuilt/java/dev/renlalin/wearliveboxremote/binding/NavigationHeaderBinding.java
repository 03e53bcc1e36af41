/*
 * Declares the abstract binding for the navigation header. It keeps references to the close
 * button, title, avatar, device spinner and loading animation, plus a nullable view model that the
 * subclass reads during each rebind. inflate builds navigation_header with no parent, and
 * setCallback is the single way to supply the view model.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class NavigationHeaderBinding extends ViewDataBinding {
  /**
   * With null here, the subclass has no status source and binds a null status to the title, avatar
   * and animation.
   */
  @Nullable
  protected SharedViewModel mCallback;

  @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;

  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

  @NonNull
    public final dev.renlalin.boxremote.ui.CircleImageView avatarView;

  @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner deviceSpinner;

  @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

  /**
   * The subclass decides which mapped slot supplies each parameter. Only the views assigned below
   * become fields.
   */
  protected NavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
          , androidx.appcompat.widget.AppCompatImageButton closeButton
          , androidx.constraintlayout.widget.Guideline guidelineHorizontal100
          , androidx.constraintlayout.widget.Guideline guidelineVertical100
          , androidx.appcompat.widget.AppCompatTextView titleView
          , dev.renlalin.boxremote.ui.CircleImageView avatarView
          , androidx.appcompat.widget.AppCompatSpinner deviceSpinner
          , com.airbnb.lottie.LottieAnimationView loadingAnimation
          , androidx.appcompat.widget.AppCompatTextView tvDecoder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.deviceSpinner = deviceSpinner;
    this.loadingAnimation = loadingAnimation;
  }
  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component for binding adapters.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives an DataBindingComponent instance that is used to load BindingAdapters.
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated detached from any parent, so the caller attaches the root.
    return (NavigationHeaderBinding)ViewDataBinding.inflateInternal(inflater, dev.renlalin.wearliveboxremote.R.layout.navigation_header, null, false, bindingComponent);
  }

  /**
   * Implementations must schedule a rebind, because the status LiveData is fetched from this
   * object during the pass.
   */
  public abstract void setCallback(@Nullable SharedViewModel Callback);
}
