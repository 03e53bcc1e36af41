/*
 * Binding for a voice recognition layout that finds the root and five views by id and hands them
 * to VoiceRecoBinding. It observes no LiveData and binds no expressions. onFieldChange always
 * returns false, and executeBindings only clears the dirty flag, so a rebind just marks the
 * binding as up to date.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import dev.renlalin.wearliveboxremote.R;

public class FragmentVoiceRecoLandBindingImpl extends VoiceRecoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;



        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 5 fill the five views passed to super, and index 0 is the root layout.
        sViewsWithIds.put(R.id.voice_reco_commands, 1);
        sViewsWithIds.put(R.id.voice_reco_prompt, 2);
        sViewsWithIds.put(R.id.speech_view, 3);
        sViewsWithIds.put(R.id.speech_action, 4);
        sViewsWithIds.put(R.id.voice_reco_result, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;


    public FragmentVoiceRecoLandBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceRecoLandBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // A field count of 0 reserves no observable slots. The views go in the order speech
        // action, speech view, commands, prompt, result.
        super(component, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) views[4]
            , (dev.renlalin.boxremote.ui.voicereco.SpeechView) views[3]
            , (androidx.appcompat.widget.AppCompatTextView) views[1]
            , (androidx.appcompat.widget.AppCompatTextView) views[2]
            , (androidx.appcompat.widget.AppCompatTextView) views[5]
        );
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Only bit 0x1 is used, so hasPendingBindings stays true from construction until the first
        // executeBindings.
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
