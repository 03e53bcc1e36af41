/*
 * Declares the views and the SharedViewModel variable for a device list screen. These are a
 * button, the RecyclerView, two optional guidelines, two Lottie animations and three text views.
 * Concrete subclasses pass the views in, implement setViewModel and do the binding. inflate builds
 * the right subclass from the numeric layout id without a parent, so the caller attaches the root
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class DeviceListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final RecyclerView deviceList;

  /**
   * DeviceListSwappedBinding leaves guidelineStart null and DeviceListWithTitleBinding leaves
   * guidelineEnd null, so check either guideline before use.
   */
  @Nullable
  public final Guideline guidelineStart;

  @Nullable
  public final Guideline guidelineEnd;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Set only through setViewModel. Subclasses read it at the start of each binding pass to fetch
   * the LiveData they observe.
   */
  @Bindable
  protected SharedViewModel mViewModel;

  protected DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, RecyclerView deviceList, Guideline guidelineStart,
      Guideline guidelineEnd, LottieAnimationView animationView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, LottieAnimationView loadingAnimation,
      AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.deviceList = deviceList;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.loadingAnimation = loadingAnimation;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable SharedViewModel viewModel);

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so both overloads inflate the same layout the same
    // way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and gets no
    // parent-based layout params.
    return (DeviceListBinding)ViewDataBinding.<DeviceListBinding>inflateInternal(inflater, 2131558476, null, false, component);
  }
}
