/*
 * Declares the typed view holder for a remote-control panel layout. It exposes ten views as final
 * fields and holds a bindable SharedViewModel slot. The static inflate methods build the layout
 * through ViewDataBinding.inflateInternal, and the subclass it returns supplies setViewModel and
 * the click wiring. Callers inflate first and then pass a view model, because clicks reach the
 * model only through that field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class ControlPanelBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageButton powerButton;

  @NonNull
  public final AppCompatImageButton upButton;

  @NonNull
  public final AppCompatImageButton downButton;

  @NonNull
  public final AppCompatButton stopButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageButton leftButton;

  @NonNull
  public final AppCompatImageButton rightButton;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatButton recordButton;

  /**
   * Holds the model that click and long-click callbacks forward to. It stays null until
   * setViewModel runs, and until then the callbacks do nothing.
   */
  @Bindable
  protected SharedViewModel viewModel;

  protected ControlPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageButton powerButton,
      AppCompatImageButton upButton, AppCompatImageButton downButton, AppCompatButton stopButton,
      AppCompatTextView titleText, AppCompatImageButton leftButton,
      AppCompatImageButton rightButton, AppCompatImageButton menuButton,
      AppCompatButton recordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.powerButton = powerButton;
    this.upButton = upButton;
    this.downButton = downButton;
    this.stopButton = stopButton;
    this.titleText = titleText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.menuButton = menuButton;
    this.recordButton = recordButton;
  }

  /**
   * The concrete binding implements this by storing the model, marking it dirty and scheduling a
   * rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable SharedViewModel viewModel);

  @NonNull
  public static ControlPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so callers without a custom component can
    // leave out the second argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ControlPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the fixed layout resource with no parent and attachToParent false, so the caller
    // must add the returned root view to a container itself.
    return ViewDataBinding.<ControlPanelBinding2>inflateInternal(inflater, 2131558466, null, false, component);
  }
}
