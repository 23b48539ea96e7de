/*
 * Hosts the top-up flow for one provider and turns payment deep-link results into dialogs.
 * newIntent passes the provider as an extra, and on first creation onCreate shows the matching
 * fragment. onCreate then observes the view model's messages and routes its own intent through
 * onNewIntent, which reads the deep link's result query. That result posts a success or error
 * message, and the success dialog sets RESULT_OK and finishes.
 */
package app.screen.main.tab.topup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.screen.main.tab.topup.hpay.TopUpHPayFragment
import app.screen.main.tab.topup.moncash.TopUpMonCashFragment
import com.belbetec.androidapp.databinding.ActivityTopUpBinding
import com.belbetec.util.observe
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.DialogStyle
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpActivity : BaseActivity() {


    companion object {

        /**
         * A link counts as a payment result only when its path contains this text and it carries a
         * result query.
         */
        private const val DEEPLINK_PATH = "payment"
        private const val QUERY_RESULT = "result"
        private const val QUERY_RESULT_SUCCESS = "success"
        private const val QUERY_RESULT_FAILED = "failed"

        private const val ARG_PROVIDER = "arg_provider"

        const val REQUEST_PAYMENT_RESULT = "request_payment_result"
        const val REQUEST_PAYMENT_RESULT_OK = "request_payment_result_OK"

        fun newIntent(context: Context, provider: TopUpPaymentType) : Intent {
            return Intent(context, TopUpActivity::class.java)
                    .apply {
                        putExtra(ARG_PROVIDER, provider)
                    }
        }

    }

    private lateinit var binding: ActivityTopUpBinding
    private val viewModel: TopUpViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(binding.toolbar.toolbar, com.belbetec.base.R.string.tab_top_up)

        // Without the extra, a data URI must be present; in that case provider is null and no
        // fragment is added.
        val provider = intent?.getSerializableExtra(ARG_PROVIDER) as? TopUpPaymentType
                ?: if (intent?.data == null) throw RuntimeException("Provider is mandatory.") else null

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null && provider != null) {
            val fragment = when (provider) {
                TopUpPaymentType.MonCash -> TopUpMonCashFragment.newInstance()
                TopUpPaymentType.HPay -> TopUpHPayFragment.newInstance()
            }
            supportFragmentManager.beginTransaction().apply {
                replace(com.belbetec.playerapp.R.id.fragmentContainer, fragment)
            }.commit()
        }

        // The shown flag stops a redelivered message, for example after rotation, from opening its
        // dialog twice.
        observe(viewModel.message) { msg ->
            if (msg == null || msg.shown) return@observe else
                msg.shown = true
            when (msg.style) {
                DialogStyle.Success -> showSuccessDialog(getString(msg.message)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                DialogStyle.Error -> showErrorDialog(getString(msg.message))
                else -> {
                    // do nothing
                }
            }
        }

        // Handle a payment deep link that launched the activity
        onNewIntent(intent)
    }

    /**
     * Result values other than success or failed are ignored. For example, a path of /payment with
     * ?result=failed posts the failure message.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val uri = it.data
            val result = uri?.getQueryParameter(QUERY_RESULT)
            uri?.path?.let { path ->
                if (path.contains(DEEPLINK_PATH) && result != null) {
                    if (result == QUERY_RESULT_SUCCESS) {
                        viewModel.postSuccessMessage(com.belbetec.base.R.string.error_h_pay_success)
                    } else if (result == QUERY_RESULT_FAILED) {
                        viewModel.postErrorMessage(com.belbetec.base.R.string.error_h_pay_failed)
                    }
                }
            }
        }
    }

}
