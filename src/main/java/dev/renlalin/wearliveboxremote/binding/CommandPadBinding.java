/*
 * Binds a ten-key command pad. Each of the ten labels gets a click listener and a long-click
 * listener, and every listener calls back into this binding with its own numeric id. onClicked and
 * onLongClicked map that id to a key, read the matching command string from resources and pass it
 * to the current SharedViewModel. The view model is read at the moment of each press rather than
 * held by the listeners, so setViewModel needs no listener rebind. executeBindings attaches the
 * listeners only on a full rebind (flag 0x2), which the constructor requests through
 * invalidateAll.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TextListBinding;

import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.listeners.ClickListener;
import dev.renlalin.wearliveboxremote.listeners.LongClickListener;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

/**
 * Acts as the callback target for all twenty listeners, so one instance owns the whole mapping
 * from listener id to key and command.
 */
public class CommandPadBinding extends TextListBinding implements ClickListener.ClickCallback, LongClickListener.LongClickCallback  {

    /**
     * No included layouts and no views looked up by resource id, so all eleven views are reached
     * through mapBindings slots alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: command listener changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 of mapBindings; only its tag is cleared, and no value is ever bound to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Click listeners use odd ids from 1 to 19. Key n (1 to 9) gets 2n-1 and key 0 gets 19; for
     * example, label4 gets 7.
     */
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Long-click listeners use the even id that follows their key's click id; for example, label4
     * gets 8 and label10 gets 20.
     */
    @Nullable
    private final View.OnLongClickListener mCallback20;
    @Nullable
    private final View.OnLongClickListener mCallback10;
    @Nullable
    private final View.OnLongClickListener mCallback6;
    @Nullable
    private final View.OnLongClickListener mCallback18;
    @Nullable
    private final View.OnLongClickListener mCallback4;
    @Nullable
    private final View.OnLongClickListener mCallback16;
    @Nullable
    private final View.OnLongClickListener mCallback2;
    @Nullable
    private final View.OnLongClickListener mCallback14;
    @Nullable
    private final View.OnLongClickListener mCallback12;
    @Nullable
    private final View.OnLongClickListener mCallback8;

