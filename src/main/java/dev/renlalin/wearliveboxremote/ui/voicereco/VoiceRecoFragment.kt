/*
 * Runs the voice recognition screen. It toggles between an idle state (mic button visible) and a
 * listening state (speech view visible and animating), driven by the view model's speech-active
 * LiveData. After the view is created it colors the speech view and wires the mic button. It
 * registers observers that hand the recognizer and recognition listener to the speech view and
 * show partial results, then asks the view model to set up the recognizer. onStop ends listening.
 */
package dev.renlalin.wearliveboxremote.ui.voicereco

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import app.databinding.VoiceRecoBinding
import dev.renlalin.wearliveboxremote.R

class VoiceRecoFragment : BaseFragment() {
    private lateinit var binding: VoiceRecoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VoiceRecoBinding.inflate(inflater)

        binding.lifecycleOwner = this


        return binding.root
    }

    /**
     * Each time the screen becomes visible it resets to the idle look, even if it was listening
     * when it stopped.
     */
    override fun onStart() {
        super.onStart()

        binding.speechView.visibility = View.INVISIBLE
        binding.micButton.visibility = View.VISIBLE
    }

    /**
     * Paired with onStart, so leaving the screen ends any active listening session.
     */
    override fun onStop() {
        super.onStop()
        // Stop listening to voice input.
        sharedViewModel.stopListening()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Skipped when the fragment has no context, leaving the speech view's default color.
        context?.let {
            binding.speechView.setSingleColor(
                    ContextCompat.getColor(
                            it,
                            R.color.colorPrimary
                    )
            )
        }

        // Attach a listener to listen for clicks to the button
        binding.micButton.setOnClickListener { onSpeakClicked(it) }
        // Observers are registered before initRecognizer, so the recognizer and listener it
        // produces reach speechView through them.
        observeViewModel()

        sharedViewModel.initRecognizer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The haptic tick fires before listening starts, giving feedback even if recognition is slow
     * to begin.
     */
    private fun onSpeakClicked(view: View) {

        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        // Start listening to voice input
        sharedViewModel.startListening()
    }

    private fun observeViewModel() {
        // Null values are skipped, so the speech view keeps whatever recognizer it last received.
        sharedViewModel.getRecognizer().observe(viewLifecycleOwner, {
            if (it != null) {
                binding.speechView.setSpeechRecognizer(it)
            }
        })
        sharedViewModel.getRecognitionListener().observe(viewLifecycleOwner, {
            if (it != null) {
                binding.speechView.setRecognitionListener(it)
            }
        })
        // Observe speech listening events
        sharedViewModel.getSpeechActive().observe(viewLifecycleOwner, {
            if (it != null) {
                setListeningState(it)
            }
        })
        // Observe recognition results and update UI
        sharedViewModel.getPartialResults().observe(viewLifecycleOwner, {
            if (it != null) {
                // Only the first entry of the partial results list is shown, replacing the
                // previous text.
                binding.resultText.text = it[0]
            }
        })
    }

    /**
     * True swaps the mic for the animated speech view and clears old text. False restores the mic
     * and stops the animation but keeps the last result visible.
     */
    private fun setListeningState(isListening: Boolean) {
        when (isListening) {
            true -> {
                binding.micButton.visibility = View.INVISIBLE
                binding.speechView.visibility = View.VISIBLE
                binding.speechView.start()
                binding.resultText.text = ""   // remove previous results from displays
             }
            false -> {
                binding.micButton.visibility = View.VISIBLE
                binding.speechView.visibility = View.INVISIBLE
                binding.speechView.stop()
            }
        }
    }
}
