/*
 * Walks the user through checking a mute button during onboarding. The panel starts with both
 * answer buttons hidden and a detection hint. Pressing closeButton sends the mute command through
 * the shared view model, then reveals the answer buttons and swaps the hint. secondButton then
 * sets the onboarding step to COMPLETE, and firstButton sets it to MUTE_BUTTON_NOK.
 */
package dev.renlalin.wearliveboxremote.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import app.databinding.ButtonPanelBinding
import app.tooltip.OnboardingStep
import dev.renlalin.wearliveboxremote.R

class MuteButtonFragment : BaseFragment() {

    private lateinit var binding: ButtonPanelBinding

    /**
     * The command is sent with the fragment's root view from onViewCreated, not the pressed button
     * passed as receiver.
     */
    private fun onMuteRequested(view: View, receiver: View) {
        sharedViewModel.onCommandClick(view, getString(R.string.command_mute))
        binding.firstButton.visibility = View.VISIBLE
        binding.secondButton.visibility = View.VISIBLE
        binding.messageText.text = getString(R.string.help_has_mute_button)
    }

    private fun onMuteConfirmed(view: View) {
        // Reports the outcome to the onboarding host; declining leads to MUTE_BUTTON_NOK
        // instead of COMPLETE.
        sharedViewModel.setOnboardingStep(OnboardingStep.COMPLETE)
    }

    private fun onMuteDeclined(view: View) {
        sharedViewModel.setOnboardingStep(OnboardingStep.MUTE_BUTTON_NOK)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonPanelBinding.inflate(inflater)
        // Makes this fragment the owner for LiveData used by the layout's binding expressions.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The answers stay hidden until a mute command has been sent, so the user can't answer
        // before trying the button.
        binding.firstButton.visibility = View.GONE
        binding.secondButton.visibility = View.GONE
        binding.messageText.text = getString(R.string.help_detect_mute_button)
        binding.closeButton.setOnClickListener {
            onMuteRequested(view, it)
        }
        binding.secondButton.setOnClickListener {
            onMuteConfirmed(it)
        }
        binding.firstButton.setOnClickListener {
            onMuteDeclined(it)
        }
    }
}
