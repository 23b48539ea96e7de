/*
 * Shows the details of a bet transaction, with its signed amount, a status badge and the result of
 * the bet checkout. Both parts are driven by observers on a view model that is shared with the
 * hosting activity. The transaction observer fills in the amount and status. The checkout observer
 * moves the screen between its loading, loaded and failed layouts. A checkout load starts once
 * both observers are registered.
 */
package app.screen.main.tab.balance.history.detail.bet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.screen.main.tab.balance.history.detail.TransactionDetailsFragment
import app.screen.main.tab.balance.history.detail.TransactionDetailsViewModel
import app.view.bet.ColorMode
import com.belbetec.androidapp.databinding.FragmentTransactionDetailsBetBinding
import com.belbetec.base.util.DATE_SIMILAR_TRANSACTIONS_FORMATTER
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus.ERROR
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus.ROLLBACK
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus.SUCCESS
import com.belbetec.auth.session.Transaction
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.common.api.errorMessage
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TransactionBetDetailsFragment : TransactionDetailsFragment() {

    /**
     * Binds to the view returned by onCreateView, so it is usable only between onViewCreated and
     * the view's destruction.
     */
    private val binding by viewBinding<FragmentTransactionDetailsBetBinding>(FragmentTransactionDetailsBetBinding::bind)
    /**
     * Koin's sharedViewModel resolves the instance from the activity scope, so this fragment reads
     * the same transaction that other fragments of the activity see.
     */
    private val viewModel by sharedViewModel<TransactionDetailsViewModel>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout must match FragmentTransactionDetailsBetBinding, because the binding delegate
        // binds to this inflated view.
        return inflater.inflate(R.layout.fragment_transaction_details_bet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs again on every new transaction value, so each view property set here must be set or
        // reset on every pass.
        viewModel.transaction.observe(viewLifecycleOwner) { details ->
            binding.textViewAmount.text = details.transaction.amount.getTotalAmountSigned(details.transaction.currency)

            // Only BET changes the amount colour and currency icon; other types keep whatever the
            // layout defines.
            when (details.transaction.type) {
                Transaction.Type.BET -> {
                    binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.base.R.color.charcoal_grey))
                    binding.imageViewCurrency.setImageResource(com.belbetec.base.R.drawable.ic_points_grey)
                }
                else -> Unit
            }

            // The status row is shown only for non-SUCCESS statuses. A status other than ROLLBACK
            // or ERROR makes the row visible but leaves its text and colour unchanged.
            if (details.transaction.transactionStatus != SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE

                when (details.transaction.transactionStatus) {
                    SUCCESS -> {
                        // context?.let skips the colour when the fragment has no context, but the
                        // text is still set.
                        context?.let { ContextCompat.getColor(it, com.belbetec.base.R.color.cool_green) }
                            ?.let { binding.mPaymentState.setTextColor(it) }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    ROLLBACK -> {
                        context?.let { ContextCompat.getColor(it, com.belbetec.keno.R.color.yellow_orange) }
                            ?.let { binding.mPaymentState.setTextColor(it) }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    ERROR -> {
                        context?.let { ContextCompat.getColor(it, android.R.color.holo_red_light) }
                            ?.let { binding.mPaymentState.setTextColor(it) }
                        // The text is upper-cased with the device's default locale, so the casing
                        // rules follow the user's language.
                        binding.mPaymentState.text = getString(R.string.error).toUpperCase(Locale.getDefault())
                    }
                    else -> Unit
                }
            } else
                binding.paymentContainerStatus.visibility = View.GONE
        }

        viewModel.checkout.observe(viewLifecycleOwner) {
            when (it) {
                is TransactionDetailsViewModel.CheckoutViewState.Loading -> {
                    // Loading only shows the progress bar, so results or an error from an earlier
                    // state stay visible underneath it.
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionDetailsViewModel.CheckoutViewState.Loaded -> {
                    // A missing draw date or display time clears the title to an empty string
                    // instead of leaving old text.
                    binding.textViewRightTitle.text = it
                        .checkout
                        .drawDate
                        ?.displayDrawDateTimeUtc
                        ?.let(DATE_SIMILAR_TRANSACTIONS_FORMATTER::format) ?: ""
                    // A null lottery or name hides the label; otherwise it sets the text and makes
                    // the label visible.
                    it.checkout.lottery?.name?.let {
                        binding.textViewLotteryName.text = it
                        binding.textViewLotteryName.visibility = View.VISIBLE
                    } ?: run {
                        binding.textViewLotteryName.visibility = View.GONE
                    }
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.betsResultView.visibility = View.VISIBLE
                    binding.betsResultView.setColorMode(ColorMode.DEPENDS_ON_WIN)
                    binding.betsResultView.setValue(it.checkout.toMyBetItem(null))
                    binding.progressBar.visibility = View.GONE

                    // Asks for a redraw of the whole fragment view after the result view gets new
                    // content.
                    view.postInvalidate()
                }
                is TransactionDetailsViewModel.CheckoutViewState.Failed -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.text = it.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // Each Failed state replaces the listener. A tap calls loadCheckout again,
                    // which should lead back through Loading.
                    binding.buttonTryAgain.setOnClickListener { viewModel.loadCheckout() }
                    binding.betsResultView.visibility = View.GONE
                }
            }
        }

        // Runs after both observers are registered, so every state it emits is rendered. Each time
        // the view is recreated, a new load starts.
        viewModel.loadCheckout()
    }
}
