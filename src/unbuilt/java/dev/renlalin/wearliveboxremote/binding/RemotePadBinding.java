/*
 * Binds a remote-control pad layout to a SharedViewModel. It finds the layout's views and gives
 * each of twenty keys (digits 0–9, power, back, rec, ok, menu, vod, mute, rewind, play/pause and
 * forward) one click listener and one long-click listener. Every press becomes a view-model call
 * carrying that key's command string. The constructor locates the views, builds forty listeners
 * each holding this object and a distinct integer id, then calls invalidateAll, whose rebind lets
 * executeBindings attach those listeners to the views. The ids are the cases matched in
 * _internalCallbackOnClicked and _internalCallbackOnLongClicked, which read viewModel at press
 * time, so setViewModel takes effect without reattaching anything. Every method that uses
 * mDirtyFlags reads and writes it under synchronized(this).
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.R;

/**
 * Serves as the callback target for all of its own listeners. Plain clicks use odd ids 1–39 and
 * long clicks use even ids 2–40, and a key's long-click id is always its click id plus one: power
 * uses 1 and 2, back 3 and 4, forward 39 and 40.
 */
public class RemotePadBinding extends FragmentStackedBinding implements dev.renlalin.wearliveboxremote.listeners.LongClickListener.LongClickCallback, dev.renlalin.wearliveboxremote.listeners.ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null here and resolves only views of this
     * layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view resource ids to slots 21–39 of the bindings array that mapBindings fills; slots
     * below 21 are not listed here. Adding or renaming such views means keeping this table, the
     * array size 40 passed to mapBindings and the casts in the constructor in step.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads, shared by every instance and passed only to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // The two vertical and three horizontal guidelines take slots 21–25; they go to the
        // superclass constructor and get no listeners.
        sViewsWithIds.put(R.id.guideline_vertical_start, 21);
        sViewsWithIds.put(R.id.guideline_vertical_end, 22);
        sViewsWithIds.put(R.id.guideline_horizontal_10, 23);
        sViewsWithIds.put(R.id.guideline_horizontal_50, 24);
        sViewsWithIds.put(R.id.guideline_horizontal_90, 25);
        // arrowLayout (26) and its four arrow buttons (27–30) are only handed to the superclass;
        // executeBindings attaches no listener to them.
        sViewsWithIds.put(R.id.arrowLayout, 26);
        sViewsWithIds.put(R.id.btnUp, 27);
        sViewsWithIds.put(R.id.btnLeft, 28);
        sViewsWithIds.put(R.id.btnRight, 29);
        sViewsWithIds.put(R.id.btnDown, 30);
        // Slots 31–35 hold the numpad container and the volume group; like the arrows, the volume
        // buttons receive no listener from this class.
        sViewsWithIds.put(R.id.numpadLayout, 31);
        sViewsWithIds.put(R.id.volumeLayout, 32);
        sViewsWithIds.put(R.id.btnVolUp, 33);
        sViewsWithIds.put(R.id.imgVolume, 34);
        sViewsWithIds.put(R.id.btnVolDown, 35);
        // Channel group: container at 36, up and down buttons at 37 and 39, and the icon at 38.
        sViewsWithIds.put(R.id.channelLayout, 36);
        sViewsWithIds.put(R.id.btnChannelUp, 37);
        sViewsWithIds.put(R.id.imgChannel, 38);
        sViewsWithIds.put(R.id.btnChannelDown, 39);
    }
    // views
    private final dev.renlalin.boxremote.ui.PadViewConstraintLayout mPadLayout;
    // listeners
    private final android.view.View.OnLongClickListener mBackLongListener;
    /**
     * Each listener field is built once in the constructor and reused on every rebind. The
     * CommandN names follow the digit sent, not the text view number: mCommand0 listeners sit on
     * textView1.
     */
    private final android.view.View.OnLongClickListener mCommand1LongListener;
    private final android.view.View.OnLongClickListener mCommand5LongListener;
    private final android.view.View.OnLongClickListener mRewindLongListener;
    private final android.view.View.OnLongClickListener mVodLongListener;
    private final android.view.View.OnClickListener mCommand9ClickListener;
    private final android.view.View.OnClickListener mOkClickListener;
    private final android.view.View.OnClickListener mCommand3ClickListener;
    private final android.view.View.OnClickListener mCommand7ClickListener;
    private final android.view.View.OnClickListener mForwardClickListener;
    private final android.view.View.OnClickListener mRecClickListener;
    private final android.view.View.OnClickListener mMuteClickListener;
    private final android.view.View.OnClickListener mCommand6ClickListener;
    private final android.view.View.OnClickListener mCommand0ClickListener;
    private final android.view.View.OnClickListener mPowerClickListener;
    private final android.view.View.OnLongClickListener mCommand3LongListener;
    private final android.view.View.OnLongClickListener mCommand9LongListener;
    private final android.view.View.OnLongClickListener mForwardLongListener;
    private final android.view.View.OnLongClickListener mOkLongListener;
    private final android.view.View.OnLongClickListener mCommand7LongListener;
    private final android.view.View.OnLongClickListener mRecLongListener;
    private final android.view.View.OnLongClickListener mCommand6LongListener;
    private final android.view.View.OnLongClickListener mPowerLongListener;
    private final android.view.View.OnLongClickListener mMuteLongListener;
    private final android.view.View.OnLongClickListener mCommand4LongListener;
    private final android.view.View.OnLongClickListener mCommand0LongListener;
    private final android.view.View.OnClickListener mMenuClickListener;
    private final android.view.View.OnClickListener mCommand4ClickListener;
    private final android.view.View.OnClickListener mCommand8ClickListener;
    private final android.view.View.OnClickListener mCommand2ClickListener;
    private final android.view.View.OnClickListener mPlayPauseClickListener;
    private final android.view.View.OnClickListener mCommand1ClickListener;
    private final android.view.View.OnClickListener mRewindClickListener;
    private final android.view.View.OnClickListener mBackClickListener;
    private final android.view.View.OnClickListener mVodClickListener;
    private final android.view.View.OnClickListener mCommand5ClickListener;
    private final android.view.View.OnLongClickListener mMenuLongListener;
    private final android.view.View.OnLongClickListener mCommand2LongListener;
    private final android.view.View.OnLongClickListener mCommand8LongListener;
    private final android.view.View.OnLongClickListener mPlayPauseLongListener;

    /**
     * Lets mapBindings walk root and collect 40 view slots, using sViewsWithIds for the id-based
     * ones, then hands the array to the private constructor.
     */
    public RemotePadBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the array size, one more than the highest slot 39 (btnChannelDown); a view placed
        // in a slot beyond 39 requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below assumes the view at that slot has the stated type, so a layout that
     * disagrees fails here with a ClassCastException.
     */
    private RemotePadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order exactly; the null
        // entries fill parameters for which this layout supplies no view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            );
        // Tags of the views taken from the bindings array are cleared once found. textView1 to
        // textView10 are the digit keys 0 to 9 in that order.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        // The ten non-digit keys get the same treatment; imageButton5, imageButton6 and
        // imageButton9 are forward, rewind and play/pause, as their listeners in executeBindings
        // show.
        this.backButton.setTag(null);
        this.imageButton5.setTag(null);
        this.imageButton6.setTag(null);
        this.menuButton.setTag(null);
        this.muteButton.setTag(null);
        this.okButton.setTag(null);
        this.imageButton9.setTag(null);
        this.powerButton.setTag(null);
        this.recButton.setTag(null);
        this.vodButton.setTag(null);
        // Slot 0 is the root pad layout, kept in this class's own field rather than passed upward;
        // the cast requires the layout root to be a PadViewConstraintLayout.
        this.mPadLayout = (dev.renlalin.boxremote.ui.PadViewConstraintLayout) bindings[0];
        this.mPadLayout.setTag(null);
        // Tags the root view with this binding, after every view has been taken out of the array.
        setRootTag(root);
        // listeners
        mBackLongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 4);
        // Like the back long listener above, each listener gets this object and a fixed id. The id
        // must stay unique and equal the case number that builds the matching command in the
        // dispatchers below.
        mCommand1LongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 16);
        mCommand5LongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 24);
        mRewindLongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 36);
        mVodLongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 12);
        // Click ids are odd; 31 meets case 31 in _internalCallbackOnClicked, which sends command_9
        // using textView10's resources.
        mCommand9ClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 31);
        mOkClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 7);
        mCommand3ClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 19);
        mCommand7ClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 27);
        mForwardClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 39);
        mRecClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 5);
        mMuteClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 13);
        mCommand6ClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 25);
        mCommand0ClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 33);
        // Power holds the lowest pair, click 1 here and long click 2 below; the ids pair up per
        // key rather than following the order of these lines.
        mPowerClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 1);
        mCommand3LongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 20);
        mCommand9LongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 32);
        mForwardLongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 40);
        mOkLongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 8);
        mCommand7LongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 28);
        mRecLongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 6);
        mCommand6LongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 26);
        // Id 2 is power's long press; its case in _internalCallbackOnLongClicked reads
        // command_power.
        mPowerLongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 2);
        mMuteLongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 14);
        mCommand4LongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 22);
        mCommand0LongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 34);
        mMenuClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 9);
        mCommand4ClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 21);
        mCommand8ClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 29);
        mCommand2ClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 17);
        mPlayPauseClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 37);
        mCommand1ClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 15);
        mRewindClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 35);
        mBackClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 3);
        mVodClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 11);
        mCommand5ClickListener = new dev.renlalin.wearliveboxremote.listeners.ClickListener(this, 23);
        mMenuLongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 10);
        mCommand2LongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 18);
        mCommand8LongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 30);
        mPlayPauseLongListener = new dev.renlalin.wearliveboxremote.listeners.LongClickListener(this, 38);
        // Runs only after all forty listener fields are assigned, so the executeBindings pass it
        // requests finds every listener set.
        invalidateAll();
    }

    /**
     * No observable fields are tracked here, so every field-change notification is reported as not
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Replaces any pending flags with the listener flag so the next pass reattaches all forty
     * listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: the all-ones field initializer and any pending viewModel flag
                // are overwritten, not combined.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, after the flag is already visible to executeBindings.
        requestRebind();
    }
    /**
     * True while any flag set by invalidateAll or setViewModel has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones initial value before the constructor's
            // invalidateAll overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new model, which may be null. The press callbacks read this field at press time,
     * so no listener changes; with null every key press does nothing.
     */
    @Override
    public void setViewModel(@Nullable dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel) {
        // The field is inherited; the dispatchers below copy it into a local on each press.
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending listener flag, so a model set before the first pass does not
            // cancel listener attachment.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about property id 3 before the rebind is requested.
        notifyPropertyChanged(3);
        // With only the viewModel bit set, the resulting pass attaches nothing, because the
        // listeners already reach the model when pressed.
        super.requestRebind();
    }

    /**
     * Consumes the dirty flags and, only when the listener bit is set, attaches each key's click
     * and long-click listener; a pass after setViewModel alone does no view work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a flag set concurrently lands in the cleared
        // field and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing to zero is what makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
        // listeners are bound once after invalidateAll
        if ((dirtyFlags & 0x2L) != 0) {
            // Digit keys are offset by one: textView1 sends 0 and textView10 sends 9, matching the
            // string each dispatcher case reads.
            this.textView1.setOnClickListener(mCommand0ClickListener);
            this.textView1.setOnLongClickListener(mCommand0LongListener);
            this.textView2.setOnClickListener(mCommand1ClickListener);
            this.textView2.setOnLongClickListener(mCommand1LongListener);
            this.textView3.setOnClickListener(mCommand2ClickListener);
            this.textView3.setOnLongClickListener(mCommand2LongListener);
            this.textView4.setOnClickListener(mCommand3ClickListener);
            this.textView4.setOnLongClickListener(mCommand3LongListener);
            this.textView5.setOnClickListener(mCommand4ClickListener);
            this.textView5.setOnLongClickListener(mCommand4LongListener);
            this.textView6.setOnClickListener(mCommand5ClickListener);
            this.textView6.setOnLongClickListener(mCommand5LongListener);
            this.textView7.setOnClickListener(mCommand6ClickListener);
            this.textView7.setOnLongClickListener(mCommand6LongListener);
            this.textView8.setOnClickListener(mCommand7ClickListener);
            this.textView8.setOnLongClickListener(mCommand7LongListener);
            this.textView9.setOnClickListener(mCommand8ClickListener);
            this.textView9.setOnLongClickListener(mCommand8LongListener);
            this.textView10.setOnClickListener(mCommand9ClickListener);
            this.textView10.setOnLongClickListener(mCommand9LongListener);
            // setOnClickListener and setOnLongClickListener also make the view clickable and
            // long-clickable, so these keys respond even if the layout did not declare it.
            this.backButton.setOnClickListener(mBackClickListener);
            this.backButton.setOnLongClickListener(mBackLongListener);
            // imageButton5 is forward (ids 39/40), imageButton6 rewind (35/36) and, further down,
            // imageButton9 play/pause (37/38).
            this.imageButton5.setOnClickListener(mForwardClickListener);
            this.imageButton5.setOnLongClickListener(mForwardLongListener);
            this.imageButton6.setOnClickListener(mRewindClickListener);
            this.imageButton6.setOnLongClickListener(mRewindLongListener);
            this.menuButton.setOnClickListener(mMenuClickListener);
            this.menuButton.setOnLongClickListener(mMenuLongListener);
            this.muteButton.setOnClickListener(mMuteClickListener);
            this.muteButton.setOnLongClickListener(mMuteLongListener);
            this.okButton.setOnClickListener(mOkClickListener);
            this.okButton.setOnLongClickListener(mOkLongListener);
            // Play/pause sits on imageButton9; its string is command_play_pause.
            this.imageButton9.setOnClickListener(mPlayPauseClickListener);
            this.imageButton9.setOnLongClickListener(mPlayPauseLongListener);
            // Power, rec and vod follow with id pairs 1/2, 5/6 and 11/12.
            this.powerButton.setOnClickListener(mPowerClickListener);
            this.powerButton.setOnLongClickListener(mPowerLongListener);
            this.recButton.setOnClickListener(mRecClickListener);
            this.recButton.setOnLongClickListener(mRecLongListener);
            this.vodButton.setOnClickListener(mVodClickListener);
            this.vodButton.setOnLongClickListener(mVodLongListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case is one key's long-click id. Example: a long press on power reaches id 2,
            // reads command_power from powerButton's resources and passes it with the pressed view
            // to onCommandLongClick, whose answer tells the view whether the press was consumed.
            case 2: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel1 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                // With no model set, the case breaks and the method ends with false, so the long
                // press is left unconsumed.
                if (viewModelJavaLangObjectNull1) {



                    // The command text is looked up on every press from the button's own
                    // resources, so it follows the current configuration such as locale.
                    return viewModel1.onCommandLongClick(callbackArg_0, powerButton.getResources().getString(R.string.command_power));
                }
                // Leaving the switch with no model falls through to the final return false.
                break;
            }
            // Back's long press, id 4; its string comes from backButton's resources.
            case 4: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel2 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    return viewModel2.onCommandLongClick(callbackArg_0, backButton.getResources().getString(R.string.command_back));
                }
                break;
            }
            case 6: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel2 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    return viewModel2.onCommandLongClick(callbackArg_0, recButton.getResources().getString(R.string.command_rec));
                }
                break;
            }
            case 8: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel2 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    return viewModel2.onCommandLongClick(callbackArg_0, okButton.getResources().getString(R.string.command_ok));
                }
                break;
            }
            // Menu's long press, id 10; like every case, it returns the model's answer directly
            // when a model exists.
            case 10: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel3 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {



                    return viewModel3.onCommandLongClick(callbackArg_0, menuButton.getResources().getString(R.string.command_menu));
                }
                break;
            }
            case 12: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel3 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {



                    return viewModel3.onCommandLongClick(callbackArg_0, vodButton.getResources().getString(R.string.command_vod));
                }
                break;
            }
            case 14: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel4 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {



                    return viewModel4.onCommandLongClick(callbackArg_0, muteButton.getResources().getString(R.string.command_mute));
                }
                break;
            }
            // Digit keys start here: id 16 is textView2's long press, which sends command_1.
            case 16: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    return viewModel5.onCommandLongClick(callbackArg_0, textView2.getResources().getString(R.string.command_1));
                }
                break;
            }
            case 18: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    return viewModel5.onCommandLongClick(callbackArg_0, textView3.getResources().getString(R.string.command_2));
                }
                break;
            }
            case 20: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    return viewModel5.onCommandLongClick(callbackArg_0, textView4.getResources().getString(R.string.command_3));
                }
                break;
            }
            case 22: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    return viewModel5.onCommandLongClick(callbackArg_0, textView5.getResources().getString(R.string.command_4));
                }
                break;
            }
            case 24: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    return viewModel5.onCommandLongClick(callbackArg_0, textView6.getResources().getString(R.string.command_5));
                }
                break;
            }
            case 26: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    return viewModel5.onCommandLongClick(callbackArg_0, textView7.getResources().getString(R.string.command_6));
                }
                break;
            }
            case 28: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    return viewModel5.onCommandLongClick(callbackArg_0, textView8.getResources().getString(R.string.command_7));
                }
                break;
            }
            case 30: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    return viewModel5.onCommandLongClick(callbackArg_0, textView9.getResources().getString(R.string.command_8));
                }
                break;
            }
            // Id 32 is textView10's long press, digit 9.
            case 32: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    return viewModel5.onCommandLongClick(callbackArg_0, textView10.getResources().getString(R.string.command_9));
                }
                break;
            }
            case 34: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    // Id 34 is textView1's long press, which sends digit 0.
                    return viewModel5.onCommandLongClick(callbackArg_0, textView1.getResources().getString(R.string.command_0));
                }
                break;
            }
            case 36: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    // Rewind (36) and forward (40) long presses use the same model call as any
                    // other key; only the command string differs.
                    return viewModel5.onCommandLongClick(callbackArg_0, imageButton6.getResources().getString(R.string.command_rewind));
                }
                break;
            }
            case 38: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    // Play/pause long press, id 38, read through imageButton9.
                    return viewModel5.onCommandLongClick(callbackArg_0, imageButton9.getResources().getString(R.string.command_play_pause));
                }
                break;
            }
            case 40: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    return viewModel5.onCommandLongClick(callbackArg_0, imageButton5.getResources().getString(R.string.command_forward));
                }
                break;
            }
        }
        // Reached for an id with no case or when no model is set; false tells the view the long
        // press was not consumed.
        return false;
    }
    /**
     * Click counterpart of the long-press dispatcher: odd ids map to the same keys and strings,
     * and nothing is returned to the view.
     */
    @Override
    public final void _internalCallbackOnClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Power's click id; the pressed view and command_power from powerButton's resources go
            // to onCommandClick.
            case 1: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel1 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                // With no model the press is dropped; nothing is kept for a model set later.
                if (viewModelJavaLangObjectNull1) {



                    // No result is taken from onCommandClick; a click callback has nothing to
                    // report back.
                    viewModel1.onCommandClick(callbackArg_0, powerButton.getResources().getString(R.string.command_power));
                }
                break;
            }
            case 3: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel2 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel2.onCommandClick(callbackArg_0, backButton.getResources().getString(R.string.command_back));
                }
                break;
            }
            case 5: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel2 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel2.onCommandClick(callbackArg_0, recButton.getResources().getString(R.string.command_rec));
                }
                break;
            }
            case 7: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel2 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel2.onCommandClick(callbackArg_0, okButton.getResources().getString(R.string.command_ok));
                }
                break;
            }
            // Menu's click id, 9.
            case 9: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel3 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {



                    viewModel3.onCommandClick(callbackArg_0, menuButton.getResources().getString(R.string.command_menu));
                }
                break;
            }
            case 11: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel3 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {



                    viewModel3.onCommandClick(callbackArg_0, vodButton.getResources().getString(R.string.command_vod));
                }
                break;
            }
            case 13: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel4 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {



                    viewModel4.onCommandClick(callbackArg_0, muteButton.getResources().getString(R.string.command_mute));
                }
                break;
            }
            // Digit clicks begin at id 15 with textView2 and command_1.
            case 15: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.onCommandClick(callbackArg_0, textView2.getResources().getString(R.string.command_1));
                }
                break;
            }
            case 17: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.onCommandClick(callbackArg_0, textView3.getResources().getString(R.string.command_2));
                }
                break;
            }
            case 19: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.onCommandClick(callbackArg_0, textView4.getResources().getString(R.string.command_3));
                }
                break;
            }
            case 21: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.onCommandClick(callbackArg_0, textView5.getResources().getString(R.string.command_4));
                }
                break;
            }
            case 23: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.onCommandClick(callbackArg_0, textView6.getResources().getString(R.string.command_5));
                }
                break;
            }
            case 25: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.onCommandClick(callbackArg_0, textView7.getResources().getString(R.string.command_6));
                }
                break;
            }
            case 27: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.onCommandClick(callbackArg_0, textView8.getResources().getString(R.string.command_7));
                }
                break;
            }
            case 29: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.onCommandClick(callbackArg_0, textView9.getResources().getString(R.string.command_8));
                }
                break;
            }
            // Id 31 is textView10, digit 9.
            case 31: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.onCommandClick(callbackArg_0, textView10.getResources().getString(R.string.command_9));
                }
                break;
            }
            case 33: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    // textView1 carries digit 0 here too, at id 33. Changing which text view shows
                    // which digit means changing this case, its long-press case and the wiring in
                    // executeBindings together.
                    viewModel5.onCommandClick(callbackArg_0, textView1.getResources().getString(R.string.command_0));
                }
                break;
            }
            case 35: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.onCommandClick(callbackArg_0, imageButton6.getResources().getString(R.string.command_rewind));
                }
                break;
            }
            case 37: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    // Play/pause click, id 37.
                    viewModel5.onCommandClick(callbackArg_0, imageButton9.getResources().getString(R.string.command_play_pause));
                }
                break;
            }
            case 39: {
                // viewModel
                dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel5 = viewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    // Forward's id 39 is the highest click id; a new key would need a fresh
                    // click/long pair above 40 and a case in both dispatchers.
                    viewModel5.onCommandClick(callbackArg_0, imageButton5.getResources().getString(R.string.command_forward));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listeners, set by invalidateAll
    flag mapping end*/
}
