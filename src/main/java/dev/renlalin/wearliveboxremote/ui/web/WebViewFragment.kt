/*
 * Shows a web page in a WebView whose address comes from the fragment's "url" argument.
 * onCreateView inflates the layout through a binding, and onViewCreated then configures the view,
 * so it relies on the binding already existing. JavaScript is enabled, links stay inside the view,
 * and the back key walks the page history first.
 */
package dev.renlalin.wearliveboxremote.ui.web

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import dev.renlalin.wearliveboxremote.ui.base.BaseFragment

import dev.renlalin.boxremote.databinding.WebviewFragmentBinding as WebFragmentBinding

class WebViewFragment : BaseFragment() {
    private lateinit var binding: WebFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.webView) {

            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this view instead of handing it
            // to another app.
            webViewClient = WebViewClient()
            canGoBack()

            setOnKeyListener { view, keyCode, keyEvent ->
                when {
                    // Only the key-up of back is consumed, and only while history exists; in every
                    // other case false passes the event on to default handling.
                    keyCode == KeyEvent.KEYCODE_BACK
                            && keyEvent.action == KeyEvent.ACTION_UP
                            && canGoBack() -> {
                        goBack()
                        true
                    }
                    else -> false
                }
            }

            // With no arguments or no "url" entry, nothing is loaded and the view stays blank.
            arguments?.getString("url")?.let { loadUrl(it) }

        }
    }
}
