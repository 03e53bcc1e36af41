/*
 * Binds the notification dialog layout, a root plus four child views found by id, to
 * NotificationDialogBinding. With no variables, each rebind pass only clears the dirty flag. The
 * constructor maps five slots, passes two buttons and two text views to the superclass, and marks
 * the binding dirty so one initial pass runs.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NotificationDialogBindingImpl extends NotificationDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from these ids. The casts below pass them in the order 3, 4, 2, 1, so
        // the superclass gets btnCancel, btnOk, notif_message, then notif_title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.notif_title, 1);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.notif_message, 2);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.btnCancel, 3);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.btnOk, 4);
    }
    // every binding starts out dirty
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NotificationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 0 is the root layout, kept only in this class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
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

    public void markDirty() {
        // The only values ever written are -1, 0x1 and 0, and readers only test for nonzero, so
        // assigning 0x1 loses nothing.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
