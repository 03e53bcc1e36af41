/*
 * Connects the remote-control layout's buttons to a SharedViewModel. The constructor collects the
 * layout's views into a 39-slot array and passes them to the FragmentStackedBinding base class. It
 * then builds one ClickListener and one LongClickListener per command button, each with this
 * binding as its callback and a distinct integer id. executeBindings attaches those listeners once
 * the listener bit of mDirtyFlags is set. onClicked and onLongClicked switch on the id, resolve
 * the button's command string resource and forward the view and that string to whatever viewModel
 * is current at that moment. Odd ids are taps and the next even id is the long-press of the same
 * button, from 1/2 for power up to 39/40 for digit 0.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.ui.PadViewConstraintLayout;
import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.listeners.ClickListener;
import dev.renlalin.wearliveboxremote.listeners.LongClickListener;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

/**
 * Acts as the callback target for every button listener it creates, so tap and long-press handling
 * for the whole layout goes through the two switch methods below.
 */
public class RemoteControlBinding extends FragmentStackedBinding implements ClickListener.ClickCallback, LongClickListener.LongClickCallback {

    /**
     * No included sub-layouts take part in view mapping, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to fixed slots 21–38 of the bindings array that mapBindings fills;
     * slots 0–20 hold the views the layout marks for binding, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers must match the bindings[...] indexes the private constructor casts. For
        // example, guideline_vertical_11 lands in slot 21 and is passed on as a Guideline, and
        // arrowLayout lands in slot 33 and is passed as the first ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vertical_11, 21);
        sViewsWithIds.put(R.id.guideline_vertical_50, 22);
        sViewsWithIds.put(R.id.guideline_vertical_89, 23);
        sViewsWithIds.put(R.id.guideline_horizontal_25, 24);
        sViewsWithIds.put(R.id.volumeLayout, 25);
        sViewsWithIds.put(R.id.btnVolUp, 26);
        sViewsWithIds.put(R.id.imgVolume, 27);
        sViewsWithIds.put(R.id.btnVolDown, 28);
        sViewsWithIds.put(R.id.channelLayout, 29);
        sViewsWithIds.put(R.id.btnChannelUp, 30);
        sViewsWithIds.put(R.id.imgChannel, 31);
        sViewsWithIds.put(R.id.btnChannelDown, 32);
        sViewsWithIds.put(R.id.arrowLayout, 33);
        // The arrow buttons, like the volume and channel buttons above, are only located by id
        // here; this class sets no listener on them.
        sViewsWithIds.put(R.id.btnUp, 34);
        sViewsWithIds.put(R.id.btnLeft, 35);
        sViewsWithIds.put(R.id.btnRight, 36);
        sViewsWithIds.put(R.id.btnDown, 37);
        sViewsWithIds.put(R.id.numpadLayout, 38);
    }

    /**
     * Root view of the layout, taken from slot 0; it is kept in this class rather than the base
     * class.
     */
    @NonNull
    private final PadViewConstraintLayout padView;
    /**
     * Each listener field below is created once in the constructor and never reassigned, so
     * attaching them again in executeBindings reuses the same objects. The field's id pairs it
     * with a case in onClicked or onLongClicked.
     */
    @Nullable
    private final View.OnLongClickListener mRewindLongClickListener;
    @Nullable
    private final View.OnClickListener mBackClickListener;
    @Nullable
    private final View.OnLongClickListener mCommand8LongClickListener;
    @Nullable
    private final View.OnClickListener mOkClickListener;
    @Nullable
    private final View.OnLongClickListener mPowerLongClickListener;
    @Nullable
    private final View.OnLongClickListener mCommand9LongClickListener;
    @Nullable
    private final View.OnClickListener mCommand9ClickListener;
    @Nullable
    private final View.OnClickListener mCommand2ClickListener;
    @Nullable
    private final View.OnLongClickListener mCommand6LongClickListener;
    @Nullable
    private final View.OnClickListener mCommand6ClickListener;
    @Nullable
    private final View.OnLongClickListener mMuteLongClickListener;
    @Nullable
    private final View.OnLongClickListener mPlayPauseLongClickListener;
    @Nullable
    private final View.OnClickListener mCommand7ClickListener;
    @Nullable
    private final View.OnClickListener mCommand3ClickListener;
    @Nullable
    private final View.OnLongClickListener mCommand2LongClickListener;
    @Nullable
    private final View.OnClickListener mForwardClickListener;
    @Nullable
    private final View.OnLongClickListener mOkLongClickListener;
    @Nullable
    private final View.OnLongClickListener mCommand1LongClickListener;
    @Nullable
    private final View.OnClickListener mPlayPauseClickListener;
    @Nullable
    private final View.OnClickListener mRewindClickListener;
    @Nullable
    private final View.OnLongClickListener mCommand5LongClickListener;
    @Nullable
    private final View.OnClickListener mPowerClickListener;
    @Nullable
    private final View.OnLongClickListener mForwardLongClickListener;
    @Nullable
    private final View.OnClickListener mRecClickListener;
    @Nullable
    private final View.OnClickListener mVodClickListener;
    @Nullable
    private final View.OnLongClickListener mVodLongClickListener;
    @Nullable
    private final View.OnLongClickListener mCommand0LongClickListener;
    @Nullable
    private final View.OnLongClickListener mCommand4LongClickListener;
    @Nullable
    private final View.OnLongClickListener mMenuLongClickListener;
    @Nullable
    private final View.OnClickListener mMenuClickListener;
    @Nullable
    private final View.OnLongClickListener mRecLongClickListener;
    @Nullable
    private final View.OnLongClickListener mCommand3LongClickListener;
    @Nullable
    private final View.OnLongClickListener mBackLongClickListener;
    @Nullable
    private final View.OnClickListener mMuteClickListener;
    @Nullable
    private final View.OnClickListener mCommand0ClickListener;
    @Nullable
    private final View.OnClickListener mCommand1ClickListener;
    @Nullable
    private final View.OnLongClickListener mCommand7LongClickListener;
    @Nullable
    private final View.OnClickListener mCommand8ClickListener;
    @Nullable
    private final View.OnClickListener mCommand4ClickListener;
    @Nullable
    private final View.OnClickListener mCommand5ClickListener;

    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): listeners must be (re)bound
    private long mDirtyFlags = -1;

    /**
     * Public entry point: scans root into an array of 39 slots, filling slots from the layout's
     * binding markers and from sViewsWithIds, then delegates to the private constructor.
     */
    public RemoteControlBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 39 must cover the highest slot used, 38 for numpadLayout; a smaller count
        // would leave views unmapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Unpacks the mapped view array into the base-class fields, then clears tags, records the
     * binding on the root, creates the listeners and schedules the first binding pass.
     */
    private RemoteControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base-class constructor exactly; each cast fixes the view
        // type expected for that slot. The null arguments leave the corresponding base-class
        // fields empty for this layout.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[35]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[36]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[34]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , null
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , null
                , null
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , null
                , null
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        );
        // The tags on these views were used by mapBindings to find their slots; clearing them
        // frees the tag for other use once the views are in fields.
        this.btn0.setTag(null);
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.btn3.setTag(null);
        this.btn4.setTag(null);
        this.btn5.setTag(null);
        this.btn6.setTag(null);
        this.btn7.setTag(null);
        this.btn8.setTag(null);
        this.btn9.setTag(null);
        this.btnBack.setTag(null);
        this.btnForward.setTag(null);
        this.btnRewind.setTag(null);
        this.btnMenu.setTag(null);
        this.btnMute.setTag(null);
        this.btnOk.setTag(null);
        this.btnPlayPause.setTag(null);
        this.btnPower.setTag(null);
        this.btnRec.setTag(null);
        this.btnVod.setTag(null);
        // padView is assigned only after super returns, because the base-class constructor does
        // not receive it.
        this.padView = (dev.renlalin.boxremote.ui.PadViewConstraintLayout) bindings[0];
        this.padView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCommand1ClickListener = new ClickListener(this, 21);
        // The second argument is the source id the callback switch matches. btn7 taps use 33 and
        // its long-press uses 34, as listed in the pairing in the overview.
        mCommand7ClickListener = new ClickListener(this, 33);
        // Long-press listeners carry the even id right after their button's tap id; rewind uses 3
        // for tap and 4 for long-press.
        mRewindLongClickListener = new LongClickListener(this, 4);
        mMenuClickListener = new ClickListener(this, 17);
        mOkLongClickListener = new LongClickListener(this, 16);
        mCommand5ClickListener = new ClickListener(this, 29);
        mCommand9ClickListener = new ClickListener(this, 37);
        mRewindClickListener = new ClickListener(this, 3);
        mBackClickListener = new ClickListener(this, 11);
        mForwardClickListener = new ClickListener(this, 7);
        mCommand3ClickListener = new ClickListener(this, 25);
        mCommand7LongClickListener = new LongClickListener(this, 34);
        mCommand1LongClickListener = new LongClickListener(this, 22);
        mCommand5LongClickListener = new LongClickListener(this, 30);
        mPlayPauseClickListener = new ClickListener(this, 5);
        mMenuLongClickListener = new LongClickListener(this, 18);
        mCommand9LongClickListener = new LongClickListener(this, 38);
        mBackLongClickListener = new LongClickListener(this, 12);
        mForwardLongClickListener = new LongClickListener(this, 8);
        mCommand3LongClickListener = new LongClickListener(this, 26);
        mCommand2ClickListener = new ClickListener(this, 23);
        mCommand8ClickListener = new ClickListener(this, 35);
        mPlayPauseLongClickListener = new LongClickListener(this, 6);
        mVodClickListener = new ClickListener(this, 19);
        mCommand6ClickListener = new ClickListener(this, 31);
        mCommand0ClickListener = new ClickListener(this, 39);
        mCommand4ClickListener = new ClickListener(this, 27);
        mRecClickListener = new ClickListener(this, 13);
        // Power has the lowest pair, 1 for tap and 2 for long-press, so case 1 is the first branch
        // in onClicked and case 2 the first in onLongClicked.
        mPowerClickListener = new ClickListener(this, 1);
        mMuteClickListener = new ClickListener(this, 9);
        mCommand2LongClickListener = new LongClickListener(this, 24);
        mCommand6LongClickListener = new LongClickListener(this, 32);
        mVodLongClickListener = new LongClickListener(this, 20);
        mOkClickListener = new ClickListener(this, 15);
        mCommand4LongClickListener = new LongClickListener(this, 28);
        // Digit 0 takes the highest pair, 39/40, after digits 1–9 at 21–38, rather than sitting
        // before digit 1.
        mCommand0LongClickListener = new LongClickListener(this, 40);
        mPowerLongClickListener = new LongClickListener(this, 2);
        mRecLongClickListener = new LongClickListener(this, 14);
        mMuteLongClickListener = new LongClickListener(this, 10);
        mCommand8LongClickListener = new LongClickListener(this, 36);
        // Sets the listener bit and requests a rebind, so the listeners created above are attached
        // on the first executeBindings pass. Without it the buttons would stay inert until
        // something else invalidated the binding.
        invalidateAll();
    }

    /**
     * Reports unfinished work while any dirty bit remains. Since mDirtyFlags starts at -1 with
     * every bit set, this is true from construction until the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setViewModel, invalidateAll and executeBindings
        // use, so a flag set on another thread is seen consistently.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replacing the viewModel needs no view updates here, because both callback methods read
     * this.viewModel when a button fires. A null viewModel makes every tap and long-press a no-op.
     */
    @Override
    public void setViewModel(@Nullable SharedViewModel ViewModel) {
        // The field is written outside the lock, before the dirty bit is set. Callbacks read it
        // directly without locking.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is ORed in so that a pending listener bit 0x2 is not lost. executeBindings
            // acts only on 0x2, so this bit by itself attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change observers using the property id 3, before the rebind request.
        notifyPropertyChanged(3);
        // Schedules an executeBindings pass that will clear the viewModel bit along with any other
        // pending bits.
        super.requestRebind();
    }

    /**
     * Marks the listener attachment as needed and schedules a binding pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: any pending viewModel bit is replaced, which is harmless
            // since executeBindings ignores that bit.
            mDirtyFlags = 0x2L;
        }
        // requestRebind defers the actual work to executeBindings instead of attaching listeners
        // here.
        requestRebind();
    }

    /**
     * Handles every long-press from this layout; sourceId is the even id given to that button's
     * LongClickListener. For example, holding btn3 arrives with id 26 and sends command_3 to
     * onCommandLongClick.
     */
    @Override
    public final boolean onLongClicked(int sourceId, View callbackArg_0) {
        // Stays false when no case matches or the viewModel is null. The long-press is then
        // reported as not handled.
        boolean result = false;
        // Each case copies this.viewModel into a local before testing it, so a concurrent
        // setViewModel(null) between the check and the call cannot cause a null dereference.
        switch (sourceId) {
            // Power long-press, paired with tap id 1.
            case 2: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Every branch guards the call this way; without a viewModel the press is dropped
                // and result stays false.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The command string is looked up from the button's resources at press time,
                    // so it follows the current configuration. The viewModel's return value
                    // becomes this method's result.
                    result = viewModel.onCommandLongClick(callbackArg_0, btnPower.getResources().getString(R.string.command_power));
                }
                // Each case breaks after one command; there is no fall-through between buttons.
                break;
            }
            case 4: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btnRewind.getResources().getString(R.string.command_rewind));
                }
                break;
            }
            case 6: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btnPlayPause.getResources().getString(R.string.command_play_pause));
                }
                break;
            }
            case 8: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btnForward.getResources().getString(R.string.command_forward));
                }
                break;
            }
            case 10: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btnMute.getResources().getString(R.string.command_mute));
                }
                break;
            }
            case 12: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btnBack.getResources().getString(R.string.command_back));
                }
                break;
            }
            case 14: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btnRec.getResources().getString(R.string.command_rec));
                }
                break;
            }
            case 16: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btnOk.getResources().getString(R.string.command_ok));
                }
                break;
            }
            case 18: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btnMenu.getResources().getString(R.string.command_menu));
                }
                break;
            }
            case 20: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btnVod.getResources().getString(R.string.command_vod));
                }
                break;
            }
            case 22: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btn1.getResources().getString(R.string.command_1));
                }
                break;
            }
            case 24: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btn2.getResources().getString(R.string.command_2));
                }
                break;
            }
            case 26: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btn3.getResources().getString(R.string.command_3));
                }
                break;
            }
            case 28: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btn4.getResources().getString(R.string.command_4));
                }
                break;
            }
            case 30: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btn5.getResources().getString(R.string.command_5));
                }
                break;
            }
            case 32: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btn6.getResources().getString(R.string.command_6));
                }
                break;
            }
            case 34: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btn7.getResources().getString(R.string.command_7));
                }
                break;
            }
            case 36: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btn8.getResources().getString(R.string.command_8));
                }
                break;
            }
            case 38: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btn9.getResources().getString(R.string.command_9));
                }
                break;
            }
            // Digit 0 long-press uses the last id, 40.
            case 40: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    result = viewModel.onCommandLongClick(callbackArg_0, btn0.getResources().getString(R.string.command_0));
                }
                break;
            }
        }
        // Returns the viewModel's answer for the matched button, or false when nothing handled the
        // press.
        return result;
    }

    /**
     * Handles every tap from this layout. sourceId is the odd id of the button's ClickListener;
     * for example, tapping btn5 arrives with id 29 and sends command_5 to onCommandClick. Unlike
     * the long-press path, nothing is returned, and an unknown id or missing viewModel just does
     * nothing.
     */
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Cases follow the same id order as the listener pairs, each one lower than its long-press
        // twin in onLongClicked.
        switch (sourceId) {
            // Power tap, paired with long-press id 2.
            case 1: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // A local copy is tested for null first, so a tap before setViewModel, or after it
                // is set to null, is ignored without an exception.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Passes the tapped view and the localized command string; the view is the one
                    // the listener received, which here is btnPower.
                    viewModel.onCommandClick(callbackArg_0, btnPower.getResources().getString(R.string.command_power));
                }
                break;
            }
            case 3: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btnRewind.getResources().getString(R.string.command_rewind));
                }
                break;
            }
            case 5: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btnPlayPause.getResources().getString(R.string.command_play_pause));
                }
                break;
            }
            case 7: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btnForward.getResources().getString(R.string.command_forward));
                }
                break;
            }
            case 9: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btnMute.getResources().getString(R.string.command_mute));
                }
                break;
            }
            case 11: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btnBack.getResources().getString(R.string.command_back));
                }
                break;
            }
            case 13: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btnRec.getResources().getString(R.string.command_rec));
                }
                break;
            }
            case 15: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btnOk.getResources().getString(R.string.command_ok));
                }
                break;
            }
            case 17: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btnMenu.getResources().getString(R.string.command_menu));
                }
                break;
            }
            case 19: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btnVod.getResources().getString(R.string.command_vod));
                }
                break;
            }
            case 21: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btn1.getResources().getString(R.string.command_1));
                }
                break;
            }
            case 23: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btn2.getResources().getString(R.string.command_2));
                }
                break;
            }
            case 25: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btn3.getResources().getString(R.string.command_3));
                }
                break;
            }
            case 27: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btn4.getResources().getString(R.string.command_4));
                }
                break;
            }
            case 29: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btn5.getResources().getString(R.string.command_5));
                }
                break;
            }
            case 31: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btn6.getResources().getString(R.string.command_6));
                }
                break;
            }
            case 33: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btn7.getResources().getString(R.string.command_7));
                }
                break;
            }
            case 35: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btn8.getResources().getString(R.string.command_8));
                }
                break;
            }
            case 37: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btn9.getResources().getString(R.string.command_9));
                }
                break;
            }
            // Digit 0 tap uses id 39, the last tap id; it sits after digit 9 rather than before
            // digit 1.
            case 39: {
                // viewModel
                final SharedViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(callbackArg_0, btn0.getResources().getString(R.string.command_0));
                }
                break;
            }
        }
    }

    /**
     * Runs when a rebind is due, and applies whatever work the dirty bits call for since the last
     * pass.
     */
    @Override
    protected void executeBindings() {
        // Local snapshot of the flags, filled under the lock below.
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a flag set during this pass
        // is kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the listener bit triggers work. The first pass sees it because the flags start at
        // -1, and later passes see it after invalidateAll. A viewModel-only change (bit 0x1) skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // Every one of the twenty command buttons gets both its tap and its long-press
            // listener, so each pair of ids in the callback switches is reachable.
            this.btn0.setOnClickListener(mCommand0ClickListener);
            this.btn0.setOnLongClickListener(mCommand0LongClickListener);
            this.btn1.setOnClickListener(mCommand1ClickListener);
            this.btn1.setOnLongClickListener(mCommand1LongClickListener);
            this.btn2.setOnClickListener(mCommand2ClickListener);
            this.btn2.setOnLongClickListener(mCommand2LongClickListener);
            this.btn3.setOnClickListener(mCommand3ClickListener);
            this.btn3.setOnLongClickListener(mCommand3LongClickListener);
            this.btn4.setOnClickListener(mCommand4ClickListener);
            this.btn4.setOnLongClickListener(mCommand4LongClickListener);
            this.btn5.setOnClickListener(mCommand5ClickListener);
            this.btn5.setOnLongClickListener(mCommand5LongClickListener);
            this.btn6.setOnClickListener(mCommand6ClickListener);
            this.btn6.setOnLongClickListener(mCommand6LongClickListener);
            this.btn7.setOnClickListener(mCommand7ClickListener);
            this.btn7.setOnLongClickListener(mCommand7LongClickListener);
            this.btn8.setOnClickListener(mCommand8ClickListener);
            this.btn8.setOnLongClickListener(mCommand8LongClickListener);
            this.btn9.setOnClickListener(mCommand9ClickListener);
            this.btn9.setOnLongClickListener(mCommand9LongClickListener);
            this.btnBack.setOnClickListener(mBackClickListener);
            this.btnBack.setOnLongClickListener(mBackLongClickListener);
            this.btnForward.setOnClickListener(mForwardClickListener);
            this.btnForward.setOnLongClickListener(mForwardLongClickListener);
            this.btnRewind.setOnClickListener(mRewindClickListener);
            this.btnRewind.setOnLongClickListener(mRewindLongClickListener);
            this.btnMenu.setOnClickListener(mMenuClickListener);
            this.btnMenu.setOnLongClickListener(mMenuLongClickListener);
            this.btnMute.setOnClickListener(mMuteClickListener);
            this.btnMute.setOnLongClickListener(mMuteLongClickListener);
            this.btnOk.setOnClickListener(mOkClickListener);
            this.btnOk.setOnLongClickListener(mOkLongClickListener);
            this.btnPlayPause.setOnClickListener(mPlayPauseClickListener);
            this.btnPlayPause.setOnLongClickListener(mPlayPauseLongClickListener);
            this.btnPower.setOnClickListener(mPowerClickListener);
            this.btnPower.setOnLongClickListener(mPowerLongClickListener);
            this.btnRec.setOnClickListener(mRecClickListener);
            this.btnRec.setOnLongClickListener(mRecLongClickListener);
            this.btnVod.setOnClickListener(mVodClickListener);
            this.btnVod.setOnLongClickListener(mVodLongClickListener);
        }
    }

    /**
     * No observable fields or properties are tracked by this binding, so there is nothing to map
     * from localFieldId.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the binding that no rebind is needed when an observed field
        // changes.
        return false;
    }
}
