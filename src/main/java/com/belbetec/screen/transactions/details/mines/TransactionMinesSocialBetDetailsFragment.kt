/*
 * Shows the details of one mines social checkout transaction: the Transaction passed in the
 * arguments is handed to the view model as its Koin parameter, and the fragment then renders what
 * the view model publishes. A status banner follows the transaction stream, and the details stream
 * drives a fixed set of amount and currency views plus the Compose content of betsContainer. Each
 * details state sets the visibility of those views itself. The Compose helpers read
 * viewModel.details.value again when they compose. A wallet currency stream feeds the win currency
 * view, but not while a Refund is shown.
 */
package com.belbetec.screen.transactions.details.mines

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.base.api.model.mines.MinesSocialCheckoutDetails
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetMinesSocialBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.screen.transactions.details.mines.TransactionMinesSocialDetailsViewModel.MinesSocialTransactionDetailsViewState
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.math.BigDecimal
import java.util.Locale

/**
 * Transaction details screen for a mines social bet, created through newInstance so that its
 * arguments hold the transaction.
 */
class TransactionMinesSocialBetDetailsFragment : TransactionDetailsFragment() {

    companion object {
        /**
         * Key shared by newInstance, which writes the bundle, and the view model factory, which
         * reads it back, so both must use this one constant.
         */
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * The transaction is stored as a Parcelable in the arguments, so it survives fragment
         * recreation and is read again when the view model is first created.
         */
        fun newInstance(transaction: Transaction): TransactionMinesSocialBetDetailsFragment {
            return TransactionMinesSocialBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
        }
    }

    /**
     * The binding is bound to the view inflated in onCreateView, so that layout must stay the one
     * FragmentTransactionDetailsBetMinesSocialBinding belongs to.
     */
    private val binding: FragmentTransactionDetailsBetMinesSocialBinding by viewBinding(
        FragmentTransactionDetailsBetMinesSocialBinding::bind)

