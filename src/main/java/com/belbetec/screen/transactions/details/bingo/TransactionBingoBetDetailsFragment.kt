package com.belbetec.screen.transactions.details.bingo

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus.ERROR
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus.ROLLBACK
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus.SUCCESS
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetBingoBinding

class TransactionBingoBetDetailsFragment : TransactionDetailsFragment() {
    companion object {
        private const val ARG_TRANSACTION = "arg_transaction"

        fun newInstance(transaction: Transaction): TransactionBingoBetDetailsFragment {
            return TransactionBingoBetDetailsFragment().apply {
                // The transaction goes through the arguments Bundle, so it is restored with the
                // fragment instead of being held in a field.
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
        }
    }

    /**
     * Binds to an existing view, so onCreateView must inflate this exact layout. The binding is
     * usable only while the view exists.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetBingoBinding::bind)

    private val balancesDataSource by inject<BalancesDataSource>()

    private val viewModel by viewModel<TransactionBingoBetViewModel> {
        val transaction = arguments?.let {
            // API 33+ uses the typed getParcelable. Older versions read untyped and cast. A
            // missing or non-Transaction argument fails here, when the view model is first
            // accessed in onViewCreated.
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(
                ARG_TRANSACTION,
                Transaction::class.java
            ) else it.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
        } ?: throw RuntimeException("Transaction id is required.")
        parametersOf(transaction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transaction_details_bet_bingo, container, false)
    }

    /**
     * Amount texts are built by concatenating a sign with the formatted value.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // currencyPlus follows the balance currency. The Win state shows it, while the Bet state
        // hides it and shows currencyMinus in Points.
        observe(balancesDataSource.currency) { binding.currencyPlus.setCurrency(it) }
        viewModel.transaction.observe(viewLifecycleOwner) {

            // Only non-success statuses show the status row. A SUCCESS transaction hides it
            // entirely, so the SUCCESS branch below does not affect what is shown.
            if (it.transactionStatus != SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                when (it.transactionStatus) {
                    SUCCESS -> {
                        context?.let { ctx ->
                            binding.mPaymentState
                                .setTextColor(ContextCompat.getColor(ctx, com.belbetec.common.R.color.cool_green))

                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    ERROR -> {
                        context?.let { ctx ->
                            binding.mPaymentState
                                .setTextColor(ContextCompat.getColor(ctx, android.R.color.holo_red_light))

                        }
                        // Uppercased in the device locale, so the result follows the user's
                        // language rules.
                        binding.mPaymentState.text =
                            getString(com.belbetec.playerapp.base.R.string.error).uppercase(Locale.getDefault())
                    }
                    ROLLBACK -> {
                        context?.let { ctx ->
                            binding.mPaymentState
                                .setTextColor(ContextCompat.getColor(ctx, com.belbetec.common.R.color.yellow_orange))
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    // A null status still leaves the row visible, with whatever text and colour it
                    // already had.
                    null -> {
                        // do nothing
                    }
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }

        viewModel.details.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionBingoBetViewModel.ViewState.Loading -> {
                    binding.progressBar.isVisible = true
                }

                is TransactionBingoBetViewModel.ViewState.Bet -> {
                    // A null wager shows as zero, e.g. "-" followed by 0 in money format, instead
                    // of failing.
                    val bigDecimalValue = state.details.totalWager.orZero()

                    with(binding) {
                        textViewError.isVisible = false
                        buttonTryAgain.isVisible = false
                        progressBar.isVisible = false

                        textViewAmountMinus.text = "-" + bigDecimalValue.toMoneyFormat()
                        textViewAmountMinus.isVisible = true
                        // isInvisible keeps the hidden amount's space, so the layout does not
                        // shift between bet and win.
                        textViewAmountPlus.isInvisible = true

                        currencyMinus.setCurrency(CurrencyViewCurrency.Points)
                        currencyMinus.isVisible = true
                        currencyPlus.isVisible = false

                        // Each new state replaces the whole Compose content, so only the latest
                        // details are drawn.
                        composeView.setContent {
                            MBAppTheme {
                                BingoBetDetailSummary(bingoSummary = state.details)
                            }
                        }
                    }
                    view.postInvalidate()
                }

                is TransactionBingoBetViewModel.ViewState.Win -> {
                    val bigDecimalValue = state.details.totalPrize.orZero()

                    with(binding) {
                        textViewError.isVisible = false
                        buttonTryAgain.isVisible = false
                        progressBar.isVisible = false

                        textViewAmountPlus.text = "+" + bigDecimalValue.toMoneyFormat()
                        textViewAmountPlus.isVisible = true

                        textViewAmountMinus.isInvisible = true

                        currencyPlus.isVisible = true
                        currencyMinus.isVisible = false

                        composeView.setContent {
                            MBAppTheme {
                                BingoBetDetailSummary(bingoSummary = state.details)
                            }
                        }
                    }
                    view.postInvalidate()
                }

                is TransactionBingoBetViewModel.ViewState.Failed -> {
                    // Both amounts read "-" but keep their visibility from the previous state.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    with(binding) {
                        progressBar.isVisible = false
                        textViewError.text = state.error.errorMessage()
                        textViewError.isVisible = true
                        buttonTryAgain.isVisible = true
                        // Re-registering replaces the previous listener, so repeated failures
                        // never stack reload calls.
                        buttonTryAgain.setOnClickListener {
                            viewModel.reloadTransaction()
                        }
                    }
                }
            }
        }
    }
}
