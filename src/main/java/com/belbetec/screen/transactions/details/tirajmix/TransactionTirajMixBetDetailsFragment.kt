/*
 * Displays one Tiraj Mix bet or win transaction, built from a Transaction passed in through the
 * fragment arguments. newInstance stores the Transaction in the arguments bundle, and the view
 * model factory reads it back and passes it to the view model as its Koin parameter. onViewCreated
 * observes three streams. The transaction drives the payment status banner, the details state
 * switches between the loading, bet, win and failure layouts, and the currency is pushed into the
 * list adapter. For a bet or a win, submitBets sets the adapter's checkout type before the mapped
 * checkout items are assigned.
 */
package com.belbetec.screen.transactions.details.tirajmix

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
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.game.tirajmix.model.TirajMixCheckoutDetails
import com.belbetec.game.tirajmix.screen.mybets.TirajMixMyBetsItemsAdapter
import com.belbetec.game.tirajmix.screen.mybets.map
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

/**
 * Shows details for a Tiraj Mix bet transaction.
 */
class TransactionTirajMixBetDetailsFragment : TransactionDetailsFragment() {

    private val binding by viewBinding(FragmentTransactionDetailsBetTirajMixBinding::bind)

    /**
     * The view model is created lazily on first access, so the arguments must already hold a
     * Transaction by then. A missing value, or one that is not a Transaction, throws a
     * RuntimeException instead of reaching the view model.
     */
    private val viewModel: TransactionTirajMixDetailsViewModel by viewModel {
        // On API 33 (TIRAMISU) and later, the typed getParcelable overload is used. Older versions
        // use the untyped one. Both results go through the same safe cast to Transaction.
        val transaction = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
        } else {
            arguments?.getParcelable<Parcelable>(ARG_TRANSACTION)
        } as? Transaction)
            ?: throw RuntimeException("Transaction id is required.")
        parametersOf(transaction)
    }

    /**
     * A single adapter instance is kept for the fragment. Its checkoutType, items and currency are
     * set from separate observers.
     */
    private var adapter = TirajMixMyBetsItemsAdapter()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated by hand here, and the viewBinding delegate binds to this view
        // afterwards.
        return inflater.inflate(R.layout.fragment_transaction_details_bet_tiraj_mix, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.betsContainer.adapter = adapter

        viewModel.transaction.observe(viewLifecycleOwner) {
            // Any status other than SUCCESS shows the banner. ERROR and ROLLBACK each set their
            // own colour and label. Other statuses show the banner but leave the label unchanged.
            if (it.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                when (it.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        // The context is null when the fragment is not attached, and in that case
                        // only the text is updated.
                        context?.let {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(it, com.belbetec.common.R.color.cool_green))
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    TransactionResponse.TransactionStatus.ERROR -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(it, android.R.color.holo_red_light))
                        }
                        // The ERROR label is uppercased using the device's default locale.
                        binding.mPaymentState.text = getString(com.belbetec.playerapp.base.R.string.error).uppercase(Locale.getDefault())
                    }
                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(it, com.belbetec.common.R.color.yellow_orange))
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> {}
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }

        viewModel.details.observe(viewLifecycleOwner) {
            when (it) {
                is TransactionTirajMixDetailsViewModel.ViewState.Loading -> {
                    // Loading only toggles the error, retry and spinner views, so the amounts,
                    // total and list keep whatever they showed before.
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = true
                }
                is TransactionTirajMixDetailsViewModel.ViewState.Bet -> {
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = false
                    // A bet puts a minus sign in front of the formatted amount. The plus field is
                    // set to INVISIBLE rather than GONE, so it still takes up its layout space.
                    binding.textViewAmountMinus.text = "-${it.amount.toMoneyFormat()}"
                    binding.textViewAmountMinus.isVisible = true
                    binding.textViewAmountPlus.isInvisible = true

                    // A fresh vertical LinearLayoutManager is installed every time a Bet or Win
                    // state arrives.
                    binding.betsContainer.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    // The checkout type is assigned before the mapped items replace the adapter's
                    // list.
                    submitBets(it.checkout)
                    adapter.items = it.checkout.map()

                    binding.textViewTotal.text = it.amount.toMoneyFormat()
                }
                is TransactionTirajMixDetailsViewModel.ViewState.Win -> {
                    binding.textViewError.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.progressBar.isVisible = false
                    // A win mirrors the bet branch: a plus sign on the formatted amount, and the
                    // minus field made invisible.
                    binding.textViewAmountPlus.text = "+${it.amount.toMoneyFormat()}"
                    binding.textViewAmountPlus.isVisible = true
                    binding.textViewAmountMinus.isInvisible = true

                    binding.betsContainer.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    submitBets(it.checkout)
                    adapter.items = it.checkout.map()

                    binding.textViewTotal.text = it.amount.toMoneyFormat()
                }
                is TransactionTirajMixDetailsViewModel.ViewState.Failed -> {
                    // On failure, both amount fields show a dash, the total falls back to a
                    // formatted zero, and the error text and retry button are shown.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.isVisible = false
                    binding.textViewError.text = it.error.errorMessage()
                    binding.textViewError.isVisible = true
                    binding.buttonTryAgain.isVisible = true
                    // The click listener is set again on every failure, and a tap calls
                    // reloadTransaction on the view model.
                    binding.buttonTryAgain.setOnClickListener { _ ->
                        viewModel.reloadTransaction()
                    }
                    binding.textViewTotal.text = BigDecimal.ZERO.toMoneyFormat()
                }
            }
        }

        // Each currency emission is copied into the adapter, independent of which details state is
        // currently shown.
        observe(viewModel.balancesDataSource.currency) {
            adapter.currency = it
        }
    }

    /**
     * Maps the checkout status to the adapter's display mode: NEW and ACCEPTED become Live, while
     * PROCESSED and ROLLED_BACK become Past. The when is an expression with no else branch, so
     * every status must be listed here for it to compile.
     */
    private fun submitBets(checkout: TirajMixCheckoutDetails) {
        adapter.checkoutType = (
            when (checkout.status) {
                TirajMixCheckoutStatus.NEW, TirajMixCheckoutStatus.ACCEPTED -> CheckoutType.Live
                TirajMixCheckoutStatus.PROCESSED, TirajMixCheckoutStatus.ROLLED_BACK -> CheckoutType.Past
            }
        )
    }

    companion object {
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Stores the transaction under ARG_TRANSACTION, which is the same key the view model
         * factory reads when it resolves the Transaction.
         */
        fun newInstance(
            transaction: Transaction,
        ): TransactionTirajMixBetDetailsFragment = TransactionTirajMixBetDetailsFragment().apply {
            arguments = bundleOf(
                ARG_TRANSACTION to transaction,
            )
        }
    }

}
