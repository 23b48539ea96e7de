/*
 * Shows the details of a roulette bet transaction. newInstance stores the transaction in the
 * arguments, and the Koin view model receives it from there as a parameter. Two LiveData streams
 * drive the screen: the transaction fills a status banner, and the details state switches between
 * the progress bar, the loaded amounts and tables, and an error with a retry button. Loaded
 * details are handed to RouletteTableAdapter with a roulette type chosen from the transaction's
 * metadata.
 */
package app.screen.main.tab.balance.history.detail.roulette

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.screen.main.tab.balance.history.detail.TransactionDetailsFragment
import app.screen.main.tab.balance.history.detail.roulette.TransactionRouletteDetailsViewModel.RouletteTransactionDetailsViewState.Failed
import app.screen.main.tab.balance.history.detail.roulette.TransactionRouletteDetailsViewModel.RouletteTransactionDetailsViewState.Loaded
import app.screen.main.tab.balance.history.detail.roulette.TransactionRouletteDetailsViewModel.RouletteTransactionDetailsViewState.Loading

import com.belbetec.androidapp.databinding.FragmentTransactionDetailsBetRouletteBinding
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.playerapp.R
import com.belbetec.keno.R as KenoR
import com.belbetec.base.R as BaseR
import com.belbetec.roulette.game.RouletteType
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionRouletteBetDetailsFragment : TransactionDetailsFragment() {

    companion object {

        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * The transaction is stored as a Parcelable under ARG_TRANSACTION, and the view model
         * delegate reads it back under the same key.
         */
        fun newInstance(transaction: Transaction) = TransactionRouletteBetDetailsFragment()
            .apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
    }

    /**
     * The binding wraps the view inflated in onCreateView, so it can be used only while that view
     * exists.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetRouletteBinding::bind)

    /**
     * The view model is created lazily on first access. A fragment built without newInstance has
     * no transaction, so that first access throws, at the latest in onViewCreated.
     */
    private val viewModel: TransactionRouletteDetailsViewModel by viewModel {
        parametersOf(arguments?.getParcelable<Transaction>(ARG_TRANSACTION)
            ?: throw RuntimeException("Transaction id is required."))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transaction_details_bet_roulette, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            if (transaction.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                when (transaction.transactionStatus) {
                    TransactionResponse.TransactionStatus.ERROR -> {
                        // The colour is changed only when a context is present.
                        context?.apply {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                        }

                        // The error label is upper-cased using the device's default locale.
                        binding.mPaymentState.text = "${getString(R.string.error)}".toUpperCase(Locale.getDefault())
                    }
                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.apply {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(this, KenoR.color.yellow_orange))
                        }

                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        context?.apply {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(this, BaseR.color.cool_green))
                        }

                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    else -> {}
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }

        viewModel.details.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is Loaded -> {
                    // The prize is shown as a gain and the stake as a loss. For example, an amount
                    // of 10 and a prize of 35 appear as "-" and "+" followed by each value in
                    // money format.
                    val payout = it.details.prize
                    val lost = it.details.amount
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewAmountMinus.text = "-" + lost.toMoneyFormat()
                    binding.textViewAmountPlus.text = "+" + payout.toMoneyFormat()

                    binding.betsContainer.apply {
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        // Only the ROULETTE metadata type is the regular table; anything else is shown as mini
                        val rouletteType =
                            if (viewModel.transaction.value?.metadata?.type == TransactionResponse.Metadata.Type.ROULETTE) {
                                RouletteType.Regular
                            } else {
                                RouletteType.Mini
                            }
                        // A new adapter replaces the previous one on every Loaded emission, so the
                        // tables always match the latest details.
                        adapter = RouletteTableAdapter(rouletteType, it.details.tables)
                    }

                }
                is Failed -> {
                    // On failure both amount fields show a bare dash in place of stale values. The
                    // retry listener is set again on each Failed emission and asks the view model
                    // to reload the transaction.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.text = it.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    binding.buttonTryAgain.setOnClickListener { viewModel.reloadTransaction() }
                }
            }
        }
    }
}
