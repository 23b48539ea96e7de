/*
 * Shows the details of one TirajMix bet or win transaction: a payment-status label, the signed
 * amount, the total and the list of bets, or an error with a retry button. newInstance stores the
 * Transaction in the arguments, and the view model is built from it through Koin parameters the
 * first time it is accessed. onViewCreated attaches a fragment-wide adapter to the RecyclerView
 * and then observes three streams: the transaction status, the details view state and the balance
 * currency. The details state drives the amount, total, error and bet-list views, while the status
 * stream only toggles and colors the payment-status row.
 */
package com.belbetec.screen.history.tirajmix

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.game.tirajmix.model.TirajMixCheckoutDetails
import com.belbetec.game.tirajmix.screen.mybets.TirajMixMyBetsItemsAdapter
import com.belbetec.game.tirajmix.screen.mybets.map
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetTirajMixBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionTirajMixBetDetailsFragment : TransactionDetailsFragment() {

    companion object {
        /**
         * Only this factory puts the Transaction under ARG_TRANSACTION, the key the view model
         * lambda reads back, so the fragment should be created here rather than through its
         * constructor.
         */
        fun newInstance(transaction: Transaction) =
            TransactionTirajMixBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }

        private const val ARG_TRANSACTION: String = "arg_transaction"
    }

    /**
     * The binding binds to the view returned by onCreateView, so it is only usable while that view
     * exists.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetTirajMixBinding::bind)

    /**
     * The lambda runs on first access to viewModel and throws when the arguments are missing or
     * hold something other than a Transaction.
     */
    private val viewModel: TransactionTirajMixDetailsViewModel by viewModel {
        // API 33 and above use the typed getParcelable; older versions read an untyped Parcelable
        // and cast it safely, giving null on a mismatch.
        val transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
        }
        parametersOf(transaction ?: throw RuntimeException("Transaction id is required."))
    }

    /**
     * One adapter lives for the whole fragment instance, so it outlives any single view and is
     * reattached each time the view is recreated.
     */
    private var adapter = TirajMixMyBetsItemsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_transaction_details_bet_tiraj_mix, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.betsContainer.adapter = adapter
        // The RecyclerView is captured in a local so the destroy callback doesn't need the
        // binding, and clearing the adapter there stops the dead view from holding the
        // fragment-wide adapter.
        val betsContainer = binding.betsContainer
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                betsContainer.adapter = null
            }
        })

        // The status row is shown only for non-SUCCESS statuses; for example, ERROR gives red
        // upper-case text, ROLLBACK gives yellow-orange text, and any other status leaves the
        // label's earlier text and color unchanged.
        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            if (transaction.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                when (transaction.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        // The color is applied only when the fragment still has a context, while
                        // the text is set either way.
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    com.belbetec.common.R.color.cool_green
                                )
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    TransactionResponse.TransactionStatus.ERROR -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    android.R.color.holo_red_light
                                )
                            )
                        }
                        // The error label is upper-cased with the device's default locale.
                        binding.mPaymentState.text =
                            getString(R.string.error).uppercase(Locale.getDefault())
                    }
                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    com.belbetec.common.R.color.yellow_orange
                                )
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> {}
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }

        // Loading only shows the progress bar; Win, Bet and Failed each hide it and set the
        // amount, total and error views for their case.
        viewModel.details.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionTirajMixDetailsViewModel.ViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionTirajMixDetailsViewModel.ViewState.Win -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    // A win shows "+amount" and makes the minus view INVISIBLE, not GONE, so it
                    // keeps its layout space.
                    binding.textViewAmountPlus.text = "+${state.amount.toMoneyFormat()}"
                    binding.textViewAmountPlus.visibility = View.VISIBLE
                    binding.textViewAmountMinus.visibility = View.INVISIBLE
                    // A fresh vertical layout manager is set every time a Win or Bet state
                    // arrives.
                    binding.betsContainer.layoutManager = LinearLayoutManager(
                        requireContext(), LinearLayoutManager.VERTICAL, false
                    )
                    // The checkout type is set on the adapter before the mapped items are
                    // supplied.
                    submitBets(adapter, state.checkout)
                    adapter.setItems(state.checkout.map())
                    binding.textViewTotal.text = state.amount.toMoneyFormat()
                }
                is TransactionTirajMixDetailsViewModel.ViewState.Bet -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    // A bet mirrors the win case: it shows "-amount" and hides the plus view.
                    binding.textViewAmountMinus.text = "-${state.amount.toMoneyFormat()}"
                    binding.textViewAmountMinus.visibility = View.VISIBLE
                    binding.textViewAmountPlus.visibility = View.INVISIBLE
                    binding.betsContainer.layoutManager = LinearLayoutManager(
                        requireContext(), LinearLayoutManager.VERTICAL, false
                    )
                    submitBets(adapter, state.checkout)
                    adapter.setItems(state.checkout.map())
                    binding.textViewTotal.text = state.amount.toMoneyFormat()
                }
                is TransactionTirajMixDetailsViewModel.ViewState.Failed -> {
                    // On failure both amounts show "-", the total shows zero, and the retry button
                    // asks the view model to reload the transaction.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.text = errorMessage(state.error)
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    binding.buttonTryAgain.setOnClickListener { viewModel.reloadTransaction() }
                    binding.textViewTotal.text = BigDecimal.ZERO.toMoneyFormat()
                }
            }
        }

        // The currency flow is collected through the observe helper, and each emitted currency is
        // passed to the adapter.
        observe(
            viewModel.balancesDataSource.currency,
            FlowCollector<CurrencyViewCurrency> { currency ->
                adapter.setCurrency(currency)
            }
        )
    }

    /**
     * Maps the checkout status to a CheckoutType and sets it on the fragment's adapter: ACCEPTED
     * or NEW gives Live, and PROCESSED or ROLLED_BACK gives Past. Because the when has no else, it
     * must cover every status value.
     */
    private fun submitBets(
        submitBetsAdapter: TirajMixMyBetsItemsAdapter,
        checkout: TirajMixCheckoutDetails
    ) {
        adapter.setCheckoutType(
            when (checkout.status) {
                TirajMixCheckoutStatus.ACCEPTED,
                TirajMixCheckoutStatus.NEW -> CheckoutType.Live
                TirajMixCheckoutStatus.PROCESSED,
                TirajMixCheckoutStatus.ROLLED_BACK -> CheckoutType.Past
            }
        )
    }

}
