/*
 * Shows the details of one bet transaction: a status banner, the wager and prize amounts, and a
 * list of turn cards drawn with Compose. `newInstance` stores the `Transaction` in the fragment
 * arguments. The lazy view-model delegate reads it back and hands it to Koin as the view model's
 * parameter. `onViewCreated` then observes three streams for the view's lifetime: the balance
 * currency, the transaction status and the details state. The details state moves between Loading,
 * Loaded and Failed, which switch the progress bar, the error text and a retry button. Two
 * composables draw a table card from a `BigSixTableDetailsResponse`, mapping symbol strings to
 * icons or plain text.
 */
package com.belbetec.screen.transactions.details.biggsix

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.design.mb.theme.LocalMBCustomPalette
import com.belbetec.game.grandou.view.ui.components.bet.GrandouTurnDetailsCard
import com.belbetec.playerapp.base.api.model.bigsix.BigSixTableDetailsResponse
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetBigsixBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionBigSixBetDetailsFragment : TransactionDetailsFragment() {
    companion object {
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * The transaction is written under `ARG_TRANSACTION` and read back later with
         * `getParcelable`, so it must be a `Parcelable`. Keeping it in the arguments bundle lets
         * it survive fragment recreation.
         */
        fun newInstance(transaction: Transaction): TransactionBigSixBetDetailsFragment =
            TransactionBigSixBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
    }

    private val binding by viewBinding(FragmentTransactionDetailsBetBigsixBinding::bind)
    private val balancesDataSource by inject<BalancesDataSource>()
    /**
     * Runs lazily on the first access to `viewModel`, so the arguments must already be set. API 33
     * and above use the type-safe `getParcelable` overload. Older versions use the untyped
     * overload with a safe cast, so a value of the wrong type becomes null. A null transaction
     * throws instead of building a view model without data.
     */
    private val viewModel by viewModel<TransactionBigSixDetailsViewModel> {
        // Silences the deprecation warning that the pre-Tiramisu `getParcelable` call raises.
        @Suppress("DEPRECATION")
        val transaction: Transaction? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARG_TRANSACTION, Transaction::class.java)
        } else {
            requireArguments().getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
        }
        // The transaction is passed as the only injection parameter, which the view model's Koin
        // definition receives.
        parametersOf(transaction ?: throw RuntimeException("Transaction id is required."))
    }

    /**
     * The `viewBinding` delegate binds to the view returned here, so `binding` can only be used
     * from `onViewCreated` onward.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_transaction_details_bet_bigsix, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The currency icon follows the current balance currency and is updated on every emission.
        observe(viewLifecycleOwner, balancesDataSource.currency) {
            binding.imageViewCurrency.currency = it
        }

        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            if (transaction.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                // Any status not listed here leaves the container visible without changing its
                // text or colour.
                when (transaction.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        // `context?.let` skips the colour lookup if the fragment is detached, but
                        // the text is still set.
                        context?.let { binding.mPaymentState.setTextColor(ContextCompat.getColor(it, com.belbetec.common.R.color.cool_green)) }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    TransactionResponse.TransactionStatus.ERROR -> {
                        context?.let {  binding.mPaymentState.setTextColor(ContextCompat.getColor(it, android.R.color.holo_red_light)) }
                        // The shared error label is uppercased with the device locale so it
                        // matches the other all-caps status labels.
                        binding.mPaymentState.text = getString(com.belbetec.playerapp.base.R.string.error).uppercase(Locale.getDefault())
                    }
                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.let {  binding.mPaymentState.setTextColor(ContextCompat.getColor(it, com.belbetec.common.R.color.yellow_orange)) }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> {}
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }

        viewModel.details.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionBigSixDetailsViewModel.BigSixTransactionDetailsViewState.Loading -> {
                    // Loading clears any earlier error and retry button so that only the spinner
                    // shows.
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionBigSixDetailsViewModel.BigSixTransactionDetailsViewState.Loaded -> {
                    // The destructuring pulls the two amounts out of the loaded details in one
                    // step.
                    val (prize, wager) = state.details.run { prize to wager }

                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    // The wager always gets a leading minus and the prize a leading plus. The
                    // prize goes through `toOptionalMoneyFormat`, which is an extension on the
                    // prize, instead of `toMoneyFormat`.
                    binding.textViewAmountMinus.text = "-${toMoneyFormat(wager)}"
                    binding.textViewAmountPlus.text = "+${prize.toOptionalMoneyFormat()}"

                    // `setContent` replaces the earlier composition, so each Loaded emission
                    // redraws the full list. The list holds one `GrandouTurnDetailsCard` per turn,
                    // spaced 8 dp apart, all with the details' own currency. An empty turns list
                    // leaves the container empty.
                    binding.betsContainer.setContent {
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            state.details.turnsDetails.forEach {
                                GrandouTurnDetailsCard(turnDetails = it, currency = state.details.currency)
                            }
                        }
                    }

                    // Schedules a redraw of the fragment's root view on the next frame after the
                    // text and Compose content change.
                    view.postInvalidate()
                }

                is TransactionBigSixDetailsViewModel.BigSixTransactionDetailsViewState.Failed -> {
                    // On failure the amounts are reset to bare dashes, so values from an earlier
                    // Loaded state are not left on screen.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // Each Failed emission sets a new listener, replacing the earlier one. A tap
                    // asks the view model to fetch the details again.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.reloadTransaction()
                    }
                }
            }
        }
    }

    /**
     * Draws a rounded 16 dp card. On the left is the winning symbol inside a 36 dp circle outlined
     * in the primary colour. On the right is one row per bet, and that column takes all remaining
     * width through `weight(1f)`.
     */
    @Composable
    fun BigSixGameDetailsCard(response: BigSixTableDetailsResponse) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    MaterialTheme.colorScheme.surfaceContainerHigh,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.primary,
                        shape = CircleShape
                    )
                    .wrapContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                GetBigSixSymbol(value = response.winningSymbol, color = MaterialTheme.colorScheme.primary)
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each bet row splits its width 40/30/30 between the symbol, the wager and the
                // prize. A prize of zero or below shows "--" in the plain surface colour. For
                // example, a prize of 5 shows "+" plus the formatted amount in the palette's
                // success colour. The wager always gets a leading minus.
                response.bets.forEach { detail ->
                    val amount = "-${toMoneyFormat(detail.amount)}"
                    val prize =
                        if (detail.prize > BigDecimal.ZERO) "+${toMoneyFormat(detail.prize)}" else "--"
                    val symbol = detail.symbol

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier.weight(0.4f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            GetBigSixSymbol(value = symbol, color = MaterialTheme.colorScheme.primary)
                        }
                        Text(
                            modifier = Modifier.weight(0.3f),
                            text = amount,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                textAlign = TextAlign.End
                            ),
                        )
                        Text(
                            modifier = Modifier.weight(0.3f),
                            text = prize,
                            color = if (detail.prize > BigDecimal.ZERO) {
                                LocalMBCustomPalette.current.success
                            } else {
                                MaterialTheme.colorScheme.onSurface
                            },
                            style = MaterialTheme.typography.bodyMedium.copy(
                                textAlign = TextAlign.End
                            ),
                        )
                    }
                }

            }
        }
    }

    /**
     * Matches the symbol case-insensitively, so "BOOBOOL" and "boobool" both give the same 16 dp
     * tinted icon with no content description. Any other value falls back to its raw text,
     * end-aligned and in the given colour.
     */
    @Composable
    private fun GetBigSixSymbol(value: String, color: Color) {
        when (value.lowercase()) {
            "belbetec" ->
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(com.belbetec.game.grandou.R.drawable.ic_belbetec),
                    contentDescription = null,
                    tint = color
                )

            "boobool" ->
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(com.belbetec.game.grandou.R.drawable.ic_boobool),
                    contentDescription = null,
                    tint = color
                )

            else -> Text(
                text = value,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = color,
                    textAlign = TextAlign.End
                ),
            )
        }
    }
}
