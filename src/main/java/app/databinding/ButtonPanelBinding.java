/*
 * Holds typed references to a button panel's views, a close image button, two text buttons, a
 * message text and two guidelines, and inflates that layout into a binding. A subclass sets every
 * field once in the protected constructor; only the guidelines are nullable, and
 * ButtonPanelBindingImpl passes null for endGuide. The one-argument inflate fills in the default
 * component and calls the deprecated two-argument form, which inflates unattached through
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatTextView messageText;

  @Nullable
  public final Guideline startGuide;

  @Nullable
  public final Guideline endGuide;

  protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, AppCompatButton firstButton, AppCompatButton secondButton,
      AppCompatTextView messageText, Guideline startGuide, Guideline endGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.messageText = messageText;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has no parent; the caller must attach it.
    return ViewDataBinding.<ButtonPanelBinding>inflateInternal(inflater, 2131558474, null, false, component);
  }
}
