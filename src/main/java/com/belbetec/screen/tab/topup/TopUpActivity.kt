/*
 * Hosts a top-up screen: it reads a payment type from the launching intent and shows the matching
 * fragment on first creation. It finishes, with or without RESULT_OK, once an outcome arrives by
 * one of three routes. The first route is one-shot message events from the view model. The second
 * is results from two child activities, launched when fragments call the listener methods. The
 * third is deep links whose path holds "payment" plus "success" or "failed".
 */
package com.belbetec.screen.tab.topup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.belbetec.business.PackageQueryManager
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.DialogStyle
import com.belbetec.playerapp.base.R
import com.belbetec.screen.databinding.ActivityTopUpBinding
import com.belbetec.screen.tab.topup.hpay.TopUpHPayFragment
import com.belbetec.screen.tab.topup.methods.TopUpPaymentType
import com.belbetec.screen.tab.topup.moncash.TopUpMonCashFragment
import com.belbetec.screen.tab.topup.moncashweb.TopUpMonCashWebActivityListener
import com.belbetec.screen.tab.topup.moncashweb.TopUpMonCashWebFlowActivityContract
import com.belbetec.screen.tab.topup.moncashweb.TopUpMonCashWebFlowActivityRequest
import com.belbetec.screen.tab.topup.moncashweb.TopUpMonCashWebFlowActivityResult
import com.belbetec.screen.tab.topup.moncashweb.TopUpMonCashWebFragment
import com.belbetec.screen.tab.topup.transferpam.TopUpTransferPamActivityListener
import com.belbetec.screen.tab.topup.transferpam.TopUpTransferPamFlowActivityContract
import com.belbetec.screen.tab.topup.transferpam.TopUpTransferPamFlowActivityRequest
import com.belbetec.screen.tab.topup.transferpam.TopUpTransferPamFlowActivityResult
import com.belbetec.screen.tab.topup.transferpam.TopUpTransferPamFragment
import com.belbetec.util.observe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpActivity : BaseActivity(),
    TopUpTransferPamActivityListener,
    TopUpMonCashWebActivityListener {

    private lateinit var binding: ActivityTopUpBinding

    private val viewModel: TopUpViewModel by viewModel()

    private val packageQueryManager: PackageQueryManager by inject()

    /**
     * Registered in a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires; the parsed result goes to handleTransferPamResult.
     */
    private val transferPamTopUpActivity = registerForActivityResult(TopUpTransferPamFlowActivityContract()) { result ->
        handleTransferPamResult(result)
    }

    /**
     * Same pattern for the MonCashWeb flow, routed to handleMonCashWebResult.
     */
    private val monCashWebTopUpActivity = registerForActivityResult(TopUpMonCashWebFlowActivityContract()) { result ->
        handleMonCashWebResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTopUpBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initToolbarWithTitle(binding.toolbar.toolbar, titleRes = R.string.tab_top_up)

        // From API 33 (TIRAMISU) the typed overload is used, and below it the deprecated call plus
        // a safe cast; both give null when the extra is missing or has another type.
        val paymentType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra(ARG_PROVIDER, TopUpPaymentType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra(ARG_PROVIDER) as? TopUpPaymentType
            }

        // Only on first creation, because after a configuration change the fragment manager
        // restores the existing fragment, and replacing it again would discard that restored
        // instance.
        if (savedInstanceState == null) {
            // A null payment type maps to null, so no fragment is added and the container stays
            // empty.
            when (paymentType) {
                TopUpPaymentType.MonCash -> TopUpMonCashFragment.newInstance()
                TopUpPaymentType.MonCashWeb -> TopUpMonCashWebFragment.newInstance()
                TopUpPaymentType.HPay -> TopUpHPayFragment.newInstance()
                TopUpPaymentType.TransferPam -> TopUpTransferPamFragment.newInstance()
                else -> null
            }?.let {
                supportFragmentManager.beginTransaction()
                    .replace(com.belbetec.screen.R.id.fragmentContainer, it)
                    .commit()
            }
        }

        // The shown flag makes each message event display once; a repeat delivery of the same
        // event returns early instead of reopening the dialog.
        observe(viewModel.message) { event ->
            if (event == null || event.shown) {
                return@observe
            }

            event.shown = true

            when (event.style) {
                // Only the success dialog ends the screen, setting RESULT_OK after its callback
                // runs; an error dialog leaves it open.
                DialogStyle.Success -> showSuccessDialog(message = getString(event.message)) {
                    setResult(RESULT_OK)
                    finish()
                }
                DialogStyle.Error -> showErrorDialog(message = getString(event.message))
            }
        }

        // The launching intent also goes through the deep-link check, so a screen started directly
        // by a payment deep link finishes at once.
        onNewIntent(intent)
    }

    /**
     * Called by a hosted fragment; the flow's outcome comes back through the launcher to
     * handleTransferPamResult.
     */
    override fun openTransferPamTopUpFlow(url: String) {
        transferPamTopUpActivity.launch(TopUpTransferPamFlowActivityRequest(url))
    }

    override fun openMonCashWebTopUpFlow(url: String) {
        monCashWebTopUpActivity.launch(TopUpMonCashWebFlowActivityRequest(url))
    }

    /**
     * Success finishes with RESULT_OK. Failed finishes with the default result, which is
     * RESULT_CANCELED unless set earlier. Cancelled and null both keep this screen open.
     */
    private fun handleTransferPamResult(result: TopUpTransferPamFlowActivityResult?) {
        when (result) {
            TopUpTransferPamFlowActivityResult.Success -> {
                setResult(RESULT_OK)
                finish()
            }
            TopUpTransferPamFlowActivityResult.Failed -> {
                finish()
            }
            TopUpTransferPamFlowActivityResult.Cancelled -> {
                // do nothing
            }
            null -> {
                // do nothing
            }
        }
    }

    /**
     * Same handling as handleTransferPamResult, for the MonCashWeb flow.
     */
    private fun handleMonCashWebResult(result: TopUpMonCashWebFlowActivityResult?) {
        when (result) {
            TopUpMonCashWebFlowActivityResult.Success -> {
                setResult(RESULT_OK)
                finish()
            }
            TopUpMonCashWebFlowActivityResult.Failed -> {
                finish()
            }
            TopUpMonCashWebFlowActivityResult.Cancelled -> {
                // do nothing
            }
            null -> {
                // do nothing
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Intents without a data Uri, such as the one built by newIntent, are ignored.
        val data = intent.data ?: return
        val pathSegments = data.pathSegments
        // Segments are matched anywhere in the path, not by position. For /payment/success the
        // segments are [payment, success], and the screen finishes with RESULT_OK. /payment/failed
        // finishes without it, and /payment alone does nothing. Success is checked first, so a
        // path holding both counts as success.
        if (pathSegments.contains(DEEPLINK_PATH)) {
            if (pathSegments.contains(QUERY_RESULT_SUCCESS)) {
                setResult(RESULT_OK)
                finish()
            } else if (pathSegments.contains(QUERY_RESULT_FAILED)) {
                finish()
            }
        }
    }

    companion object {
        const val REQUEST_PAYMENT_RESULT = "request_payment_result"
        const val REQUEST_PAYMENT_RESULT_OK = "request_payment_result_OK"

        /**
         * These values are compared against path segments in onNewIntent, not against query
         * parameters.
         */
        const val DEEPLINK_PATH = "payment"
        const val QUERY_RESULT_SUCCESS = "success"
        const val QUERY_RESULT_FAILED = "failed"

        private const val ARG_PROVIDER = "arg_provider"

        /**
         * The provider is stored as a Serializable extra, which onCreate reads back to pick the
         * fragment.
         */
        fun newIntent(context: Context, provider: TopUpPaymentType): Intent {
            return Intent(context, TopUpActivity::class.java).apply {
                putExtra(ARG_PROVIDER, provider)
            }
        }
    }
}
