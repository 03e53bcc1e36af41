package dev.renlalin.wearliveboxremote.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import command.ScanCommand
import app.databinding.SettingsBinding
import dev.renlalin.wearliveboxremote.R
import navigation.SettingsFragmentDirections
import util.navigateIfPossible

class SettingsFragment : BaseFragment() {
    private lateinit var binding: SettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SettingsBinding.inflate(inflater).apply {
            viewModel = mainViewModel()
        }
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            sectionRow.setOnClickListener { onFirstOptionClick(it) }
            helpButton.setOnClickListener { onSecondOptionClick(it) }
            toggleRow.setOnClickListener { onThirdOptionClick(it) }
            footerRow.setOnClickListener { onManualStartClick(it) }
            switchRow.setOnClickListener { onFourthOptionClick(it) }
            optionRow.setOnClickListener { onWebsiteClick(it) }
            extraRow.setOnClickListener { onResetClick(it) }
        }
    }

    private fun onFirstOptionClick(view: View) {
        navigateIfPossible(findNavController(), SettingsFragmentDirections.actionToSection())
    }

    private fun onSecondOptionClick(view: View) {
        navigateIfPossible(findNavController(), SettingsFragmentDirections.actionToHelp())
    }

    private fun onThirdOptionClick(view: View) {
        navigateIfPossible(findNavController(), SettingsFragmentDirections.actionToToggle())
    }

    private fun onFourthOptionClick(view: View) {
        navigateIfPossible(findNavController(), SettingsFragmentDirections.actionToSwitch())
    }

    private fun onManualStartClick(view: View) {
        mainViewModel().sendCommand(ScanCommand.START_MANUAL.command())
        navigateIfPossible(findNavController(), SettingsFragmentDirections.actionToManualStart())
    }

    private fun onResetClick(view: View) {
        mainViewModel().reset()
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
