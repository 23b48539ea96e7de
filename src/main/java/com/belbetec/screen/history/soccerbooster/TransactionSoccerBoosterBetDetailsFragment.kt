/*
 * Shows the details of one soccer booster bet transaction. `newInstance` stores the `Transaction`
 * in the fragment arguments. The Koin view model factory reads it back and passes it in as the
 * constructor parameter. `onViewCreated` then observes two streams: the transaction status, which
 * drives an optional status banner, and the details view state. That view state switches between
 * progress, error-with-retry and bet content. For bet content, `submitBets` chooses a live or a
 * past history adapter from the checkout status and feeds both the same mapped bet list.
 */
package com.belbetec.screen.history.soccerbooster

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.game.soccer.data.mapper.SoccerOddMapper
import com.belbetec.game.soccer.screen.mybets.booster.SoccerMyBetsBoosterBetHistoryLiveAdapter
import com.belbetec.game.soccer.screen.mybets.booster.SoccerMyBetsBoosterBetHistoryPastAdapter
import com.belbetec.game.soccer.screen.mybets.booster.toMyPastBet
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutStatus
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBoosterBetSoccerBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

class TransactionSoccerBoosterBetDetailsFragment : TransactionDetailsFragment() {

    /**
     * The factory runs lazily on first access of `viewModel`, here in `onViewCreated`. A fragment
     * built without `newInstance`, or with no `Transaction` under `ARG_TRANSACTION`, throws at
     * that point.
     */
    private val viewModel: TransactionSoccerBoosterDetailsViewModel by viewModel {
        // On API 33 and above the typed `getParcelable` overload is used. Older versions use the
        // deprecated untyped call plus a safe cast, so a parcelable of another type also ends up
        // as null and hits the exception below.
        val transaction = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
        }
        // The non-null transaction becomes the single Koin parameter handed to the view model's
        // definition.
        parametersOf(
            transaction
                ?: throw RuntimeException("Transaction id is required.")
        )
    }

    /**
     * The binding wraps the view inflated in `onCreateView`, so it is only usable while the
     * fragment's view exists, which is why the observers use `viewLifecycleOwner`.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBoosterBetSoccerBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_transaction_details_booster_bet_soccer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->

            if (transaction.transactionStatus !== TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.isVisible = true
                // For a status not handled below, the `else` branch leaves the banner visible
                // without touching its text or colour.
                when (transaction.transactionStatus) {
                    TransactionResponse.TransactionStatus.ERROR -> {
                        // If the fragment is detached, `context` is null and the colour is
                        // skipped, but the text is still set.
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    it, android.R.color.holo_red_light
                                )
                            )
                        }
                        // The error label is uppercased with the default locale; the rollback and
                        // success labels are shown as the resources define them.
                        binding.mPaymentState.setText(
                            getString(R.string.error).uppercase(Locale.getDefault())
                        )
                    }

                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    it, com.belbetec.common.R.color.yellow_orange
                                )
                            )
                        }
                        binding.mPaymentState.setText(getString(R.string.rollback))
                    }

                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    it, com.belbetec.common.R.color.cool_green
                                )
                            )
                        }
                        binding.mPaymentState.setText(getString(R.string.success))
                    }

                    else ->
                        Unit
                }
            } else {
                binding.paymentContainerStatus.isVisible = false
            }
        }

        // Every state except `Loading` clears or sets the progress bar, error text and retry
        // button itself. `Loading` only turns the progress bar on and leaves the rest as the
        // previous state left it.
        viewModel.details.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionSoccerBoosterDetailsViewModel.ViewState.Bet -> {
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = false

                    // A `Bet` is a debit, shown as "-" plus the formatted amount. The plus view
                    // uses `isInvisible` rather than `isVisible`, so it keeps its layout space and
                    // the row does not shift when the sign changes.
                    binding.textViewAmountMinus.text = "-${toMoneyFormat(state.amount)}"
                    binding.textViewAmountMinus.isVisible = true
                    binding.textViewAmountPlus.isInvisible = true

                    // A new `LinearLayoutManager` is assigned on each emission, replacing any one
                    // set before.
                    binding.betsContainer.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

                    submitBets(binding.betsContainer, state.checkout, state.bets)
                }

                is TransactionSoccerBoosterDetailsViewModel.ViewState.CashOut -> {
                    // `CashOut`, `Refund` and `Win` are credits: they show "+" plus the amount and
                    // otherwise render exactly like `Bet`.
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = false

                    binding.textViewAmountPlus.text = "+${toMoneyFormat(state.amount)}"
                    binding.textViewAmountPlus.isVisible = true
                    binding.textViewAmountMinus.isInvisible = true

                    binding.betsContainer.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

                    submitBets(binding.betsContainer, state.checkout, state.bets)
                }

                is TransactionSoccerBoosterDetailsViewModel.ViewState.Refund -> {
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = false

                    binding.textViewAmountPlus.text = "+${toMoneyFormat(state.amount)}"
                    binding.textViewAmountPlus.isVisible = true
                    binding.textViewAmountMinus.isInvisible = true

                    binding.betsContainer.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

                    submitBets(binding.betsContainer, state.checkout, state.bets)
                }

                is TransactionSoccerBoosterDetailsViewModel.ViewState.Win -> {
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = false

                    binding.textViewAmountPlus.text = "+${toMoneyFormat(state.amount)}"
                    binding.textViewAmountPlus.isVisible = true
                    binding.textViewAmountMinus.isInvisible = true

                    binding.betsContainer.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

                    submitBets(binding.betsContainer, state.checkout, state.bets)
                }

                is TransactionSoccerBoosterDetailsViewModel.ViewState.Failed -> {
                    // On failure both amount texts become "-", but their visibility is left as it
                    // was, so whichever amount view was last shown now displays the dash.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"

                    binding.progressBar.isVisible = false
                    binding.textViewError.text = errorMessage(state.error)
                    binding.textViewError.isVisible = true
                    binding.buttonTryAgain.isVisible = true
                    // The click listener is replaced on each failure emission; a tap asks the view
                    // model to reload, and its next state flows back through this observer.
                    binding.buttonTryAgain.setOnClickListener { viewModel.reloadTransaction() }
                }

                is TransactionSoccerBoosterDetailsViewModel.ViewState.Loading -> {
                    binding.progressBar.isVisible = true
                }
            }
        }
    }

    /**
     * Builds a fresh adapter on every call and sets it on the list, passing the bets through
     * `toMyPastBet` with the checkout, the view model's market configuration and a
     * `SoccerOddMapper` taken from the fragment's Koin scope.
     */
    private fun submitBets(
        recyclerView: RecyclerView,
        checkout: SoccerBoosterCheckoutDetails,
        bets: List<SoccerBoosterCheckoutDetails.Bet>
    ) {
        // `ACCEPTED`, `ODDS_CONFIRMED`, `REJECTED` and `NEW` get the live adapter; `PROCESSED`,
        // `CASHED_OUT`, `REFUNDED` and `ROLLED_BACK` get the past adapter. As a `when` expression
        // over the enum, adding a status without a branch fails to compile.
        recyclerView.adapter = when (checkout.status) {
            SoccerCheckoutStatus.ACCEPTED,
            SoccerCheckoutStatus.ODDS_CONFIRMED,
            SoccerCheckoutStatus.REJECTED,
            SoccerCheckoutStatus.NEW -> {
                SoccerMyBetsBoosterBetHistoryLiveAdapter(
                    bets.toMyPastBet(
                        context = requireContext(),
                        marketProvider = viewModel.marketConfigurationManager,
                        mapper = getKoinScope().get<SoccerOddMapper>(),
                        checkout = checkout
                    )
                ).apply {
                    // The currency is read once from the balances source's current value at submit
                    // time; a later currency change only reaches the list on the next details
                    // emission.
                    setCurrency(viewModel.balancesDataSource.currency.value)
                }
            }

            SoccerCheckoutStatus.PROCESSED,
            SoccerCheckoutStatus.CASHED_OUT,
            SoccerCheckoutStatus.REFUNDED,
            SoccerCheckoutStatus.ROLLED_BACK,
            -> {
                SoccerMyBetsBoosterBetHistoryPastAdapter(
                    bets.toMyPastBet(
                        context = requireContext(),
                        marketProvider = viewModel.marketConfigurationManager,
                        mapper = getKoinScope().get<SoccerOddMapper>(),
                        checkout = checkout
                    )
                ).apply {
                    setCurrency(viewModel.balancesDataSource.currency.value)
                }
            }

            // An `UNKNOWN` checkout status throws inside the observer instead of showing a list.
            SoccerCheckoutStatus.UNKNOWN ->
                throw RuntimeException("Unknown bet status.")
        }
    }

    companion object {

        /**
         * This key is shared by `newInstance`, which writes the argument, and the view model
         * factory, which reads it.
         */
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * This is the only place here that sets the arguments the view model factory needs.
         */
        fun newInstance(transaction: Transaction) =
            TransactionSoccerBoosterBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
    }
}
