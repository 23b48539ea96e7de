/*
 * Shows the details of one soccer bet transaction, using a Transaction passed in the fragment
 * arguments. The Transaction is read from the arguments when the view model is first used and
 * handed to it as a parameter. Three streams are then observed: the transaction itself drives the
 * payment status banner, the balance currency drives the currency view, and the details view state
 * drives the amount line and the bet list. The bet list's adapter depends on the checkout status,
 * and only the "current" adapter offers cash-out, which asks the user to confirm first.
 */
package com.belbetec.screen.history.soccer

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.game.soccer.data.mapper.SoccerOddMapper
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.solo.SoccerMyBetsBetHistoryAdapter
import com.belbetec.game.soccer.screen.mybets.solo.SoccerMyBetsSoloBetCurrentAdapter
import com.belbetec.game.soccer.screen.mybets.solo.toMyPastBet
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutStatus
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetSoccerBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

class TransactionSoccerBetDetailsFragment : TransactionDetailsFragment() {

    /**
     * Binds to the view inflated in onCreateView, so the layout inflated there must be the one
     * this binding class was generated for.
     */
    private val binding: FragmentTransactionDetailsBetSoccerBinding
            by viewBinding(FragmentTransactionDetailsBetSoccerBinding::bind)

    /**
     * The lambda runs lazily on first access to viewModel, which happens in onViewCreated. If the
     * argument is missing or is not a Transaction, a RuntimeException is thrown at that point.
     */
    private val viewModel: TransactionSoccerDetailsViewModel by viewModel {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed getParcelable overload. Older versions use the
                // untyped call and a safe cast, so a wrong type becomes null and then the
                // exception below.
                arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
            } ?: throw RuntimeException("Transaction id is required.")
        )
    }

    /**
     * Its currency stream labels the amount through viewCurrency.
     */
    private val balancesDataSource: BalancesDataSource by inject()

    /**
     * Inflates with attachToRoot false and leaves attaching to the fragment manager.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_transaction_details_bet_soccer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status banner is shown only for a non-SUCCESS status. A SUCCESS status hides the
        // whole container.
        viewModel.transaction.observe(viewLifecycleOwner) {
            if (it.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE

                when(it.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        context?.let { context ->
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(context, com.belbetec.common.R.color.cool_green))
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    // ERROR is shown in red with its label upper-cased for the default locale.
                    // ROLLBACK is shown in yellow-orange.
                    TransactionResponse.TransactionStatus.ERROR -> {
                        context?.let { context ->
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(context, android.R.color.holo_red_light))
                        }
                        binding.mPaymentState.text = getString(R.string.error).uppercase(Locale.getDefault())
                    }

                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.let { context ->
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(context, com.belbetec.common.R.color.yellow_orange))
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> {}
                }
            }
            else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }
        // Updates the currency label each time the currency emits, independently of the details
        // state.
        observe(viewLifecycleOwner, balancesDataSource.currency) {
            binding.viewCurrency.setCurrency(it)
        }

        viewModel.details.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is TransactionSoccerDetailsViewModel.ViewState.Loading -> {
                    // Loading only reveals the progress bar. It leaves the error views and amounts
                    // as they were.
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionSoccerDetailsViewModel.ViewState.Bet -> {
                    // Each success state hides the error text, the retry button and the progress
                    // bar first, so a retry that succeeds after Failed clears the error UI.
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE

                    // A bet is money out, so the amount is prefixed with "-" and shown in the
                    // minus view. The plus view is made INVISIBLE rather than GONE, so it keeps
                    // its layout space.
                    binding.textViewAmountMinus.text = "-${viewState.amount.toMoneyFormat()}"
                    binding.textViewAmountMinus.visibility = View.VISIBLE
                    binding.textViewAmountPlus.visibility = View.INVISIBLE
                    // Only the currency view that matches the visible amount view is shown.
                    binding.viewCurrency.visibility = View.GONE
                    binding.viewCurrencyMinus.visibility = View.VISIBLE

                    // A new layout manager is set on each emission, and submitBets also replaces
                    // the adapter, so every state rebuilds the list from scratch.
                    binding.betsContainer.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    binding.betsContainer.submitBets(viewState.checkout, viewState.bets)
                }

                is TransactionSoccerDetailsViewModel.ViewState.CashOut -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE

                    // Cash-out money comes back to the player, so it is prefixed with "+" in the
                    // plus view. The layout mirrors the Bet case.
                    binding.textViewAmountPlus.text = "+${viewState.amount.toMoneyFormat()}"
                    binding.textViewAmountPlus.visibility = View.VISIBLE
                    binding.textViewAmountMinus.visibility = View.INVISIBLE
                    binding.viewCurrency.visibility = View.VISIBLE
                    binding.viewCurrencyMinus.visibility = View.GONE

                    binding.betsContainer.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    binding.betsContainer.submitBets(viewState.checkout, viewState.bets)
                }

                is TransactionSoccerDetailsViewModel.ViewState.Refund -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE

                    // Refund uses the same "+" layout as cash-out.
                    binding.textViewAmountPlus.text = "+${viewState.amount.toMoneyFormat()}"
                    binding.textViewAmountPlus.visibility = View.VISIBLE
                    binding.textViewAmountMinus.visibility = View.INVISIBLE
                    binding.viewCurrency.visibility = View.VISIBLE
                    binding.viewCurrencyMinus.visibility = View.GONE

                    binding.betsContainer.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    binding.betsContainer.submitBets(viewState.checkout, viewState.bets)
                }

                is TransactionSoccerDetailsViewModel.ViewState.Win -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE

                    // Win uses the same "+" layout as cash-out and refund.
                    binding.textViewAmountPlus.text = "+${viewState.amount.toMoneyFormat()}"
                    binding.textViewAmountPlus.visibility = View.VISIBLE
                    binding.textViewAmountMinus.visibility = View.INVISIBLE
                    binding.viewCurrency.visibility = View.VISIBLE
                    binding.viewCurrencyMinus.visibility = View.GONE

                    binding.betsContainer.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    binding.betsContainer.submitBets(viewState.checkout, viewState.bets)
                }
                is TransactionSoccerDetailsViewModel.ViewState.Failed -> {
                    // Both amount texts become "-", but their visibility stays as the last success
                    // state left it. Both currency views are hidden.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.viewCurrency.visibility = View.GONE
                    binding.viewCurrencyMinus.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE

                    // errorMessage turns the state's error into the text shown to the user.
                    binding.textViewError.text = errorMessage(viewState.error)
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE

                    // The listener is set again on each Failed emission, replacing the old one. A
                    // tap asks the view model to load the transaction again.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.reloadTransaction()
                    }
                }
            }
        }
    }

    /**
     * The history adapter receives the bets converted by toMyPastBet, using a SoccerOddMapper from
     * the Koin scope. The current adapter receives the raw bets, the checkout and the mapper. Both
     * read the currency value once, when the adapter is built.
     */
    private fun RecyclerView.submitBets(checkout: SoccerSoloCheckoutDetails, bets: List<SoccerSoloCheckoutDetails.Bet>) {
        // Choose between the "Bet Current" and "Bet History" adapters
        // depending on checkout status.
        val adapter = when (checkout.status) {
            // These four statuses use the read-only history adapter.
            SoccerCheckoutStatus.CASHED_OUT,
            SoccerCheckoutStatus.REFUNDED,
            SoccerCheckoutStatus.ROLLED_BACK,
            SoccerCheckoutStatus.PROCESSED -> {
                SoccerMyBetsBetHistoryAdapter(
                    viewModel.balancesDataSource.currency.value,
                    bets.toMyPastBet(getKoinScope().get<SoccerOddMapper>(), checkout)
                )
            }
            // These four statuses use the current-bet adapter, whose callback gives the cash-out
            // amount.
            SoccerCheckoutStatus.NEW,
            SoccerCheckoutStatus.REJECTED,
            SoccerCheckoutStatus.ACCEPTED,
            SoccerCheckoutStatus.ODDS_CONFIRMED -> {
                SoccerMyBetsSoloBetCurrentAdapter(
                    viewModel.balancesDataSource.currency.value,
                    bets,
                    checkout,
                    getKoinScope().get<SoccerOddMapper>()
                ) { amount ->
                    AlertDialog.Builder(requireContext())
                        .setMessage(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_message)
                        .setPositiveButton(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_button_yes) { _, _ ->
                            viewModel.cashOut(amount)
                            // Runs only after the user confirms, right after the cash-out request
                            // is sent. It marks the host activity's result as OK for whichever
                            // caller started it for a result.
                            requireActivity().setResult(Activity.RESULT_OK)
                        }
                        .setNegativeButton(com.belbetec.game.soccer.R.string.dialog_confirm_cash_out_button_no) { _, _ ->
                        }
                        .create()
                        .show()
                }
            }
            else -> {
                // Any status not listed above stops with an exception rather than showing an empty
                // list.
                throw RuntimeException("Unknown bet status.")
            }
        }
        // Replaces any adapter set by an earlier emission.
        setAdapter(adapter)
    }

    companion object {

        /**
         * The same key is used to write the argument in newInstance and to read it in the view
         * model factory.
         */
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Builds the fragment with the Transaction stored as a Parcelable argument. Without this
         * argument, the view model lookup throws.
         */
        fun newInstance(transaction: Transaction) = TransactionSoccerBetDetailsFragment().apply {
            arguments = bundleOf(ARG_TRANSACTION to transaction)
        }
    }
}
