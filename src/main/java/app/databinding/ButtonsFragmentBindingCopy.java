/*
 * Binds a ConstraintLayout root plus five views located by id: a guideline, a fragment container,
 * two buttons and an image button. The views are passed to the PadControlBinding constructor.
 * There are no variables or observed fields, so executeBindings has nothing to set and only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonsFragmentBindingCopy extends PadControlBinding {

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
     * All bits start set. invalidateAll, called at the end of construction, sets the value to 1
     * before any rebind can run.
     */
    private long mDirtyFlags = -1L;

    public ButtonsFragmentBindingCopy(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonsFragmentBindingCopy(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 5, 4, 3, 1 and 2 in that order to match its parameters. The
        // leading 0 says there are no observed local fields.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[5], (androidx.appcompat.widget.AppCompatImageButton) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[1], (androidx.fragment.app.FragmentContainerView) bindings[2]);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, whose only work here is to reset mDirtyFlags to 0.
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
        // Reports true for every id without storing the value.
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
