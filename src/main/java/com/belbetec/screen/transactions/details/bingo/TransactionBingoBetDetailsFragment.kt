/*
 * Shows the details of one bingo bet transaction. A fragment reads the Transaction passed in its
 * arguments, hands it to a Koin-provided view model, and renders that model's LiveData streams
 * into a view-binding layout. The transaction stream drives the payment-status banner. The details
 * stream switches the screen between loading, bet, win and failed states, and the bet and win
 * states also put a Compose summary into the layout's compose view. BingoBetDetailSummary draws
 * that summary: a header with counts and totals, the drawn numbers in two rows, and one card view
 * per bought card.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.R as DesignR
import com.belbetec.game.bingo.screen.ui.component.BingoDetailsHeader
import com.belbetec.game.bingo.screen.ui.component.BingoNumberBall
import com.belbetec.game.bingo.screen.ui.screen.BingoItemDetailsCard
import com.belbetec.playerapp.base.api.model.bingo.BingoBetDetailsUI

/**
 * Needs its Transaction argument before the view model is first touched, so instances should come
 * from newInstance.
 */
class TransactionBingoBetDetailsFragment : TransactionDetailsFragment() {
    companion object {
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Stores the transaction as a Parcelable under ARG_TRANSACTION; the viewModel delegate
         * reads it back from there, so a fragment created without this argument throws on its
         * first viewModel access.
         */
        fun newInstance(transaction: Transaction): TransactionBingoBetDetailsFragment {
            return TransactionBingoBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
        }
    }

