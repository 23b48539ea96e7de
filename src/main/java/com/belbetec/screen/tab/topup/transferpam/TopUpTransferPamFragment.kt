/*
 * Lets the user enter a top-up amount and start a transfer payment, rendering the view model's
 * state. Each edit is passed to the view model, which decides whether the buy button is enabled.
 * The payment starts from either the button or the keyboard's send action, and both paths also set
 * the host activity's result to RESULT_OK. The `viewState` observer toggles the progress overlay
 * and shows errors. When it receives `ProceedToWebView`, it passes the payment URL to the host
 * activity exactly once per state object.
 */
package com.belbetec.screen.tab.topup.transferpam

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.base.api.model.pay.TransferPamPaymentResponse
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTabTopupTransferPamBinding
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpTransferPamFragment : BaseFragment() {

    companion object {

        fun newInstance(): TopUpTransferPamFragment = TopUpTransferPamFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tab_topup_transfer_pam, container, false)
    }

    /**
     * The delegate binds the view inflated in `onCreateView`, so `binding` is only usable while
     * that view exists.
     */
    private val binding: FragmentTabTopupTransferPamBinding by viewBinding(FragmentTabTopupTransferPamBinding::bind)

    private val viewModel: TopUpTransferPamViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.balancesDataSource.currency) { binding.textViewHTG.currency = it }

        binding.editTextAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The full current text is sent on every change; a null sequence becomes an empty
                // string.
                viewModel.onAmountChanged(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Only the send action is consumed; returning false leaves other actions to default
        // handling.
        binding.editTextAmount.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.editTextAmount.hideKeyboard()
                viewModel.startPayFlow()
                // The activity result becomes RESULT_OK as soon as a payment starts, whatever its
                // outcome.
                activity?.setResult(Activity.RESULT_OK)
                true
            } else {
                false
            }
        }

        binding.buttonBuy.setOnClickListener {
            viewModel.startPayFlow()
            activity?.setResult(Activity.RESULT_OK)
        }

        observeNonNull(viewModel.buttonTopUpEnabled) {
            binding.buttonBuy.isEnabled = it
        }

        observeNonNull(viewModel.viewState) {
            when (it) {
                is TopUpTransferPamViewModel.ViewState.Loading -> {
                    binding.progressLayout.visibility = View.VISIBLE
                }
                is TopUpTransferPamViewModel.ViewState.Error -> {
                    binding.progressLayout.visibility = View.GONE
                    // This one error code gets a local message; every other error shows the
                    // message carried by the error.
                    if (it.error.errorCode == "error.payment.transactionFailed") showErrorDialog(getString(com.belbetec.playerapp.base.R.string.error_transfer_pam_failed))
                    else showErrorDialog(it.error.errorMessage())
                }
                is TopUpTransferPamViewModel.ViewState.ProceedToWebView -> {
                    // The flag marks the state as consumed, so the same state object delivered
                    // again does not reopen the web flow.
                    if (!it.executoed) {
                        it.executoed = true
                        openFlow(it.requestData)
                    }
                    binding.progressLayout.visibility = View.GONE
                }
                is TopUpTransferPamViewModel.ViewState.Ready -> {
                    binding.progressLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A host activity that does not implement the listener makes the cast null, so nothing opens.
     */
    private fun openFlow(requestData: TransferPamPaymentResponse) {
        (activity as? TopUpTransferPamActivityListener)?.openTransferPamTopUpFlow(requestData.paymentUrl)
    }
}
