/*
 * Binds the icon and progress bar of a layout whose root is a ConstraintLayout, filling the view
 * references of SplashFragmentBinding. It tracks no observable fields and binds no data, so its
 * dirty flags only move from pending to clean.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public class ProgressIconBinding extends SplashFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    // Views with ids
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot numbers index the array that mapBindings fills: slot 1 is the icon, slot 2 the
        // progress bar, and slot 0 is left for the root view.
        VIEWS_WITH_IDS.put(R.id.icon, 1);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 2);
    }


    /**
     * Starting at -1 makes hasPendingBindings report true before invalidateAll has run.
     */
    private long mDirtyFlags = -1;

    public ProgressIconBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root plus the two views with ids, and a null INCLUDES means no
        // included layouts are resolved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setCallback(@Nullable SharedViewModel callback) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, such as 0x2 set by invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, and requestRebind then schedules executeBindings, which
            // resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views here; clearing the flags only ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }


    private ProgressIconBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A localFieldCount of 0 matches the empty onFieldChange, and the casts rely on the slot
        // order set in VIEWS_WITH_IDS.
        super(bindingComponent, root, 0,(AppCompatImageView) bindings[1], (ProgressBar) bindings[2], (ConstraintLayout) bindings[0] );
        // Clears the tag on the root layout and records this binding on the root view;
        // invalidateAll then queues the first binding pass.
        rootLayout.setTag(null); setRootTag(root);
        invalidateAll();
    }
}
