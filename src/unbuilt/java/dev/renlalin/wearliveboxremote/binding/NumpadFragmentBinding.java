/*
 * Abstract binding for the numeric keypad layout that exposes the ten digit keys as public text
 * views and holds a SharedViewModel meant to receive their commands. The static inflate methods
 * create the concrete binding for R.layout.fragment_numpad through the data binding library.
 * setCommandListener is abstract, so a subclass decides how the listener is stored and when views
 * are rebound.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class NumpadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnKey1;

  @NonNull
  public final AppCompatTextView btnKey2;

  @NonNull
  public final AppCompatTextView btnKey3;

  @NonNull
  public final AppCompatTextView btnKey4;

  @NonNull
  public final AppCompatTextView btnKey5;

  @NonNull
  public final AppCompatTextView btnKey6;

  @NonNull
  public final AppCompatTextView btnKey7;

  @NonNull
  public final AppCompatTextView btnKey8;

  @NonNull
  public final AppCompatTextView btnKey9;

  @NonNull
  public final AppCompatTextView btnKey0;

  /**
   * This class never assigns the listener; a subclass sets it in setCommandListener and reads it
   * from there.
   */
  protected SharedViewModel mCommandListener;

  /**
   * Parameters run 1 to 9 and then 0, following keypad order rather than numeric order. Each one
   * is stored in the field for the same digit, so a caller passing views in numeric order would
   * shift every key.
   */
  protected NumpadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnKey1, AppCompatTextView btnKey2, AppCompatTextView btnKey3,
      AppCompatTextView btnKey4, AppCompatTextView btnKey5, AppCompatTextView btnKey6,
      AppCompatTextView btnKey7, AppCompatTextView btnKey8, AppCompatTextView btnKey9,
      AppCompatTextView btnKey0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKey1 = btnKey1;
    this.btnKey2 = btnKey2;
    this.btnKey3 = btnKey3;
    this.btnKey4 = btnKey4;
    this.btnKey5 = btnKey5;
    this.btnKey6 = btnKey6;
    this.btnKey7 = btnKey7;
    this.btnKey8 = btnKey8;
    this.btnKey9 = btnKey9;
    this.btnKey0 = btnKey0;
  }

  public abstract void setCommandListener(@Nullable SharedViewModel commandListener);

  @NonNull
  public static NumpadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with the default component registered through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NumpadFragmentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflated without a parent and not attached, so the caller must add the returned root to its
    // own hierarchy.
    return ViewDataBinding.<NumpadFragmentBinding>inflateInternal(inflater, R.layout.fragment_numpad, null, false, component);
  }
}
