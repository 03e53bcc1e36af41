/*
 * Declares typed handles for a layout that holds one button and one text view, plus the static
 * factory that inflates that layout through the data binding library. A concrete subclass does the
 * view lookup and the rebind bookkeeping, so callers call inflate and then use button and text
 * directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView text;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.text = text;
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the fixed layout with no parent and attachToRoot false, so the caller must add the
    // returned binding's root view to a container itself.
    return ViewDataBinding.<ButtonTextBinding>inflateInternal(inflater, 2131558470, null, false, bindingComponent);
  }
}
