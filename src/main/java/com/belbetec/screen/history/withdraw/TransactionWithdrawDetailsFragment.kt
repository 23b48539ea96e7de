/*
 * Shows the details of one withdrawal from a view model shared with the host activity, filling in
 * the amount, recipient, gateway label and logo, and status. It also tracks the loading of similar
 * transactions to show a spinner, or an error with a retry button. The layout is inflated in
 * onCreateView and bound lazily, so all binding use starts in onViewCreated. The currency view is
 * fed separately from an injected balances source. Each observer rewrites its views on every
 * emission, and the similar-transactions load starts only after both observers are registered.
 */
package com.belbetec.screen.history.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.getDisplayName
import com.belbetec.common.api.errorMessage
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.dial
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsWithdrawBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.screen.history.TransactionDetailsViewModel
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TransactionWithdrawDetailsFragment : TransactionDetailsFragment() {
    /**
     * Binds to the view inflated in onCreateView and is tied to the view lifecycle, so it must not
     * be read before onViewCreated or after the view is destroyed.
     */
    private val binding by viewBinding(FragmentTransactionDetailsWithdrawBinding::bind)
    /**
     * Injected lazily through Koin; only its currency stream is used here.
     */
    private val balancesDataSource by inject<BalancesDataSource>()

    /**
     * Inflates without attaching to the container, leaving the fragment manager to attach the
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_transaction_details_withdraw, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The currency view follows the balance source's currency, while the amount text below is
        // built from the transaction's own currency field.
        observe(balancesDataSource.currency) { currency ->
            binding.viewCurrency.setCurrency(currency)
        }

        // Observed with viewLifecycleOwner, so emissions stop once the view, and with it the
        // binding, is destroyed.
        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            binding.textViewAmount.text =
                transaction.transaction.amount.getTotalAmountSigned(transaction.transaction.currency)
            // Only withdrawals get the charcoal amount colour and the recipient row; any other
            // type leaves those views as the layout defines them.
            when (transaction.transaction.type) {
                Transaction.Type.WITHDRAW -> {
                    binding.textViewAmount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.belbetec.common.R.color.charcoal_grey
                        )
                    )
                    if (transaction.transaction.to != null) {
                        // The recipient's phone is shown formatted but passed raw to dial, so
                        // tapping the number opens a dial intent for it.
                        transaction.transaction.to?.let { sender ->
                            binding.textViewUserName.text =
                                sender.getDisplayName()
                            binding.textViewPhoneNumber.text =
                                sender.phone.asFormattedPhoneNumber()
                            binding.textViewPhoneNumber.setOnClickListener {
                                startActivity(dial(sender.phone))
                            }
                        }
                    }
                }

                else -> {}
            }

            // The label is the gateway's toString() and is set before the logo switch, so every
            // gateway gets a label even when it has no logo.
            binding.mPaymentDescription.text = transaction.transaction.paymentGateway.toString()

            when (transaction.transaction.paymentGateway) {
                PaymentGateway.BELBETEC -> {
                    // context?.let yields null when the fragment is detached, which clears the
                    // logo instead of throwing; each gateway branch below follows the same
                    // pattern.
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.playerapp.base.R.drawable.loto_mobile
                        )
                    })
                }

                PaymentGateway.MONCASH -> {
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.common.R.drawable.mon_cash
                        )
                    })
                }

                PaymentGateway.MONCASH_WEB -> {
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.playerapp.base.R.drawable.moncash_web
                        )
                    })
                }

                PaymentGateway.NUPEYE -> {
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.common.R.drawable.nupeye
                        )
                    })
                }

                PaymentGateway.PAON -> {
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.playerapp.base.R.drawable.paon_blue
                        )
                    })
                }

                PaymentGateway.NATCASH -> {
                    binding.mPaymentLogo.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.belbetec.playerapp.base.R.drawable.nat_cash
                        )
                    })
                }

                else -> {
                    // A gateway with no logo of its own hides the withdrawal description and date
                    // rows instead of showing an image.
                    binding.withdrawalDescription.visibility = View.GONE
                    binding.paymentContainerDate.visibility = View.GONE
                }
            }

            // Status sets both text and colour: green for success, red with upper-cased text for
            // error, yellow-orange for rollback. Any other status keeps the text and colour
            // already present.
            when (transaction.transaction.transactionStatus) {
                TransactionResponse.TransactionStatus.SUCCESS -> {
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
                    // Upper-cased with the device's default locale, while the success and rollback
                    // labels are shown exactly as written in resources.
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

        }

        // Every state sets the visibility of the spinner and the error view, so moving between
        // states never leaves one showing from an earlier state.
        viewModel.similarTransactions.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionDetailsViewModel.SimilarTransactionsViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                }
                is TransactionDetailsViewModel.SimilarTransactionsViewState.Loaded -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                }
                is TransactionDetailsViewModel.SimilarTransactionsViewState.Failed -> {
                    binding.progressBar.visibility = View.GONE
                    // The message text is derived from the failed state's error through
                    // errorMessage.
                    binding.textViewError.text = errorMessage(state.error)
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // The listener is set again on each failure and reruns the same load that
                    // onViewCreated starts.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.loadSimilarTransaction()
                    }
                }
                else -> {}
            }
        }
        // Started after both observers are registered, so the states it emits reach the views.
        // Because onViewCreated runs each time the view is recreated, the load runs again on each
        // recreation even though the view model outlives the view.
        viewModel.loadSimilarTransaction()
    }

    /**
     * Scoped to the host activity through Koin, so any fragment of that activity that requests it
     * gets the same instance. The lazy delegate allows the declaration to come after its uses in
     * onViewCreated.
     */
    private val viewModel: TransactionDetailsViewModel by activityViewModel()
}
