/*
 * Shows the details of one soccer combo bet transaction from the history screen. The fragment
 * takes a Transaction from its arguments to build its view model, then observes the view model's
 * currency, transaction and detail state to fill the layout. Each loaded state (bet, cash-out,
 * refund, win) shows a signed amount and fills the bet list through submitBets, the summary
 * through setupAmounts and the flex footer; only the bet state also sets up the cash-out button. A
 * failed load shows the error with a retry button that asks the view model to reload, and the
 * cash-out button asks for confirmation before calling cashOut.
 */
package com.belbetec.screen.history.soccercombo

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.common.util.toMoneyDecimalFormat
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.common.util.toMultiplierFormat
import com.belbetec.game.soccer.screen.cart.combo.SoccerComboFlexOption
import com.belbetec.game.soccer.screen.cart.combo.showRecipeFooter
import com.belbetec.game.soccer.screen.mybets.combo.SoccerMyBetsComboBetCurrentAdapter
import com.belbetec.game.soccer.screen.mybets.combo.toMyCurrentBet
import com.belbetec.game.soccer.screen.mybets.combo.SoccerMyBetsComboBetHistoryAdapter
import com.belbetec.game.soccer.screen.mybets.combo.toMyPastBet
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.screen.databinding.FragmentTransactionDetailsComboBetSoccerBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.util.observe
import com.belbetec.util.orElse
import com.belbetec.util.orZero
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import java.util.Locale
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Built through newInstance so that the transaction argument the view model needs is always in the
 * arguments bundle.
 */
class TransactionSoccerComboBetDetailsFragment : TransactionDetailsFragment() {

