// Stand-in for the speech waveform view, a widget library that no registry serves: a plain view
// that takes the place of the animated bars in the voice screen's layouts.
package dev.renlalin.boxremote.ui.voicereco;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpeechView extends View {
    public SpeechView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
