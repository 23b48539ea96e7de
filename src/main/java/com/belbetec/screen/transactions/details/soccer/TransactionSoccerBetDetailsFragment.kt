/*
 * Shows one soccer bet transaction: its signed amount and currency, a status banner when the
 * payment did not succeed, and the bet's checkout card drawn with Compose. The fragment is built
 * by newInstance with a Transaction in its arguments, and the view model receives that Transaction
 * as its construction parameter. In onViewCreated three sources are observed. The transaction
 * drives the status banner, the balance currency feeds the currency view, and the details state
 * switches between loading, four amount kinds and an error with retry. Each amount state ends in
 * setupCheckout, which picks the current or past bet card from the checkout status.
 */
package com.belbetec.screen.transactions.details.soccer

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.solo.compose.current.SoccerSoloMyBetItemCurrentComposable
import com.belbetec.game.soccer.screen.mybets.solo.compose.past.SoccerSoloMyBetItemPastComposable
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetSoccerBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionSoccerBetDetailsFragment : TransactionDetailsFragment() {

    /**
     * The binding is made with bind on the view that onCreateView returns, so it can only be read
     * while that view exists, from onViewCreated until the view is destroyed.
     */
    private val binding by viewBinding<FragmentTransactionDetailsBetSoccerBinding>(FragmentTransactionDetailsBetSoccerBinding::bind)

    private val balancesDataSource by inject<BalancesDataSource>()

    /**
     * The factory runs lazily on the first read of viewModel, which is in onViewCreated. From API
     * 33 the typed getParcelable overload is used. Older versions read a plain Parcelable and cast
     * it, so a missing or foreign argument yields null. The fragment must therefore be created
     * through newInstance, or this lambda throws.
     */
    private val viewModel by viewModel<TransactionSoccerDetailsViewModel> {
        parametersOf(
            (if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable(
                ARG_TRANSACTION,
                Transaction::class.java
            )
            else arguments?.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction)
                ?: throw RuntimeException("Transaction id is required.")
        )
    }

    private val soccerOddMapper by inject<SportsOddMapper>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_transaction_details_bet_soccer,
            container,
            false
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status panel is shown only for transactions whose status is not SUCCESS. For
        // example, an ERROR status shows the panel with red, upper-cased text in the default
        // locale, while SUCCESS hides the whole panel with GONE.
        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            if (transaction.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                when (transaction.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    com.belbetec.common.R.color.cool_green
                                )
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    TransactionResponse.TransactionStatus.ERROR -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    android.R.color.holo_red_light
                                )
                            )
                        }
                        binding.mPaymentState.text =
                            getString(com.belbetec.playerapp.base.R.string.error).uppercase(Locale.getDefault())
                    }
                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    com.belbetec.common.R.color.yellow_orange
                                )
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> {

                    }
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }

        // This writes the same viewCurrency that the CashOut branch below sets to Points.
        // Whichever of the two observers runs last decides what that view shows.
        observe(viewLifecycleOwner, balancesDataSource.currency) { currency ->
            binding.viewCurrency.currency = currency
        }

        observeNonNull(viewLifecycleOwner, viewModel.details) { state ->
            when (state) {
                is TransactionSoccerDetailsViewModel.ViewState.Loading -> {
                    // Loading shows the progress bar and hides an earlier error. Amounts from the
                    // previous state stay on screen until the next state arrives.
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionSoccerDetailsViewModel.ViewState.Bet -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    // A bet is money taken out, so only the minus amount and the minus currency
                    // view are shown. The plus text is made INVISIBLE rather than GONE, so it
                    // keeps its layout space and the visible amount does not shift.
                    binding.textViewAmountMinus.text = "-${state.amount.toMoneyFormat()}"
                    binding.textViewAmountMinus.visibility = View.VISIBLE
                    binding.textViewAmountPlus.visibility = View.INVISIBLE
                    binding.viewCurrency.visibility = View.GONE
                    binding.viewCurrencyMinus.visibility = View.VISIBLE
                    setupCheckout(state.checkout)
                }
                is TransactionSoccerDetailsViewModel.ViewState.CashOut -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    // A cash-out always shows Points as its currency, whatever the balance
                    // currency is, unless a later currency emission overwrites it.
                    binding.textViewAmountPlus.text = "+${state.amount.toMoneyFormat()}"
                    binding.textViewAmountPlus.visibility = View.VISIBLE
                    binding.textViewAmountMinus.visibility = View.INVISIBLE
                    binding.viewCurrency.visibility = View.VISIBLE
                    binding.viewCurrency.currency = CurrencyViewCurrency.Points
                    binding.viewCurrencyMinus.visibility = View.GONE
                    setupCheckout(state.checkout)
                }
                is TransactionSoccerDetailsViewModel.ViewState.Refund -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    // Refund and Win share the same layout. The amount is shown with a plus sign,
                    // and viewCurrency keeps whatever the balance currency observer last set.
                    binding.textViewAmountPlus.text = "+${state.amount.toMoneyFormat()}"
                    binding.textViewAmountPlus.visibility = View.VISIBLE
                    binding.textViewAmountMinus.visibility = View.INVISIBLE
                    binding.viewCurrency.visibility = View.VISIBLE
                    binding.viewCurrencyMinus.visibility = View.GONE
                    setupCheckout(state.checkout)
                }
                is TransactionSoccerDetailsViewModel.ViewState.Win -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewAmountPlus.text = "+${state.amount.toMoneyFormat()}"
                    binding.textViewAmountPlus.visibility = View.VISIBLE
                    binding.textViewAmountMinus.visibility = View.INVISIBLE
                    binding.viewCurrency.visibility = View.VISIBLE
                    binding.viewCurrencyMinus.visibility = View.GONE
                    setupCheckout(state.checkout)
                }
                is TransactionSoccerDetailsViewModel.ViewState.Failed -> {
                    // Both amount texts become a dash, but their visibility is left as the
                    // previous state set it. The Compose card from an earlier state also stays on
                    // screen.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.viewCurrency.visibility = View.GONE
                    binding.viewCurrencyMinus.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // The listener is set again on every Failed state, which replaces the earlier
                    // one, so one tap starts one reload.
                    binding.buttonTryAgain.setOnClickListener { viewModel.reloadTransaction() }
                }
            }
        }
    }

    /**
     * Each call replaces the whole Compose content of composeView, so a new details state redraws
     * the card from scratch. An UNKNOWN status throws, so the view model must not deliver a
     * checkout in that state.
     */
    private fun setupCheckout(checkout: SoccerSoloCheckoutDetails) {
        when (checkout.status) {
            SoccerCheckoutStatus.UNKNOWN -> {
                throw RuntimeException("Unknown bet status.")
            }
            // These statuses are drawn with the current bet card, which offers cash-out. The
            // amount passed to its callback is asked about in a confirmation dialog before
            // viewModel.cashOut is called.
            SoccerCheckoutStatus.ACCEPTED,
            SoccerCheckoutStatus.ODDS_CONFIRMED,
            SoccerCheckoutStatus.REJECTED,
            SoccerCheckoutStatus.NEW -> {
                binding.composeView.setContent {
                    // Until the balance currency flow emits, the card is drawn in Points. A new
                    // emission recomposes the card with the new currency.
                    val currency =
                        viewModel.balancesDataSource.currency.collectAsState(initial = CurrencyViewCurrency.Points).value
                    SoccerSoloMyBetItemCurrentComposable(
                        checkout,
                        currency,
                        soccerOddMapper,
                        { _, amount ->
                            AlertDialog.Builder(requireContext())
                                .setMessage(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_message)
                                .setPositiveButton(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_button_yes) { _, _ ->
                                    viewModel.cashOut(amount)
                                    // RESULT_OK is reported to whatever started the host activity
                                    // as soon as the cash-out request is sent, before its outcome
                                    // is known.
                                    requireActivity().setResult(Activity.RESULT_OK)
                                }
                                .setNegativeButton(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_button_no) { _, _ -> }
                                .create()
                                .show()
                        }
                    )
                }
            }

            // These statuses are drawn with the past bet card, which receives no cash-out callback
            // and offers no action.
            SoccerCheckoutStatus.PROCESSED,
            SoccerCheckoutStatus.CASHED_OUT,
            SoccerCheckoutStatus.REFUNDED,
            SoccerCheckoutStatus.ROLLED_BACK -> {
                binding.composeView.setContent {
                    val currency =
                        viewModel.balancesDataSource.currency.collectAsState(initial = CurrencyViewCurrency.Points).value
                    SoccerSoloMyBetItemPastComposable(
                        checkout,
                        currency,
                        soccerOddMapper
                    )
                }
            }
        }
    }

    /**
     * The companion holds the argument key shared by newInstance and the view model factory, so
     * both sides read and write the same bundle entry.
     */
    companion object {

        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * newInstance is the only place shown that puts the Transaction into the arguments the
         * view model factory reads.
         */
        fun newInstance(transaction: Transaction) = TransactionSoccerBetDetailsFragment().apply {
            arguments = bundleOf(ARG_TRANSACTION to transaction)
        }
    }
}