    /**
     * The factory runs lazily on the first access to viewModel, which is the first observer in
     * onViewCreated, so a fragment built without the argument fails there.
     */
    private val viewModel: TransactionMinesSocialDetailsViewModel by viewModel {
        // From API 33 the typed getParcelable is used; older versions use the untyped call with a
        // safe cast, so a value of another type becomes null and takes the throw below.
        val transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                ARG_TRANSACTION, Transaction::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_TRANSACTION) as? Transaction
        }
            ?: throw RuntimeException("Transaction id is required.")

        // Gives the transaction to the Koin definition of TransactionMinesSocialDetailsViewModel
        // as its constructor parameter.
        parametersOf(transaction)
    }

    private val balancesDataSource: BalancesDataSource by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_transaction_details_bet_mines_social,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Refund state also sets this view, to Points, and the wallet currency does not
        // replace it while the Refund state is shown.
        observe(balancesDataSource.currency) { currency ->
            if (viewModel.details.value !is MinesSocialTransactionDetailsViewState.Refund) {
                binding.textViewWinCurrency.currency = currency
            }
        }

        // The banner is shown only for a non-SUCCESS status and is hidden again when a later
        // emission reports SUCCESS.
        viewModel.transaction.observe(viewLifecycleOwner) { mTr ->

            if (mTr.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {

                with(binding) {
                    paymentContainerStatus.visibility = View.VISIBLE

                    // Statuses other than ERROR and ROLLBACK leave the banner visible with
                    // whatever text and colour it already had.
                    when (mTr.transactionStatus) {
                        TransactionResponse.TransactionStatus.SUCCESS -> {
                            // The colour is applied only while a context is attached, but the text
                            // below is set either way.
                            context?.let {
                                val textColor = ContextCompat.getColor(it, com.belbetec.common.R.color.cool_green)
                                mPaymentState.setTextColor(textColor)
                            }
                            mPaymentState.text = getString(R.string.success)
                        }

                        TransactionResponse.TransactionStatus.ERROR -> {
                            context?.let {
                                val textColor = ContextCompat.getColor(
                                    it,
                                    android.R.color.holo_red_light
                                )
                                mPaymentState.setTextColor(textColor)
                            }
                            // The error label is upper-cased with the device's default locale, so
                            // the casing follows the current language.
                            mPaymentState.text =
                                getString(com.belbetec.playerapp.base.R.string.error).uppercase(
                                    Locale.getDefault()
                                )
                        }

                        TransactionResponse.TransactionStatus.ROLLBACK -> {
                            context?.let {
                                val textColor = ContextCompat.getColor(
                                    it,
                                    com.belbetec.common.R.color.yellow_orange
                                )
                                mPaymentState.setTextColor(textColor)
                            }
                            mPaymentState.text = getString(R.string.rollback)
                        }

                        else -> {}
                    }
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }

        viewModel.details.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MinesSocialTransactionDetailsViewState.Bet -> {
                    // For a Bet, only the minus pair of the second row is shown, so a checkout
                    // amount of 10 appears as a minus sign followed by toMoneyFormat of 10.
                    val amount = state.checkout.amount
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewAmountMinus2.visibility = View.VISIBLE
                    binding.currencyMinus2.visibility = View.VISIBLE
                    binding.textViewAmountPlus2.visibility = View.GONE
                    binding.currencyPlus2.visibility = View.GONE
                    binding.textViewAmountMinus2.text =
                        "-" + amount.toMoneyFormat()
                    binding.textViewAmountPlus.visibility = View.GONE
                    binding.textViewWinCurrency.visibility = View.GONE
                    binding.textViewAmountMinus.visibility = View.GONE
                    binding.imageViewCurrencyMinus.visibility = View.GONE
                    binding.slash.visibility = View.GONE
                    // setContent replaces any earlier composition in the container, and
                    // betsContent picks the checkout from the current details value.
                    binding.betsContainer.setContent {
                        betsContent()
                    }
                    // Asks for a redraw after the visibility changes; postInvalidate may be called
                    // from any thread.
                    view.postInvalidate()
                }

                is MinesSocialTransactionDetailsViewState.Failed -> {
                    // A failure replaces the first-row amounts with "-" but leaves their
                    // visibility as the previous state set it.
                    with(binding) {
                        textViewAmountMinus.text = "-"
                        textViewAmountPlus.text = "-"
                        textViewAmountMinus2.visibility = View.GONE
                        textViewAmountPlus2.visibility = View.GONE
                        currencyPlus2.visibility = View.GONE
                        currencyMinus2.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        textViewError.text = state.error.errorMessage()
                        textViewError.visibility = View.VISIBLE
                        buttonTryAgain.visibility = View.VISIBLE
                        // Each Failed emission sets a new listener, which replaces the one set
                        // before, so a tap asks the view model to load the transaction again.
                        buttonTryAgain.setOnClickListener {
                            viewModel.reloadTransaction()
                        }
                    }
                }

                is MinesSocialTransactionDetailsViewState.Loading -> {
                    // Loading shows the spinner and hides an earlier error. The other views keep
                    // whatever the previous state left.
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }

                is MinesSocialTransactionDetailsViewState.Refund -> {
                    // For a Refund, the first row shows the checkout amount as spent and the
                    // refunded amount as returned: a checkout of 5 refunded in full reads as minus
                    // 5, a slash, and plus 5, both formatted by toMoneyFormat.
                    val amount = state.amount
                    val checkoutAmount = state.checkout.amount

                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewAmountMinus2.visibility = View.GONE
                    binding.currencyMinus2.visibility = View.GONE
                    binding.textViewAmountPlus2.visibility = View.GONE
                    binding.currencyPlus2.visibility = View.GONE
                    binding.textViewAmountPlus.visibility = View.VISIBLE
                    binding.textViewWinCurrency.visibility = View.VISIBLE
                    binding.textViewAmountMinus.visibility = View.VISIBLE
                    binding.imageViewCurrencyMinus.visibility = View.VISIBLE
                    // Points is set here, and the wallet currency observer skips this view while
                    // the state is Refund, so the value stays.
                    binding.textViewWinCurrency.currency = CurrencyViewCurrency.Points
                    binding.textViewAmountMinus.text =
                        "-" + checkoutAmount.toMoneyFormat()
                    binding.textViewAmountPlus.text =
                        "+" + amount.toMoneyFormat()
                    binding.slash.visibility = View.VISIBLE
                    // The refunded amount is captured when this state arrives and is passed into
                    // the composition.
                    binding.betsContainer.setContent {
                        refundContent(amount)
                    }
                    view.postInvalidate()
                }

                is MinesSocialTransactionDetailsViewState.Win -> {
                    // A missing prize becomes zero, so a win without a prize still shows a plus
                    // sign before the formatted zero.
                    val amount = state.checkout.prize.orZero()

                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewAmountMinus2.visibility = View.GONE
                    binding.currencyMinus2.visibility = View.GONE
                    binding.textViewAmountPlus2.visibility = View.VISIBLE
                    binding.currencyPlus2.visibility = View.VISIBLE
                    binding.textViewAmountPlus2.text =
                        "+" + amount.toMoneyFormat()
                    // The win currency comes from the state itself, not from the wallet currency
                    // stream.
                    binding.currencyPlus2.currency = state.currency
                    binding.textViewAmountPlus.visibility = View.GONE
                    binding.textViewWinCurrency.visibility = View.GONE
                    binding.textViewAmountMinus.visibility = View.GONE
                    binding.imageViewCurrencyMinus.visibility = View.GONE
                    binding.slash.visibility = View.GONE
                    binding.betsContainer.setContent {
                        winContent()
                    }
                    view.postInvalidate()
                }
            }
        }
    }

    /** The bets of the loaded checkout (a bet or a win): amount, cash-out multiplier and prize of each. */
    @Composable
    private fun betsContent() {
        // Nothing is drawn when the value is not Bet, Win or Refund, such as during Loading, after
        // Failed, or while it is still null.
        when (val state = viewModel.details.value) {
            is MinesSocialTransactionDetailsViewState.Bet -> MinesSocialBets(state.checkout.bets)
            is MinesSocialTransactionDetailsViewState.Win -> MinesSocialBets(state.checkout.bets)
            is MinesSocialTransactionDetailsViewState.Refund -> MinesSocialBets(state.checkout.bets)
            else -> Unit
        }
    }

    /** A refund: the refunded amount, then the bets it gives back. */
    @Composable
    private fun refundContent(amount: BigDecimal) {
        // The refunded amount is stacked above the bet rows at full width.
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "+${amount.toMoneyFormat()}",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
            )
            betsContent()
        }
    }

    /** A win: the bets of the checkout, each with its prize. */
    @Composable
    private fun winContent() {
        betsContent()
    }
}

/**
 * Renders one text line per bet, inside MBAppTheme so that MaterialTheme.colorScheme reads that
 * theme's colours; an empty list gives an empty padded column.
 */
@Composable
private fun MinesSocialBets(bets: List<MinesSocialCheckoutDetails.Bet>) {
    MBAppTheme {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            bets.forEach { bet ->
                val cashOut = bet.multiplier ?: bet.autoCashOut
                // listOfNotNull drops the missing parts and the rest are joined with two spaces,
                // so an amount of 10 with only autoCashOut 2 shows minus 10, two spaces, then x2,
                // each formatted by toMoneyFormat.
                Text(
                    text = listOfNotNull(
                        "-${bet.amount.toMoneyFormat()}",
                        cashOut?.let { "x${it.toMoneyFormat()}" },
                        bet.prize?.let { "+${it.toMoneyFormat()}" },
                    ).joinToString("  "),
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

