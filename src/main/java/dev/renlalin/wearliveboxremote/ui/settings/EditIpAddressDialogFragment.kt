/*
 * A modal dialog pre-fills its input with the selected device's host and, on confirm, replaces the
 * selected device in the activity-scoped SharedViewModel with a UPnPDevice built from the typed
 * text. Both buttons call hideKeyboard on the input and dismiss; only confirming with non-empty
 * text changes state.
 */
package dev.renlalin.wearliveboxremote.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.databinding.DialogInputBinding
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import app.ui.hideKeyboard
import dev.renlalin.wearliveboxremote.ui.SharedViewModel

class EditIpAddressDialogFragment : DialogFragment() {
    /**
     * activityViewModels returns the instance shared by the hosting activity and its other
     * fragments, so they see the saved device after dismissal.
     */
    private val viewModel: SharedViewModel by activityViewModels()
    private lateinit var binding: DialogInputBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogInputBinding.inflate(inflater)
        binding.lifecycleOwner = this
        // Back press and outside taps cannot close the dialog, leaving the two buttons as the only
        // exits.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputField.setText(viewModel.getSelectedDevice().host)

        binding.confirmButton.setOnClickListener {
            onSaveClick(it)
        }

        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }

    }

    private fun onCancelClick(view: View) {
        binding.inputField.hideKeyboard()
        dismiss()
    }

    private fun onSaveClick(view: View) {
        val newIpAddress = binding.inputField.text.toString()

        // Empty input keeps the previous device; any non-empty text, such as "abc", is stored as
        // the host without further checks in this method.
        if (newIpAddress.isNotEmpty()) {
            viewModel.setSelectedDevice(UPnPDevice(newIpAddress, "TV Decoder"))
        }
        binding.inputField.hideKeyboard()
        dismiss()
    }

    val cachedViews = mutableMapOf<Int, View>()

    fun clearCachedViews() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }
}
