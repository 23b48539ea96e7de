/*
 * Shows the details of one points transaction by observing two LiveData streams from a view model
 * shared with the host activity. The transaction stream sets the signed amount and, by transaction
 * type, chooses the colour and icon and fills in or hides the counterparty's name and tappable
 * phone number. The similar-transactions stream switches between a progress bar, an error message
 * and a retry button. Loading starts at the end of onViewCreated, after both observers are
 * registered, and the retry button repeats the same load.
 */
package app.screen.main.tab.balance.history.detail.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.screen.main.tab.balance.history.detail.TransactionDetailsFragment
import app.screen.main.tab.balance.history.detail.TransactionDetailsViewModel
import com.belbetec.androidapp.databinding.FragmentTransactionDetailsTransferBinding
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.base.api.model.getDisplayName
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.dial
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TransactionTransferDetailsFragment : TransactionDetailsFragment() {

    /**
     * Binds lazily to the view returned by onCreateView, so it may only be read while that view
     * exists, as inside the observers below.
     */
    private val binding by viewBinding(FragmentTransactionDetailsTransferBinding::bind)
    /**
     * Koin's sharedViewModel gives the activity-scoped instance, so a transaction set there by
     * another screen reaches this fragment.
     */
    private val viewModel by sharedViewModel<TransactionDetailsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_transaction_details_transfer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, which
        // keeps the binding access below valid; each emission rewrites the views.
        viewModel.transaction.observe(viewLifecycleOwner) { dataModel ->
            binding.textViewAmount.text = dataModel.transaction.amount.getTotalAmountSigned(dataModel.transaction.currency)

            when (dataModel.transaction.type) {
                Transaction.Type.TRANSFER -> {
                    // A recipient id equal to the viewer's id marks the transfer as received:
                    // green styling with the sender shown as counterparty. Any other case is
                    // treated as sent, shown in grey with the recipient as counterparty.
                    if (dataModel.transaction.to?.userId == dataModel.myId) {
                        // Receive transfer
                        binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.base.R.color.cool_green))
                        binding.imageViewCurrency.setImageResource(com.belbetec.base.R.drawable.ic_points_green)

                        // With no sender, the name and phone views keep whatever they already
                        // held.
                        dataModel.transaction.from?.let { from ->
                            binding.textViewUserName.text = from.getDisplayName()
                            binding.textViewPhoneNumber.text = from.phone.asFormattedPhoneNumber()
                            // Each emission replaces the click listener, so a tap dials the phone
                            // of the latest counterparty.
                            binding.textViewPhoneNumber.setOnClickListener {
                                startActivity(dial(from.phone))
                            }
                        }
                    } else {
                        // Send transfer
                        binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.base.R.color.charcoal_grey))
                        binding.imageViewCurrency.setImageResource(com.belbetec.base.R.drawable.ic_points_grey)

                        dataModel.transaction.to?.let { to ->
                            binding.textViewUserName.text = to.getDisplayName()
                            binding.textViewPhoneNumber.text = to.phone.asFormattedPhoneNumber()
                            binding.textViewPhoneNumber.setOnClickListener {
                                startActivity(dial(to.phone))
                            }
                        }
                    }
                }

                Transaction.Type.ROYALTY -> {
                    binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.base.R.color.cool_green))
                    binding.imageViewCurrency.setImageResource(com.belbetec.base.R.drawable.ic_points_green)
                    // Royalty entries have no counterparty, so the name, the phone number and its
                    // icon are removed from the layout.
                    binding.textViewUserName.visibility = View.GONE
                    binding.textViewPhoneNumber.visibility = View.GONE
                    binding.imageViewPhone.visibility = View.GONE
                }

                Transaction.Type.BONUS -> {
                    binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.base.R.color.cool_green))
                    binding.imageViewCurrency.setImageResource(com.belbetec.base.R.drawable.ic_points_green)
                    // Bonus entries are handled the same way as royalty entries: green styling and
                    // no counterparty views.
                    binding.textViewUserName.visibility = View.GONE
                    binding.textViewPhoneNumber.visibility = View.GONE
                    binding.imageViewPhone.visibility = View.GONE
                }

                Transaction.Type.POINT_PURCHASE -> {
                    binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.base.R.color.cool_green))
                    binding.imageViewCurrency.setImageResource(com.belbetec.base.R.drawable.ic_points_green)

                    // A point purchase shows the recipient, in the same way as a sent transfer but
                    // with green styling.
                    dataModel.transaction.to?.let { to ->
                        binding.textViewUserName.text = to.getDisplayName()
                        binding.textViewPhoneNumber.text = to.phone.asFormattedPhoneNumber()
                        binding.textViewPhoneNumber.setOnClickListener {
                            startActivity(dial(to.phone))
                        }
                    }
                }

                else -> {}
            }
        }

        viewModel.similarTransactions.observe(viewLifecycleOwner) {
            // Loading only shows the progress bar and leaves any error views as they were.
            if (it is TransactionDetailsViewModel.SimilarTransactionsViewState.Loading) {
                binding.progressBar.visibility = View.VISIBLE
            } else if (it is TransactionDetailsViewModel.SimilarTransactionsViewState.Loaded) {
                // Loaded hides the spinner and the error controls; the fragment does not render
                // the list itself.
                binding.progressBar.visibility = View.GONE
                binding.textViewError.visibility = View.GONE
                binding.buttonTryAgain.visibility = View.GONE
            } else if (it is TransactionDetailsViewModel.SimilarTransactionsViewState.Failed) {
                binding.progressBar.visibility = View.GONE
                binding.textViewError.text = it.error.errorMessage()
                binding.textViewError.visibility = View.VISIBLE
                binding.buttonTryAgain.visibility = View.VISIBLE
                // Retry calls the same load again, which should cause Loading and then a later
                // state to be emitted.
                binding.buttonTryAgain.setOnClickListener {
                    viewModel.loadSimilarTransaction()
                }
            }
        }

        // Runs on every view creation, so returning to this screen reloads similar transactions.
        viewModel.loadSimilarTransaction()
    }
}
