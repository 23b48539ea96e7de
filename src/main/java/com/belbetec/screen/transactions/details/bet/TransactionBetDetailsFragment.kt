/*
 * Shows the details of a bet transaction: its signed amount, a status row for transactions that
 * did not succeed, and the bet's checkout result with lottery name and draw date. The fragment
 * reads the transaction and a checkout state from a view model shared at activity scope, and reads
 * the selected currency from a balances source. Observers are registered in onViewCreated before
 * loadCheckout is called. The checkout states that follow reach Loading, Loaded or Failed
 * branches, which switch between progress, error and result views.
 */
package com.belbetec.screen.transactions.details.bet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.DATE_SIMILAR_TRANSACTIONS_FORMATTER
import com.belbetec.common.api.errorMessage
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.playerapp.mybets.ColorMode
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel

class TransactionBetDetailsFragment : TransactionDetailsFragment() {

    /**
     * The binding is built from the view inflated in onCreateView, so it is usable only while that
     * view exists.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetBinding::bind)
    /**
     * Scoped to the activity, so this fragment reads the same transaction and checkout state that
     * other screens in the activity use.
     */
    private val viewModel: TransactionDetailsViewModel by activityViewModel()
    private val balancesDataSource: BalancesDataSource by inject()

    /**
     * Passing false for attachToRoot leaves attaching the inflated layout to the fragment manager.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_transaction_details_bet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every transaction emission while the view lifecycle is active, and each time
        // rewrites the amount using the transaction's own currency.
        viewModel.transaction.observe(viewLifecycleOwner) { transactionResponse ->
            binding.textViewAmount.text = transactionResponse.transaction.amount.getTotalAmountSigned(
                transactionResponse.transaction.currency,
            )
            // Only BET transactions change styling, with a grey amount and the points currency
            // icon; other types keep the layout's defaults.
            when (transactionResponse.transaction.type) {
                Transaction.TransactionType.BET -> {
                    binding.textViewAmount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.belbetec.common.R.color.charcoal_grey,
                        ),
                    )
                    binding.imageViewCurrency.currency = CurrencyViewCurrency.Points
                }

                else -> {}
            }
            // The status row is shown only for non-success statuses, and the when below picks its
            // colour and label.
            if (transactionResponse.transaction.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.isGone = false

                when (transactionResponse.transaction.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        context?.let {
                            val statusColor = ContextCompat.getColor(it, com.belbetec.common.R.color.cool_green)
                            binding.mPaymentState.setTextColor(statusColor)
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }

                    TransactionResponse.TransactionStatus.ERROR -> {
                        // The context check skips colouring when the fragment is detached, while
                        // the label is still set.
                        context?.let {
                            val statusColor =
                                ContextCompat.getColor(it, android.R.color.holo_red_light)
                            binding.mPaymentState.setTextColor(statusColor)
                        }
                        // The shared error string is upper-cased using the device's default
                        // locale.
                        binding.mPaymentState.text =
                            getString(com.belbetec.playerapp.base.R.string.error).uppercase(Locale.getDefault())
                    }

                    // A rolled-back transaction is marked with a yellow-orange label.
                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.let {
                            val statusColor = ContextCompat.getColor(it, com.belbetec.common.R.color.yellow_orange)
                            binding.mPaymentState.setTextColor(statusColor)
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }

                    else -> {}
                }
            } else {
                binding.paymentContainerStatus.isGone = true
            }
        }

        // Winning amounts in the result view follow the balances source currency and update
        // whenever it changes.
        observe(balancesDataSource.currency) { currency ->
            binding.betsResultView.winCurrency = currency
        }

        // Each branch hides the views of the other states, so only one of progress, error or
        // result is meant to show.
        viewModel.checkout.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionDetailsViewModel.CheckoutViewState.Loading -> {
                    binding.textViewError.isGone = true
                    binding.buttonTryAgain.isGone = true
                    binding.progressBar.isGone = false
                }

                is TransactionDetailsViewModel.CheckoutViewState.Loaded -> {
                    // When drawDate or its UTC time is null, the title is cleared so no stale date
                    // from an earlier state remains.
                    state.checkout.drawDate?.displayDrawDateTimeUtc?.let {
                        binding.textViewRightTitle.text = DATE_SIMILAR_TRANSACTIONS_FORMATTER.format(it)
                    } ?: run {
                        binding.textViewRightTitle.text = ""
                    }
                    // The lottery name row is hidden when the checkout has no lottery or the
                    // lottery has no name.
                    state.checkout.lottery?.name?.let {
                        binding.textViewLotteryName.text = it
                        binding.textViewLotteryName.isVisible = state != null
                    } ?: run {
                        binding.textViewLotteryName.isGone = true
                    }
                    binding.textViewError.isGone = true
                    binding.buttonTryAgain.isGone = true
                    binding.betsResultView.isGone = false
                    // With DEPENDS_ON_WIN, the result view's colouring follows whether the bet
                    // won; the item is built by toMyBetItem with a null argument.
                    binding.betsResultView.apply {
                        colorMode = ColorMode.DEPENDS_ON_WIN
                        setValue(state.checkout.toMyBetItem(null))
                    }
                    binding.progressBar.isGone = true
                    view.postInvalidate()
                }

                is TransactionDetailsViewModel.CheckoutViewState.Failed -> {
                    binding.progressBar.isGone = true
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.isGone = false
                    binding.buttonTryAgain.isGone = false
                    // Try again calls loadCheckout again, the same call made when the view is
                    // created.
                    binding.buttonTryAgain.setOnClickListener { viewModel.loadCheckout() }
                    binding.betsResultView.isGone = true
                }
            }
        }

        // Called only after the observers are attached, and called again each time the view is
        // recreated.
        viewModel.loadCheckout()
    }
}
