/*
 * Binds a layout whose root is a PadViewConstraintLayout. Its 20 tagged keys and 18 id-mapped
 * views fill a 39-slot bindings array and go to MainLayoutBinding, and the keys are also kept
 * here. The constructor builds one click and one long-click listener per key, and a full rebind
 * from invalidateAll attaches them. Each press returns through onClicked or onLongClicked, which
 * looks up the key's string resource and passes it, with the pressed view, to the view model set
 * through setVariable or setViewModel. The view model is read at press time, so replacing it needs
 * no rebind, and while it is null presses do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.listeners.ClickListener;
import dev.renlalin.wearliveboxremote.listeners.LongClickListener;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;
import dev.renlalin.boxremote.ui.PadViewConstraintLayout;

/**
 * Acts as the callback for every listener it creates. Click listeners carry odd source ids and
 * long-click listeners even ones, and a key's long-click id is always its click id plus one. For
 * example, keyXCircle has 21 and 22.
 */
public class PadViewBinding extends MainLayoutBinding implements ClickListener.ClickCallback, LongClickListener.LongClickCallback {
    // The keys, found by their binding_N tag: N is (click id + 1) / 2.
    @NonNull
    private final android.view.View navButtonUp;
    /**
     * These keys are typed as plain View because this class only sets listeners on them and reads
     * their Resources. The typed references to the same views are the ones passed to the
     * superclass.
     */
    @NonNull
    private final android.view.View middleCircleFwd;
    @NonNull
    private final android.view.View navButtonLeft;
    @NonNull
    private final android.view.View mediaRewindButton;
    @NonNull
    private final android.view.View keyTCircle;
    @NonNull
    private final android.view.View mediaForwardButton;
    @NonNull
    private final android.view.View navButtonRight;
    @NonNull
    private final android.view.View rightButton;
    @NonNull
    private final android.view.View navButtonDown;
    @NonNull
    private final android.view.View upAngleCircle2;
    @NonNull
    private final android.view.View keyXCircle;
    @NonNull
    private final android.view.View keyZCircle;
    @NonNull
    private final android.view.View keyDCircle;
    @NonNull
    private final android.view.View rightAngleCircle;
    @NonNull
    private final android.view.View upAngleCircle;
    @NonNull
    private final android.view.View zeroRadiusCircle;
    @NonNull
    private final android.view.View leftAngleCircle;
    @NonNull
    private final android.view.View keySCircle;
    @NonNull
    private final android.view.View leftButton;
    @NonNull
    private final android.view.View middleTextView;


