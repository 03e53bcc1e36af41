/*
 * Shows a single button that opens a migration web address in an app that handles ACTION_VIEW. The
 * address comes from the shared view model's config LiveData. onCreateView starts observing it,
 * and each emitted Config with migrate set overwrites url. onViewCreated then wires the button to
 * launch whatever url holds at click time.
 */
package dev.renlalin.wearliveboxremote.ui.migration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import app.databinding.ButtonTextBinding
import dev.renlalin.wearliveboxremote.config.Config

class MigrationFragment : BaseFragment() {

    private lateinit var binding: ButtonTextBinding
    /**
     * Holds the last migration address seen. A Config whose migrate is false leaves the earlier
     * value in place.
     */
    private var url = ""

    private fun observeMigration(config: Config) {
        if (config.migrate) {
            url = config.url
        }
    }

    private fun openMigrationUrl(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonTextBinding.inflate(inflater)
        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed,
        // even if the fragment itself lives on.
        sharedViewModel.config.observe(viewLifecycleOwner) {
            observeMigration(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            openMigrationUrl(it)
        }
    }
}
