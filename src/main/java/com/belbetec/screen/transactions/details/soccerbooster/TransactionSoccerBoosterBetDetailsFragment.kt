/*
 * Shows the details of one soccer booster bet transaction that is passed in as a fragment
 * argument. newInstance puts the Transaction into the arguments bundle. The view model is created
 * lazily with that Transaction as its parameter, so the argument must be present before viewModel
 * is first read in onViewCreated. Two LiveData streams drive the screen: transaction controls a
 * payment status banner, while details controls the loading, error and amount views and passes the
 * checkout and its bets to setupCheckout. setupCheckout converts the bets and renders them in a
 * ComposeView, using a current or a past bet composable depending on the checkout status.
 */
package com.belbetec.screen.transactions.details.soccerbooster

import org.koin.core.annotation.KoinInternalApi
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.mybets.booster.compose.current.SoccerBoosterMyBetItemCurrentComposable
import com.belbetec.game.soccer.screen.mybets.booster.compose.past.SoccerBoosterMyBetItemPastComposable
import com.belbetec.game.soccer.screen.mybets.booster.toMyPastBet
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBoosterBetSoccerBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@OptIn(KoinInternalApi::class)
class TransactionSoccerBoosterBetDetailsFragment : TransactionDetailsFragment() {

    companion object {
        /**
         * Bundle key that newInstance writes and the viewModel parameter block reads back.
         */
        private const val ARG_TRANSACTION = "arg_transaction"
        fun newInstance(transaction: Transaction): TransactionSoccerBoosterBetDetailsFragment {
            return TransactionSoccerBoosterBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
        }
    }