    /**
     * Bound lazily to the view returned by onCreateView, so it is usable only while that view
     * exists.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetBingoBinding::bind)

    private val balancesDataSource by inject<BalancesDataSource>()

    /**
     * Koin builds the view model with the transaction as its parameter. On API 33 and up the
     * type-checked getParcelable overload is used; older versions use the untyped call plus a safe
     * cast, so a missing or wrong-typed argument ends in the RuntimeException either way.
     */
    private val viewModel by viewModel<TransactionBingoBetViewModel> {
        val transaction = arguments?.let {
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
        // Inflates the layout directly; the binding is obtained from this view through the
        // delegate afterwards.
        return inflater.inflate(R.layout.fragment_transaction_details_bet_bingo, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the plus currency follows the account currency; the minus currency is fixed to
        // points in the Bet state.
        observe(balancesDataSource.currency) { binding.currencyPlus.currency = it }
        viewModel.transaction.observe(viewLifecycleOwner) {

            // The status banner is shown only for non-success transactions, and a success hides it
            // entirely. For a null status the banner is still shown, but the label keeps whatever
            // text and colour it had before.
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
                        // ctx is null once the fragment is detached; then only the text is updated
                        // and the colour stays as it was.
                        context?.let { ctx ->
                            binding.mPaymentState
                                .setTextColor(ContextCompat.getColor(ctx, android.R.color.holo_red_light))

                        }
                        // The error label is upper-cased with the device locale, unlike the
                        // rollback label.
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
                    // Hides the error views that an earlier Failed state may have shown, then
                    // shows the spinner.
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = true
                }

                is TransactionBingoBetViewModel.ViewState.Bet -> {
                    // A null wager is treated as zero, so the amount becomes "-" followed by the
                    // money format of zero instead of failing.
                    val bigDecimalValue = state.details.totalWager.orZero()

                    with(binding) {
                        textViewError.isVisible = false
                        buttonTryAgain.isVisible = false
                        progressBar.isVisible = false

                        textViewAmountMinus.text = "-" + bigDecimalValue.toMoneyFormat()
                        textViewAmountMinus.isVisible = true
                        // isInvisible keeps the plus amount's space in the layout, whereas the
                        // currency views below use isVisible and collapse.
                        textViewAmountPlus.isInvisible = true

                        currencyMinus.currency = CurrencyViewCurrency.Points
                        currencyMinus.isVisible = true
                        currencyPlus.isVisible = false

                        // setContent replaces any earlier composition, so moving between Bet and
                        // Win redraws the summary with the new details.
                        composeView.setContent {
                            MBAppTheme {
                                BingoBetDetailSummary(details = state.details)
                            }
                        }
                    }
                    // Schedules a redraw of the root view after the bound views and compose
                    // content have changed.
                    view.postInvalidate()
                }

                is TransactionBingoBetViewModel.ViewState.Win -> {
                    // The win amount uses totalPrize, with null read as zero; for a prize of 5 the
                    // text is "+" followed by toMoneyFormat of 5.
                    val bigDecimalValue = state.details.totalPrize.orZero()

                    with(binding) {
                        textViewError.isVisible = false
                        buttonTryAgain.isVisible = false
                        progressBar.isVisible = false

                        textViewAmountPlus.text = "+" + bigDecimalValue.toMoneyFormat()
                        textViewAmountPlus.isVisible = true

                        textViewAmountMinus.isInvisible = true

                        // currencyPlus keeps the currency last set by the balances observer;
                        // nothing in this branch sets it.
                        currencyPlus.isVisible = true
                        currencyMinus.isVisible = false

                        composeView.setContent {
                            MBAppTheme {
                                BingoBetDetailSummary(details = state.details)
                            }
                        }
                    }
                    view.postInvalidate()
                }

                is TransactionBingoBetViewModel.ViewState.Failed -> {
                    // Both amounts show a dash, but their visibility is left as the previous state
                    // set it.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    with(binding) {
                        progressBar.isVisible = false
                        textViewError.text = state.error.errorMessage()
                        textViewError.isVisible = true
                        buttonTryAgain.isVisible = true
                        // Each failure sets the listener anew, replacing the old one, so a tap
                        // calls reloadTransaction on the current view model.
                        buttonTryAgain.setOnClickListener {
                            viewModel.reloadTransaction()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the bet summary from a BingoBetDetailsUI: a header with card count and totals, a panel
 * with the drawn numbers, then one BingoItemDetailsCard per card in list order. An empty cards
 * list gives a header count of 0 and no card views.
 */
@Composable
fun BingoBetDetailSummary(details: BingoBetDetailsUI) {
    val pagerState = rememberPagerState { details.cards.size }
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        BingoDetailsHeader(
            cardCount = details.cards.size,
            totalWager = details.totalWager,
            totalPrize = details.totalPrize,
            currency = details.currency
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Panel holding the outcome title and the two rows of drawn numbers, with its content
        // centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color(0xFF232884),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    vertical = 16.dp,
                    horizontal = 16.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = DesignR.string.outcome),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontFamily = FontFamily(
                        Font(
                            resId = DesignR.font.satoshi_medium,
                        )
                    ),
                    color = Color(0xFFBFC2FF),
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.15.sp
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Drawn numbers are split over two rows: the first 13 and the last 12
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // take(13) copes with shorter lists: with 9 numbers this row shows all 9 and the
                // second row stays empty.
                details.numbers.take(13).forEach { number ->
                    BingoNumberBall(size = 18.dp, number = number)
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            // With 20 numbers this row shows the 14th to 20th; with 30 it shows the 19th to 30th,
            // since only the last 12 of those after the first 13 are kept.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // The second row shows the last 12 of the numbers after the first 13, so no
                // number appears in both rows.
                details.numbers.drop(13).takeLast(12).forEach { number ->
                    BingoNumberBall(size = 18.dp, number = number)
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Each card gets the shared wagerPerCard and currency plus its 1-based position out of the
        // total. The position comes from indexOf, which returns the first card equal to this one,
        // so for three distinct cards the numbers are 1, 2 and 3.
        details.cards.forEach { card ->
            BingoItemDetailsCard(
                item = card,
                wagerPerCard = details.wagerPerCard,
                currency = details.currency,
                size = details.cards.size,
                pageNumber = details.cards.indexOf(card) + 1,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
