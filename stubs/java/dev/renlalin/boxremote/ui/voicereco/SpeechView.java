// Stand-in for the speech waveform view, a widget library that no registry serves. It draws five
// bars (SpeechBarState) in one colour that follow the microphone level while it plays, takes the
// recognizer's callbacks and hands each one on to the app's RecognitionListener.
package dev.renlalin.boxremote.ui.voicereco;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dev.renlalin.boxremote.ui.voicereco.control.SpeechController;

/**
 * Lays out the bars from the view size: a width of 600 gives a step of 100 and a half-width of 16.
 * While started, rmsdB is mapped to a level from (rmsdB + 2) / 12, clamped to 0..1. Bar i then
 * grows by level times BAR_SCALE[i] of the height above its base, and stop returns every bar to
 * its base. Each callback reaches the listener if one is set, whether started or not.
 */
public class SpeechView extends View implements SpeechController, RecognitionListener {
    private static final float[] BAR_SCALE = {0.5f, 0.8f, 1f, 0.8f, 0.5f};

    private final List<SpeechBarState> bars = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecognitionListener listener;
    private boolean playing;

    public SpeechView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The recognizer reports to this view, which passes every callback on. */
    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    public void setSingleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void initialize() {
        bars.clear();
        int step = getWidth() / (BAR_SCALE.length + 1);
        int halfWidth = Math.max(1, step / 6);
        for (int i = 0; i < BAR_SCALE.length; i++) {
            bars.add(new SpeechBarState(step * (i + 1), getHeight() / 2, halfWidth * 2, halfWidth * 2, halfWidth));
        }
        invalidate();
    }

    @Override
    public void start() {
        playing = true;
    }

    @Override
    public void stop() {
        playing = false;
        setLevel(0f);
    }

    private void setLevel(float level) {
        for (int i = 0; i < bars.size(); i++) {
            SpeechBarState bar = bars.get(i);
            int room = getHeight() - bar.getBaseHeight();
            bar.setHeight(bar.getBaseHeight() + (int) (room * level * BAR_SCALE[i]));
            bar.updateBounds();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initialize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (SpeechBarState bar : bars) {
            canvas.drawRoundRect(bar.getBounds(), bar.getHalfWidth(), bar.getHalfWidth(), paint);
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // The recognizer reports about -2 (silence) to 10 (loud) dB.
        if (playing) {
            setLevel(Math.max(0f, Math.min(1f, (rmsdB + 2f) / 12f)));
        }
        if (listener != null) listener.onRmsChanged(rmsdB);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (listener != null) listener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        if (listener != null) listener.onBeginningOfSpeech();
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (listener != null) listener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        if (listener != null) listener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        if (listener != null) listener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        if (listener != null) listener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (listener != null) listener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (listener != null) listener.onEvent(eventType, params);
    }
}