    /**
     * On API 33 and above the typed getParcelable is used. Older versions use the untyped form
     * with a safe cast. Either way, a missing argument or a Parcelable of another type becomes
     * null and throws RuntimeException the first time viewModel is accessed.
     */
    private val viewModel: TransactionSoccerBoosterDetailsViewModel by viewModel {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
            } ?: throw RuntimeException("Transaction id is required.")
        )
    }

    /**
     * Binds lazily to the view returned by onCreateView, so it can only be used while that view
     * exists.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBoosterBetSoccerBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(
            R.layout.fragment_transaction_details_booster_bet_soccer,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any status other than SUCCESS shows the banner. ERROR and ROLLBACK get their own label
        // and colour. Other non-success statuses show the banner but leave the label text and
        // colour as they were.
        viewModel.transaction.observe(viewLifecycleOwner) {
            if (it.transactionStatus != TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.isVisible = true
                when (it.transactionStatus) {
                    TransactionStatus.ERROR -> {
                        // The colour is set only while the fragment has a context, while the label
                        // text is set regardless.
                        context?.let { binding.mPaymentState.setTextColor(ContextCompat.getColor(it, android.R.color.holo_red_light)) }
                        // The label is uppercased with the device default locale, so a string such
                        // as "Error" is shown as "ERROR".
                        binding.mPaymentState.text = getString(com.belbetec.playerapp.base.R.string.error)
                            .uppercase(Locale.getDefault())
                    }
                    TransactionStatus.ROLLBACK -> {
                        context?.let { binding.mPaymentState.setTextColor(ContextCompat.getColor(it, com.belbetec.common.R.color.yellow_orange)) }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    TransactionStatus.SUCCESS -> {
                        context?.let { binding.mPaymentState.setTextColor(ContextCompat.getColor(it, com.belbetec.common.R.color.cool_green)) }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    else -> {}
                }
            } else {
                // A successful payment hides the banner completely, not just its label.
                binding.paymentContainerStatus.isVisible = false
            }
        }

        viewModel.details.observe(viewLifecycleOwner) { transactionDetails ->
            when (transactionDetails) {
                is TransactionSoccerBoosterDetailsViewModel.ViewState.Loading -> {
                    // Loading switches the spinner on and hides an earlier error; amount and bet
                    // views keep whatever the previous state left.
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = true
                }
                is TransactionSoccerBoosterDetailsViewModel.ViewState.Bet -> {
                    // Bet is the only debit state. The minus amount is shown and the plus amount
                    // is made invisible, which keeps its layout space, rather than gone.
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = false
                    // The formatted amount gets a leading minus sign, so an amount that
                    // toMoneyFormat renders as "5.00" appears as "-5.00".
                    binding.textViewAmountMinus.text = "-" + transactionDetails.amount.toMoneyFormat()
                    binding.textViewAmountMinus.isVisible = true
                    binding.textViewAmountPlus.isInvisible = true
                    setupCheckout(transactionDetails.checkout, transactionDetails.bets)
                }
                is TransactionSoccerBoosterDetailsViewModel.ViewState.Refund -> {
                    // Refund is a credit, as are Win and CashOut. All three are handled
                    // identically: the plus amount is shown and the minus amount is hidden.
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = false
                    binding.textViewAmountPlus.text = "+" + transactionDetails.amount.toMoneyFormat()
                    binding.textViewAmountPlus.isVisible = true
                    binding.textViewAmountMinus.isInvisible = true
                    setupCheckout(transactionDetails.checkout, transactionDetails.bets)
                }
                is TransactionSoccerBoosterDetailsViewModel.ViewState.Win -> {
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = false
                    binding.textViewAmountPlus.text = "+" + transactionDetails.amount.toMoneyFormat()
                    binding.textViewAmountPlus.isVisible = true
                    binding.textViewAmountMinus.isInvisible = true
                    setupCheckout(transactionDetails.checkout, transactionDetails.bets)
                }
                is TransactionSoccerBoosterDetailsViewModel.ViewState.CashOut -> {
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = false
                    binding.textViewAmountPlus.text = "+" + transactionDetails.amount.toMoneyFormat()
                    binding.textViewAmountPlus.isVisible = true
                    binding.textViewAmountMinus.isInvisible = true
                    setupCheckout(transactionDetails.checkout, transactionDetails.bets)
                }
                is TransactionSoccerBoosterDetailsViewModel.ViewState.Failed -> {
                    // Failed replaces both amount texts with a dash but does not change their
                    // visibility, which stays as the previous state set it.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.isVisible = false
                    binding.textViewError.text = transactionDetails.error.errorMessage()
                    binding.textViewError.isVisible = true
                    binding.buttonTryAgain.isVisible = true
                    // The listener is set again on every Failed emission, replacing the earlier
                    // one. A tap asks the view model to load the transaction again.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.reloadTransaction()
                    }
                }
            }
        }
    }

    private fun setupCheckout(
        checkout: SoccerBoosterCheckoutDetails,
        bets: List<SoccerBoosterCheckoutDetails.Bet>
    ) {
        // This local shadows the bets parameter. The raw bets are converted with the view model's
        // market configuration manager and a SportsOddMapper taken from this fragment's Koin
        // scope. requireContext throws if the fragment is detached, which should not happen here
        // because the call comes from a view-lifecycle observer.
        val bets = bets.toMyPastBet(
            context = requireContext(),
            marketConfigurationManager = viewModel.marketConfigurationManager,
            soccerOddMapper = getKoinScope().get<SportsOddMapper>(),
            ticket = checkout
        )
        when (checkout.status) {
            // A checkout with UNKNOWN status throws instead of rendering anything.
            SoccerCheckoutStatus.UNKNOWN -> throw RuntimeException("Unknown bet status.")
            // Accepted, odds confirmed, rejected and new checkouts are shown with the current bet
            // composable.
            SoccerCheckoutStatus.ACCEPTED,
            SoccerCheckoutStatus.ODDS_CONFIRMED,
            SoccerCheckoutStatus.REJECTED,
            SoccerCheckoutStatus.NEW,
            -> {
                // Each call replaces whatever composition the ComposeView held before, so a later
                // state fully replaces the earlier content.
                binding.composeView.setContent {
                    // The currency is Points until balancesDataSource emits a value. After that,
                    // each new currency recomposes the item.
                    val currency = viewModel.balancesDataSource.currency.collectAsState(initial = CurrencyViewCurrency.Points).value
                    SoccerBoosterMyBetItemCurrentComposable(
                        checkout,
                        bets,
                        currency
                    )
                }
            }
            // Processed, cashed out, refunded and rolled back checkouts are shown with the past
            // bet composable, using the same currency handling as the current one.
            SoccerCheckoutStatus.PROCESSED,
            SoccerCheckoutStatus.CASHED_OUT,
            SoccerCheckoutStatus.REFUNDED,
            SoccerCheckoutStatus.ROLLED_BACK,
            -> {
                binding.composeView.setContent {
                    val currency = viewModel.balancesDataSource.currency.collectAsState(initial = CurrencyViewCurrency.Points).value
                    SoccerBoosterMyBetItemPastComposable(
                        checkout,
                        bets,
                        currency
                    )
                }
            }
        }
    }
}
