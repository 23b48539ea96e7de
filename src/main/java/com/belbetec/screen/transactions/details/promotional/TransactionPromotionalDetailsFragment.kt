/*
 * Shows the details of one promotional-style transaction, reading it from a view model that
 * belongs to the host activity and so is shared with other screens there. onCreateView inflates
 * the layout, and the binding delegate binds to that view once it exists. onViewCreated then
 * observes the transaction. On each emission it fills in the amount, the gateway name and logo,
 * and the status text, and then, depending on the transaction type, the balance and sender
 * details. Each emission rewrites these views, so the screen always reflects the last transaction
 * emitted.
 */
package com.belbetec.screen.transactions.details.promotional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.getMaskedDisplayName
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.api.model.maskedPhone
import com.belbetec.common.util.dial
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsPromotionalBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale
import com.belbetec.auth.R as AuthR
import com.belbetec.playerapp.base.R as BaseR

class TransactionPromotionalDetailsFragment : TransactionDetailsFragment() {
    /**
     * Koin scopes this view model to the activity, so the transaction chosen elsewhere in the
     * activity is the one observed here.
     */
    private val viewModel: TransactionDetailsViewModel by activityViewModel()
    /**
     * The binding wraps the view returned by onCreateView and can only be used while that view
     * exists.
     */
    private val binding by viewBinding(FragmentTransactionDetailsPromotionalBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_transaction_details_promotional,container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and never touches a stale binding.
        viewModel.transaction.observe(viewLifecycleOwner) { details ->
            binding.textViewAmount.text =
                details.transaction.amount.getTotalAmountSigned(details.transaction.currency)

            // The description shows the gateway's toString() as it stands, with no localisation.
            binding.mPaymentDescription.text = details.transaction.paymentGateway.toString()
            when(details.transaction.paymentGateway){
                PaymentGateway.BELBETEC ->{
                    // If the fragment is detached, context is null and setImageDrawable(null)
                    // clears the logo.
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            BaseR.drawable.loto_mobile
                        )
                    })

                }
                PaymentGateway.MONCASH ->{
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            AuthR.drawable.logo_square_moncash
                        )
                    })
                }
                // The web variant shows the same square logo as MONCASH.
                PaymentGateway.MONCASH_WEB -> {
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            AuthR.drawable.logo_square_moncash
                        )
                    })
                }
                PaymentGateway.NUPEYE ->{
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            AuthR.drawable.logo_square_nupeye
                        )
                    })
                }
                PaymentGateway.PAON ->{
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            BaseR.drawable.paon_blue
                        )
                    })
                }
                PaymentGateway.NATCASH ->{
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            AuthR.drawable.logo_square_natcash
                        )
                    })
                }
                else -> {
                    // For any other gateway, the description and date containers are hidden and
                    // the logo keeps whatever it showed before. None of the branches above set
                    // these views back to visible.
                    binding.withdrawalDescription.visibility = View.GONE
                    binding.paymentContainerDate.visibility = View.GONE
                }
            }
            // Only ERROR and ROLLBACK get their own text. Every other status displays the success
            // string.
            when(details.transaction.transactionStatus){
                TransactionResponse.TransactionStatus.ERROR ->{
                    // The error label is upper-cased using the device's default locale.
                    binding.mPaymentState.text = getString(BaseR.string.error).uppercase(Locale.getDefault())
                }
                TransactionResponse.TransactionStatus.ROLLBACK ->{
                    binding.mPaymentState.text =getString(R.string.rollback)
                }
                else -> {
                    binding.mPaymentState.text = getString(R.string.success)
                }
            }
            when(details.transaction.type){
                Transaction.TransactionType.PROMOTION -> {
                    // The balance total is shown through the floored money format.
                    binding.textViewAvailableToPlayAmount.text =
                        details.transaction.balance.total.toMoneyFlooredFormat()


                    // When there is a sender, its masked name and phone are shown and the three
                    // views are made visible. Without a sender, the elvis branch below hides them.
                    details.transaction.from?.let { transaction ->
                        binding.textViewUserName.text = transaction.getMaskedDisplayName()
                        binding.textViewPhoneNumber.text = transaction.phone.maskedPhone()

                        binding.textViewPhoneNumber.setOnClickListener {
                            // Tapping the masked number starts the intent that dial() builds from
                            // the sender's unmasked phone.
                            startActivity(transaction.phone.dial())
                        }

                        binding.textViewUserName.visibility = View.VISIBLE
                        binding.textViewPhoneNumber.visibility = View.VISIBLE
                        binding.imageViewPhone.visibility = View.VISIBLE
                    } ?: with(binding) {
                        binding.textViewUserName.visibility = View.GONE
                        binding.textViewPhoneNumber.visibility = View.GONE
                        binding.imageViewPhone.visibility = View.GONE
                    }
                }
                // Point purchases show the balance, but the sender block is always hidden.
                Transaction.TransactionType.POINT_PURCHASE -> {
                    binding.textViewAvailableToPlayAmount.text =
                        details.transaction.balance.total.toMoneyFlooredFormat()
                    binding.textViewUserName.visibility = View.GONE
                    binding.textViewPhoneNumber.visibility = View.GONE
                    binding.imageViewPhone.visibility = View.GONE
                }
                else -> {

                }
            }

        }
    }
}
