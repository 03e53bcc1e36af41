/*
 * Binds a layout, whose root is a ConstraintLayout, to two buttons and two text views found by
 * view id, and passes them to CloudMessagingDialogBinding. It binds no data. Construction maps the
 * views, clears the root's tag, registers the binding on the root and requests one rebind. That
 * rebind only clears the dirty flag, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.binding.CloudMessagingDialogBinding;

public class ControlPanelBinding extends CloudMessagingDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // runtime
  private long mDirtyFlags = -1;

  static {
    // These ids fill slots 1 to 4. Slot 0 is the root, which is why mapBindings is asked for 5
    // slots.
    sViewsWithIds.put(2131362619, 1);
    sViewsWithIds.put(2131362618, 2);
    sViewsWithIds.put(2131362042, 3);
    sViewsWithIds.put(2131362061, 4);
  }

  public ControlPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ControlPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Buttons come from slots 3 then 4, and text views from slots 2 then 1. This order must match
    // the parent constructor's parameters, or the views end up swapped or a cast fails.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules a later executeBindings pass. The flag set above stays at 0x1 until
    // that pass clears it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
