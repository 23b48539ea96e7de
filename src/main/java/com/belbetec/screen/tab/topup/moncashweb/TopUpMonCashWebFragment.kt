/*
 * Screen for entering a top-up amount and starting the web payment. Amount edits go to
 * TopUpMonCashWebViewModel, which drives the buy button's enabled state and a view state. The
 * fragment renders that state as a progress overlay or an error dialog, or it hands the response's
 * redirect URL to the host activity through TopUpMonCashWebActivityListener. Both the keyboard
 * send action and the buy button start the pay flow and set the host activity's result to
 * RESULT_OK.
 */
package com.belbetec.screen.tab.topup.moncashweb

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.base.api.model.pay.MonCashWebPaymentResponse
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTabTopupMoncashWebBinding
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import kotlinx.coroutines.flow.FlowCollector

import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpMonCashWebFragment : BaseFragment() {

    companion object {
        fun newInstance() = TopUpMonCashWebFragment()
    }

    private val viewModel: TopUpMonCashWebViewModel by viewModel()
    /**
     * Binds lazily to the layout inflated in onCreateView.
     */
    private val binding: FragmentTabTopupMoncashWebBinding by viewBinding(
        FragmentTabTopupMoncashWebBinding::bind
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tab_topup_moncash_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the currency label in step with the currency emitted by the balances source.
        observe(
            this,
            viewModel.balancesDataSource.currency,
            object : FlowCollector<CurrencyViewCurrency> {
                override suspend fun emit(value: CurrencyViewCurrency) {
                    binding.textViewHTG.currency = value
                }
            }
        )

        binding.editTextAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every change forwards the whole text, with null turned into an empty string, so the
            // view model always holds the latest amount.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                viewModel.onAmountChanged(s?.toString().orEmpty())

            override fun afterTextChanged(s: Editable?) {}
        })
        // Only the send action is consumed; returning false for any other action leaves the
        // default editor handling in place.
        binding.editTextAmount.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.editTextAmount.hideKeyboard()
                viewModel.startPayFlow()
                // The host's result is set as soon as the flow starts, before any payment outcome
                // is known.
                activity?.setResult(Activity.RESULT_OK)
                true
            } else false
        }
        binding.buttonBuy.setOnClickListener {
            viewModel.startPayFlow()
            activity?.setResult(Activity.RESULT_OK)
        }

        observeNonNull(this, viewModel.buttonTopUpEnabled) { isEnabled ->
            binding.buttonBuy.isEnabled = isEnabled
        }

        observeNonNull(this, viewModel.viewState) { state ->
            when (state) {
                TopUpMonCashWebViewModel.ViewState.Loading -> {
                    binding.progressLayout.visibility = View.VISIBLE
                }
                TopUpMonCashWebViewModel.ViewState.Ready -> {
                    binding.progressLayout.visibility = View.GONE
                }
                is TopUpMonCashWebViewModel.ViewState.ProceedToWebView -> {
                    // The flag stored on the state object opens the web flow at most once for that
                    // object, even if the same state is delivered again later.
                    if (!state.executoed) {
                        state.executoed = true
                        openFlow(state.requestData)
                    }
                    binding.progressLayout.visibility = View.GONE
                }
                is TopUpMonCashWebViewModel.ViewState.Error -> {
                    binding.progressLayout.visibility = View.GONE
                    // This one error code gets a fixed localised message; every other error shows
                    // the message derived from the error itself.
                    if (state.error.errorCode == "error.payment.transactionFailed") {
                        val text = getString(com.belbetec.playerapp.base.R.string.error_moncash_web_failed)
                        showErrorDialog(text)
                    } else {
                        showErrorDialog(state.error.errorMessage())
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the host activity does not implement TopUpMonCashWebActivityListener,
     * because as? yields null.
     */
    private fun openFlow(requestData: MonCashWebPaymentResponse) {
        (activity as? TopUpMonCashWebActivityListener)?.openMonCashWebTopUpFlow(requestData.redirectUrl)
    }

}
