/*
 * Shows the details of a promotional or point-purchase transaction by filling a fixed layout from
 * the transaction held in a view model shared with the host activity. Each time the observed
 * transaction changes, the callback rewrites the amount, the gateway label and logo, and a status
 * label. For the two handled transaction types it also fills the available-to-play balance and an
 * optional sender contact row. The binding only works once onCreateView has returned the inflated
 * view, so all view work happens in the observer registered in onViewCreated.
 */
package app.screen.main.tab.balance.history.detail.promotional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.screen.main.tab.balance.history.detail.TransactionDetailsFragment
import app.screen.main.tab.balance.history.detail.TransactionDetailsViewModel

import com.belbetec.androidapp.databinding.FragmentTransactionDetailsPromotionalBinding
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.base.api.model.getDisplayName
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.session.Transaction
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.dial
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import java.util.Locale

class TransactionPromotionalDetailsFragment : TransactionDetailsFragment() {

    /**
     * Binds the view returned by onCreateView with the generated bind function, so it is only read
     * inside the view-lifecycle observer below.
     */
    private val binding by viewBinding(FragmentTransactionDetailsPromotionalBinding::bind)
    /**
     * Koin's sharedViewModel scopes this to the activity, so the transaction is whatever was put
     * into that shared instance before or after this fragment opens.
     */
    private val viewModel by sharedViewModel<TransactionDetailsViewModel>()

    /**
     * Only inflates here, because the binding delegate binds to an existing view; attachToRoot is
     * false since the fragment manager attaches the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_transaction_details_promotional, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed and avoids
        // stacking observers if the view is recreated.
        viewModel.transaction.observe(viewLifecycleOwner) {
            // The signed total is derived from the amount together with the transaction's
            // currency.
            binding.textViewAmount.setText(it.transaction.amount.getTotalAmountSigned(it.transaction.currency))

            // The label is the gateway's plain string form rather than a localized name.
            binding.mPaymentDescription.text ="${it.transaction.paymentGateway}"
            when (it.transaction.paymentGateway) {
                PaymentGateway.BELBETEC -> {
                    // If the fragment is detached, context is null, so null is passed and the logo
                    // image is cleared.
                    binding.mPaymentLogo.setImageDrawable(
                        context?.let { ctx ->
                            ContextCompat.getDrawable(
                                ctx,
                                com.belbetec.base.R.drawable.loto_mobile
                            )
                        }
                    )
                }
                PaymentGateway.MONCASH -> {
                    binding.mPaymentLogo.setImageDrawable(
                        context?.let { ctx ->
                            ContextCompat.getDrawable(
                                ctx,
                                com.belbetec.base.R.drawable.mon_cash
                            )
                        }
                    )
                }

                PaymentGateway.NUPEYE -> {
                    binding.mPaymentLogo.setImageDrawable(
                        context?.let { ctx ->
                            ContextCompat.getDrawable(
                                ctx,
                                com.belbetec.base.R.drawable.nupeye

                            )
                        }
                    )

                }

                PaymentGateway.PAON -> {
                    binding.mPaymentLogo.setImageDrawable(
                        context?.let { ctx ->
                            ContextCompat.getDrawable(
                                ctx,
                                com.belbetec.base.R.drawable.paon_blue

                            )
                        }
                    )

                }
                PaymentGateway.NATCASH -> {
                    binding.mPaymentLogo.setImageDrawable(
                        context?.let { ctx ->
                            ContextCompat.getDrawable(
                                ctx,
                                com.belbetec.base.R.drawable.net_cash

                            )
                        }
                    )

                }
                else ->{
                    // Gateways without a logo branch hide the description and date containers, and
                    // none of the listed branches sets them visible again.
                    binding.withdrawalDescription.visibility = View.GONE
                    binding.paymentContainerDate.visibility = View.GONE
                }

            }
            // Only the status label is set here. ERROR is upper-cased with the device locale, and
            // any status not listed falls back to the success text.
            when (it.transaction.transactionStatus) {
                TransactionResponse.TransactionStatus.SUCCESS -> {
                    binding.mPaymentState.text =getString(R.string.success)
                }
                TransactionResponse.TransactionStatus.ERROR -> {
                    binding.mPaymentState.text =getString(R.string.error).uppercase(Locale.getDefault())
                }
                TransactionResponse.TransactionStatus.ROLLBACK ->{
                    binding.mPaymentState.text=getString(R.string.rollback)
                }
                else->{
                    binding.mPaymentState.text = getString(R.string.success)
                }

            }

            // Types other than the two below leave the balance and contact views as the layout or
            // an earlier emission left them.
            when (it.transaction.type) {
                Transaction.Type.PROMOTION -> {
                    // Shows the total balance after the transaction in the floored money format.
                    binding.textViewAvailableToPlayAmount.text = it.transaction.balance.total.toMoneyFlooredFormat()

                    // When a sender exists, the name, phone and phone icon are shown; otherwise
                    // all three are hidden, so stale contact data from an earlier emission is not
                    // kept.
                    it.transaction.from?.let { user ->
                        binding.textViewUserName.text = user.getDisplayName()
                        binding.textViewPhoneNumber.text = user.phone.asFormattedPhoneNumber()
                        binding.textViewPhoneNumber.setOnClickListener {
                            // Dials the raw phone value, while the text shown on screen is its
                            // formatted form.
                            startActivity(dial(user.phone))
                        }
                        binding.textViewUserName.visibility = View.VISIBLE
                        binding.textViewPhoneNumber.visibility = View.VISIBLE
                        binding.imageViewPhone.visibility = View.VISIBLE
                    } ?: kotlin.run {
                        binding.textViewUserName.visibility = View.GONE
                        binding.textViewPhoneNumber.visibility = View.GONE
                        binding.imageViewPhone.visibility = View.GONE
                    }
                }
                // Point purchases show the balance but never the contact row.
                Transaction.Type.POINT_PURCHASE -> {
                    binding.textViewAvailableToPlayAmount.text = it.transaction.balance.total.toMoneyFlooredFormat()
                    binding.textViewUserName.visibility = View.GONE
                    binding.textViewPhoneNumber.visibility = View.GONE
                    binding.imageViewPhone.visibility = View.GONE
                }
                else -> {}
            }
        }
    }
}
