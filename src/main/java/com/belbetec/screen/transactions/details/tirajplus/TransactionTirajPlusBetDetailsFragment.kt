/*
 * Shows the details of one bet or win transaction. newInstance puts the Transaction into the
 * fragment arguments, and the view model is built from them the first time it is used.
 * onViewCreated attaches the list adapter and then observes three streams. The transaction stream
 * drives the status banner. The details stream drives the loading, amount, error/retry and
 * bet-list views. The currency stream updates the adapter. All three observers write to the same
 * adapter instance, each setting a different property.
 */
package com.belbetec.screen.transactions.details.tirajplus

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.game.marriageplus.model.MarriagePlusCheckoutDetails
import com.belbetec.game.marriageplus.screen.mybets.TirajPlusMyBetsItemsAdapter
import com.belbetec.game.marriageplus.screen.mybets.map
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetTirajMixBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionTirajPlusBetDetailsFragment : TransactionDetailsFragment() {

    private val binding by viewBinding(FragmentTransactionDetailsBetTirajMixBinding::bind)

    /**
     * The view model is created lazily, on first access in onViewCreated, so the arguments must
     * already hold ARG_TRANSACTION. If they are missing, the Koin factory throws RuntimeException
     * before any view is bound.
     */
    private val viewModel by viewModel<TransactionTirajPlusDetailsViewModel> {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The class-typed getParcelable overload is only used on API 33 (TIRAMISU) and
                // later.
                arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
            } else {
                // Older APIs read an untyped Parcelable and safe-cast it, so a value that is not a
                // Transaction becomes null and hits the same exception as a missing one.
                arguments?.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
            } ?: throw RuntimeException("Transaction id is required.")
        )
    }

    /**
     * A single adapter lives as long as the fragment instance, not the view. Its items,
     * checkoutType and currency are each set by a different observer.
     */
    private var adapter = TirajPlusMyBetsItemsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_transaction_details_bet_tiraj_mix, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the observers run, so items submitted from the first Bet
        // or Win state land on a list that is already bound.
        binding.betsContainer.adapter = adapter

        viewModel.transaction.observe(viewLifecycleOwner) { transaction: Transaction ->
            if (transaction.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE

                when (transaction.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(it, com.belbetec.common.R.color.cool_green))
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    TransactionResponse.TransactionStatus.ERROR -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(it, android.R.color.holo_red_light))
                        }
                        binding.mPaymentState.text =
                            getString(com.belbetec.playerapp.base.R.string.error).uppercase(Locale.getDefault())
                    }
                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(it, com.belbetec.common.R.color.yellow_orange))
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> Unit
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }

        // Loading hides the error and retry views but leaves the amounts, total and list
        // untouched. This means a reload keeps the last shown values visible behind the progress
        // bar.
        viewModel.details.observe(viewLifecycleOwner) { state: TransactionTirajPlusDetailsViewModel.ViewState ->
            when (state) {
                is TransactionTirajPlusDetailsViewModel.ViewState.Loading -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionTirajPlusDetailsViewModel.ViewState.Bet -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    // A bet is shown as money out with a minus sign. The plus view is made
                    // INVISIBLE rather than GONE, so it keeps its layout space.
                    binding.textViewAmountMinus.text = "-${state.amount.toMoneyFormat()}"
                    binding.textViewAmountMinus.visibility = View.VISIBLE
                    binding.textViewAmountPlus.visibility = View.INVISIBLE

                    // A new LinearLayoutManager is assigned on every Bet or Win emission.
                    binding.betsContainer.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    // checkoutType is derived from the checkout status and set before the adapter
                    // items are replaced.
                    submitBets(state.checkout)
                    adapter.items = state.checkout.map()
                    binding.textViewTotal.text = state.amount.toMoneyFormat()
                }
                is TransactionTirajPlusDetailsViewModel.ViewState.Win -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    // A win mirrors the bet branch: the amount gets a plus sign, and the minus
                    // view is hidden instead.
                    binding.textViewAmountPlus.text = "+${state.amount.toMoneyFormat()}"
                    binding.textViewAmountPlus.visibility = View.VISIBLE
                    binding.textViewAmountMinus.visibility = View.INVISIBLE

                    binding.betsContainer.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    submitBets(state.checkout)
                    adapter.items = state.checkout.map()
                    binding.textViewTotal.text = state.amount.toMoneyFormat()
                }
                is TransactionTirajPlusDetailsViewModel.ViewState.Failed -> {
                    // On failure both amounts read "-" but keep their current visibility, and the
                    // total drops to zero. The retry listener is reassigned on each failure,
                    // replacing the previous one, and calls reloadTransaction.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    binding.buttonTryAgain.setOnClickListener { viewModel.reloadTransaction() }
                    binding.textViewTotal.text = BigDecimal.ZERO.toMoneyFormat()
                }
            }
        }

        // Currency arrives on its own stream, independent of the details state, so the adapter can
        // get it before or after its items.
        observe(viewModel.balancesDataSource.currency) {
            adapter.currency = it
        }
    }

    /**
     * ACCEPTED and NEW map to Live, while PROCESSED and ROLLED_BACK map to Past. Because the when
     * is used as an expression with no else, a new status value must be mapped here before the
     * code compiles.
     */
    private fun submitBets(checkout: MarriagePlusCheckoutDetails) {
        adapter.checkoutType = (
            when (checkout.status) {
                TirajMixCheckoutStatus.ACCEPTED,
                TirajMixCheckoutStatus.NEW -> CheckoutType.Live
                TirajMixCheckoutStatus.PROCESSED,
                TirajMixCheckoutStatus.ROLLED_BACK -> CheckoutType.Past
            }
        )
    }

    companion object {

        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Creating the fragment through this factory is what puts the Transaction into the
         * arguments under ARG_TRANSACTION, where the view model factory looks for it.
         */
        fun newInstance(transaction: Transaction) =
            TransactionTirajPlusBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
    }
}
