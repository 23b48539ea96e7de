/*
 * Shows a payment page in a WebView and closes with a result once navigation reaches a payment
 * outcome path. The URL arrives as an intent extra set by newIntent. Without that extra, the
 * activity finishes at once as cancelled. A navigation whose path segments include "payment" plus
 * either "success" or "failed" is intercepted and reported as RESULT_OK, with a boolean under
 * RESULT_IS_SUCCESS, and the activity finishes. Any other navigation loads normally in the
 * WebView.
 */
package com.belbetec.screen.tab.topup.moncashweb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.base.R
import com.belbetec.screen.databinding.ActivityMoncashWebPaymentFlowBinding

class TopUpMonCashWebFlowActivity : BaseActivity() {

    private lateinit var binding: ActivityMoncashWebPaymentFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoncashWebPaymentFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(binding.toolbar.toolbar, R.string.tab_top_up)

        // Null when the activity was started without newIntent; the else branch below handles that
        // case.
        val url = intent?.getStringExtra(ARG_URL)
        if (url != null) {
            binding.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val uri = request?.url
                    if (uri != null) {
                        val pathSegments = uri.pathSegments
                        // Segments are matched as whole values anywhere in the path and in any
                        // order. For example, /pay/payment/success gives segments [pay, payment,
                        // success], which counts as success.
                        if (pathSegments.contains("payment")) {
                            if (pathSegments.contains("success")) {
                                // Both outcomes use RESULT_OK, so only the boolean extra tells
                                // success from failure.
                                setResult(
                                    RESULT_OK,
                                    Intent().apply {
                                        putExtra(RESULT_IS_SUCCESS, true)
                                    }
                                )
                                finish()
                                // Returning true stops the WebView from loading the outcome page
                                // itself.
                                return true
                            } else if (pathSegments.contains("failed")) {
                                setResult(
                                    RESULT_OK,
                                    Intent().apply {
                                        putExtra(RESULT_IS_SUCCESS, false)
                                    }
                                )
                                finish()
                                return true
                            }
                        }
                        // A payment path with neither outcome segment still loads as usual.
                        return super.shouldOverrideUrlLoading(view, request)
                    } else {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
            // JavaScript is enabled before loadUrl so that the first page already runs with it.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl(url)
        } else {
            // The result contract maps RESULT_CANCELED to Cancelled.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        private const val ARG_URL = "arg_url"
        /**
         * Public so the result contract reads the outcome with the same key.
         */
        const val RESULT_IS_SUCCESS = "is_success"

        fun newIntent(context: Context, url: String): Intent {
            return Intent(context, TopUpMonCashWebFlowActivity::class.java)
                .apply {
                    putExtra(ARG_URL, url)
                }
        }
    }
}
