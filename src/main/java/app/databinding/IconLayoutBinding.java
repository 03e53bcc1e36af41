/*
 * Declares the view handles for a layout holding an image inside a ConstraintLayout, a
 * SharedViewModel variable, and a factory that inflates the layout. A generated subclass
 * implements setViewModel and the binding cycle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class IconLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bindable variable that subclasses assign in setViewModel; outside code cannot read it
   * directly.
   */
  @Bindable
  protected SharedViewModel viewModel;

  protected IconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }

  @NonNull
  public static IconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the fixed layout with no parent and without attaching it, so the caller places the
    // root view.
    return ViewDataBinding.<IconLayoutBinding>inflateInternal(inflater, 2131558481, null, false, bindingComponent);
  }

  /**
   * Each implementation decides whether a new model marks anything dirty or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SharedViewModel viewModel);
}
