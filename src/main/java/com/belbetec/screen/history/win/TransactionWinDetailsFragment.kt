/*
 * Shows the details of a win transaction: the signed amount and currency, the lottery name, the
 * draw date, a bet result summary and a list of drawn games. The selected transaction and the
 * checkout state come from a view model shared at activity scope, and the currency comes from an
 * injected balances source. On view creation the fragment sets up the list, subscribes to all
 * three sources, then asks the view model to load the checkout. The Loading, Loaded and Failed
 * states switch the progress bar, error text, retry button and result view, and retry repeats the
 * same load.
 */
package com.belbetec.screen.history.win

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.DATE_SIMILAR_TRANSACTIONS_FORMATTER
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.mybets.ColorMode
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsWinBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.screen.history.TransactionDetailsViewModel
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TransactionWinDetailsFragment : TransactionDetailsFragment() {

    /**
     * Bound to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentTransactionDetailsWinBinding::bind)
    /**
     * Created once per fragment instance rather than per view, so its games stay across view
     * recreation and the next diff runs against them.
     */
    private val adapter = GamesAdapter(style = GamesAdapter.Style.LIGHT, holderWithDraws = true)
    private val balancesDataSource by inject<BalancesDataSource>()
    /**
     * Scoped to the activity, so transaction and checkout values set by other screens of the same
     * activity are seen here.
     */
    private val viewModel by activityViewModel<TransactionDetailsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_transaction_details_win, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewResults.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TransactionWinDetailsFragment.adapter
        }

        // Sets both currency views; for BET transactions the transaction observer also sets
        // viewCurrency, so whichever observer fires last decides what it shows.
        observe(balancesDataSource.currency) {
            binding.viewCurrency.setCurrency(it)
            binding.betsResultView.setWinCurrency(it)
        }

        // Only BET changes the defaults, turning the amount charcoal grey and showing points;
        // every other type keeps the layout's colour and the balance currency.
        viewModel.transaction.observe(viewLifecycleOwner) {
            binding.textViewAmount.text = it.transaction.run {
                getTotalAmountSigned(amount, currency)
            }
            when (it.transaction.type) {
                Transaction.Type.BET -> {
                    binding.textViewAmount.setTextColor(
                        ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.charcoal_grey)
                    )
                    binding.viewCurrency.setCurrency(CurrencyViewCurrency.Points)
                }
                else -> {
                    // NO OP
                }
            }
        }

        viewModel.checkout.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionDetailsViewModel.CheckoutViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionDetailsViewModel.CheckoutViewState.Loaded -> {
                    // The diff is computed while the adapter still holds the previous games, so it
                    // must run before adapter.games is replaced below, against the same sorted list.
                    val sortedGames = state.drawHistory.sortedBy { it.gameType.sortOrder }.toTypedArray()
                    val result = DiffUtil.calculateDiff(
                        ArrayDiffCallback(
                            adapter.games,
                            sortedGames
                        )
                    )
                    adapter.games = sortedGames
                    result.dispatchUpdatesTo(adapter)

                    // A null lottery hides the row entirely instead of leaving an empty label.
                    val lotteryName = state.checkout.lottery?.name
                    if (lotteryName != null) {
                        binding.textViewLotteryName.text = lotteryName
                        binding.textViewLotteryName.visibility = View.VISIBLE
                    } else {
                        binding.textViewLotteryName.visibility = View.GONE
                    }
                    // Falls back to an empty title when the draw date or its UTC display time is
                    // null.
                    binding.textViewRightTitle.text = state.checkout.drawDate?.displayDrawDateTimeUtc?.let {
                        DATE_SIMILAR_TRANSACTIONS_FORMATTER.format(it)
                    } ?: ""
                    // Clears the error and retry views that an earlier Failed state may have
                    // shown.
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.betsResultView.run {
                        visibility = View.VISIBLE
                        colorMode = ColorMode.DEPENDS_ON_WIN
                        value = state.checkout.toMyBetItem(null)
                    }
                    binding.progressBar.visibility = View.GONE
                    view.postInvalidate()
                }
                is TransactionDetailsViewModel.CheckoutViewState.Failed -> {
                    // The games list is not cleared here, so rows from an earlier successful load
                    // stay visible under the error.
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // The listener is replaced on every failure, so only one retry handler is
                    // attached at a time.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.loadCheckout()
                    }
                    binding.betsResultView.visibility = View.GONE
                }
            }
        }
        // The load is requested on each view creation, after every observer is attached.
        viewModel.loadCheckout()
    }
}