    public CommandPadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root layout, 1 to 9 are keys 1 to 9, and 10 is key 0. This
        // matches the order the superclass constructor expects below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommandPadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. onFieldChange always returns false, and
        // only setViewModel or invalidateAll schedule work.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                );
        // Clears the tags that mapBindings used to locate these views, now that the slots are
        // filled.
        this.label10.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.label8.setTag(null);
        this.label9.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        // listeners
        this.mCallback17 = new ClickListener(this, 17);
        // The listeners are final and built before invalidateAll, so the first executeBindings
        // always has non-null listeners to attach.
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback15 = new ClickListener(this, 15);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback13 = new ClickListener(this, 13);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback11 = new ClickListener(this, 11);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback19 = new ClickListener(this, 19);
        this.mCallback9 = new ClickListener(this, 9);
        this.mCallback20 = new LongClickListener(this, 20);
        this.mCallback10 = new LongClickListener(this, 10);
        this.mCallback6 = new LongClickListener(this, 6);
        this.mCallback18 = new LongClickListener(this, 18);
        this.mCallback4 = new LongClickListener(this, 4);
        this.mCallback16 = new LongClickListener(this, 16);
        this.mCallback2 = new LongClickListener(this, 2);
        this.mCallback14 = new LongClickListener(this, 14);
        this.mCallback12 = new LongClickListener(this, 12);
        this.mCallback8 = new LongClickListener(this, 8);
        // Marks a full rebind and schedules the first pass. Without it, the labels would never
        // receive listeners.
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock the setters use. It is true from construction (-1) until
     * the first executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observables are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      // 3 is the id setViewModel notifies.
      if (3 == variableId) {
        setViewModel((SharedViewModel) variable);
        return true;
      }
      return false;
    }

    /**
     * Stores the press target and marks 0x1. executeBindings does no view work for 0x1 alone,
     * because presses read viewModel directly. Passing null turns every press into a no-op.
     */
    @Override
    public void setViewModel(@Nullable SharedViewModel commandListener) {
        this.viewModel = commandListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Replaces the flags rather than ORing them, so a pending 0x1 is dropped; this loses nothing
     * because 0x1 triggers no view work.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock, so a setter that runs during the pass sets a
     * fresh bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners. For example, flags 0x1 give 0x1 & 0x2 == 0, and
        // the views are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.label10.setOnClickListener(mCallback19);
            this.label10.setOnLongClickListener(mCallback20);
            this.label1.setOnClickListener(mCallback1);
            this.label1.setOnLongClickListener(mCallback2);
            this.label2.setOnClickListener(mCallback3);
            this.label2.setOnLongClickListener(mCallback4);
            this.label3.setOnClickListener(mCallback5);
            this.label3.setOnLongClickListener(mCallback6);
            this.label4.setOnClickListener(mCallback7);
            this.label4.setOnLongClickListener(mCallback8);
            this.label5.setOnClickListener(mCallback9);
            this.label5.setOnLongClickListener(mCallback10);
            this.label6.setOnClickListener(mCallback11);
            this.label6.setOnLongClickListener(mCallback12);
            this.label7.setOnClickListener(mCallback13);
            this.label7.setOnLongClickListener(mCallback14);
            this.label8.setOnClickListener(mCallback15);
            this.label8.setOnLongClickListener(mCallback16);
            this.label9.setOnClickListener(mCallback17);
            this.label9.setOnLongClickListener(mCallback18);
        }
    }

    /**
     * Maps an even id to its key's command string; for example, 14 reads R.string.command_7
     * through label7's resources. With no view model, or for an id not listed, it returns false
     * and reports the long press as not handled. Otherwise it returns whatever onCommandLongClick
     * returns.
     */
    @Override
    public final boolean onLongClicked(int sourceId , View view) {
        // Read once, so the null check and the call below always use the same view model even if
        // setViewModel runs meanwhile.
        SharedViewModel commandListener = this.viewModel;

        switch(sourceId) {
            case 2: {
                return commandListener != null
                        && commandListener.onCommandLongClick(view, this.label1.getResources().getString(R.string.command_1));
            }
            case 4: {
                return commandListener != null
                        && commandListener.onCommandLongClick(view, this.label2.getResources().getString(R.string.command_2));
            }
            case 6: {
                return commandListener != null
                        && commandListener.onCommandLongClick(view, this.label3.getResources().getString(R.string.command_3));
            }
            case 8: {
                return commandListener != null
                        && commandListener.onCommandLongClick(view, this.label4.getResources().getString(R.string.command_4));
            }
            case 10: {
                return commandListener != null
                        && commandListener.onCommandLongClick(view, this.label5.getResources().getString(R.string.command_5));
            }
            case 12: {
                return commandListener != null
                        && commandListener.onCommandLongClick(view, this.label6.getResources().getString(R.string.command_6));
            }
            case 14: {
                return commandListener != null
                        && commandListener.onCommandLongClick(view, this.label7.getResources().getString(R.string.command_7));
            }
            case 16: {
                return commandListener != null
                        && commandListener.onCommandLongClick(view, this.label8.getResources().getString(R.string.command_8));
            }
            case 18: {
                return commandListener != null
                        && commandListener.onCommandLongClick(view, this.label9.getResources().getString(R.string.command_9));
            }
            // label10 carries key 0, so it sends command_0 rather than a tenth numbered command.
            case 20: {
                return commandListener != null
                        && commandListener.onCommandLongClick(view, this.label10.getResources().getString(R.string.command_0));
            }
        }
        return false;
    }
    /**
     * Odd ids map to keys as in onLongClicked; for example, 9 sends command_5. A null view model
     * or an unlisted id does nothing.
     */
    @Override
    public final void onClicked(int sourceId , View view) {
        SharedViewModel commandListener = this.viewModel;

        switch(sourceId) {
            case 1: {
                if (commandListener != null) {
                    commandListener.onCommandClick(view, this.label1.getResources().getString(R.string.command_1));
                }
                break;
            }
            case 3: {
                if (commandListener != null) {
                    commandListener.onCommandClick(view, this.label2.getResources().getString(R.string.command_2));
                }
                break;
            }
            case 5: {
                if (commandListener != null) {
                    commandListener.onCommandClick(view, this.label3.getResources().getString(R.string.command_3));
                }
                break;
            }
            case 7: {
                if (commandListener != null) {
                    commandListener.onCommandClick(view, this.label4.getResources().getString(R.string.command_4));
                }
                break;
            }
            case 9: {
                if (commandListener != null) {
                    commandListener.onCommandClick(view, this.label5.getResources().getString(R.string.command_5));
                }
                break;
            }
            case 11: {
                if (commandListener != null) {
                    commandListener.onCommandClick(view, this.label6.getResources().getString(R.string.command_6));
                }
                break;
            }
            case 13: {
                if (commandListener != null) {
                    commandListener.onCommandClick(view, this.label7.getResources().getString(R.string.command_7));
                }
                break;
            }
            case 15: {
                if (commandListener != null) {
                    commandListener.onCommandClick(view, this.label8.getResources().getString(R.string.command_8));
                }
                break;
            }
            case 17: {
                if (commandListener != null) {
                    commandListener.onCommandClick(view, this.label9.getResources().getString(R.string.command_9));
                }
                break;
            }
            // Key 0 again sits on label10, here with click id 19.
            case 19: {
                if (commandListener != null) {
                    commandListener.onCommandClick(view, this.label10.getResources().getString(R.string.command_0));
                }
                break;
            }
        }
    }
}
