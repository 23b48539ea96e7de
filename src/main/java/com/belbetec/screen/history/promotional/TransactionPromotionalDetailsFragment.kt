/*
 * Shows a promotional transaction's details by observing the transaction held in the shared
 * TransactionDetailsViewModel and binding each emitted value to the promotional layout.
 * onCreateView inflates that layout, and onViewCreated then starts the observation. Each emission
 * is handled in three parts: the gateway text and logo, the status label, and a type-specific
 * block for the balance and sender. Because the observer is tied to viewLifecycleOwner, the
 * binding is touched only while the view exists.
 */
package com.belbetec.screen.history.promotional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.getDisplayName
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.dial
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsPromotionalBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.screen.history.TransactionDetailsViewModel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

class TransactionPromotionalDetailsFragment: TransactionDetailsFragment() {
    /**
     * The binding is built from the view that onCreateView returns, so it can be used only after
     * that view has been created.
     */
    private val binding by viewBinding(FragmentTransactionDetailsPromotionalBinding::bind)

    /**
     * activityViewModel scopes the instance to the hosting activity, so this fragment reads the
     * same transaction that other fragments in that activity set or read.
     */
    private val viewModel: TransactionDetailsViewModel by activityViewModel()
    /**
     * The view is inflated with attachToRoot false because the fragment manager attaches the
     * returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_transaction_details_promotional, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData sends the latest value whenever a new observer subscribes, so a recreated view
        // is filled again without a new request.
        viewModel.transaction.observe(viewLifecycleOwner) { details ->
            binding.textViewAmount.text = details.transaction.amount.getTotalAmountSigned(details.transaction.currency)
            // The gateway's toString() is shown unchanged as the payment description.
            binding.mPaymentDescription.text = details.transaction.paymentGateway.toString()
            when(details.transaction.paymentGateway){
                PaymentGateway.BELBETEC -> {
                    // If the fragment is detached, context is null, so setImageDrawable receives
                    // null and the logo is cleared instead of crashing.
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.playerapp.base.R.drawable.loto_mobile
                        )
                    })
                }

                PaymentGateway.MONCASH -> {
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.common.R.drawable.mon_cash
                        )
                    })
                }

                PaymentGateway.MONCASH_WEB -> {
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.playerapp.base.R.drawable.moncash_web
                        )
                    })
                }

                PaymentGateway.NUPEYE -> {
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.common.R.drawable.nupeye
                        )
                    })
                }

                PaymentGateway.PAON -> {
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.playerapp.base.R.drawable.paon_blue
                        )
                    })
                }
                PaymentGateway.NATCASH -> {
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.playerapp.base.R.drawable.nat_cash
                        )
                    })
                }

                else -> {
                    // Gateways without a case here get no logo, and their withdrawal description
                    // and date container are hidden.
                    binding.withdrawalDescription.visibility = View.GONE
                    binding.paymentContainerDate.visibility = View.GONE
                }
            }

            // Only ERROR and ROLLBACK get their own labels, and ERROR is uppercased with the
            // default locale. Every other status, including any not listed, is shown as success.
            when(details.transaction.transactionStatus){

                TransactionResponse.TransactionStatus.ERROR -> {
                    binding.mPaymentState.text =
                        getString(R.string.error).uppercase(Locale.getDefault())
                }

                TransactionResponse.TransactionStatus.ROLLBACK ->{
                    binding.mPaymentState.text = getString(R.string.rollback)
                }

                else ->{
                    binding.mPaymentState.text = getString(R.string.success)
                }

            }

            // Only PROMOTION and POINT_PURCHASE change the balance and sender views. Any other
            // type leaves them as the layout or a previous emission set them.
            when (details.transaction.type) {
                Transaction.Type.PROMOTION -> {
                    // balance.total is shown with floored money formatting, so 12.789 is displayed
                    // as 12.78, not rounded up to 12.79.
                    binding.textViewAvailableToPlayAmount.text =
                        details.transaction.balance.total.toMoneyFlooredFormat()


                    // from is nullable. apply runs with the sender as receiver, so
                    // getDisplayName() and phone refer to it. Because apply returns that non-null
                    // receiver, the run branch executes only when from is null, and it hides the
                    // three sender views.
                    details.transaction.from?.apply {
                        binding.textViewUserName.text = getDisplayName()
                        binding.textViewPhoneNumber.text = phone.asFormattedPhoneNumber()
                        // Tapping the number starts the intent built by dial(phone), using the
                        // unformatted phone value rather than the displayed text.
                        binding.textViewPhoneNumber.setOnClickListener {
                            startActivity(dial(phone))
                        }
                        binding.textViewUserName.visibility = View.VISIBLE
                        binding.textViewPhoneNumber.visibility = View.VISIBLE
                        binding.imageViewPhone.visibility = View.VISIBLE
                    }?:run{
                        binding.textViewUserName.visibility = View.GONE
                        binding.textViewPhoneNumber.visibility = View.GONE
                        binding.imageViewPhone.visibility = View.GONE
                    }
                }
                // Point purchases show the balance but never a sender, so all three sender views
                // are hidden.
                Transaction.Type.POINT_PURCHASE ->{
                    binding.textViewAvailableToPlayAmount.text =
                        details.transaction.balance.total.toMoneyFlooredFormat()
                    binding.textViewUserName.visibility = View.GONE
                    binding.textViewPhoneNumber.visibility = View.GONE
                    binding.imageViewPhone.visibility = View.GONE
                }
                else ->{

                }
            }

        }
    }
}
