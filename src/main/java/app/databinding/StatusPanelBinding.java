/*
 * Holds typed references to a status panel's views, an action button, one guideline, a title text
 * and four image views, and inflates that layout into a binding. Unlike AnimatedPanelBinding and
 * ButtonPanelBinding, every field here, the guideline included, is non-null, so a subclass must
 * pass a real view for each. The one-argument inflate supplies the default component and delegates
 * to the deprecated form, which inflates through inflateInternal with no parent and no attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StatusPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  protected StatusPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, Guideline guide, AppCompatTextView titleText,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.guide = guide;
    this.titleText = titleText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
  }

  @NonNull
  public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result's root is detached; add it to a view tree before it is shown.
    return ViewDataBinding.<StatusPanelBinding>inflateInternal(inflater, 2131558486, null, false, component);
  }
}
