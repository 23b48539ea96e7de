/*
 * Fills a withdrawal-details screen from a transaction held in a view model shared across the host
 * activity, and tracks the loading state of similar transactions. After the layout is inflated,
 * onViewCreated subscribes to the balance currency, the selected transaction and the
 * similar-transactions state, all tied to the view lifecycle. Only after those subscriptions does
 * it call loadSimilarTransaction, so the states that load produces reach the progress, error and
 * retry views.
 */
package com.belbetec.screen.transactions.details.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.getDisplayName
import com.belbetec.common.api.errorMessage
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.dial
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsWithdrawBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

class TransactionWithdrawDetailsFragment : TransactionDetailsFragment() {

    /**
     * Binds to the view returned by onCreateView, so it can be read only while that view exists.
     */
    private val binding by viewBinding(FragmentTransactionDetailsWithdrawBinding::bind)
    private val balancesDataSource by inject<BalancesDataSource>()
    /**
     * Scoped to the host activity, so the transaction chosen on another screen of that activity is
     * the one shown here.
     */
    private val viewModel by activityViewModel<TransactionDetailsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_transaction_details_withdraw, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The currency widget follows the balance source's currency, not the transaction's own
        // currency field.
        observe(balancesDataSource.currency, FlowCollector { binding.viewCurrency.currency = it })

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the binding
        // is never touched afterwards. Each emission rewrites the fields below.
        viewModel.transaction.observe(viewLifecycleOwner) { item ->
            binding.textViewAmount.text =
                item.transaction.amount.getTotalAmountSigned(item.transaction.currency)
            // Only WITHDRAW sets the grey amount colour and the recipient fields. For any other
            // type these views keep their layout defaults or earlier values.
            when (item.transaction.type) {
                Transaction.TransactionType.WITHDRAW -> {
                    binding.textViewAmount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.belbetec.common.R.color.charcoal_grey
                        )
                    )
                    // A null recipient leaves the name and phone views and the click handler
                    // unchanged.
                    item.transaction.to?.let { user ->
                        binding.textViewUserName.text = user.getDisplayName()
                        binding.textViewPhoneNumber.text = user.phone.asFormattedPhoneNumber()
                        binding.textViewPhoneNumber.setOnClickListener {
                            // Tapping the formatted number starts the intent built from the raw
                            // phone value.
                            startActivity(user.phone.dial())
                        }
                    }
                }
                else -> {
                }
            }
            // The label is the gateway value's toString, so its wording follows that type's string
            // form.
            binding.mPaymentDescription.text = item.transaction.paymentGateway.toString()

            // Each listed gateway gets its own drawable, and MONCASH and MONCASH_WEB share one. If
            // the fragment has no context, setImageDrawable receives null and clears the logo.
            when (item.transaction.paymentGateway) {
                PaymentGateway.BELBETEC -> binding.mPaymentLogo.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, com.belbetec.playerapp.base.R.drawable.loto_mobile)
                    }
                )
                PaymentGateway.MONCASH -> binding.mPaymentLogo.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.auth.R.drawable.logo_square_moncash
                        )
                    }
                )

                PaymentGateway.MONCASH_WEB -> binding.mPaymentLogo.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.auth.R.drawable.logo_square_moncash
                        )
                    }
                )

                PaymentGateway.NUPEYE -> binding.mPaymentLogo.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.auth.R.drawable.logo_square_nupeye
                        )
                    }
                )

                PaymentGateway.PAON -> binding.mPaymentLogo.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.playerapp.base.R.drawable.paon_blue
                        )
                    }
                )

                PaymentGateway.NATCASH -> binding.mPaymentLogo.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.auth.R.drawable.logo_square_natcash
                        )
                    }
                )

                else -> {
                    // Unlisted gateways hide the description and date containers but leave the
                    // logo untouched. Nothing here makes these containers visible again for a
                    // later transaction.
                    binding.withdrawalDescription.visibility = View.GONE
                    binding.paymentContainerDate.visibility = View.GONE
                }
            }

            // The status sets both the text and its colour. The colour step is skipped when
            // context is null, but the text is still set.
            when (item.transaction.transactionStatus) {
                TransactionResponse.TransactionStatus.SUCCESS -> {
                    context?.let {
                        val color = ContextCompat.getColor(it, com.belbetec.common.R.color.cool_green)
                        binding.mPaymentState.setTextColor(color)
                    }
                    binding.mPaymentState.text = getString(R.string.success)
                }
                TransactionResponse.TransactionStatus.ERROR -> {
                    context?.let {
                        val color = ContextCompat.getColor(it, android.R.color.holo_red_light)
                        binding.mPaymentState.setTextColor(color)
                    }
                    // Only the ERROR label is upper-cased, using the device's default locale. The
                    // other labels appear exactly as in their resources.
                    binding.mPaymentState.text =
                        getString(com.belbetec.playerapp.base.R.string.error).uppercase(Locale.getDefault())
                }
                TransactionResponse.TransactionStatus.ROLLBACK -> {
                    context?.let {
                        val color = ContextCompat.getColor(it, com.belbetec.common.R.color.yellow_orange)
                        binding.mPaymentState.setTextColor(color)
                    }
                    binding.mPaymentState.text = getString(R.string.rollback)
                }
                // With no status, the state view keeps its current text and colour.
                null -> {}
            }
        }
        // These states only toggle the progress, error and retry views. Loaded hides all three,
        // and the similar items themselves are not drawn in this observer.
        viewModel.similarTransactions.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionDetailsViewModel.SimilarTransactionsViewState.Loaded -> {
                    binding.progressBar.visibility = View.GONE

                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                }
                is TransactionDetailsViewModel.SimilarTransactionsViewState.Loading -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionDetailsViewModel.SimilarTransactionsViewState.Failed -> {
                    binding.progressBar.visibility = View.GONE

                    // The message comes from the failure's error object through errorMessage.
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE

                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // A listener is set on every Failed state and replaces the earlier one. Each
                    // tap asks the view model to load again.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.loadSimilarTransaction()
                    }
                }
            }
        }

        // This runs on every view creation, including a return from the back stack, so similar
        // transactions are requested again each time.
        viewModel.loadSimilarTransaction()
    }
}