    /**
     * There are no included layouts, so mapBindings fills slots only from binding tags and the id
     * map below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends view ids to slots 21 to 38. The tagged keys take slots 1 to 20 and the root takes slot
     * 0, which is why the array is sized 39.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362264, 21);
        sViewsWithIds.put(2131362265, 22);
        sViewsWithIds.put(2131362266, 23);
        sViewsWithIds.put(2131362254, 24);
        sViewsWithIds.put(2131362866, 25);
        sViewsWithIds.put(2131362077, 26);
        sViewsWithIds.put(2131362318, 27);
        sViewsWithIds.put(2131362076, 28);
        sViewsWithIds.put(2131362102, 29);
        sViewsWithIds.put(2131362044, 30);
        sViewsWithIds.put(2131362316, 31);
        sViewsWithIds.put(2131362043, 32);
        sViewsWithIds.put(2131361997, 33);
        sViewsWithIds.put(2131362074, 34);
        sViewsWithIds.put(2131362055, 35);
        sViewsWithIds.put(2131362068, 36);
        sViewsWithIds.put(2131362047, 37);
        sViewsWithIds.put(2131362624, 38);
    }

    /**
     * Root from slot 0. It is not given to the superclass and is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final PadViewConstraintLayout mRootView;
    /**
     * Listener fields are named by source id. There are 20 click listeners with odd ids 1 to 39
     * and 20 long-click listeners with even ids 2 to 40, all created once in the constructor and
     * final afterwards.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener9;
    @Nullable
    private final android.view.View.OnClickListener clickListener17;
    @Nullable
    private final android.view.View.OnClickListener clickListener29;
    @Nullable
    private final android.view.View.OnClickListener clickListener37;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener24;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener36;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener12;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener20;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener32;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener40;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener6;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener18;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener26;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener38;
    @Nullable
    private final android.view.View.OnClickListener clickListener13;
    @Nullable
    private final android.view.View.OnClickListener clickListener25;
    @Nullable
    private final android.view.View.OnClickListener clickListener33;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener21;
    @Nullable
    private final android.view.View.OnClickListener clickListener19;
    @Nullable
    private final android.view.View.OnClickListener clickListener39;
    @Nullable
    private final android.view.View.OnClickListener clickListener7;
    @Nullable
    private final android.view.View.OnClickListener clickListener15;
    @Nullable
    private final android.view.View.OnClickListener clickListener27;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener2;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener14;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener22;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener34;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener10;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener30;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener8;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener28;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener4;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener16;
    @Nullable
    private final android.view.View.OnClickListener clickListener35;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener11;
    @Nullable
    private final android.view.View.OnClickListener clickListener23;
    @Nullable
    private final android.view.View.OnClickListener clickListener31;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidate. The initial -1 sets every bit,
     * but the constructor's invalidateAll overwrites it with 0x2 before any executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public PadViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 39 slots. A view tagged binding_N goes to slot
        // N, and a view whose id is in sViewsWithIds goes to its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private PadViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots in its own parameter order, not in slot order. Each null
        // argument leaves that superclass view field null for this layout. The 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[33], (androidx.appcompat.widget.AppCompatTextView) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.AppCompatImageButton) bindings[6], (androidx.appcompat.widget.AppCompatImageButton) bindings[32], (androidx.appcompat.widget.AppCompatImageButton) bindings[30], (androidx.appcompat.widget.AppCompatImageButton) bindings[37], (androidx.appcompat.widget.AppCompatImageButton) bindings[4], (androidx.appcompat.widget.AppCompatImageButton) bindings[2], (androidx.appcompat.widget.AppCompatImageButton) bindings[35], (androidx.appcompat.widget.AppCompatButton) bindings[9], (androidx.appcompat.widget.AppCompatImageButton) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatImageButton) bindings[3], (androidx.appcompat.widget.AppCompatImageButton) bindings[1], (androidx.appcompat.widget.AppCompatImageButton) bindings[7], (androidx.appcompat.widget.AppCompatImageButton) bindings[36], (androidx.appcompat.widget.AppCompatImageButton) bindings[34], (androidx.appcompat.widget.AppCompatButton) bindings[10], (androidx.appcompat.widget.AppCompatImageButton) bindings[28], (androidx.appcompat.widget.AppCompatImageButton) bindings[26], (androidx.constraintlayout.widget.ConstraintLayout) bindings[29], null, (androidx.constraintlayout.widget.Guideline) bindings[24], null, null, (androidx.constraintlayout.widget.Guideline) bindings[21], (androidx.constraintlayout.widget.Guideline) bindings[22], (androidx.constraintlayout.widget.Guideline) bindings[23], null, null, (androidx.appcompat.widget.AppCompatImageView) bindings[31], (androidx.appcompat.widget.AppCompatImageView) bindings[27], (androidx.constraintlayout.widget.ConstraintLayout) bindings[38], (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]);
        // The same key views the superclass got are kept here so the press handlers can reach them
        // directly.
        this.navButtonUp = (android.view.View) bindings[1];
        this.middleCircleFwd = (android.view.View) bindings[2];
        this.navButtonLeft = (android.view.View) bindings[3];
        this.mediaRewindButton = (android.view.View) bindings[4];
        this.keyTCircle = (android.view.View) bindings[5];
        this.mediaForwardButton = (android.view.View) bindings[6];
        this.navButtonRight = (android.view.View) bindings[7];
        this.rightButton = (android.view.View) bindings[8];
        this.navButtonDown = (android.view.View) bindings[9];
        this.upAngleCircle2 = (android.view.View) bindings[10];
        this.keyXCircle = (android.view.View) bindings[11];
        this.keyZCircle = (android.view.View) bindings[12];
        this.keyDCircle = (android.view.View) bindings[13];
        this.rightAngleCircle = (android.view.View) bindings[14];
        this.upAngleCircle = (android.view.View) bindings[15];
        this.zeroRadiusCircle = (android.view.View) bindings[16];
        this.leftAngleCircle = (android.view.View) bindings[17];
        this.keySCircle = (android.view.View) bindings[18];
        this.leftButton = (android.view.View) bindings[19];
        this.middleTextView = (android.view.View) bindings[20];

        // Clearing each key's tag removes the binding_N marker that mapBindings matched on.
        this.middleTextView.setTag(null);
        this.keyXCircle.setTag(null);
        this.keyZCircle.setTag(null);
        this.keyDCircle.setTag(null);
        this.rightAngleCircle.setTag(null);
        this.upAngleCircle.setTag(null);
        this.zeroRadiusCircle.setTag(null);
        this.leftAngleCircle.setTag(null);
        this.keySCircle.setTag(null);
        this.leftButton.setTag(null);
        this.mediaForwardButton.setTag(null);
        this.mediaRewindButton.setTag(null);
        this.middleCircleFwd.setTag(null);
        this.navButtonDown.setTag(null);
        this.keyTCircle.setTag(null);
        this.rightButton.setTag(null);
        this.navButtonLeft.setTag(null);
        this.navButtonUp.setTag(null);
        this.navButtonRight.setTag(null);
        this.upAngleCircle2.setTag(null);
        // The root in slot 0 must be a PadViewConstraintLayout, or this cast throws
        // ClassCastException.
        this.mRootView = (PadViewConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);

        // Each listener gets this binding as callback plus its source id, which the switch in
        // onClicked or onLongClicked matches. Creation order does not matter, because the id alone
        // pairs a listener with its key.
        this.clickListener9 = new ClickListener(this, 9);
        this.clickListener17 = new ClickListener(this, 17);
        this.clickListener29 = new ClickListener(this, 29);
        this.clickListener37 = new ClickListener(this, 37);
        this.clickListener5 = new ClickListener(this, 5);
        this.longClickListener24 = new LongClickListener(this, 24);
        this.longClickListener36 = new LongClickListener(this, 36);
        this.longClickListener12 = new LongClickListener(this, 12);
        this.longClickListener20 = new LongClickListener(this, 20);
        this.longClickListener32 = new LongClickListener(this, 32);
        this.longClickListener40 = new LongClickListener(this, 40);
        this.longClickListener6 = new LongClickListener(this, 6);
        this.longClickListener18 = new LongClickListener(this, 18);
        this.longClickListener26 = new LongClickListener(this, 26);
        this.longClickListener38 = new LongClickListener(this, 38);
        this.clickListener13 = new ClickListener(this, 13);
        this.clickListener25 = new ClickListener(this, 25);
        this.clickListener33 = new ClickListener(this, 33);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener21 = new ClickListener(this, 21);
        this.clickListener19 = new ClickListener(this, 19);
        this.clickListener39 = new ClickListener(this, 39);
        this.clickListener7 = new ClickListener(this, 7);
        this.clickListener15 = new ClickListener(this, 15);
        this.clickListener27 = new ClickListener(this, 27);
        this.longClickListener2 = new LongClickListener(this, 2);
        this.longClickListener14 = new LongClickListener(this, 14);
        this.longClickListener22 = new LongClickListener(this, 22);
        this.longClickListener34 = new LongClickListener(this, 34);
        this.longClickListener10 = new LongClickListener(this, 10);
        this.longClickListener30 = new LongClickListener(this, 30);
        this.longClickListener8 = new LongClickListener(this, 8);
        this.longClickListener28 = new LongClickListener(this, 28);
        this.longClickListener4 = new LongClickListener(this, 4);
        this.longClickListener16 = new LongClickListener(this, 16);
        this.clickListener35 = new ClickListener(this, 35);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener11 = new ClickListener(this, 11);
        this.clickListener23 = new ClickListener(this, 23);
        this.clickListener31 = new ClickListener(this, 31);
        // Runs last so that every listener field is assigned before the first rebind can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment drops a pending 0x1 bit. Nothing is lost, because executeBindings
            // acts only on 0x2.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which will then attach every listener.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any invalidateAll or setViewModel call until the next executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same property id setViewModel announces. A value
        // that is not a SharedViewModel throws ClassCastException. A null value passes and turns
        // later presses into no-ops.
        if (3 == variableId) {
            setViewModel((SharedViewModel) variable);
        } else {
            // Any other id is refused by returning false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SharedViewModel ViewModel) {
        // Goes into the inherited viewModel field that onClicked and onLongClicked read on each
        // press. The new value therefore applies to the next press even before a rebind runs.
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending full invalidate (0x2) so its listener pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 3 that the view model changed.
        notifyPropertyChanged(3);
        // The rebind this schedules clears the 0x1 bit but attaches nothing, since only the 0x2
        // bit leads to work in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change here is reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. An invalidate that arrives while listeners
        // are being attached therefore sets fresh bits and requests another pass instead of being
        // wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are attached only on a full rebind (flag set by invalidateAll)
        if ((dirtyFlags & 0x2L) != 0) {
            // Each key in slot k gets click id 2k - 1 and long-click id 2k. For example,
            // middleTextView in slot 20 gets 39 and 40. A later full rebind sets the same listener
            // objects again.
            this.middleTextView.setOnClickListener(this.clickListener39);
            this.middleTextView.setOnLongClickListener(this.longClickListener40);
            this.keyXCircle.setOnClickListener(this.clickListener21);
            this.keyXCircle.setOnLongClickListener(this.longClickListener22);
            this.keyZCircle.setOnClickListener(this.clickListener23);
            this.keyZCircle.setOnLongClickListener(this.longClickListener24);
            this.keyDCircle.setOnClickListener(this.clickListener25);
            this.keyDCircle.setOnLongClickListener(this.longClickListener26);
            this.rightAngleCircle.setOnClickListener(this.clickListener27);
            this.rightAngleCircle.setOnLongClickListener(this.longClickListener28);
            this.upAngleCircle.setOnClickListener(this.clickListener29);
            this.upAngleCircle.setOnLongClickListener(this.longClickListener30);
            this.zeroRadiusCircle.setOnClickListener(this.clickListener31);
            this.zeroRadiusCircle.setOnLongClickListener(this.longClickListener32);
            this.leftAngleCircle.setOnClickListener(this.clickListener33);
            this.leftAngleCircle.setOnLongClickListener(this.longClickListener34);
            this.keySCircle.setOnClickListener(this.clickListener35);
            this.keySCircle.setOnLongClickListener(this.longClickListener36);
            this.leftButton.setOnClickListener(this.clickListener37);
            this.leftButton.setOnLongClickListener(this.longClickListener38);
            this.mediaForwardButton.setOnClickListener(this.clickListener11);
            this.mediaForwardButton.setOnLongClickListener(this.longClickListener12);
            this.mediaRewindButton.setOnClickListener(this.clickListener7);
            this.mediaRewindButton.setOnLongClickListener(this.longClickListener8);
            this.middleCircleFwd.setOnClickListener(this.clickListener3);
            this.middleCircleFwd.setOnLongClickListener(this.longClickListener4);
            this.navButtonDown.setOnClickListener(this.clickListener17);
            this.navButtonDown.setOnLongClickListener(this.longClickListener18);
            this.keyTCircle.setOnClickListener(this.clickListener9);
            this.keyTCircle.setOnLongClickListener(this.longClickListener10);
            this.rightButton.setOnClickListener(this.clickListener15);
            this.rightButton.setOnLongClickListener(this.longClickListener16);
            this.navButtonLeft.setOnClickListener(this.clickListener5);
            this.navButtonLeft.setOnLongClickListener(this.longClickListener6);
            this.navButtonUp.setOnClickListener(this.clickListener1);
            this.navButtonUp.setOnLongClickListener(this.longClickListener2);
            this.navButtonRight.setOnClickListener(this.clickListener13);
            this.navButtonRight.setOnLongClickListener(this.longClickListener14);
            this.upAngleCircle2.setOnClickListener(this.clickListener19);
            this.upAngleCircle2.setOnLongClickListener(this.longClickListener20);
        }
    }

    /**
     * Turns odd click ids into commands. Each case reads a string resource through its key's
     * Resources and passes it, with the clicked view, to onCommandClick. Ids without a case are
     * ignored, and so is every press made while the view model is null.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so the null check and the call below see the same object even if
        // setViewModel runs meanwhile.
        SharedViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // True only when a view model is present. Only then is the switch entered.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                // Slot 1 (navButtonUp). Long-click id 2 uses the same string resource, so both
                // kinds of press name one command and differ only in which view model method gets
                // it.
                case 1: {
                    viewModel.onCommandClick(callbackArg_0, navButtonUp.getResources().getString(2132017291));
                    break;
                }
                case 3: {
                    viewModel.onCommandClick(callbackArg_0, middleCircleFwd.getResources().getString(2132017294));
                    break;
                }
                case 5: {
                    viewModel.onCommandClick(callbackArg_0, navButtonLeft.getResources().getString(2132017290));
                    break;
                }
                case 7: {
                    viewModel.onCommandClick(callbackArg_0, mediaRewindButton.getResources().getString(2132017285));
                    break;
                }
                case 9: {
                    // Slot 5 (keyTCircle): click id 9, long-click id 10.
                    viewModel.onCommandClick(callbackArg_0, this.keyTCircle.getResources().getString(2132017288));
                    break;
                }
                case 11: {
                    viewModel.onCommandClick(callbackArg_0, mediaForwardButton.getResources().getString(2132017281));
                    break;
                }
                case 13: {
                    viewModel.onCommandClick(callbackArg_0, navButtonRight.getResources().getString(2132017292));
                    break;
                }
                case 15: {
                    viewModel.onCommandClick(callbackArg_0, rightButton.getResources().getString(2132017289));
                    break;
                }
                case 17: {
                    viewModel.onCommandClick(callbackArg_0, navButtonDown.getResources().getString(2132017287));
                    break;
                }
                case 19: {
                    viewModel.onCommandClick(callbackArg_0, upAngleCircle2.getResources().getString(2132017297));
                    break;
                }
                // Cases 21 to 39 cover slots 11 to 20, each id being twice the slot minus one. For
                // example, keyXCircle in slot 11 uses 21.
                case 21: {
                    viewModel.onCommandClick(callbackArg_0, this.keyXCircle.getResources().getString(2132017272));
                    break;
                }
                case 23: {
                    viewModel.onCommandClick(callbackArg_0, this.keyZCircle.getResources().getString(2132017273));
                    break;
                }
                case 25: {
                    viewModel.onCommandClick(callbackArg_0, this.keyDCircle.getResources().getString(2132017274));
                    break;
                }
                case 27: {
                    viewModel.onCommandClick(callbackArg_0, this.rightAngleCircle.getResources().getString(2132017275));
                    break;
                }
                case 29: {
                    viewModel.onCommandClick(callbackArg_0, this.upAngleCircle.getResources().getString(2132017276));
                    break;
                }
                case 31: {
                    viewModel.onCommandClick(callbackArg_0, this.zeroRadiusCircle.getResources().getString(2132017277));
                    break;
                }
                case 33: {
                    viewModel.onCommandClick(callbackArg_0, this.leftAngleCircle.getResources().getString(2132017278));
                    break;
                }
                case 35: {
                    viewModel.onCommandClick(callbackArg_0, this.keySCircle.getResources().getString(2132017279));
                    break;
                }
                case 37: {
                    viewModel.onCommandClick(callbackArg_0, this.leftButton.getResources().getString(2132017280));
                    break;
                }
                // Slot 20 (middleTextView) has the highest click id, 39.
                case 39: {
                    viewModel.onCommandClick(callbackArg_0, this.middleTextView.getResources().getString(2132017271));
                    break;
                }
            }
        }

    }

    /**
     * Long-click counterpart of onClicked for even ids 2 to 40. Each case reuses the string
     * resource of the click case one id below. The result of onCommandLongClick is returned as is,
     * so the view model decides whether the long press is consumed.
     */
    @Override
    public final boolean onLongClicked(int sourceId , android.view.View callbackArg_0) {
        SharedViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Every case returns directly, so no case falls into the next one.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                // Slot 1: long-click id 2 is click id 1 plus one, and the string matches case 1 of
                // onClicked.
                case 2: {
                    return viewModel.onCommandLongClick(callbackArg_0, navButtonUp.getResources().getString(2132017291));
                }
                case 4: {
                    return viewModel.onCommandLongClick(callbackArg_0, middleCircleFwd.getResources().getString(2132017294));
                }
                case 6: {
                    return viewModel.onCommandLongClick(callbackArg_0, navButtonLeft.getResources().getString(2132017290));
                }
                case 8: {
                    return viewModel.onCommandLongClick(callbackArg_0, mediaRewindButton.getResources().getString(2132017285));
                }
                case 10: {
                    return viewModel.onCommandLongClick(callbackArg_0, keyTCircle.getResources().getString(2132017288));
                }
                case 12: {
                    return viewModel.onCommandLongClick(callbackArg_0, mediaForwardButton.getResources().getString(2132017281));
                }
                case 14: {
                    return viewModel.onCommandLongClick(callbackArg_0, navButtonRight.getResources().getString(2132017292));
                }
                case 16: {
                    return viewModel.onCommandLongClick(callbackArg_0, rightButton.getResources().getString(2132017289));
                }
                case 18: {
                    return viewModel.onCommandLongClick(callbackArg_0, navButtonDown.getResources().getString(2132017287));
                }
                case 20: {
                    return viewModel.onCommandLongClick(callbackArg_0, upAngleCircle2.getResources().getString(2132017297));
                }
                // Cases 22 to 40 cover slots 11 to 20, each id being twice the slot. For example,
                // keyXCircle in slot 11 uses 22.
                case 22: {
                    return viewModel.onCommandLongClick(callbackArg_0, keyXCircle.getResources().getString(2132017272));
                }
                case 24: {
                    return viewModel.onCommandLongClick(callbackArg_0, keyZCircle.getResources().getString(2132017273));
                }
                case 26: {
                    return viewModel.onCommandLongClick(callbackArg_0, keyDCircle.getResources().getString(2132017274));
                }
                case 28: {
                    return viewModel.onCommandLongClick(callbackArg_0, rightAngleCircle.getResources().getString(2132017275));
                }
                case 30: {
                    return viewModel.onCommandLongClick(callbackArg_0, upAngleCircle.getResources().getString(2132017276));
                }
                case 32: {
                    return viewModel.onCommandLongClick(callbackArg_0, this.zeroRadiusCircle.getResources().getString(2132017277));
                }
                case 34: {
                    return viewModel.onCommandLongClick(callbackArg_0, leftAngleCircle.getResources().getString(2132017278));
                }
                case 36: {
                    return viewModel.onCommandLongClick(callbackArg_0, keySCircle.getResources().getString(2132017279));
                }
                case 38: {
                    return viewModel.onCommandLongClick(callbackArg_0, this.leftButton.getResources().getString(2132017280));
                }
                case 40: {
                    return viewModel.onCommandLongClick(callbackArg_0, middleTextView.getResources().getString(2132017271));
                }
            }
        }
        // Reached when the view model is null or the id has no case. Returning false leaves the
        // long press unconsumed.
        return false;
    }
}
