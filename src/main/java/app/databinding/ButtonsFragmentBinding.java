/*
 * Binds a layout whose root is a ConstraintLayout and whose other five views (a guideline, a
 * fragment container, two buttons and an image button) are found by id, then hands those views to
 * PadControlBinding. It has no variables and no observed fields, so a rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonsFragmentBinding extends PadControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362251, 1);
        sViewsWithIds.put(2131362632, 2);
        sViewsWithIds.put(2131362071, 3);
        sViewsWithIds.put(2131362058, 4);
        sViewsWithIds.put(2131362046, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 1, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ButtonsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order PadControlBinding's constructor takes them (5, 4, 3, 1, 2), not in
        // slot order. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[5], (androidx.appcompat.widget.AppCompatImageButton) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[1], (androidx.fragment.app.FragmentContainerView) bindings[2]);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag stores this binding on the root view.
        this.mRootView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both arguments are ignored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
