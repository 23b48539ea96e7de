/*
 * Shows the details of one soccer combo bet transaction. The `Transaction` passed to `newInstance`
 * travels through the arguments bundle into the Koin view model factory. The fragment then watches
 * two streams from that view model. The transaction stream drives the payment status banner. The
 * details stream drives the loading, error and amount views and hands each loaded checkout to
 * `setupCheckout`. That method picks a Compose item by checkout status: one that offers cash-out,
 * or a read-only one.
 */
package com.belbetec.screen.transactions.details.soccercombo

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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.mybets.combo.compose.current.SoccerComboMyBetItemCurrentComposable
import com.belbetec.game.soccer.screen.mybets.combo.compose.past.SoccerComboMyBetItemPastComposable
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsComboBetSoccerBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionSoccerComboBetDetailsFragment : TransactionDetailsFragment() {

    /**
     * The layout is inflated in `onCreateView` and bound through this delegate, so the binding is
     * only usable while the fragment's view exists, from `onViewCreated` on.
     */
    private val binding by viewBinding(FragmentTransactionDetailsComboBetSoccerBinding::bind)
    /**
     * The Koin factory runs on first access, which is in `onViewCreated`. It reads the transaction
     * back from the arguments and passes it as the view model's constructor parameter, so the
     * fragment must be created through `newInstance`.
     */
    private val viewModel: TransactionSoccerComboDetailsViewModel by viewModel {
        // API 33 and up use the typed lookup. Older versions use the deprecated untyped call plus
        // a safe cast, so a value of another type becomes null instead of failing the cast.
        val transaction: Transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
        } ?: throw RuntimeException("Transaction id is required.")
        parametersOf(transaction)
    }

    /**
     * The same injected mapper instance is handed to both the current and the past bet
     * composables.
     */
    private val soccerOddMapper: SportsOddMapper by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToRoot` is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_transaction_details_combo_bet_soccer,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the plus-side currency view is updated from this flow.
        observe(viewModel.balancesDataSource.currency) { currency ->
            binding.viewCurrencyPlus.currency = currency
        }

        // Because observation is bound to `viewLifecycleOwner`, updates stop when the view is
        // destroyed and resume on a new view. The banner is hidden for SUCCESS and shown for every
        // other status. For a status other than ERROR or ROLLBACK, the banner becomes visible but
        // its text and colour stay as they were.
        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            if (transaction.transactionStatus != TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                when (transaction.transactionStatus) {
                    TransactionStatus.SUCCESS -> {
                        // The colour is only applied while the fragment is attached to a context,
                        // but the label below is set either way.
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(it, com.belbetec.common.R.color.cool_green)
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    TransactionStatus.ERROR -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(it, android.R.color.holo_red_light)
                            )
                        }
                        // The shared error string is upper-cased with the device default locale.
                        binding.mPaymentState.text = getString(
                            com.belbetec.playerapp.base.R.string.error
                        ).uppercase(Locale.getDefault())
                    }
                    TransactionStatus.ROLLBACK -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(it, com.belbetec.common.R.color.yellow_orange)
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> {}
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }

        // Each state resets the progress bar, error text and retry button before filling in its
        // own views, so a state fully replaces whatever the previous one showed.
        viewModel.details.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionSoccerComboDetailsViewModel.ViewState.Loading -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionSoccerComboDetailsViewModel.ViewState.Bet -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    // A bet is money going out. For example, an amount that formats as "5.00"
                    // shows as "-5.00" next to the minus currency view.
                    binding.textViewAmountMinus.text = "-" + state.amount.toMoneyFormat()
                    binding.textViewAmountMinus.isVisible = true
                    // `isInvisible` keeps the hidden amount and currency views taking up space, so
                    // the layout does not shift when switching between minus and plus.
                    binding.textViewAmountPlus.isInvisible = true
                    binding.viewCurrencyMinus.isVisible = true
                    binding.viewCurrencyPlus.isInvisible = true
                    setupCheckout(state.checkout)
                }
                is TransactionSoccerComboDetailsViewModel.ViewState.CashOut -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    // Cash-out, refund and win are money coming in, so they use the plus-side
                    // views with a "+" prefix. This keeps the plus currency view, which the
                    // currency flow updates, visible.
                    binding.textViewAmountPlus.text = "+" + state.amount.toMoneyFormat()
                    binding.textViewAmountPlus.isVisible = true
                    binding.textViewAmountMinus.isInvisible = true
                    binding.viewCurrencyMinus.isInvisible = true
                    binding.viewCurrencyPlus.isVisible = true
                    setupCheckout(state.checkout)
                }
                is TransactionSoccerComboDetailsViewModel.ViewState.Refund -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewAmountPlus.text = "+" + state.amount.toMoneyFormat()
                    binding.textViewAmountPlus.isVisible = true
                    binding.textViewAmountMinus.isInvisible = true
                    binding.viewCurrencyMinus.isInvisible = true
                    binding.viewCurrencyPlus.isVisible = true
                    setupCheckout(state.checkout)
                }
                is TransactionSoccerComboDetailsViewModel.ViewState.Win -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewAmountPlus.text = "+" + state.amount.toMoneyFormat()
                    binding.textViewAmountPlus.isVisible = true
                    binding.textViewAmountMinus.isInvisible = true
                    binding.viewCurrencyMinus.isInvisible = true
                    binding.viewCurrencyPlus.isVisible = true
                    setupCheckout(state.checkout)
                }
                is TransactionSoccerComboDetailsViewModel.ViewState.Failed -> {
                    // On failure both amount fields show a bare dash, and the amount and currency
                    // views keep whatever visibility they had before.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.viewCurrencyMinus.isVisible = true
                    binding.viewCurrencyPlus.isVisible = true
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // A new listener replaces the previous one on each failure. Retrying asks the
                    // view model to reload, which feeds new states back into this observer.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.reloadTransaction()
                    }
                }
            }
        }
    }

    /**
     * `setContent` replaces any earlier composition, so each successful details emission
     * re-renders the bet item for the latest checkout. In both branches the currency shows Points
     * until the balance flow emits.
     */
    private fun setupCheckout(checkout: SoccerComboCheckoutDetails) {
        when (checkout.status) {
            // These statuses count as still open and use the item that can request a cash-out. The
            // request always goes through a confirmation dialog first.
            SoccerCheckoutStatus.ODDS_CONFIRMED,
            SoccerCheckoutStatus.REJECTED,
            SoccerCheckoutStatus.NEW,
            SoccerCheckoutStatus.ACCEPTED -> {
                binding.composeView.setContent {
                    SoccerComboMyBetItemCurrentComposable(
                        details = checkout,
                        currency = viewModel.balancesDataSource.currency.collectAsState(CurrencyViewCurrency.Points).value,
                        mapper = soccerOddMapper,
                        onCashOutRequested = { _ ->
                            AlertDialog.Builder(requireContext())
                                .setMessage(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_message)
                                .setPositiveButton(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_button_yes) { _, _ ->
                                    viewModel.cashOut()
                                    // The activity result is set as soon as the cash-out call is
                                    // made, without waiting for its outcome.
                                    requireActivity().setResult(Activity.RESULT_OK)
                                }
                                .setNegativeButton(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_button_no) { _, _ -> }
                                .create()
                                .show()
                        },
                    )
                }
            }

            // These statuses count as settled and use the read-only past item, which takes no
            // cash-out callback.
            SoccerCheckoutStatus.PROCESSED,
            SoccerCheckoutStatus.CASHED_OUT,
            SoccerCheckoutStatus.REFUNDED,
            SoccerCheckoutStatus.ROLLED_BACK -> {
                binding.composeView.setContent {
                    SoccerComboMyBetItemPastComposable(
                        soccerMyBet = checkout,
                        currency = viewModel.balancesDataSource.currency.collectAsState(CurrencyViewCurrency.Points).value,
                        soccerOddMapper = soccerOddMapper,
                    )
                }
            }

            // An UNKNOWN status throws inside the details observer instead of rendering anything.
            SoccerCheckoutStatus.UNKNOWN -> throw RuntimeException("Unknown bet status.")
        }
    }


    companion object {

        /**
         * This same key is used to write the transaction in `newInstance` and to read it in the
         * view model factory.
         */
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * `bundleOf` stores the transaction as a `Parcelable` under `ARG_TRANSACTION`, which is
         * the form the view model factory reads back on every API level.
         */
        fun newInstance(transaction: Transaction) =
            TransactionSoccerComboBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
    }
}
