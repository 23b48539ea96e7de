/*
 * Shows the details of a transaction together with the draw results of its checkout, using a
 * TransactionDetailsViewModel shared at activity scope. The amount comes from the view model's
 * transaction, and the currency comes from the balance data source. The checkout state switches
 * the screen between a progress bar, the result view with its list of games, and an error with a
 * retry button. Observers are registered in onViewCreated before loadCheckout is called, so every
 * state the load emits reaches views that are already bound.
 */
package com.belbetec.screen.transactions.details.win

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.DATE_SIMILAR_TRANSACTIONS_FORMATTER
import com.belbetec.common.api.errorMessage
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.playerapp.mybets.ColorMode
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsWinBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TransactionWinDetailsFragment : TransactionDetailsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transaction_details_win,
                container,
                false)
    }

    /**
     * The binding wraps the view inflated in onCreateView, so it is only usable from onViewCreated
     * onward.
     */
    private val binding: FragmentTransactionDetailsWinBinding by viewBinding(FragmentTransactionDetailsWinBinding::bind)
    /**
     * The adapter is created with the fragment, not with the view, so its games array survives a
     * recreated view and stays the old list that the next diff compares against.
     */
    private val adapter = GamesAdapter(style = GamesAdapter.Style.LIGHT)

    private val balancesDataSource: BalancesDataSource by inject()

    /**
     * activityViewModel hands the same instance to every fragment of the activity, so the
     * transaction and checkout state are shared rather than owned here.
     */
    private val viewModel: TransactionDetailsViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewResults.layoutManager = LinearLayoutManager(
                binding.recyclerViewResults.context,
                RecyclerView.VERTICAL,
                false)
        binding.recyclerViewResults.adapter = adapter

        // Both views follow the balance currency, but for a BET transaction the observer below
        // sets viewCurrency to points, and whichever of the two runs later decides what is shown.
        observe(viewLifecycleOwner, balancesDataSource.currency) {
            binding.viewCurrency.currency = it
            binding.betsResultView.winCurrency = it
        }

        viewModel.transaction.observe(viewLifecycleOwner, { details ->
            binding.textViewAmount.text = details.transaction.amount.getTotalAmountSigned(
                    details.transaction.currency
            )
            // Only BET transactions restyle the amount, drawing it in charcoal grey with points as
            // its currency; every other type keeps the layout defaults.
            when (details.transaction.type) {
                Transaction.TransactionType.BET -> {
                    binding.textViewAmount.setTextColor(
                            ContextCompat.getColor(
                                    requireContext(),
                                    com.belbetec.common.R.color.charcoal_grey
                            )
                    )
                    binding.viewCurrency.currency = CurrencyViewCurrency.Points
                }
                else -> Unit
            }
        })

        viewModel.checkout.observe(viewLifecycleOwner, { result ->
            when (result) {
                is TransactionDetailsViewModel.CheckoutViewState.Loading -> {
                    // Loading leaves betsResultView as it was, so after a failure it stays hidden
                    // until a Loaded state shows it again.
                    binding.textViewError.isGone = true
                    binding.buttonTryAgain.isGone = true
                    binding.progressBar.isVisible = true
                }

                is TransactionDetailsViewModel.CheckoutViewState.Loaded -> {
                    // The diff must be calculated before setGames, while the adapter still holds
                    // the old games to compare against, and against the same sorted list it gets.
                    val sortedGames = result.drawHistory
                            .sortedBy { it.gameType.sortOrder }
                            .toTypedArray()
                    val newGamesResult = DiffUtil.calculateDiff(
                            ArrayDiffCallback(
                                    adapter.games,
                                    sortedGames
                            )
                    )
                    // Games are assigned before dispatching, so the adapter reads the new list
                    // when the inserted or changed positions are bound.
                    adapter.games = sortedGames
                    newGamesResult.dispatchUpdatesTo(adapter)


                    // A missing lottery or name hides the label instead of leaving a name from an
                    // earlier checkout.
                    result.checkout.lottery?.name?.let {
                        binding.textViewLotteryName.text = it
                        binding.textViewLotteryName.isVisible = true
                    } ?: run {
                        binding.textViewLotteryName.isGone = true
                    }
                    // Without a display draw date the title is cleared, so an earlier date does
                    // not remain.
                    result.checkout.drawDate?.displayDrawDateTimeUtc?.let {
                        binding.textViewRightTitle.text =
                                DATE_SIMILAR_TRANSACTIONS_FORMATTER.format(it)
                    } ?: run {
                        binding.textViewRightTitle.text = ""
                    }
                    binding.textViewError.isGone = true
                    binding.buttonTryAgain.isGone = true
                    binding.betsResultView.isVisible = true

                    binding.betsResultView.colorMode = ColorMode.DEPENDS_ON_WIN
                    binding.betsResultView.setValue(result.checkout.toMyBetItem(null))
                    binding.progressBar.isVisible = false

                    // TODO clarify why we need this
                    view.postInvalidate()
                }

                is TransactionDetailsViewModel.CheckoutViewState.Failed -> {
                    binding.progressBar.isVisible = false
                    // errorMessage turns the failure into the text shown above the retry button.
                    binding.textViewError.text = (result.error).errorMessage()
                    binding.textViewError.isVisible = true
                    binding.buttonTryAgain.isVisible = true
                    // Each Failed state replaces the listener, and a tap restarts the load on the
                    // same view model, whose new states come back through this observer.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.loadCheckout()
                    }
                    binding.betsResultView.isGone = true
                }
            }
        })

        // This runs on every view creation, so returning to the fragment from the back stack loads
        // the checkout again.
        viewModel.loadCheckout()
    }
}
