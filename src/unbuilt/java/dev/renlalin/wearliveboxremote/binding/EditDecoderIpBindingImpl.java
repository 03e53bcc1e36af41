/*
 * Binds the decoder-address dialog layout, whose five child views are all found by id, to
 * EditIpAddressDialogBinding. There are no variables or observed fields, so a rebind pass only
 * resets the dirty flag. The constructor requests six slots, casts them into the superclass's
 * parameter order, and marks the binding dirty so the first pass runs.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EditDecoderIpBindingImpl extends EditIpAddressDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide the casts below: btnCancel in slot 4 becomes the cancel
        // parameter, and etDecoderIp in slot 3 becomes the edit field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.decoder_ip_title, 1);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.ilDecoderIp, 2);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.etDecoderIp, 3);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.btnCancel, 4);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.btnOk, 5);
    }
    // every binding starts out dirty
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EditDecoderIpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditDecoderIpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is cancel, ok, title, edit, layout, so slots 4, 5, 1, 3 and 2 are
        // passed in that order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Slot 0 is the root, held only in this class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Has the same effect as the constructor's last step: the flags become 0x1 and a pass is
     * requested.
     */
    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
        // Assigns instead of ORing. Nothing is lost, because the only values ever written are -1,
        // 0x1 and 0, and readers only test for nonzero.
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
        // Clearing here is what lets hasPendingBindings report false once the pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
