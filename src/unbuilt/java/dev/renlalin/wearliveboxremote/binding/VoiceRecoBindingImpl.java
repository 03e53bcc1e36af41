/*
 * Concrete binding for a layout with no binding expressions. It maps the views by id and passes
 * them to VoiceRecoBinding, and otherwise only keeps a dirty flag so the library's rebind cycle
 * can complete.
 */
package dev.renlalin.wearliveboxremote.binding;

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
import dev.renlalin.wearliveboxremote.R;

public class VoiceRecoBindingImpl extends VoiceRecoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null ;
    @Nullable
    private static final SparseIntArray viewIds ;
    static {
        // Maps each view id to its slot in the mapped array; slot 0 is left for the root layout.
        viewIds = new SparseIntArray() ;
        viewIds.put(( R.id.voice_reco_commands ), 1 ) ;
        viewIds.put(( R.id.voice_reco_prompt ), 2 ) ;
        viewIds.put(( R.id.speech_view ), 3 ) ;
        viewIds.put(( R.id.speech_action ), 4 ) ;
        viewIds.put(( R.id.voice_reco_result ), 5 ) ;
    }
    // holds a single long ( by default is -1 )
    private long dirtyFlags = -1 ;
    @NonNull
    private final ConstraintLayout rootLayout ;
    /**
     * constructor
     */
    public VoiceRecoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        // 6 slots: the root plus the five ids registered in viewIds.
        this ( bindingComponent, root, ViewDataBinding.mapBindings ( bindingComponent, root, 6
                , includes, viewIds ) ) ;
    }

    /**
     * receives a DataBindingComponent that is used for binding adapters
     * receives an array of the Views mapped from the layout
     */
    private VoiceRecoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
            // 0 observable fields because nothing is bound. Each slot cast must match the id
            // registered for it in viewIds; for example, slot 4 is the speech_action button.
            super ( bindingComponent, root, 0
            , (AppCompatImageButton) bindings[4]
            , (SpeechView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
            final ConstraintLayout bindingLayout = (ConstraintLayout) bindings[0] ;
            this.rootLayout = bindingLayout ;
            this.rootLayout.setTag ( null ) ;
            // Ties the root view to this binding so the binding can later be looked up from that
            // view.
            setRootTag ( root ) ;
            // Sets the single dirty bit and schedules one pass, and that pass only clears the bit.
            invalidateAll ( ) ;
    }

    /**
     * check if any bindings is dirty
     */
    @Override
    public boolean hasPendingBindings ( ) {
        synchronized ( this ) {
            return dirtyFlags != 0 ;
        }
    }


    /** for field change notifications
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        // No local fields are registered, so there is never a change to mark dirty.
        return false ;
    }


    @Override
    public void invalidateAll ( ) {
        synchronized ( this ) {
            // 0x1 is the only flag this layout uses.
            dirtyFlags = 0x1L ;
        }
        requestRebind ( ) ;
    }

    /**
     * This layout has no binding expressions, only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings ( ) {
        synchronized ( this ) {
            dirtyFlags = 0 ;
        }

    }
}
