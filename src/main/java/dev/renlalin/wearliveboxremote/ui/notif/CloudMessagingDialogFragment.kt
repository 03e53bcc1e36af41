/*
 * Shows a confirm/cancel dialog whose title and message come from the "title" and "message"
 * argument strings. The view model is obtained with activityViewModels, so confirming reaches the
 * same SharedViewModel instance that the host activity and its other fragments share. Cancelling
 * only dismisses. The binding is assigned in onCreateView and filled in onViewCreated, which runs
 * after it.
 */
package dev.renlalin.wearliveboxremote.ui.notif

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import dev.renlalin.wearliveboxremote.binding.CloudMessagingDialogBinding as BaseControlPanelBinding
import dev.renlalin.wearliveboxremote.ui.SharedViewModel

class CloudMessagingDialogFragment : DialogFragment() {

    private lateinit var binding: BaseControlPanelBinding
    private val viewModel: SharedViewModel by activityViewModels()

    private fun onConfirmClicked(view: View) {
        // Notifies the view model before dismissing, so the confirmation is recorded even though
        // the dialog closes right after.
        viewModel.confirmCloudMessage()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseControlPanelBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or keys give null, which a TextView shows as empty text.
        binding.titleText.text = arguments?.getString("title")
        binding.messageText.text = arguments?.getString("message")
        binding.cancelButton.setOnClickListener {
            onCancelClicked(it)
        }
        binding.confirmButton.setOnClickListener {
            onConfirmClicked(it)
        }
    }
}
