/*
 * Abstract binding whose four view fields are set once by a subclass constructor. The static
 * inflate builds the layout and returns whichever subclass the data-binding mapper pairs with the
 * root's tag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dev.renlalin.wearliveboxremote.R;

/**
 * Views of fragment_onboarding_reboot_decoder: the advice texts, the replug animation and the close
 * button.
 */
public abstract class RebootDecoderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatTextView rebootText;

  @NonNull
  public final AppCompatTextView rebootTitle;

  @NonNull
  public final LottieAnimationView replugAnimation;

  protected RebootDecoderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton closeButton, AppCompatTextView rebootText, AppCompatTextView rebootTitle,
      LottieAnimationView replugAnimation) {
    // Fields are assigned only after the parent constructor has taken the component, the root and
    // the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.rebootText = rebootText;
    this.rebootTitle = rebootTitle;
    this.replugAnimation = replugAnimation;
  }

  @NonNull
  public static RebootDecoderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new root detached, so the caller must add
    // it to a container. The default component comes from DataBindingUtil.
    return ViewDataBinding.<RebootDecoderBinding>inflateInternal(inflater, R.layout.fragment_onboarding_reboot_decoder, null, false, DataBindingUtil.getDefaultComponent());
  }
}
