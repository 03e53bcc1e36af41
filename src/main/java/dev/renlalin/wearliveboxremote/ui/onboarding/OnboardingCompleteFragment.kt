/*
 * Shows the closing onboarding panel by inflating the animated panel layout. It sets this fragment
 * as the binding's lifecycle owner, so LiveData-bound expressions in that layout follow the
 * fragment's lifecycle; it adds no listeners.
 */
package dev.renlalin.wearliveboxremote.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import app.databinding.AnimatedPanelBinding

class OnboardingCompleteFragment : BaseFragment() {

    private lateinit var binding: AnimatedPanelBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AnimatedPanelBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }
}
