/*
 * Shows one points transaction and the loading state of its similar transactions, both read from a
 * view model scoped to the host activity. When the view is created, the fragment observes the
 * selected transaction. Based on the transaction type and on whether the current user is the
 * receiver, it colours the amount, sets the currency view to points, and fills or hides the
 * counterparty name and phone. It then observes the similar-transactions state to switch between a
 * progress bar, an error text and a retry button, and finally asks the view model to load that
 * data.
 */
package com.belbetec.screen.transactions.details.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.auth.session.Transaction.TransactionType
import com.belbetec.auth.session.getDisplayName
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.errorMessage
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.dial
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsTransferBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TransactionTransferDetailsFragment : TransactionDetailsFragment() {

	/**
	 * The binding is made from the view returned by onCreateView, so it may only be used while
	 * that view exists.
	 */
	private val binding by viewBinding(FragmentTransactionDetailsTransferBinding::bind)
	/**
	 * Scoped to the activity, so this fragment shares the selected transaction and
	 * similar-transactions state with anything else in the same activity.
	 */
	private val viewModel: TransactionDetailsViewModel by activityViewModel()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The view is inflated without attaching it to the container, because the fragment manager
		// attaches it.
		return inflater.inflate(R.layout.fragment_transaction_details_transfer, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Show transaction details.
		viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
			binding.textViewAmount.text = transaction.transaction.amount.getTotalAmountSigned(transaction.transaction.currency)

			// Types not matched below leave every view as the layout defines it.
			when (transaction.transaction.type) {
				TransactionType.BONUS -> {
					binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.cool_green))
					binding.viewCurrency.tint = ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.cool_green)
					binding.viewCurrency.currency = CurrencyViewCurrency.Points

					// Hide unused views.
					binding.textViewUserName.isVisible = false
					// Bonus points have no counterparty to show, so the name and phone rows are
					// hidden.
					binding.textViewPhoneNumber.isVisible = false
					binding.imageViewPhone.isVisible = false
				}

				TransactionType.ROYALTY -> {
					binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.cool_green))
					binding.viewCurrency.tint = ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.cool_green)
					binding.viewCurrency.currency = CurrencyViewCurrency.Points

					// Hide unused views.
					binding.textViewUserName.isVisible = false
					// Royalty is handled exactly like a bonus: green amount and no counterparty
					// rows.
					binding.textViewPhoneNumber.isVisible = false
					binding.imageViewPhone.isVisible = false
				}

				TransactionType.TRANSFER -> {
					// The transfer is incoming only when the receiver exists and its userId equals
					// myId. For example, myId 7 and to.userId 7 means green with the sender shown.
					// Any other case, including a null receiver, is shown as outgoing.
					val receiver = transaction.transaction.to
					if (receiver != null && transaction.myId == receiver.userId) {
						binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.cool_green))
						binding.viewCurrency.tint = ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.cool_green)
						binding.viewCurrency.currency = CurrencyViewCurrency.Points

						// Set views values.
						transaction.transaction.from?.let { from ->
							binding.textViewUserName.text = from.getDisplayName()
							binding.textViewPhoneNumber.text = from.phone.asFormattedPhoneNumber()
							// Tapping the number starts the intent built by dial() for the
							// sender's phone.
							binding.textViewPhoneNumber.setOnClickListener { startActivity(from.phone.dial()) }
						}

					} else {
						// Outgoing transfers use a grey amount and a differently tinted grey
						// currency icon, and they show the receiver instead of the sender.
						binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.charcoal_grey))
						binding.viewCurrency.tint = ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.bluey_grey)
						binding.viewCurrency.currency = CurrencyViewCurrency.Points

						// Set views values.
						transaction.transaction.to?.let { to ->
							binding.textViewUserName.text = to.getDisplayName()
							binding.textViewPhoneNumber.text = to.phone.asFormattedPhoneNumber()
							binding.textViewPhoneNumber.setOnClickListener { startActivity(to.phone.dial()) }
						}
					}
				}

				TransactionType.POINT_PURCHASE -> {
					binding.textViewAmount.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.cool_green))
					binding.viewCurrency.tint = ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.cool_green)
					binding.viewCurrency.currency = CurrencyViewCurrency.Points

					// Set views values.
					transaction.transaction.to?.let { to ->
						binding.textViewUserName.text = to.getDisplayName()
						// A point purchase shows the to user as the counterparty.
						binding.textViewPhoneNumber.text = to.phone.asFormattedPhoneNumber()
						binding.textViewPhoneNumber.setOnClickListener { startActivity(to.phone.dial()) }
					}
				}

				else -> Unit
			}
		}

		// Show similar transaction details.
		viewModel.similarTransactions.observe(viewLifecycleOwner) { viewState ->
			when (viewState) {

				is TransactionDetailsViewModel.SimilarTransactionsViewState.Loading -> {
					binding.progressBar.isVisible = true
					// The error text and retry button are hidden so a previous failure is cleared
					// while a reload runs.
					binding.textViewError.isGone = true
					binding.buttonTryAgain.isGone = true
				}

				is TransactionDetailsViewModel.SimilarTransactionsViewState.Loaded -> {
					// Loaded only clears the status views; no list is filled in this fragment.
					binding.progressBar.isGone = true
					binding.textViewError.isGone = true
					binding.buttonTryAgain.isGone = true
				}

				is TransactionDetailsViewModel.SimilarTransactionsViewState.Failed -> {
					binding.progressBar.isGone = true
					binding.textViewError.text = viewState.error.errorMessage()
					binding.textViewError.isVisible = true

					binding.buttonTryAgain.isVisible = true
					// Each Failed state sets a new listener that replaces the old one. Tapping
					// retry runs the same load as on view creation.
					binding.buttonTryAgain.setOnClickListener { viewModel.loadSimilarTransaction() }
				}
			}
		}
		// This runs on every view creation, so coming back to this view reloads the similar
		// transactions.
		viewModel.loadSimilarTransaction()
	}
}
