/*
 * Wraps a card root and four child views, all but the root found by id, in a binding that has no
 * variables or observed fields, so its rebind pass only clears the dirty flag. The public
 * constructor asks mapBindings for five slots, and the private constructor casts them and hands
 * the four child views to the superclass. Slot 0 is the card.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SkuItemBindingImpl extends ButtonBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the array mapBindings returns. For example,
        // sku_title lands in slot 1 and btnBuy in slot 4, which matches the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.sku_title, 1);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.sku_price, 2);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.sku_description, 3);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.btnBuy, 4);
    }
    // every binding starts out dirty
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public SkuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the slot count: slot 0 for the root and slots 1 to 4 for the ids above. An index
        // in sViewsWithIds above 4 needs this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root card is held only here. Its tag is cleared, and setRootTag stores this binding
        // on the root so the binding can be looked up from that view.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so one initial pass runs even though there is nothing
        // to bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set. The read takes the same lock as the writes in
        // invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This layout has no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, which is what turns hasPendingBindings false after a pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
