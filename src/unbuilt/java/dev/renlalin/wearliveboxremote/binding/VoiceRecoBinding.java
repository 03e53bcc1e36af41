/*
 * Abstract binding class for the fragment_voicereco layout. It exposes the action button, speech
 * view and result text as final fields, holds no view model and is obtained through inflate.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.ui.voicereco.SpeechView;
import dev.renlalin.wearliveboxremote.R;

public abstract class VoiceRecoBinding extends ViewDataBinding {

    public final AppCompatImageButton actionButton;

    public final SpeechView speechView;

    public final AppCompatTextView resultText;

    protected VoiceRecoBinding(Object _bindingComponent, View root, int localFieldCount, AppCompatImageButton actionButton, SpeechView speechView, AppCompatTextView voiceRecoCommands, AppCompatTextView voiceRecoPrompt, AppCompatTextView resultText) {
        super(_bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.speechView = speechView;
        this.resultText = resultText;
    }

    public static VoiceRecoBinding inflate(LayoutInflater inflater) {
        // Delegates to the other overload with the library's default component.
        return inflate ( inflater , DataBindingUtil.getDefaultComponent ( ) );
    }

    /**
     * Inflates the layout without a parent view, using the given binding component.
     */
    @Deprecated
    public static VoiceRecoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must place the returned
        // root view into its container.
        return (VoiceRecoBinding) ViewDataBinding.inflateInternal ( inflater,
                R.layout.fragment_voicereco, null, false, bindingComponent );
    }
}
