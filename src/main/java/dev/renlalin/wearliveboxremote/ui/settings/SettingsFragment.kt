/*
 * A settings screen wires each row of its bound layout to a navigation action or a shared view
 * model call. Most rows use navigateIfPossible with generated SettingsFragmentDirections. The help
 * row navigates by destination id and passes the help URL string under the "url" key. The
 * application version row requests a UPnP scan with false before moving to onboarding, and the
 * consent row calls beginTransition. The view cache is emptied whenever the view is destroyed.
 */
package dev.renlalin.wearliveboxremote.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import androidx.core.os.bundleOf
import app.databinding.SettingsBinding
import dev.renlalin.wearliveboxremote.R
import app.ui.navigateIfPossible

class SettingsFragment : BaseFragment() {
    private lateinit var binding: SettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SettingsBinding.inflate(inflater).apply {
            setViewModel(sharedViewModel)
        }
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set here because binding is only assigned in onCreateView, which runs
        // before onViewCreated.
        with(binding) {
            // Both incRemoteSelect and row01 lead to the same purchase action.
            incRemoteSelect.setOnClickListener { onPurchaseClick(it) }
            row01.setOnClickListener { onPurchaseClick(it) }
            helpCenter.setOnClickListener { onHelpCenterClick(it) }
            row02.setOnClickListener { onWidgetsClick(it) }
            applicationVersion.setOnClickListener { onManualStartClick(it) }
            decoderIpAddress.setOnClickListener { onDecoderIpClick(it) }
            btnSearch.setOnClickListener { findNavController().navigateIfPossible(SettingsFragmentDirections.actionToUpnpScan()) }
            row03.setOnClickListener { onUserConsentClick(it) }
        }
    }

    private fun onPurchaseClick(view: View) {
        findNavController().navigateIfPossible(SettingsFragmentDirections.actionToPurchase())
    }

    private fun onHelpCenterClick(view: View) {
        // This calls plain navigate with a destination id rather than a generated direction, so
        // the receiving fragment has to read the argument by the literal key "url".
        findNavController().navigate(R.id.webViewFragment, bundleOf("url" to getString(R.string.help_url)))
    }

    private fun onWidgetsClick(view: View) {
        findNavController().navigateIfPossible(SettingsFragmentDirections.actionToWidgets())
    }

    private fun onDecoderIpClick(view: View) {
        findNavController().navigateIfPossible(SettingsFragmentDirections.actionToEditIpAddress())
    }

    private fun onManualStartClick(view: View) {
        // The scan is requested before the navigation call, with false as its argument.
        sharedViewModel.startUpnpScan(false)
        findNavController().navigateIfPossible(SettingsFragmentDirections.actionToOnboarding())
    }

    private fun onUserConsentClick(view: View) {
        sharedViewModel.beginTransition()
    }

    private fun onWebsiteClick(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.app_site_url_with_scheme))
        }
        startActivity(browserIntent)
    }

    val cachedViews = mutableMapOf<Int, View>()

    override fun clearCachedViews() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }
}
