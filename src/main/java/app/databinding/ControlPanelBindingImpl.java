/*
 * Connects the control panel's buttons and title text to the shared view model through numbered
 * callbacks. The constructor maps the layout's views into the base fields, creates one click
 * listener and one long-click listener per interactive view, each carrying a source id, and
 * requests a full bind. executeBindings attaches those listeners when the full-bind flag is set.
 * When a view is pressed, onClicked or onLongClicked switches on the id, looks up a string
 * resource and passes it with the view to the model. Because the model is read at press time,
 * swapping it needs no listener rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.listeners.ClickListener;
import dev.renlalin.wearliveboxremote.listeners.LongClickListener;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

/**
 * Implements both callback interfaces so the listeners created below can report back into this
 * object by id.
 */
public class ControlPanelBindingImpl extends ControlPanelBinding2
        implements LongClickListener.LongClickCallback, ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; these four views fill slots 6 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362074, 6);
        sViewsWithIds.put(2131362055, 7);
        sViewsWithIds.put(2131362068, 8);
        sViewsWithIds.put(2131362047, 9);
    }
    /**
     * Each listener below wraps this object and a fixed source id. Odd ids are clicks and even ids
     * are long clicks, and each pair belongs to one view: 1–2 power, 3–4 left, 5–6 title, 7–8
     * stop, 9–10 record.
     */
    @Nullable
    private final View.OnLongClickListener recordLongClickListener;
    @Nullable
    private final View.OnClickListener recordClickListener;
    @Nullable
    private final View.OnClickListener stopClickListener;
    @Nullable
    private final View.OnLongClickListener stopLongClickListener;
    @Nullable
    private final View.OnClickListener titleClickListener;
    @Nullable
    private final View.OnLongClickListener titleLongClickListener;
    @Nullable
    private final View.OnClickListener leftClickListener;
    @Nullable
    private final View.OnLongClickListener leftLongClickListener;
    @Nullable
    private final View.OnClickListener powerClickListener;
    @Nullable
    private final View.OnLongClickListener powerLongClickListener;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full rebind. Starting at -1 sets every
     * bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ControlPanelBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array, with the root in slot 0, from the layout and the id
        // table above. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ControlPanelBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount is 0 because no observable is watched. Slot order is not argument order:
        // slot 9 becomes upButton, slot 7 downButton, slot 8 rightButton and slot 6 menuButton, so
        // any layout change must keep the slots and casts in step.
        super(bindingComponent, root, 0
                    , (ConstraintLayout) bindings[0]
                    , (AppCompatImageButton) bindings[1]
                    , (AppCompatImageButton) bindings[9]
                    , (AppCompatImageButton) bindings[7]
                    , (AppCompatButton) bindings[4]
                    , (AppCompatTextView) bindings[3]
                    , (AppCompatImageButton) bindings[2]
                    , (AppCompatImageButton) bindings[8]
                    , (AppCompatImageButton) bindings[6]
                    , (AppCompatButton) bindings[5]
            );
        // Clears the tags on the six views held in slots 0 to 5. setRootTag then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.powerButton.setTag(null);
        this.stopButton.setTag(null);
        this.titleText.setTag(null);
        this.leftButton.setTag(null);
        this.recordButton.setTag(null);
        setRootTag(root);
        // The ids are handed back to the callbacks below to tell the source view apart
        recordLongClickListener = new LongClickListener(this, 10);
        recordClickListener = new ClickListener(this, 9);
        stopClickListener = new ClickListener(this, 7);
        stopLongClickListener = new LongClickListener(this, 8);
        titleClickListener = new ClickListener(this, 5);
        titleLongClickListener = new LongClickListener(this, 6);
        leftClickListener = new ClickListener(this, 3);
        leftLongClickListener = new LongClickListener(this, 4);
        powerClickListener = new ClickListener(this, 1);
        powerLongClickListener = new LongClickListener(this, 2);
        // Queues the first bind. Only that pass, or a later invalidateAll, attaches the listeners,
        // which stay fixed for the binding's lifetime.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: the 0x2 pass does all the work, so a pending 0x1 bit need
            // not be kept.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the view model variable, the same id passed to notifyPropertyChanged below. Any
        // other id is refused with false.
        if (3 == variableId) {
            setViewModel((SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SharedViewModel ViewModel) {
        // The field is written before the dirty bit, so the next executeBindings, and any press in
        // between, sees the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that the bindable property changed, then
        // schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field or LiveData is registered on this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A change arriving during this pass then
            // sets new bits and triggers its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners. A pass with only 0x1 set, after
        // setViewModel, changes no view, because the callbacks read the model when pressed.
        if ((dirtyFlags & 0x2L) != 0) {
            this.powerButton.setOnClickListener(powerClickListener);
            this.powerButton.setOnLongClickListener(powerLongClickListener);
            this.stopButton.setOnClickListener(stopClickListener);
            this.stopButton.setOnLongClickListener(stopLongClickListener);
            this.titleText.setOnClickListener(titleClickListener);
            this.titleText.setOnLongClickListener(titleLongClickListener);
            this.leftButton.setOnClickListener(leftClickListener);
            this.leftButton.setOnLongClickListener(leftLongClickListener);
            this.recordButton.setOnClickListener(recordClickListener);
            this.recordButton.setOnLongClickListener(recordLongClickListener);
        }
    }

    @Override
    public final boolean onLongClicked(int sourceId, View view) {
        // Each case copies the field into a local before the null check, so the call uses the same
        // model that was checked. Without a model, the long press is reported as not consumed. Ids
        // other than the five even ones also return false.
        switch(sourceId) {
            case 2: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The command string is looked up from the view's resources at press time, so
                    // it follows the current configuration. The click case for the same view sends
                    // the same resource.
                    return viewModel.onCommandLongClick(view, this.powerButton.getResources().getString(2132017281));
                }
                return false;
            }
            case 4: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    return viewModel.onCommandLongClick(view, this.leftButton.getResources().getString(2132017292));
                }
                return false;
            }
            case 6: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    return viewModel.onCommandLongClick(view, this.titleText.getResources().getString(2132017289));
                }
                return false;
            }
            case 8: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    return viewModel.onCommandLongClick(view, this.stopButton.getResources().getString(2132017287));
                }
                return false;
            }
            case 10: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    return viewModel.onCommandLongClick(view, this.recordButton.getResources().getString(2132017297));
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void onClicked(int sourceId, View view) {
        // Mirrors onLongClicked for the odd ids. There is no result to return, so a missing model
        // or an unknown id just does nothing.
        switch(sourceId) {
            case 1: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCommandClick(view, this.powerButton.getResources().getString(2132017281));
                }
                break;
            }
            case 3: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCommandClick(view, this.leftButton.getResources().getString(2132017292));
                }
                break;
            }
            case 5: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCommandClick(view, this.titleText.getResources().getString(2132017289));
                }
                break;
            }
            case 7: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCommandClick(view, this.stopButton.getResources().getString(2132017287));
                }
                break;
            }
            case 9: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCommandClick(view, this.recordButton.getResources().getString(2132017297));
                }
                break;
            }
        }
    }
}
