/*
 * Shows a payment web page whose URL arrives as an intent extra, and reports the outcome through
 * the activity result. Two navigation outcomes both use RESULT_OK and differ only in the boolean
 * `RESULT_IS_SUCCESS` extra, which the contract turns into an enum. If no URL was supplied, the
 * activity finishes at once with RESULT_CANCELED. The activity must be started through
 * `newIntent`, because that is the only place that writes the private URL key.
 */
package com.belbetec.screen.tab.topup.transferpam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.base.R
import com.belbetec.screen.databinding.ActivityTransferPamPaymentFlowBinding

class TopUpTransferPamFlowActivity : BaseActivity() {

    private lateinit var binding: ActivityTransferPamPaymentFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTransferPamPaymentFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, R.string.tab_top_up)

        intent?.getStringExtra(ARG_URL)?.let { url ->
            binding.webView.webViewClient = object : WebViewClient() {
                // Matching uses whole path segments in any order, so ".../payment/success" ends
                // the flow as a success while ".../payments/success" does not.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    // A request with no URL falls through to the default handling.
                    if (request != null && request.url != null) {
                        val pathSegments = request.url.pathSegments
                        if (pathSegments.contains("payment")) {
                            if (pathSegments.contains("success")) {
                                setResult(RESULT_OK, Intent().apply { putExtra(RESULT_IS_SUCCESS, true) })
                                finish()
                                return true
                            } else if (pathSegments.contains("failed")) {
                                setResult(RESULT_OK, Intent().apply { putExtra(RESULT_IS_SUCCESS, false) })
                                finish()
                                return true
                            }
                        }
                        // For other paths the default `WebViewClient` returns false, so the
                        // WebView loads the page itself.
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            // JavaScript is turned on before `loadUrl`, so scripts run from the first page.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl(url)
        } ?: run {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    companion object {

        private const val ARG_URL = "arg_url"

        const val RESULT_IS_SUCCESS = "is_success"

        fun newIntent(context: Context, url: String) = Intent(context, TopUpTransferPamFlowActivity::class.java).apply {
            putExtra(ARG_URL, url)
        }
    }
}