	private val binding by viewBinding(FragmentTransactionDetailsComboBetSoccerBinding::bind)
	/**
	 * The view model is built with the Transaction from the arguments. From API 33 the typed
	 * getParcelable is used; older versions use the untyped call plus a safe cast. Missing
	 * arguments or a value that is not a Transaction end in a RuntimeException the first time
	 * viewModel is read.
	 */
	private val viewModel: TransactionSoccerComboDetailsViewModel by viewModel {
		parametersOf(
			arguments?.let {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					it.getParcelable(ARG_TRANSACTION, Transaction::class.java)
				} else {
					@Suppress("DEPRECATION") (it.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction)
				}
			} ?: throw RuntimeException("Transaction id is required.")
		)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		return inflater.inflate(
			com.belbetec.screen.R.layout.fragment_transaction_details_combo_bet_soccer, container, false
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Keeps the currency view beside the positive amount in step with the current balance
		// currency for as long as the view lives.
		observe(viewModel.balancesDataSource.currency) {
			binding.viewCurrencyPlus.setCurrency(it)
		}

		// The status line appears only when the transaction did not succeed. Each status gets its
		// own text and colour. Any other non-success status shows the container without changing
		// its text or colour.
		viewModel.transaction.observe(viewLifecycleOwner) {
			if (it.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
				binding.paymentContainerStatus.visibility = View.VISIBLE
				when (it.transactionStatus) {
					TransactionResponse.TransactionStatus.ROLLBACK -> {
						// The colour is set only while the fragment has a context. The text below
						// is set in any case.
						context?.let { context ->
							binding.mPaymentState.setTextColor(
								ContextCompat.getColor(context, com.belbetec.common.R.color.yellow_orange)
							)
						}
						binding.mPaymentState.text = getString(com.belbetec.screen.R.string.rollback)
					}

					TransactionResponse.TransactionStatus.ERROR -> {
						context?.let { context ->
							binding.mPaymentState.setTextColor(
								ContextCompat.getColor(context, android.R.color.holo_red_light)
							)
						}
						// The error label is upper-cased with the device's default locale.
						binding.mPaymentState.text =
							getString(com.belbetec.screen.R.string.error).uppercase(Locale.getDefault())
					}

					TransactionResponse.TransactionStatus.SUCCESS -> {
						context?.let { context ->
							binding.mPaymentState.setTextColor(
								ContextCompat.getColor(context, com.belbetec.common.R.color.cool_green)
							)
						}
						binding.mPaymentState.text = getString(com.belbetec.screen.R.string.success)
					}

					else -> {}
				}
			} else {
				binding.paymentContainerStatus.visibility = View.GONE
			}
		}

		viewModel.details.observe(viewLifecycleOwner) { state ->
			when (state) {
				// Loading only shows the progress bar. An error text and retry button left over
				// from an earlier Failed state stay visible until a result or failure arrives.
				TransactionSoccerComboDetailsViewModel.ViewState.Loading -> {
					binding.progressBar.visibility = View.VISIBLE
				}

				is TransactionSoccerComboDetailsViewModel.ViewState.Bet -> {
					binding.textViewError.visibility = View.GONE
					binding.buttonTryAgain.visibility = View.GONE
					binding.progressBar.visibility = View.GONE

					// A placed bet is money out, so the stake gets a minus sign. The positive
					// amount is made INVISIBLE rather than GONE so it keeps its place in the
					// layout.
					binding.textViewAmountMinus.text = "-${state.amount.toMoneyFormat()}"
					binding.textViewAmountMinus.visibility = View.VISIBLE
					binding.textViewAmountPlus.visibility = View.INVISIBLE

					// Each emission sets a fresh vertical layout manager before submitBets swaps
					// in a new adapter.
					binding.betsContainer.layoutManager =
						LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
					submitBets(
						binding.betsContainer,
						state.checkout,
						state.bets
					)
					// Only this state sets up the cash-out button. In the cash-out, refund and win
					// states it keeps whatever state it had before.
					setupCashOutButton(
						binding.buttonCashOut, binding.buttonCashOutText, binding.viewCurrencyCashOut, state.checkout
					)
					setupAmounts(state.checkout)
					// The footer gets a flex option made of the checkout's betsToWin and
					// betsInCombo. The last two arguments are passed as null.
					showRecipeFooter(
						flexOption = SoccerComboFlexOption(
							betsToWin = state.checkout.betsToWin,
							betsInCombo = state.checkout.betsInCombo
						),
						textReceiptNote = binding.textViewReceiptNote,
						textFlexComment = binding.textViewFlexComment,
						null,
						null,
					)
				}

				is TransactionSoccerComboDetailsViewModel.ViewState.CashOut -> {
					binding.textViewError.visibility = View.GONE
					binding.buttonTryAgain.visibility = View.GONE
					binding.progressBar.visibility = View.GONE

					// A cash-out pays money back to the player, so the amount is shown with a plus
					// sign and the minus amount is hidden.
					binding.textViewAmountPlus.text = "+${state.amount.toMoneyFormat()}"
					binding.textViewAmountPlus.visibility = View.VISIBLE
					binding.textViewAmountMinus.visibility = View.INVISIBLE

					binding.betsContainer.layoutManager =
						LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
					submitBets(
						binding.betsContainer,
						state.checkout,
						state.bets
					)
					setupAmounts(state.checkout)
					showRecipeFooter(
						flexOption = SoccerComboFlexOption(
							betsToWin = state.checkout.betsToWin,
							betsInCombo = state.checkout.betsInCombo
						),
						textReceiptNote = binding.textViewReceiptNote,
						textFlexComment = binding.textViewFlexComment,
						null,
						null,
					)
				}

				is TransactionSoccerComboDetailsViewModel.ViewState.Refund -> {
					binding.textViewError.visibility = View.GONE
					binding.buttonTryAgain.visibility = View.GONE
					binding.progressBar.visibility = View.GONE

					// A refund is shown as a positive amount, the same way as a cash-out.
					binding.textViewAmountPlus.text = "+${state.amount.toMoneyFormat()}"
					binding.textViewAmountPlus.visibility = View.VISIBLE
					binding.textViewAmountMinus.visibility = View.INVISIBLE

					binding.betsContainer.layoutManager =
						LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
					submitBets(
						binding.betsContainer,
						state.checkout,
						state.bets
					)
					setupAmounts(state.checkout)
					showRecipeFooter(
						flexOption = SoccerComboFlexOption(
							betsToWin = state.checkout.betsToWin,
							betsInCombo = state.checkout.betsInCombo
						),
						textReceiptNote = binding.textViewReceiptNote,
						textFlexComment = binding.textViewFlexComment,
						null,
						null,
					)
				}

				is TransactionSoccerComboDetailsViewModel.ViewState.Win -> {
					binding.textViewError.visibility = View.GONE
					binding.buttonTryAgain.visibility = View.GONE
					binding.progressBar.visibility = View.GONE

					// Winnings are shown as a positive amount. The list, the summary and the
					// footer are filled the same way as in the other loaded states.
					binding.textViewAmountPlus.text = "+${state.amount.toMoneyFormat()}"
					binding.textViewAmountPlus.visibility = View.VISIBLE
					binding.textViewAmountMinus.visibility = View.INVISIBLE

					binding.betsContainer.layoutManager =
						LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
					submitBets(
						binding.betsContainer,
						state.checkout,
						state.bets
					)
					setupAmounts(state.checkout)
					showRecipeFooter(
						flexOption = SoccerComboFlexOption(
							betsToWin = state.checkout.betsToWin,
							betsInCombo = state.checkout.betsInCombo
						),
						textReceiptNote = binding.textViewReceiptNote,
						textFlexComment = binding.textViewFlexComment,
						null,
						null,
					)
				}

				is TransactionSoccerComboDetailsViewModel.ViewState.Failed -> {
					// Both amount labels are reset to a dash, but their visibility is left as it
					// was.
					binding.textViewAmountMinus.text = "-"
					binding.textViewAmountPlus.text = "-"

					binding.progressBar.visibility = View.GONE
					binding.textViewError.text = errorMessage(state.error)
					binding.textViewError.visibility = View.VISIBLE
					binding.buttonTryAgain.visibility = View.VISIBLE
					// Each failure sets the retry listener again, replacing the earlier one. A tap
					// asks the view model to reload.
					binding.buttonTryAgain.setOnClickListener {
						viewModel.reloadTransaction()
					}
				}
			}
		}

		// A confirmed cash-out calls the view model and sets RESULT_OK on the host activity for
		// whatever started it. The negative button only closes the dialog.
		binding.buttonCashOut.setOnClickListener {
			AlertDialog.Builder(requireContext())
				.setMessage(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_message)
				.setPositiveButton(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_button_yes) { _, _ ->
					viewModel.cashOut()
					requireActivity().setResult(Activity.RESULT_OK)
				}
				.setNegativeButton(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_button_no) { _, _ -> }
				.create()
				.show()
		}
	}

