/*
 * Shows the reboot decoder screen of the onboarding; its close button posts OnboardingStep.CLOSE
 * to the shared view model, which OnboardingFragment observes and answers by navigating to the
 * main screen.
 */
package dev.renlalin.wearliveboxremote.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import app.databinding.RebootDecoderBinding
import app.tooltip.OnboardingStep

class RebootDecoderFragment : BaseFragment() {
    private lateinit var binding: RebootDecoderBinding

    private fun onCloseClicked(view: View) {
        // The fragment does not navigate itself; leaving is up to whatever observes the onboarding
        // step.
        sharedViewModel.setOnboardingStep(OnboardingStep.CLOSE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RebootDecoderBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }
}
