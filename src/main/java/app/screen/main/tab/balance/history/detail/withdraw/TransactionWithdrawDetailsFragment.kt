/*
 * Shows the details of one withdrawal from a view model that Koin shares with the hosting
 * activity. One observer on the transaction data fills in the amount, recipient, gateway logo and
 * status. A second observer on the similar-transactions state switches the progress bar, error
 * text and retry button. Both observers are registered before the load is started, and the retry
 * button starts the same load again.
 */
package app.screen.main.tab.balance.history.detail.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.screen.main.tab.balance.history.detail.TransactionDetailsFragment
import app.screen.main.tab.balance.history.detail.TransactionDetailsViewModel
import com.belbetec.androidapp.databinding.FragmentTransactionDetailsWithdrawBinding
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.base.api.model.getDisplayName
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.dial
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TransactionWithdrawDetailsFragment : TransactionDetailsFragment() {

    /**
     * Bound to the view inflated in onCreateView, so it is usable only while that view exists.
     * Both observers use viewLifecycleOwner, which stops updates once the view is destroyed.
     */
    private val binding by viewBinding { view -> FragmentTransactionDetailsWithdrawBinding.bind(view) }

    /**
     * Shared with the activity, so the selected transaction comes from whichever screen set it on
     * this same instance.
     */
    private val viewModel by sharedViewModel<TransactionDetailsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_transaction_details_withdraw, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission rewrites only the fields its branches reach. Views skipped by a branch
        // keep whatever the layout or an earlier emission left in them.
        viewModel.transaction.observe(viewLifecycleOwner) { details ->
            binding.textViewAmount.text = details.transaction.amount.getTotalAmountSigned(details.transaction.currency)
            // Colour, currency icon and recipient are set only for WITHDRAW. Other types keep the
            // defaults from the layout.
            when (details.transaction.type) {
                Transaction.Type.WITHDRAW -> {
                    binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.base.R.color.charcoal_grey))
                    binding.imageViewCurrency.setImageResource(com.belbetec.base.R.drawable.ic_dollar_grey)
                    // When the recipient is null, the name and phone are left unchanged and no
                    // dial listener is attached.
                    details.transaction.to?.let {
                        binding.textViewUserName.text = it.getDisplayName()
                        binding.textViewPhoneNumber.text = it.phone.asFormattedPhoneNumber()
                        // The lambda captures the recipient, so a tap dials the same number that
                        // is shown.
                        binding.textViewPhoneNumber.setOnClickListener { _ ->
                            startActivity(it.phone.dial())
                        }
                    }
                }
                else -> Unit
            }

            // Set from the gateway's toString before the match below, so text appears even for a
            // gateway that has no logo.
            binding.mPaymentDescription.text = details.transaction.paymentGateway.toString()

            // The five listed gateways each get their own drawable. Any other gateway hides both
            // the description block and the date container instead.
            when (details.transaction.paymentGateway) {
                // If the fragment is detached, context is null, so a null drawable is passed and
                // the logo is cleared.
                PaymentGateway.BELBETEC -> binding.mPaymentLogo.setImageDrawable(
                    context?.let { ContextCompat.getDrawable(it, com.belbetec.base.R.drawable.loto_mobile) }
                )
                PaymentGateway.MONCASH -> binding.mPaymentLogo.setImageDrawable(
                    context?.let { ContextCompat.getDrawable(it, com.belbetec.base.R.drawable.mon_cash) }
                )
                PaymentGateway.NUPEYE -> binding.mPaymentLogo.setImageDrawable(
                    context?.let { ContextCompat.getDrawable(it, com.belbetec.base.R.drawable.nupeye) }
                )
                PaymentGateway.PAON -> binding.mPaymentLogo.setImageDrawable(
                    context?.let { ContextCompat.getDrawable(it, com.belbetec.base.R.drawable.paon_blue) }
                )
                PaymentGateway.NATCASH -> binding.mPaymentLogo.setImageDrawable(
                    context?.let { ContextCompat.getDrawable(it, com.belbetec.base.R.drawable.net_cash) }
                )
                else -> {
                    binding.withdrawalDescription.visibility = View.GONE
                    binding.paymentContainerDate.visibility = View.GONE
                }
            }

            // Each handled status sets both a colour and a label. Unhandled statuses leave the
            // previous text and colour in place.
            when (details.transaction.transactionStatus) {
                TransactionResponse.TransactionStatus.SUCCESS -> {
                    context?.let {
                        ContextCompat.getColor(it, com.belbetec.base.R.color.cool_green).also{ color ->
                            binding.mPaymentState.setTextColor(color)
                        }
                    }
                    binding.mPaymentState.text = getString(R.string.success)
                }

                TransactionResponse.TransactionStatus.ERROR -> {
                    context?.let {
                        ContextCompat.getColor(it, android.R.color.holo_red_light).also{ color ->
                            binding.mPaymentState.setTextColor(color)
                        }
                    }
                    // Only the error label is upper-cased, using the device's default locale.
                    binding.mPaymentState.text =  getString(R.string.error).toUpperCase(Locale.getDefault())
                }

                TransactionResponse.TransactionStatus.ROLLBACK -> {
                    context?.let {
                        ContextCompat.getColor(it, com.belbetec.keno.R.color.yellow_orange).also{ color ->
                            binding.mPaymentState.setTextColor(color)
                        }
                    }
                    binding.mPaymentState.text = getString(R.string.rollback)
                }

                else -> Unit
            }
        }

        // This state changes only the visibility of the loading and error views. It never touches
        // the transaction fields.
        viewModel.similarTransactions.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionDetailsViewModel.SimilarTransactionsViewState.Loading -> {
                    // Loading shows the spinner but does not hide an earlier error or retry
                    // button.
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionDetailsViewModel.SimilarTransactionsViewState.Loaded -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                }
                is TransactionDetailsViewModel.SimilarTransactionsViewState.Failed -> {
                    binding.progressBar.visibility = View.GONE
                    // The error text is set before the view is shown, so old text never flashes.
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // Each failure replaces the listener, so only one retry handler is active.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.loadSimilarTransaction()
                    }
                }
            }
        }
        // Runs on every view creation, so coming back to this screen with a new view reloads the
        // similar transactions.
        viewModel.loadSimilarTransaction()
    }
}
