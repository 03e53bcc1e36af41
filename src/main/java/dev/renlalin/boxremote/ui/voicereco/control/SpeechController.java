package dev.renlalin.boxremote.ui.voicereco.control;

/**
 * This interface defines a common contract for controlling speech recognition actions.
 */
public interface SpeechController {
    /**
     * The interface fixes no call order between initialize, start and stop.
     */
    void start();
    void stop();
    void initialize();
}
