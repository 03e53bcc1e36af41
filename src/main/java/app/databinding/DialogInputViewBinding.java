/*
 * Binds the input dialog layout: it finds all five child views by id and passes them to
 * DialogInputBinding. It declares no variables and observes nothing. After the one rebind
 * requested by the constructor, a pass only clears the dirty flag.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogInputViewBinding extends DialogInputBinding {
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
    // These ids fill slots 1 to 5. With slot 0 for the ConstraintLayout root, mapBindings needs 6
    // slots.
    sViewsWithIds.put(2131362148, 1);
    sViewsWithIds.put(2131362312, 2);
    sViewsWithIds.put(2131362205, 3);
    sViewsWithIds.put(2131362042, 4);
    sViewsWithIds.put(2131362061, 5);
  }

  public DialogInputViewBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogInputViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed as confirm 5, cancel 4, message 1, input field 3 and input layout 2. Keep
    // them in step with the parent constructor.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[5]
        , (AppCompatButton) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[2]
        );
    // Only the root carries a binding tag, so it alone has its tag cleared. setRootTag then stores
    // this binding on root for later lookup.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag. It is set here and cleared in executeBindings, which is all
        // hasPendingBindings checks.
        mDirtyFlags = 0x1L;
    }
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
    // Nothing is bound here, so clearing the flag is all the pass does. hasPendingBindings then
    // returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
