/*
 * Declares the typed view holder for a results layout. It holds a submit button, a linear
 * container, two Lottie animations, title and subtitle texts, and two guidelines that may be null.
 * There is no bindable variable, so the static inflate methods only create the binding from a
 * fixed layout resource, and all content is set by code that uses these public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ResultsBinding extends ViewDataBinding {
  /**
   * Nullable, so code must check these guidelines before use.
   */
  @Nullable
  public final Guideline startGuideline;

  @Nullable
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Parameter order differs from field declaration order. Subclasses must pass views in this
   * constructor order, for example the container second and the guidelines third and fourth.
   */
  protected ResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, LinearLayoutCompat container, Guideline startGuideline,
      Guideline endGuideline, LottieAnimationView firstAnimation,
      LottieAnimationView secondAnimation, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.container = container;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ResultsBinding>inflateInternal(inflater, 2131558478, null, false, component);
  }
}
