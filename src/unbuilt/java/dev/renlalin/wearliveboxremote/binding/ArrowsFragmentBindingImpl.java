/*
 * Connects the five command buttons of the arrows layout to the shared view model. In the
 * constructor, each button is given one ClickListener and one LongClickListener, each built once
 * with this object and a numeric source id. onClicked and onLongClicked take that id and switch on
 * it to find the button and its command string resource, then forward both to mCallback. The dirty
 * flags only decide when listeners are attached. The full-rebind bit set in the constructor leads
 * to one pass that installs all ten. A later setCallback sets bit 0, which executeBindings
 * ignores, because the handlers read mCallback again on every event.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public class ArrowsFragmentBindingImpl extends ArrowsFragmentBinding implements dev.renlalin.wearliveboxremote.listeners.LongClickListener.LongClickCallback, dev.renlalin.wearliveboxremote.listeners.ClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The up, left, right and down buttons are found by id into slots 6 to 9. Slots 0 to 5
        // hold the remaining views, with the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.btnUp, 6);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.btnLeft, 7);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.btnRight, 8);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.btnDown, 9);
    }
    // bit 0: callback changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    // listeners are numbered by source id: odd ids are clicks, even ids long clicks
    @Nullable
    private final android.view.View.OnLongClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback10;

    public ArrowsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, covering the six remaining views and the four id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ArrowsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order: downButton comes from slot 9 and upButton
        // from slot 6. Any change to sViewsWithIds must be mirrored in these casts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        // Tags are cleared only on slots 0 to 5, the views not listed in sViewsWithIds.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.okButton.setTag(null);
        this.recButton.setTag(null);
        this.vodButton.setTag(null);
        setRootTag(root);
        // Ids pair up per button: back uses 1 and 2, rec 3 and 4, ok 5 and 6, menu 7 and 8, and
        // vod 9 and 10. The switches in onClicked and onLongClicked must use the same numbers.
        mCallback8 = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 8);
        mCallback9 = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 9);
        mCallback6 = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 6);
        mCallback7 = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 7);
        mCallback4 = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 4);
        mCallback5 = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 5);
        mCallback2 = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 2);
        mCallback3 = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 3);
        mCallback1 = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 1);
        mCallback10 = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 10);
        // Must come after the listeners are built, because the pass it requests installs them. It
        // replaces the initial -1 with only the full-rebind bit.
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts, so this is also true after setCallback, even though that pass
        // changes no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped. This changes nothing, since
            // executeBindings never tests bit 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCallback(@Nullable SharedViewModel Callback) {
        // No listener needs rewiring: the handlers read this field the next time a button fires,
        // and storing null makes later events do nothing.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 3, then schedules a pass. That pass clears bit 0
        // without touching any view.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock, so a flag set while views are being
            // updated stays set and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners. After construction the flags are 0x2, so
        // this block runs once; setCallback alone yields 0x1 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.backButton.setOnLongClickListener(mCallback2);
            this.menuButton.setOnClickListener(mCallback7);
            this.menuButton.setOnLongClickListener(mCallback8);
            this.okButton.setOnClickListener(mCallback5);
            this.okButton.setOnLongClickListener(mCallback6);
            this.recButton.setOnClickListener(mCallback3);
            this.recButton.setOnLongClickListener(mCallback4);
            this.vodButton.setOnClickListener(mCallback9);
            this.vodButton.setOnLongClickListener(mCallback10);
        }
    }

    /**
     * Returns the view model's answer, or false when mCallback is null or the id is not one of the
     * five long-click ids. The command string is looked up through the button's resources on each
     * event. Example: a long press on okButton arrives with id 6 and is forwarded as
     * onCommandLongClicked(view, command_ok text).
     */
    @Override
    public final boolean onLongClicked(int sourceId , View callbackArg_1) {
        switch(sourceId) {
            case 2: {
                // Copies mCallback to a local once, so the null check and the call use the same
                // reference even if setCallback runs in between.
                dev.renlalin.wearliveboxremote.ui.SharedViewModel callback = mCallback;
                if (callback != null) {
                    return callback.onCommandLongClicked(callbackArg_1, this.backButton.getResources().getString(dev.renlalin.wearliveboxremote.R.string.command_back));
                }
                return false;
            }
            case 10: {
                dev.renlalin.wearliveboxremote.ui.SharedViewModel callback1 = mCallback;
                if (callback1 != null) {
                    return callback1.onCommandLongClicked(callbackArg_1, this.vodButton.getResources().getString(dev.renlalin.wearliveboxremote.R.string.command_vod));
                }
                return false;
            }
            case 4: {
                dev.renlalin.wearliveboxremote.ui.SharedViewModel callback2 = mCallback;
                if (callback2 != null) {
                    return callback2.onCommandLongClicked(callbackArg_1, this.recButton.getResources().getString(dev.renlalin.wearliveboxremote.R.string.command_rec));
                }
                return false;
            }
            case 8: {
                dev.renlalin.wearliveboxremote.ui.SharedViewModel callback3 = mCallback;
                if (callback3 != null) {
                    return callback3.onCommandLongClicked(callbackArg_1, this.menuButton.getResources().getString(dev.renlalin.wearliveboxremote.R.string.command_menu));
                }
                return false;
            }
            case 6: {
                dev.renlalin.wearliveboxremote.ui.SharedViewModel callback4 = mCallback;
                if (callback4 != null) {
                    return callback4.onCommandLongClicked(callbackArg_1, this.okButton.getResources().getString(dev.renlalin.wearliveboxremote.R.string.command_ok));
                }
                return false;
            }
        }

        return false;
    }
    /**
     * Click counterpart using the odd ids. An unknown id or a null callback makes the click do
     * nothing, since there is no result to return. Example: tapping vodButton reaches case 9 and
     * forwards the command_vod string.
     */
    @Override
    public final void onClicked(int sourceId , View callbackArg_1) {
        switch(sourceId) {
            case 1: {
                dev.renlalin.wearliveboxremote.ui.SharedViewModel callback = mCallback;
                if (callback != null) {
                    callback.onCommandClicked(callbackArg_1, this.backButton.getResources().getString(dev.renlalin.wearliveboxremote.R.string.command_back));
                }
                break;
            }
            case 5: {
                dev.renlalin.wearliveboxremote.ui.SharedViewModel callback1 = mCallback;
                if (callback1 != null) {
                    callback1.onCommandClicked(callbackArg_1, this.okButton.getResources().getString(dev.renlalin.wearliveboxremote.R.string.command_ok));
                }
                break;
            }
            case 3: {
                dev.renlalin.wearliveboxremote.ui.SharedViewModel callback2 = mCallback;
                if (callback2 != null) {
                    callback2.onCommandClicked(callbackArg_1, this.recButton.getResources().getString(dev.renlalin.wearliveboxremote.R.string.command_rec));
                }
                break;
            }
            case 7: {
                dev.renlalin.wearliveboxremote.ui.SharedViewModel callback3 = mCallback;
                if (callback3 != null) {
                    callback3.onCommandClicked(callbackArg_1, this.menuButton.getResources().getString(dev.renlalin.wearliveboxremote.R.string.command_menu));
                }
                break;
            }
            case 9: {
                dev.renlalin.wearliveboxremote.ui.SharedViewModel callback4 = mCallback;
                if (callback4 != null) {
                    callback4.onCommandClicked(callbackArg_1, this.vodButton.getResources().getString(dev.renlalin.wearliveboxremote.R.string.command_vod));
                }
                break;
            }
        }
    }
}
