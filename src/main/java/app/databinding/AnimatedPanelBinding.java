/*
 * Holds the typed view references of an animated panel layout and inflates that layout into a
 * binding. A concrete subclass fills the fields once through the protected constructor; startGuide
 * and endGuide are nullable because the subclasses pass null for one of them. Both inflate methods
 * end in inflateInternal with no parent and no attach, so the caller adds the returned root to a
 * view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedPanelBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LinearLayoutCompat container;

  @Nullable
  public final Guideline startGuide;

  @Nullable
  public final Guideline endGuide;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  protected AnimatedPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, LinearLayoutCompat container, Guideline startGuide,
      Guideline endGuide, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.container = container;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static AnimatedPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default component, which is null unless the app has set one
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnimatedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnimatedPanelBinding>inflateInternal(inflater, 2131558473, null, false, component);
  }
}
