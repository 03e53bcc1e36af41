/*
 * Binds a layout of twenty pad keys to the shared view model: every key gets a click and a
 * long-click listener, and both send the model that key's own string resource. The constructor
 * maps the inflated views into a 40-slot array, passes views on to the superclass, keeps the
 * twenty keys as fields, creates the forty listeners and calls invalidateAll. The data binding
 * runtime then runs executeBindings, which attaches the listeners when bit 2 of mDirtyFlags is
 * set. Each listener calls back onClicked or onLongClicked with its id; that callback picks the
 * key and forwards to the view model read at that moment. mDirtyFlags is shared state, guarded by
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.ui.PadViewConstraintLayout;
import dev.renlalin.wearliveboxremote.listeners.ClickListener;
import dev.renlalin.wearliveboxremote.listeners.LongClickListener;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public class PadControlBindingImpl extends MainLayoutBinding implements ClickListener.ClickCallback, LongClickListener.LongClickCallback {
    // The keys, found by their binding_N tag: N is (click id + 1) / 2.
    @NonNull
    private final android.view.View backgroundPadLeftBack;
    /**
     * Binding 2 by the tag rule; its listeners carry click id 3 and long-click id 4.
     */
    @NonNull
    private final android.view.View labelXLabel;
    @NonNull
    private final android.view.View backgroundPadTopMid;
    @NonNull
    private final android.view.View backgroundPadRightFront;
    @NonNull
    private final android.view.View backgroundPadRight;
    @NonNull
    private final android.view.View backgroundPadBottomMid;
    @NonNull
    private final android.view.View backgroundPadLeftFront;
    @NonNull
    private final android.view.View backgroundPadLeftBottom;
    @NonNull
    private final android.view.View backgroundPadRightTop;
    @NonNull
    private final android.view.View backgroundPadRightBottom;
    @NonNull
    private final android.view.View backgroundPadRightMiddle;
    @NonNull
    private final android.view.View backgroundPadLeftMiddle;
    @NonNull
    private final android.view.View backgroundPadTopMiddle;
    /**
     * Binding 14, wired to click id 27 and long-click id 28 like the backgroundPad keys.
     */
    @NonNull
    private final android.view.View processBackgroundTag;
    @NonNull
    private final android.view.View backgroundPadBtm;
    @NonNull
    private final android.view.View backgroundPadTop;
    @NonNull
    private final android.view.View backgroundPadLeftTop;
    @NonNull
    private final android.view.View backgroundPadLeft;
    @NonNull
    private final android.view.View backgroundPadRightBack;
    /**
     * Binding 20, the last tagged key: click id 39 and long-click id 40, the highest listener ids.
     */
    @NonNull
    private final android.view.View backgroundPadMid;


    /**
     * Null tells mapBindings that the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding_N
     * tag; mapBindings uses it to place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 21 through 39 hold the views found by id, after the root at 0 and the tagged keys
        // at 1 to 20; with 40 slots, 39 is the last usable index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362268, 21);
        sViewsWithIds.put(2131362267, 22);
        sViewsWithIds.put(2131362252, 23);
        sViewsWithIds.put(2131362256, 24);
        sViewsWithIds.put(2131362257, 25);
        sViewsWithIds.put(2131361997, 26);
        sViewsWithIds.put(2131362074, 27);
        sViewsWithIds.put(2131362055, 28);
        sViewsWithIds.put(2131362068, 29);
        sViewsWithIds.put(2131362047, 30);
        sViewsWithIds.put(2131362624, 31);
        sViewsWithIds.put(2131362866, 32);
        sViewsWithIds.put(2131362077, 33);
        sViewsWithIds.put(2131362318, 34);
        sViewsWithIds.put(2131362076, 35);
        sViewsWithIds.put(2131362102, 36);
        sViewsWithIds.put(2131362044, 37);
        sViewsWithIds.put(2131362316, 38);
        sViewsWithIds.put(2131362043, 39);
    }

    /**
     * Root of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final PadViewConstraintLayout padView;
    /**
     * Pending-work bits: setViewModel sets 1 and invalidateAll sets 2. It starts at -1, with all
     * bits set, until the constructor's invalidateAll replaces it with 2. It is read and written
     * only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Forty listeners, one per id from 1 to 40. Odd ids are clicks and even ids are long clicks,
     * and a key's long-click id is its click id plus one, so both land on the same key in the
     * callbacks.
     */
    @Nullable
    private final View.OnClickListener clickCallback17;
    @Nullable
    private final View.OnClickListener clickCallback29;
    @Nullable
    private final View.OnClickListener clickCallback37;
    @Nullable
    private final View.OnClickListener clickCallback5;
    @Nullable
    private final View.OnClickListener clickCallback13;
    @Nullable
    private final View.OnClickListener clickCallback25;
    @Nullable
    private final View.OnClickListener clickCallback33;
    @Nullable
    private final View.OnClickListener clickCallback1;
    @Nullable
    private final View.OnClickListener clickCallback9;
    /**
     * Long-click id 2N belongs to binding N; for example 20 / 2 = 10 is backgroundPadRightBottom,
     * the same key as click id 19.
     */
    @Nullable
    private final View.OnLongClickListener longClickCallback20;
    @Nullable
    private final View.OnLongClickListener longClickCallback32;
    @Nullable
    private final View.OnLongClickListener longClickCallback40;
    @Nullable
    private final View.OnLongClickListener longClickCallback6;
    @Nullable
    private final View.OnLongClickListener longClickCallback18;
    @Nullable
    private final View.OnLongClickListener longClickCallback26;
    @Nullable
    private final View.OnLongClickListener longClickCallback38;
    @Nullable
    private final View.OnLongClickListener longClickCallback2;
    @Nullable
    private final View.OnLongClickListener longClickCallback14;
    @Nullable
    private final View.OnLongClickListener longClickCallback22;
    @Nullable
    private final View.OnLongClickListener longClickCallback34;
    @Nullable
    private final View.OnClickListener clickCallback21;
    @Nullable
    private final View.OnClickListener clickCallback39;
    @Nullable
    private final View.OnClickListener clickCallback7;
    @Nullable
    private final View.OnClickListener clickCallback15;
    @Nullable
    private final View.OnClickListener clickCallback27;
    @Nullable
    private final View.OnClickListener clickCallback35;
    @Nullable
    private final View.OnClickListener clickCallback3;
    @Nullable
    private final View.OnClickListener clickCallback11;
    @Nullable
    private final View.OnClickListener clickCallback23;
    @Nullable
    private final View.OnClickListener clickCallback19;
    @Nullable
    private final View.OnLongClickListener longClickCallback10;
    @Nullable
    private final View.OnLongClickListener longClickCallback30;
    @Nullable
    private final View.OnLongClickListener longClickCallback28;
    @Nullable
    private final View.OnLongClickListener longClickCallback4;
    @Nullable
    private final View.OnLongClickListener longClickCallback16;
    @Nullable
    private final View.OnLongClickListener longClickCallback24;
    @Nullable
    private final View.OnLongClickListener longClickCallback36;
    @Nullable
    private final View.OnLongClickListener longClickCallback12;
    @Nullable
    private final View.OnLongClickListener longClickCallback8;
    @Nullable
    private final View.OnClickListener clickCallback31;

    /**
     * mapBindings walks the view tree under root and fills a 40-slot array: each tagged view goes
     * to its binding_N index and each id-only view to the index given by sViewsWithIds.
     */
    public PadControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * Unpacks the array that mapBindings filled; each cast throws ClassCastException if the view
     * in that slot is of another class.
     */
    private PadControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives views by their concrete widget types, including keys from slots
        // 1 to 20 that are also kept below as plain View fields. Four superclass slots get null,
        // so those references stay null for this layout.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[26],
                (androidx.appcompat.widget.AppCompatTextView) bindings[17],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[2],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[39],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[37],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[30],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[20],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[18],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[28],
                (androidx.appcompat.widget.AppCompatButton) bindings[5],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[19],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[1],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[3],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[29],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[27],
                (androidx.appcompat.widget.AppCompatButton) bindings[6],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[35],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[33],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[36],
                (androidx.constraintlayout.widget.Guideline) bindings[23],
                null,
                (androidx.constraintlayout.widget.Guideline) bindings[24],
                (androidx.constraintlayout.widget.Guideline) bindings[25],
                null,
                null,
                null,
                (androidx.constraintlayout.widget.Guideline) bindings[22],
                (androidx.constraintlayout.widget.Guideline) bindings[21],
                (androidx.appcompat.widget.AppCompatImageView) bindings[38],
                (androidx.appcompat.widget.AppCompatImageView) bindings[34],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[31],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]);

        // The keys are kept as plain View because only setOnClickListener and
        // setOnLongClickListener are ever called on them.
        this.backgroundPadLeftBack = (android.view.View) bindings[1];
        this.labelXLabel = (android.view.View) bindings[2];
        this.backgroundPadTopMid = (android.view.View) bindings[3];
        this.backgroundPadRightFront = (android.view.View) bindings[4];
        this.backgroundPadRight = (android.view.View) bindings[5];
        this.backgroundPadBottomMid = (android.view.View) bindings[6];
        this.backgroundPadLeftFront = (android.view.View) bindings[7];
        this.backgroundPadLeftBottom = (android.view.View) bindings[8];
        this.backgroundPadRightTop = (android.view.View) bindings[9];
        this.backgroundPadRightBottom = (android.view.View) bindings[10];
        this.backgroundPadRightMiddle = (android.view.View) bindings[11];
        this.backgroundPadLeftMiddle = (android.view.View) bindings[12];
        this.backgroundPadTopMiddle = (android.view.View) bindings[13];
        this.processBackgroundTag = (android.view.View) bindings[14];
        this.backgroundPadBtm = (android.view.View) bindings[15];
        this.backgroundPadTop = (android.view.View) bindings[16];
        this.backgroundPadLeftTop = (android.view.View) bindings[17];
        this.backgroundPadLeft = (android.view.View) bindings[18];
        this.backgroundPadRightBack = (android.view.View) bindings[19];
        this.backgroundPadMid = (android.view.View) bindings[20];

        // Each binding_N tag was needed only for mapBindings to place the view, so it is cleared
        // once the field holds the view.
        backgroundPadLeftTop.setTag(null);
        backgroundPadLeftBottom.setTag(null);
        backgroundPadRightTop.setTag(null);
        backgroundPadRightBottom.setTag(null);
        backgroundPadRightMiddle.setTag(null);
        backgroundPadLeftMiddle.setTag(null);
        backgroundPadTopMiddle.setTag(null);
        processBackgroundTag.setTag(null);
        backgroundPadBtm.setTag(null);
        backgroundPadTop.setTag(null);
        labelXLabel.setTag(null);
        backgroundPadMid.setTag(null);
        backgroundPadLeft.setTag(null);
        backgroundPadRight.setTag(null);
        backgroundPadLeftFront.setTag(null);
        backgroundPadRightFront.setTag(null);
        backgroundPadRightBack.setTag(null);
        backgroundPadLeftBack.setTag(null);
        backgroundPadTopMid.setTag(null);
        backgroundPadBottomMid.setTag(null);

        // Slot 0 is cleared before setRootTag runs, so if padView is the root, the binding that
        // setRootTag stores on it is not wiped.
        padView = (PadViewConstraintLayout) bindings[0];
        padView.setTag(null);

        // Stores this binding on root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);

        // Each listener holds this binding and its id, and passes the id back to onClicked or
        // onLongClicked. The ids must match the switch cases, or the event is ignored.
        clickCallback17 = new ClickListener(this, 17);
        clickCallback29 = new ClickListener(this, 29);
        clickCallback37 = new ClickListener(this, 37);
        clickCallback5 = new ClickListener(this, 5);
        clickCallback13 = new ClickListener(this, 13);
        clickCallback25 = new ClickListener(this, 25);
        clickCallback33 = new ClickListener(this, 33);
        clickCallback1 = new ClickListener(this, 1);
        clickCallback9 = new ClickListener(this, 9);
        longClickCallback20 = new LongClickListener(this, 20);
        longClickCallback32 = new LongClickListener(this, 32);
        longClickCallback40 = new LongClickListener(this, 40);
        longClickCallback6 = new LongClickListener(this, 6);
        longClickCallback18 = new LongClickListener(this, 18);
        longClickCallback26 = new LongClickListener(this, 26);
        longClickCallback38 = new LongClickListener(this, 38);
        longClickCallback2 = new LongClickListener(this, 2);
        longClickCallback14 = new LongClickListener(this, 14);
        longClickCallback22 = new LongClickListener(this, 22);
        longClickCallback34 = new LongClickListener(this, 34);
        clickCallback21 = new ClickListener(this, 21);
        clickCallback39 = new ClickListener(this, 39);
        clickCallback7 = new ClickListener(this, 7);
        clickCallback15 = new ClickListener(this, 15);
        clickCallback27 = new ClickListener(this, 27);
        clickCallback35 = new ClickListener(this, 35);
        clickCallback3 = new ClickListener(this, 3);
        clickCallback11 = new ClickListener(this, 11);
        clickCallback23 = new ClickListener(this, 23);
        clickCallback19 = new ClickListener(this, 19);
        longClickCallback10 = new LongClickListener(this, 10);
        longClickCallback30 = new LongClickListener(this, 30);
        longClickCallback28 = new LongClickListener(this, 28);
        longClickCallback4 = new LongClickListener(this, 4);
        longClickCallback16 = new LongClickListener(this, 16);
        longClickCallback24 = new LongClickListener(this, 24);
        longClickCallback36 = new LongClickListener(this, 36);
        longClickCallback12 = new LongClickListener(this, 12);
        longClickCallback8 = new LongClickListener(this, 8);
        clickCallback31 = new ClickListener(this, 31);
        // Comes last so that every listener field is assigned before a rebind can attach it; sets
        // bit 2 and asks the runtime to run executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then works from the copy, so a setViewModel
        // or invalidateAll arriving meanwhile leaves its bit for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 2 attaches listeners. After the constructor the flags are 2, and 2 & 2 = 2, so
        // all forty listeners are attached. After a setViewModel alone the flags are 1, and 1 & 2
        // = 0, so the pass only clears the flags.
        if ((dirtyFlags & 2) != 0) {
            // The listeners do not hold the view model; they read this.viewModel when a key is
            // pressed, so a new model needs no re-attach.
            backgroundPadLeftTop.setOnClickListener(clickCallback33);
            backgroundPadLeftTop.setOnLongClickListener(longClickCallback34);
            backgroundPadLeftBottom.setOnClickListener(clickCallback15);
            backgroundPadLeftBottom.setOnLongClickListener(longClickCallback16);
            backgroundPadRightTop.setOnClickListener(clickCallback17);
            backgroundPadRightTop.setOnLongClickListener(longClickCallback18);
            backgroundPadRightBottom.setOnClickListener(clickCallback19);
            backgroundPadRightBottom.setOnLongClickListener(longClickCallback20);
            backgroundPadRightMiddle.setOnClickListener(clickCallback21);
            backgroundPadRightMiddle.setOnLongClickListener(longClickCallback22);
            backgroundPadLeftMiddle.setOnClickListener(clickCallback23);
            backgroundPadLeftMiddle.setOnLongClickListener(longClickCallback24);
            backgroundPadTopMiddle.setOnClickListener(clickCallback25);
            backgroundPadTopMiddle.setOnLongClickListener(longClickCallback26);
            processBackgroundTag.setOnClickListener(clickCallback27);
            processBackgroundTag.setOnLongClickListener(longClickCallback28);
            backgroundPadBtm.setOnClickListener(clickCallback29);
            backgroundPadBtm.setOnLongClickListener(longClickCallback30);
            backgroundPadTop.setOnClickListener(clickCallback31);
            backgroundPadTop.setOnLongClickListener(longClickCallback32);
            labelXLabel.setOnClickListener(clickCallback3);
            labelXLabel.setOnLongClickListener(longClickCallback4);
            backgroundPadMid.setOnClickListener(clickCallback39);
            backgroundPadMid.setOnLongClickListener(longClickCallback40);
            backgroundPadLeft.setOnClickListener(clickCallback35);
            backgroundPadLeft.setOnLongClickListener(longClickCallback36);
            backgroundPadRight.setOnClickListener(clickCallback9);
            backgroundPadRight.setOnLongClickListener(longClickCallback10);
            backgroundPadLeftFront.setOnClickListener(clickCallback13);
            backgroundPadLeftFront.setOnLongClickListener(longClickCallback14);
            backgroundPadRightFront.setOnClickListener(clickCallback7);
            backgroundPadRightFront.setOnLongClickListener(longClickCallback8);
            backgroundPadRightBack.setOnClickListener(clickCallback37);
            backgroundPadRightBack.setOnLongClickListener(longClickCallback38);
            backgroundPadLeftBack.setOnClickListener(clickCallback1);
            backgroundPadLeftBack.setOnLongClickListener(longClickCallback2);
            backgroundPadTopMid.setOnClickListener(clickCallback5);
            backgroundPadTopMid.setOnLongClickListener(longClickCallback6);
            backgroundPadBottomMid.setOnClickListener(clickCallback11);
            backgroundPadBottomMid.setOnLongClickListener(longClickCallback12);
        }
    }

    /**
     * True while any bit is set, including bit 1 from setViewModel, until executeBindings clears
     * the flags.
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
     * Plain assignment rather than OR, so a pending bit 1 is dropped; executeBindings acts only on
     * bit 2, so the next pass does the same work either way.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Always false: the superclass was given 0 observed fields, so no field change can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 3 belongs to this layout; any other id returns false so the caller knows
     * the value was not applied. A value that isn't a SharedViewModel throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((SharedViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; with no model, every click is ignored and every long click returns false.
     */
    @Override
    public void setViewModel(@Nullable SharedViewModel viewModel) {
        this.viewModel = viewModel;
        // OR keeps bit 2 if invalidateAll is still pending, so the listeners still get attached on
        // the next pass.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies observers of this binding with the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // callbacks
    @Override
    public final void onClicked(int sourceId, android.view.View view) {
        // sourceId is the id a ClickListener was constructed with. An id with no case falls
        // through, and the click is ignored.
        switch (sourceId) {
            // Binding 9, backgroundPadRightTop: (17 + 1) / 2 = 9. Its long-click twin, case 18,
            // sends the same string.
            case 17: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                // viewModel was copied into a local, so one read serves both the null check and
                // the call; a setViewModel(null) from another thread in between cannot cause a
                // NullPointerException.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The clicked view is passed on, and the string is resolved from that key's
                    // resources at click time, so it follows the current configuration rather than
                    // a value captured at bind time.
                    viewModel.onCommandClick(view, backgroundPadRightTop.getResources().getString(2132017273));
                }
                break;
            }
            // Binding 15, backgroundPadBtm; its string also goes out from long-click case 30.
            case 29: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadBtm.getResources().getString(2132017279));
                }
                break;
            }
            // Binding 19, backgroundPadRightBack, paired with long-click case 38.
            case 37: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // getResources() is called on the key field, not on view; both name the same
                    // key, because executeBindings attaches each listener only to its own key.
                    viewModel.onCommandClick(view, backgroundPadRightBack.getResources().getString(2132017290));
                }
                break;
            }
            // Binding 3, backgroundPadTopMid; long-click case 6 sends the same string. Each of the
            // twenty keys passes a different string resource, so the view model can tell the keys
            // apart by the string alone.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadTopMid.getResources().getString(2132017292));
                }
                break;
            }
            // Binding 7, backgroundPadLeftFront, paired with long-click case 14.
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model the click is dropped; nothing holds it for a model that is
                // set later.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadLeftFront.getResources().getString(2132017288));
                }
                break;
            }
            // Binding 13, backgroundPadTopMiddle; its long-click twin is case 26.
            case 25: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadTopMiddle.getResources().getString(2132017277));
                }
                break;
            }
            // Binding 17, backgroundPadLeftTop: (33 + 1) / 2 = 17, paired with long-click case 34.
            case 33: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadLeftTop.getResources().getString(2132017271));
                }
                break;
            }
            // Binding 1, backgroundPadLeftBack, the lowest click id; long-click case 2 sends the
            // same string.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadLeftBack.getResources().getString(2132017291));
                }
                break;
            }
            // Binding 5, backgroundPadRight, paired with long-click case 10.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadRight.getResources().getString(2132017287));
                }
                break;
            }
            // Binding 11, backgroundPadRightMiddle; its long-click twin is case 22.
            case 21: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadRightMiddle.getResources().getString(2132017275));
                }
                break;
            }
            // Binding 20, backgroundPadMid, the highest click id, paired with long-click case 40.
            case 39: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadMid.getResources().getString(2132017285));
                }
                break;
            }
            // Binding 4, backgroundPadRightFront, paired with long-click case 8.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadRightFront.getResources().getString(2132017289));
                }
                break;
            }
            // Binding 18, backgroundPadLeft, paired with long-click case 36.
            case 35: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadLeft.getResources().getString(2132017294));
                }
                break;
            }
            // Binding 2, labelXLabel, paired with long-click case 4.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, labelXLabel.getResources().getString(2132017281));
                }
                break;
            }
            // Binding 6, backgroundPadBottomMid, paired with long-click case 12.
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadBottomMid.getResources().getString(2132017297));
                }
                break;
            }
            // Binding 12, backgroundPadLeftMiddle, paired with long-click case 24.
            case 23: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadLeftMiddle.getResources().getString(2132017276));
                }
                break;
            }
            // Binding 10, backgroundPadRightBottom, paired with long-click case 20.
            case 19: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadRightBottom.getResources().getString(2132017274));
                }
                break;
            }
            // Binding 8, backgroundPadLeftBottom, paired with long-click case 16.
            case 15: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCommandClick(view, backgroundPadLeftBottom.getResources().getString(2132017272));
                }
                break;
            }
            // Binding 14, processBackgroundTag, paired with long-click case 28.
            case 27: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // processBackgroundTag gets the same handling as the backgroundPad keys; only
                    // its string differs.
                    viewModel.onCommandClick(view, processBackgroundTag.getResources().getString(2132017278));
                }
                break;
            }
            // Binding 16, backgroundPadTop, paired with long-click case 32.
            case 31: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Changing a key's string means editing both this case and its long-click
                    // twin, or a click and a long press on the same key would report different
                    // strings.
                    viewModel.onCommandClick(view, backgroundPadTop.getResources().getString(2132017280));
                }
                break;
            }
        }
    }

    /**
     * Returns the view model's answer on whether the long press is consumed. It returns false when
     * viewModel is null or the id has no case, so the view treats the press as unhandled.
     */
    @Override
    public final boolean onLongClicked(int sourceId, android.view.View view) {

        // sourceId is the id a LongClickListener was constructed with. An id with no case falls
        // through to the false return.
        switch (sourceId) {
            // Long-click id 20 is binding 10 (20 / 2), backgroundPadRightBottom, the same key and
            // string as click case 19.
            case 20: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                // Same single read of viewModel as in onClicked, so the null check and the call
                // see one model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The view model's boolean goes straight back to the listener: true consumes
                    // the long press, and false leaves it unhandled.
                    return viewModel.onCommandLongClick(view, backgroundPadRightBottom.getResources().getString(2132017274));
                }
                // break leaves the switch for the final return false, so a long press with no
                // model is not consumed.
                break;
            }
            // Binding 16, backgroundPadTop, twin of click case 31.
            case 32: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadTop.getResources().getString(2132017280));
                }
                break;
            }
            // Binding 20, backgroundPadMid, the highest id, twin of click case 39.
            case 40: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadMid.getResources().getString(2132017285));
                }
                break;
            }
            // Binding 3, backgroundPadTopMid, twin of click case 5.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadTopMid.getResources().getString(2132017292));
                }
                break;
            }
            // Binding 9, backgroundPadRightTop, twin of click case 17.
            case 18: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadRightTop.getResources().getString(2132017273));
                }
                break;
            }
            // Binding 13, backgroundPadTopMiddle, twin of click case 25.
            case 26: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadTopMiddle.getResources().getString(2132017277));
                }
                break;
            }
            // Binding 19, backgroundPadRightBack, twin of click case 37.
            case 38: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Under the standard View contract, a true result here also keeps the release
                    // of the press from firing click case 37.
                    return viewModel.onCommandLongClick(view, backgroundPadRightBack.getResources().getString(2132017290));
                }
                break;
            }
            // Binding 1, backgroundPadLeftBack, twin of click case 1.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadLeftBack.getResources().getString(2132017291));
                }
                break;
            }
            // Binding 7, backgroundPadLeftFront, twin of click case 13.
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadLeftFront.getResources().getString(2132017288));
                }
                break;
            }
            // Binding 11, backgroundPadRightMiddle, twin of click case 21.
            case 22: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadRightMiddle.getResources().getString(2132017275));
                }
                break;
            }
            // Binding 17, backgroundPadLeftTop, twin of click case 33.
            case 34: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadLeftTop.getResources().getString(2132017271));
                }
                break;
            }
            // Binding 5, backgroundPadRight, twin of click case 9.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadRight.getResources().getString(2132017287));
                }
                break;
            }
            // Binding 2, labelXLabel, twin of click case 3.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, labelXLabel.getResources().getString(2132017281));
                }
                break;
            }
            // Binding 15, backgroundPadBtm, twin of click case 29.
            case 30: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadBtm.getResources().getString(2132017279));
                }
                break;
            }
            // Binding 8, backgroundPadLeftBottom, twin of click case 15.
            case 16: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadLeftBottom.getResources().getString(2132017272));
                }
                break;
            }
            // Binding 6, backgroundPadBottomMid, twin of click case 11.
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // This string must stay the same as the one in click case 11; otherwise the
                    // two gestures on one key would report different strings.
                    return viewModel.onCommandLongClick(view, backgroundPadBottomMid.getResources().getString(2132017297));
                }
                break;
            }
            // Binding 14, processBackgroundTag, twin of click case 27.
            case 28: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, processBackgroundTag.getResources().getString(2132017278));
                }
                break;
            }
            // Binding 12, backgroundPadLeftMiddle, twin of click case 23.
            case 24: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadLeftMiddle.getResources().getString(2132017276));
                }
                break;
            }
            // Binding 18, backgroundPadLeft, twin of click case 35.
            case 36: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadLeft.getResources().getString(2132017294));
                }
                break;
            }
            // Binding 4, backgroundPadRightFront, twin of click case 7.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SharedViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    return viewModel.onCommandLongClick(view, backgroundPadRightFront.getResources().getString(2132017289));
                }
                break;
            }
        }
        // Reached for an id with no case or when there is no model; false tells the view the long
        // press was not consumed.
        return false;
    }
}
