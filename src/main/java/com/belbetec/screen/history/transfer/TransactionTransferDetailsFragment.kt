/*
 * Shows the details of one points transaction from the activity-scoped
 * TransactionDetailsViewModel. One observer takes each transaction emission and sets the signed
 * amount. It colours the amount and currency icon and fills in the counterparty's name and
 * tappable phone number. What it shows depends on the transaction type and on whether the current
 * user is the recipient. A second observer maps the similar-transactions state onto a progress
 * bar, an error text and a retry button. onViewCreated starts that load once both observers are
 * registered.
 */
package com.belbetec.screen.history.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.getDisplayName
import com.belbetec.common.api.errorMessage
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.dial
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsTransferBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.screen.history.TransactionDetailsViewModel
import com.belbetec.screen.history.TransactionDetailsViewModel.SimilarTransactionsViewState
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.belbetec.common.R as CommonR

/**
 * Supplies its own transfer layout and reads all its data from the shared ViewModel, not from
 * arguments.
 */
class TransactionTransferDetailsFragment : TransactionDetailsFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_transaction_details_transfer, container, false)
    }

    /**
     * Binds lazily to the view inflated above, so it is only valid while that view exists; both
     * observers use viewLifecycleOwner to stay within that window.
     */
    private val binding: FragmentTransactionDetailsTransferBinding by viewBinding(
            FragmentTransactionDetailsTransferBinding::bind)
    /**
     * Koin's activityViewModel returns the instance scoped to the hosting activity, so the
     * transaction shown here is whatever that shared instance currently holds.
     */
    private val viewModel: TransactionDetailsViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission rewrites the views in place; types not handled below leave the amount text
        // set and everything else as the layout or an earlier emission left it.
        viewModel.transaction.observe(viewLifecycleOwner) { details ->
            val transaction = details.transaction
            binding.textViewAmount.text = transaction.amount.getTotalAmountSigned(
                    transaction.currency)
            when (transaction.type) {
                Transaction.Type.TRANSFER -> {
                    // Copying the property into a local lets Kotlin smart-cast it to non-null for
                    // the userId check below.
                    val to = transaction.to
                    // Incoming transfer: the current user is the recipient
                    if (to != null && details.myId == to.userId) {
                        // Incoming transfer: the amount and icon turn green, and the counterparty
                        // shown is the sender, taken from transaction.from.
                        binding.textViewAmount.setTextColor(
                                ContextCompat.getColor(requireContext(), CommonR.color.cool_green))
                        binding.viewCurrency.setTint(
                                ContextCompat.getColor(requireContext(), CommonR.color.cool_green))
                        binding.viewCurrency.setCurrency(CurrencyViewCurrency.Points)
                        // If from is null, the name and phone views keep their previous contents.
                        transaction.from?.let { profile ->
                            binding.textViewUserName.text = profile.getDisplayName()
                            binding.textViewPhoneNumber.text =
                                    profile.phone.asFormattedPhoneNumber()
                            // Tapping the number starts the activity for the Intent returned by
                            // dial() for that phone.
                            binding.textViewPhoneNumber.setOnClickListener {
                                startActivity(profile.phone.dial())
                            }
                        }
                    } else {
                        // Covers outgoing transfers and also transfers with no recipient; the
                        // amount is charcoal and the icon bluey grey, and the recipient is shown
                        // when present.
                        binding.textViewAmount.setTextColor(
                                ContextCompat.getColor(requireContext(), CommonR.color.charcoal_grey))
                        binding.viewCurrency.setTint(
                                ContextCompat.getColor(requireContext(), CommonR.color.bluey_grey))
                        binding.viewCurrency.setCurrency(CurrencyViewCurrency.Points)
                        transaction.to?.let { profile ->
                            binding.textViewUserName.text = profile.getDisplayName()
                            binding.textViewPhoneNumber.text =
                                    profile.phone.asFormattedPhoneNumber()
                            binding.textViewPhoneNumber.setOnClickListener {
                                startActivity(profile.phone.dial())
                            }
                        }
                    }
                }
                // Royalty credits have no counterparty to show, so the name, the phone number and
                // the phone icon are all hidden.
                Transaction.Type.ROYALTY -> {
                    binding.textViewAmount.setTextColor(
                            ContextCompat.getColor(requireContext(), CommonR.color.cool_green))
                    binding.viewCurrency.setTint(
                            ContextCompat.getColor(requireContext(), CommonR.color.cool_green))
                    binding.viewCurrency.setCurrency(CurrencyViewCurrency.Points)
                    binding.textViewUserName.visibility = View.GONE
                    binding.textViewPhoneNumber.visibility = View.GONE
                    binding.imageViewPhone.visibility = View.GONE
                }
                // Handled the same way as royalty: green styling with the counterparty views
                // hidden.
                Transaction.Type.BONUS -> {
                    binding.textViewAmount.setTextColor(
                            ContextCompat.getColor(requireContext(), CommonR.color.cool_green))
                    binding.viewCurrency.setTint(
                            ContextCompat.getColor(requireContext(), CommonR.color.cool_green))
                    binding.viewCurrency.setCurrency(CurrencyViewCurrency.Points)
                    binding.textViewUserName.visibility = View.GONE
                    binding.textViewPhoneNumber.visibility = View.GONE
                    binding.imageViewPhone.visibility = View.GONE
                }
                // Always shown in green and names the to profile, without comparing it with myId.
                Transaction.Type.POINT_PURCHASE -> {
                    binding.textViewAmount.setTextColor(
                            ContextCompat.getColor(requireContext(), CommonR.color.cool_green))
                    binding.viewCurrency.setTint(
                            ContextCompat.getColor(requireContext(), CommonR.color.cool_green))
                    binding.viewCurrency.setCurrency(CurrencyViewCurrency.Points)
                    transaction.to?.let { profile ->
                        binding.textViewUserName.text = profile.getDisplayName()
                        binding.textViewPhoneNumber.text =
                                profile.phone.asFormattedPhoneNumber()
                        binding.textViewPhoneNumber.setOnClickListener {
                            startActivity(profile.phone.dial())
                        }
                    }
                }
                else -> Unit
            }
        }

        // This state only drives the loading and error widgets; Loaded hides all three and leaves
        // the list contents to other code.
        viewModel.similarTransactions.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is SimilarTransactionsViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                }
                is SimilarTransactionsViewState.Loaded -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                }
                is SimilarTransactionsViewState.Failed -> {
                    binding.progressBar.visibility = View.GONE
                    // The error message comes from errorMessage() on the failure's error and is
                    // shown next to a retry button.
                    binding.textViewError.text = viewState.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // The listener is set again on each Failed emission; a retry calls the same
                    // load as the initial request below.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.loadSimilarTransaction()
                    }
                }
            }
        }
        // Runs on every view creation, after both observers are attached, so a recreated view
        // always triggers a fresh load.
        viewModel.loadSimilarTransaction()
    }
}
