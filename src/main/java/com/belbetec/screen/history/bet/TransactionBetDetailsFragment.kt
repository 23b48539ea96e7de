/*
 * Shows a bet transaction's details: its signed amount, its payment status when that is not a
 * success, and the checkout behind it, loaded through a view model shared with the activity.
 * onCreateView inflates the layout. onViewCreated then subscribes to the view model's transaction
 * and checkout streams and to the balance currency, all tied to the view lifecycle, and finally
 * calls loadCheckout. Each checkout state decides which of the progress bar, the error text with
 * its retry button, or the result view is visible.
 */
package com.belbetec.screen.history.bet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.DATE_SIMILAR_TRANSACTIONS_FORMATTER
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.mybets.ColorMode
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.screen.history.TransactionDetailsViewModel
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TransactionBetDetailsFragment : TransactionDetailsFragment() {
    /**
     * Binds to the view returned by onCreateView instead of inflating one, so it is usable only
     * while the fragment has a view.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_transaction_details_bet, container, false)
    }

    /**
     * Scoped to the host activity, so this fragment reads the same transaction and checkout state
     * as other fragments in that activity.
     */
    private val viewModel: TransactionDetailsViewModel by activityViewModel()

    /**
     * Resolved lazily on first access, which happens in onViewCreated.
     */
    private val balancesDataSource: BalancesDataSource by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.transaction.observe(viewLifecycleOwner) { transactionWithDetails ->
            binding.textViewAmount.text =
                transactionWithDetails.transaction.amount.getTotalAmountSigned(
                    transactionWithDetails.transaction.currency
                )

            // Only BET restyles the amount, with a grey colour and the points currency icon. Other
            // types keep the layout's defaults.
            when (transactionWithDetails.transaction.type) {
                Transaction.Type.BET -> {
                    binding.textViewAmount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.belbetec.common.R.color.charcoal_grey
                        )
                    )
                    binding.imageViewCurrency.setCurrency(CurrencyViewCurrency.Points)
                }
                else -> {}
            }
            // The status row is shown only for a non-success status and hidden otherwise, so
            // successful transactions show no status label.
            if (transactionWithDetails.transaction.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                // ERROR and ROLLBACK each get their own colour and label. Any other status leaves
                // the label text and colour as the layout or an earlier emission set them.
                when (transactionWithDetails.transaction.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        // The colour is applied only when the fragment still has a context.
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
                        // The error label is upper-cased using the device's default locale.
                        binding.mPaymentState.text =
                            getString(R.string.error).uppercase(Locale.getDefault())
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
                    else -> {}
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }
        // Updates the win currency of the result view whenever the balance currency changes,
        // independently of the checkout state.
        observe(viewLifecycleOwner, balancesDataSource.currency) { currency ->
            binding.betsResultView.setWinCurrency(currency)
        }
        viewModel.checkout.observe(viewLifecycleOwner) {
            when (it) {
                is TransactionDetailsViewModel.CheckoutViewState.Loading -> {
                    // Loading only shows the progress bar. The error and result views keep
                    // whatever visibility they had before.
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionDetailsViewModel.CheckoutViewState.Loaded -> {
                    // With no draw date, the title is set to empty so that text from an earlier
                    // emission does not linger.
                    it.checkout.drawDate?.displayDrawDateTimeUtc?.let { dateTime ->
                        binding.textViewRightTitle.text =
                            DATE_SIMILAR_TRANSACTIONS_FORMATTER.format(dateTime)
                    } ?: run {
                        binding.textViewRightTitle.text = ""
                    }

                    // The lottery name row is shown only when the checkout carries a name.
                    it.checkout.lottery?.name?.let { lotteryName ->
                        binding.textViewLotteryName.text = lotteryName
                        binding.textViewLotteryName.visibility = View.VISIBLE
                    } ?: run {
                        binding.textViewLotteryName.visibility = View.GONE
                    }
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.betsResultView.visibility = View.VISIBLE
                    binding.betsResultView.colorMode = ColorMode.DEPENDS_ON_WIN
                    // Converts the checkout into the item type the result view renders, passing
                    // null as its argument.
                    binding.betsResultView.setValue(it.checkout.toMyBetItem(null))
                    binding.progressBar.visibility = View.GONE

                    // Requests a redraw of the whole fragment view after its contents change.
                    view.postInvalidate()
                }
                is TransactionDetailsViewModel.CheckoutViewState.Failed -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.text = it.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // The listener is replaced on each failure. A retry calls loadCheckout again,
                    // and any state it posts arrives through this same observer.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.loadCheckout()
                    }
                    // Hides the result view so that an earlier result is not shown next to the
                    // error. The title and lottery name are not reset here.
                    binding.betsResultView.visibility = View.GONE
                }
            }
        }
        // Called on every view creation, including when the view is recreated, and only after all
        // observers have been registered.
        viewModel.loadCheckout()
    }
}
