/*
 * Binds a voice recognition layout holding a mic button, a SpeechView and three text views,
 * without variables or observables. mapBindings fills six slots from the id table. The private
 * constructor casts slot 4 to the mic button, slot 3 to the speech view and slots 1, 2 and 5 to
 * the hint, status and result texts. Its id table and slot order match VoiceRecoBindingImpl, and
 * the dirty flag only records whether a pass is owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.ui.voicereco.SpeechView;

public class VoiceRecoAltBindingImpl extends VoiceRecoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362863, 1);
        sViewsWithIds.put(2131362864, 2);
        sViewsWithIds.put(2131362740, 3);
        sViewsWithIds.put(2131362739, 4);
        sViewsWithIds.put(2131362865, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1L, so hasPendingBindings is true from construction until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public VoiceRecoAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoiceRecoAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[4]
            , (SpeechView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, which later runs executeBindings and clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false because the base constructor got 0 observable fields, so nothing is ever
     * watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