	/**
	 * Picks one of three summary layouts, in this order: a prize above zero, then a cashed-out
	 * amount above zero, then neither. orZero counts a null value as zero. For example, a null
	 * prize with cashedOutAmount 5 takes the second branch and shows cashOutMultiplier and 5. The
	 * stake always uses the floored money format.
	 */
	private fun setupAmounts(soccerMyBet: SoccerComboCheckoutDetails) {
		// The currency is read once here rather than observed, so it reflects the value at the
		// time of the call.
		binding.viewCurrencyGain.setCurrency(viewModel.balancesDataSource.currency.value)

		if (soccerMyBet.prize.orZero() > BigDecimal.ZERO) {
			binding.textViewTotal.text = soccerMyBet.amount.toMoneyFlooredFormat()
			binding.textViewOddMultiplier.text = soccerMyBet.odd.toMultiplierFormat()
			binding.textViewOddGain.text =
				soccerMyBet.prize?.toMoneyFlooredFormat()?.orElse("--")

			binding.textViewOddMultiplier.setBackgroundResource(com.belbetec.game.soccer.R.drawable.background_ticket_multiplier_cart)
			binding.textViewOddMultiplier.setTextColor(
				ContextCompat.getColor(requireContext(), com.belbetec.game.soccer.R.color.soccer_grey_dark)
			)
		} else if (soccerMyBet.cashedOutAmount.orZero() > BigDecimal.ZERO) {
			binding.textViewTotal.text = soccerMyBet.amount.toMoneyFlooredFormat()
			binding.textViewOddMultiplier.text =
				soccerMyBet.cashOutMultiplier?.toMultiplierFormat()?.orElse("-")
			binding.textViewOddGain.text =
				soccerMyBet.cashedOutAmount?.toMoneyFlooredFormat()?.orElse("-")

			binding.textViewOddMultiplier.setBackgroundResource(com.belbetec.game.soccer.R.drawable.background_ticket_multiplier_cart)
			binding.textViewOddMultiplier.setTextColor(
				ContextCompat.getColor(requireContext(), com.belbetec.game.soccer.R.color.soccer_grey_dark)
			)
		} else {
			// With neither a prize nor a cash-out, the gain shows the stake only when a refund
			// transaction exists. Otherwise it shows a dash, and the multiplier switches to the
			// locked style with white text.
			binding.textViewOddGain.text = if (soccerMyBet.refundTransactionUuid != null) {
				soccerMyBet.amount.toMoneyFlooredFormat()
			} else {
				"-"
			}
			binding.textViewTotal.text = soccerMyBet.amount.toMoneyFlooredFormat()
			binding.textViewOddMultiplier.text = "-"

			binding.textViewOddMultiplier.setBackgroundResource(com.belbetec.game.soccer.R.drawable.background_ticket_multiplier_cart_locked)
			binding.textViewOddMultiplier.setTextColor(
				ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.white)
			)
		}
	}


	/**
	 * Sets the button by cash-out status. ACTIVE makes it clickable and shows the offered amount
	 * with its currency. LOCKED keeps it visible but disabled with a lock icon. DISABLED hides
	 * both the button and its currency view.
	 */
	private fun setupCashOutButton(
		button: View,
		text: TextView,
		viewCurrency: CurrencyView,
		soccerMyBet: SoccerComboCheckoutDetails
	) {
		when (soccerMyBet.cashOutStatus) {
			SoccerCashOutStatus.ACTIVE -> {
				button.visibility = View.VISIBLE
				button.isEnabled = true
				viewCurrency.setCurrency(viewModel.balancesDataSource.currency.value)
				viewCurrency.visibility = View.VISIBLE
				// The string resource formats the cash-out amount in decimal money form. A null
				// cashOutAmount is passed on as null.
				text.text =
					requireContext().getString(com.belbetec.game.soccer.R.string.soccer_button_cashout_with_amount,
						soccerMyBet.cashOutAmount?.toMoneyDecimalFormat()
					)
				// Clears the lock icon that an earlier LOCKED state may have put on the same
				// TextView.
				text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
			}

			SoccerCashOutStatus.LOCKED -> {
				button.visibility = View.VISIBLE
				viewCurrency.visibility = View.GONE
				button.isEnabled = false
				text.text = requireContext().getString(com.belbetec.game.soccer.R.string.soccer_button_cashout)
				text.setCompoundDrawablesWithIntrinsicBounds(
					null, null, ContextCompat.getDrawable(
						requireContext(), com.belbetec.common.R.drawable.ic_lock_filled
					), null
				)
			}

			SoccerCashOutStatus.DISABLED -> {
				button.visibility = View.GONE
				viewCurrency.visibility = View.GONE
				button.isEnabled = false
			}

		}
	}

	/**
	 * A new adapter is built on every call, so the whole list is replaced rather than diffed.
	 */
	private fun submitBets(
		recyclerView: RecyclerView,
		checkout: SoccerComboCheckoutDetails,
		bets: List<SoccerComboCheckoutDetails.Bet>
	) {
		// Bets still open (accepted, odds confirmed, rejected, new) use the current-bets adapter.
		// Settled bets (processed, cashed out, refunded, rolled back) use the history adapter,
		// which also receives the checkout. An UNKNOWN status throws and ends the screen.
		val adapter = when (checkout.status) {
			SoccerCheckoutStatus.UNKNOWN -> throw RuntimeException("Unknown bet status.")

			SoccerCheckoutStatus.ACCEPTED, SoccerCheckoutStatus.ODDS_CONFIRMED, SoccerCheckoutStatus.REJECTED,
			SoccerCheckoutStatus.NEW -> {
				SoccerMyBetsComboBetCurrentAdapter(
					myBets = bets.toMyCurrentBet(
						requireContext(),
						getKoinScope().get()
					),
				)
			}

			SoccerCheckoutStatus.PROCESSED, SoccerCheckoutStatus.CASHED_OUT, SoccerCheckoutStatus.REFUNDED,
			SoccerCheckoutStatus.ROLLED_BACK -> {
				SoccerMyBetsComboBetHistoryAdapter(
					myBets = bets.toMyPastBet(
						requireContext(),
						getKoinScope().get(),
						checkout
					),
				)
			}

		}
		recyclerView.adapter = adapter
	}

	companion object {
		private const val ARG_TRANSACTION = "arg_transaction"

		/**
		 * Puts the transaction in the arguments under ARG_TRANSACTION. This is the key the view
		 * model factory reads.
		 */
		fun newInstance(transaction: Transaction) = TransactionSoccerComboBetDetailsFragment().apply {
			arguments = bundleOf(ARG_TRANSACTION to transaction)
		}
	}
}
