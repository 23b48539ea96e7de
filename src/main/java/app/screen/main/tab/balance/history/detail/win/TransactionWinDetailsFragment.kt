/*
 * Shows the details of a winning transaction, filled from a view model shared with the other
 * detail screens. The transaction feed sets the signed amount and, for bets, grey styling. The
 * checkout feed moves between loading, loaded and failed states. A loaded state fills a sorted
 * results list, the lottery name, the draw date and a bet result view. A failed state shows the
 * error and a retry button. Loading starts only after both observers are registered.
 */
package app.screen.main.tab.balance.history.detail.win

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.screen.main.tab.balance.history.detail.TransactionDetailsFragment
import app.screen.main.tab.balance.history.detail.TransactionDetailsViewModel
import app.screen.main.tab.balance.history.detail.TransactionDetailsViewModel.CheckoutViewState
import app.view.bet.ColorMode

import com.belbetec.androidapp.databinding.FragmentTransactionDetailsWinBinding
import com.belbetec.base.util.DATE_SIMILAR_TRANSACTIONS_FORMATTER
import com.belbetec.base.R as BaseR
import com.belbetec.auth.session.Transaction
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.common.api.errorMessage
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TransactionWinDetailsFragment : TransactionDetailsFragment() {

    /**
     * Binds to the view that onCreateView inflates by hand, so both must use the same layout.
     */
    private val binding by viewBinding(FragmentTransactionDetailsWinBinding::bind)

    private val adapter = GamesAdapter(style = GamesAdapter.Style.LIGHT, noFullWidth = true)

    /**
     * Shared with the host's scope, so other screens can read the same transaction and checkout.
     */
    private val viewModel: TransactionDetailsViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_transaction_details_win, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewResults.layoutManager = LinearLayoutManager(binding.recyclerViewResults.context)
        binding.recyclerViewResults.adapter = adapter

        viewModel.transaction.observe(viewLifecycleOwner) { details ->
            binding.textViewAmount.text =
                details.transaction.amount.getTotalAmountSigned(details.transaction.currency)

            // Other types change neither color nor icon, so whatever the view held before stays.
            when (details.transaction.type) {
                Transaction.Type.BET -> {
                    binding.textViewAmount.setTextColor(
                        ContextCompat.getColor(requireContext(), BaseR.color.charcoal_grey)
                    )
                    binding.imageViewCurrency.setImageResource(BaseR.drawable.ic_points_grey)
                }
                else -> {
                }
            }
        }

        viewModel.checkout.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CheckoutViewState.Loading -> binding.progressBar.isVisible = true
                is CheckoutViewState.Loaded -> {
                    // Sort the history by game type, then diff against and show the sorted list
                    val sortedHistory = state.drawHistory.sortedBy { it.gameType.sortOrder }.toTypedArray()
                    // Diffs the adapter's current array against the new one before it is replaced,
                    // so only changed rows are animated.
                    val diffResult = DiffUtil.calculateDiff(
                        ArrayDiffCallback(adapter.games, sortedHistory)
                    )
                    // apply swaps in the new array before dispatchUpdatesTo, so the adapter
                    // already holds it when change notifications fire.
                    diffResult.dispatchUpdatesTo(adapter.apply {
                        games = sortedHistory
                    })

                    binding.textViewLotteryName.apply {
                        // A missing lottery or name hides the label instead of leaving stale text.
                        state.checkout.lottery?.name?.let {
                            text = it
                            isVisible = true
                        } ?: run {
                            isVisible = false
                        }
                    }

                    // With no draw date, the title is cleared to an empty string.
                    binding.textViewRightTitle.text =
                        state.checkout.drawDate?.displayDrawDateTimeUtc?.let { DATE_SIMILAR_TRANSACTIONS_FORMATTER.format(it) }
                            ?: ""
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.betsResultView.isVisible = true
                    // Colors the result by win or loss.
                    binding.betsResultView.colorMode = ColorMode.DEPENDS_ON_WIN
                    // Hides any earlier error and retry button before showing the result.
                    binding.betsResultView.setValue(state.checkout.toMyBetItem(null))
                    binding.progressBar.isVisible = false
                    view.postInvalidate()
                }
                is CheckoutViewState.Failed -> {
                    binding.progressBar.isVisible = false
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.isVisible = true
                    binding.buttonTryAgain.isVisible = true
                    // Sets a fresh listener on each failure, so retry reloads the checkout through
                    // the same flow.
                    binding.buttonTryAgain.setOnClickListener { viewModel.loadCheckout() }
                    binding.betsResultView.isVisible = false
                }
            }
        }
        // Called after both observers are registered, so the loading state and its result reach
        // this view.
        viewModel.loadCheckout()
    }
}
