/*
 * Shows the details of one keno bet transaction: a status banner plus a per-bet breakdown with
 * summed wager and prize. The Transaction put into the arguments by newInstance is passed to the
 * view model as a Koin parameter. The fragment then observes two LiveData streams from that view
 * model. The transaction stream shows or hides the status banner. The details stream moves through
 * Loading, Loaded and Failed, and each state sets the progress bar, amounts, error text and retry
 * button; retry asks the view model to reload, and its new states return through the same
 * observer.
 */
package app.screen.main.tab.balance.history.detail.keno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.screen.main.tab.balance.history.detail.TransactionDetailsFragment
import app.screen.main.tab.balance.history.detail.keno.TransactionKenoDetailsViewModel.KenoTransactionDetailsViewState.Failed
import app.screen.main.tab.balance.history.detail.keno.TransactionKenoDetailsViewModel.KenoTransactionDetailsViewState.Loaded
import app.screen.main.tab.balance.history.detail.keno.TransactionKenoDetailsViewModel.KenoTransactionDetailsViewState.Loading
import com.belbetec.androidapp.databinding.FragmentTransactionDetailsBetKenoBinding
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.playerapp.base.api.model.keno.KenoBetDetailsResponse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionKenoBetDetailsFragment : TransactionDetailsFragment() {

    companion object {

        private const val ARG_TRANSACTION: String = "arg_transaction"

        /**
         * The transaction is stored as a Parcelable in the arguments bundle, which the framework
         * keeps when it re-creates the fragment, so the view model can always be rebuilt from it.
         */
        fun newInstance(transaction: Transaction): TransactionKenoBetDetailsFragment {
            return TransactionKenoBetDetailsFragment().apply {
                arguments = bundleOf(
                    ARG_TRANSACTION to transaction
                )
            }
        }
    }

    /**
     * The binding is tied to the fragment's view, so it may only be read while that view exists,
     * as the observers below do.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetKenoBinding::bind)

    /**
     * Created lazily on first access, which reads the argument; if the fragment was not built
     * through newInstance the argument is missing and a RuntimeException is thrown.
     */
    private val viewModel: TransactionKenoDetailsViewModel by viewModel {
        parametersOf(arguments?.getParcelable<Transaction>(ARG_TRANSACTION)
            ?: throw RuntimeException("Transaction id is required."))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_transaction_details_bet_keno, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the binding is never touched after that.
        viewModel.transaction.observe(viewLifecycleOwner) {
            binding.run {
                // The banner appears only for statuses other than SUCCESS. ERROR gets red,
                // upper-cased text and ROLLBACK gets yellow-orange text; any other status shows
                // the banner with whatever text it already had.
                if (it.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                    paymentContainerStatus.visibility = View.VISIBLE
                    when (it.transactionStatus) {
                        TransactionResponse.TransactionStatus.SUCCESS -> {
                            // If the fragment has no context the colour is skipped, but the text
                            // below is still set.
                            context?.let { context ->
                                mPaymentState.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        com.belbetec.base.R.color.cool_green
                                    )
                                )
                            }
                            mPaymentState.text = getString(R.string.success)
                        }
                        TransactionResponse.TransactionStatus.ERROR -> {
                            context?.let { context ->
                                mPaymentState.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        android.R.color.holo_red_light
                                    )
                                )
                            }
                            // Upper-casing uses the device's default locale, so the result can
                            // differ between languages.
                            mPaymentState.text = getString(R.string.error).uppercase(Locale.getDefault())
                        }
                        TransactionResponse.TransactionStatus.ROLLBACK -> {
                            context?.let { context ->
                                mPaymentState.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        com.belbetec.keno.R.color.yellow_orange
                                    )
                                )
                            }
                            mPaymentState.text = getString(R.string.rollback)
                        }
                        else -> {}
                    }
                } else {
                    paymentContainerStatus.visibility = View.GONE
                }
            }
        }
        viewModel.details.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is Loaded -> {
                    // Each sum starts from zero, so an empty bet list yields 0. For example,
                    // prizes 1.50 and 0 total 1.50.
                    val totalPrize =
                        it.details.map(KenoBetDetailsResponse::prize).fold(BigDecimal.ZERO) { acc, decimal ->
                            acc + decimal
                        }
                    val totalWager =
                        it.details.map(KenoBetDetailsResponse::wager).fold(BigDecimal.ZERO) { acc, decimal ->
                            acc + decimal
                        }
                    binding.run {
                        textViewError.visibility = View.GONE
                        buttonTryAgain.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        // The wager total is shown as money going out and the prize total as money
                        // coming in. For example, wagers 2 and 3 display as "-" followed by 5 in
                        // money format.
                        textViewAmountMinus.text = "-${totalWager.toMoneyFormat()}"
                        textViewAmountPlus.text = "+${totalPrize.toMoneyFormat()}"
                        // Old rows are cleared first so that a later Loaded state, such as one
                        // after a retry, does not add duplicate bet rows.
                        betsContainer.removeAllViews()
                        it.details.forEach { details ->
                            KenoBetDetailsView(requireContext()).apply {
                                this.details = details
                            }.also { betsContainer.addView(it) }
                        }
                    }
                    // Requests a redraw on the next frame now that new child views have been
                    // added.
                    view.postInvalidate()
                }
                is Failed -> {
                    binding.run {
                        // The dashes replace earlier totals so that stale amounts are not shown
                        // beside the error.
                        textViewAmountMinus.text = "-"
                        textViewAmountPlus.text = "-"
                        progressBar.visibility = View.GONE
                        textViewError.text = it.error.errorMessage()
                        textViewError.visibility = View.VISIBLE
                        buttonTryAgain.visibility = View.VISIBLE
                        // A new listener is set for each Failed state and replaces the previous
                        // one, so a tap triggers only one reload.
                        buttonTryAgain.setOnClickListener {
                            viewModel.reloadTransaction()
                        }
                    }
                }
            }
        }
    }
}
