/*
 * Shows the wagers accepted in a paper sale and lets the operator reissue, accept or void the
 * tickets. The companion's show() packs receipt type, checkout ids and draws into the fragment
 * arguments, and the lazy viewModel factory reads them back as Koin parameters. onViewCreated
 * wires the buttons to view model calls and observes several state streams: the loaded checkouts
 * fill the bets adapter, while operation, printing, reprint and share states switch the host
 * activity's modal progress and show toasts or alerts. Many of these states carry a mutable
 * executed flag, set once handled, so a redelivered state is not shown twice. Closing is always
 * delegated to the host activity's listener through closeDialog rather than dismissing here.
 */
package com.belbetec.game.lottery.accepted

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbetec.auth.R
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.game.lottery.databinding.DialogWagersAcceptedPaperSaleBinding
import com.belbetec.papersale.base.model.PrintingState
import com.belbetec.papersale.base.model.ShareViewStatus
import com.belbetec.papersale.base.model.TicketsOperationViewState
import com.belbetec.papersale.base.model.ViewStateReprint
import com.belbetec.papersale.base.print.PrintResult
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.api.model.app.toCheckoutItem
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.view.AcceptedDraw
import com.belbetec.playerapp.mybets.ColorMode
import com.belbetec.playerapp.mybets.MyBetsAdapter
import com.belbetec.playerapp.mybets.MyBetsBaseViewModel
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.io.Serializable
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Full-screen dialog that never dismisses itself; the back key, an accepted operation and the
 * tickets-already-voided alert all end in closeDialog.
 */
internal class LotteryWagersAcceptedPaperSaleDialog : DialogFragment() {

    companion object {
        /**
         * Bundle keys shared by show() and the viewModel factory; both sides must use the same
         * key, otherwise the factory reads null and falls back to its defaults.
         */
        private const val ARG_RECEIPT_TYPE = "arg_receipt_type"
        private const val ARG_CHECKOUT_IDS = "arg_checkout_ids"
        private const val ARG_DRAWS = "arg_draws"

        /**
         * Arguments go into a Bundle so they survive fragment recreation; draws are copied into an
         * ArrayList because putParcelableArrayList only accepts that type.
         */
        fun show(fragmentManager: FragmentManager,
                 receiptType: CreateReceiptsRequest.Format,
                 checkoutIds: LongArray,
                 draws: List<AcceptedDraw>) {
            val dialog = LotteryWagersAcceptedPaperSaleDialog()
            dialog.arguments = Bundle().apply {
                putLongArray(ARG_CHECKOUT_IDS, checkoutIds)
                putSerializable(ARG_RECEIPT_TYPE, receiptType)
                putParcelableArrayList(ARG_DRAWS, ArrayList(draws))
            }
            dialog.show(fragmentManager, "draw_dialog")
        }
    }

    /**
     * bind only attaches to an existing view, so onCreateView must inflate the layout first; the
     * binding is usable only while the view exists.
     */
    private val binding by viewBinding(DialogWagersAcceptedPaperSaleBinding::bind)

    /**
     * Resolved from the fragment's Koin scope on first access, which happens in onViewCreated.
     */
    @OptIn(KoinInternalApi::class)
    private val balancesDataSource: BalancesDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<BalancesDataSource>()
    }

    /**
     * Runs when viewModel is first touched. With no arguments at all it passes PRINTABLE, an empty
     * id list and null draws.
     */
    private val viewModel by viewModel<LotteryWagersAcceptedViewModel> {
        // API 33 adds a typed getSerializable; older versions use the deprecated untyped call, and
        // both paths yield a Serializable.
        val receiptType = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(ARG_RECEIPT_TYPE, Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(ARG_RECEIPT_TYPE) as? Serializable
        }

        // A missing array becomes an empty list; an array of 5 and 9 becomes listOf(5, 9).
        val checkoutIds = arguments?.getLongArray(ARG_CHECKOUT_IDS)?.toList() ?: emptyList()

        parametersOf(
                receiptType
                        ?: CreateReceiptsRequest.Format.PRINTABLE,
                checkoutIds,
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelableArrayList(ARG_DRAWS, AcceptedDraw::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelableArrayList<AcceptedDraw>(ARG_DRAWS)
                    }
                })
    }

    /**
     * Built once per fragment instance, so its items and winCurrency persist across view
     * recreation; onViewCreated reattaches it to recyclerView.
     */
    private val adapter = MyBetsAdapter(
            adapterMode = MyBetsAdapter.AdapterMode.NextDraw(emptyMap()),
            colorMode = ColorMode.ALWAYS_COLORED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in the view callbacks.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated manually so the binding delegate can bind to this view.
        return inflater.inflate(com.belbetec.game.lottery.R.layout.dialog_wagers_accepted_paper_sale, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Balance updates only change the currency used for win amounts; they can arrive before or
        // after the checkouts load.
        observe(this, balancesDataSource.balance) { state ->
            adapter.winCurrency = state.currencyInfo.currency
        }

        // Everything below needs the dialog window; nothing is set up without it
        val dialog = this.dialog ?: return

        dialog.apply {
            // Forces the window to fill the screen in both directions.
            window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            // Returning true consumes both the down and up events of back, so the dialog is not
            // dismissed; closeDialog runs only on ACTION_UP, giving one close per press.
            setOnKeyListener { dialog, keyCode, event ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (event.action == KeyEvent.ACTION_UP) closeDialog()
                        true
                    }
                    else -> false
                }
            }
        }

        binding.apply {
            buttonReissue.setOnClickListener {
                // The button's label, reprint or resend, is set by the receiptTypeInfo observer
                // below.
                viewModel.reissueTicket()
            }

            buttonDone.setOnClickListener {
                // The outcome arrives through ticketsOperationViewState, where Accepted closes the
                // dialog.
                viewModel.acceptReceipts()
            }

            // voidTickets runs only from the positive button of a confirmation; cancel just
            // dismisses the confirmation.
            buttonVoid.setOnClickListener {
                AlertDialog.Builder(requireContext())
                        .setMessage(com.belbetec.papersale.base.R.string.paper_sale_confirm_void_message)
                        .setPositiveButton(com.belbetec.papersale.base.R.string.paper_sale_confirm_void_ok) { d, _ ->
                            viewModel.voidTickets()
                            d.dismiss()
                        }
                        .setNegativeButton(com.belbetec.papersale.base.R.string.paper_sale_confirm_void_cancel) { d, _ ->
                            d.dismiss()
                        }
                        .create()
                        .show()
            }

            recyclerView.layoutManager = LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.VERTICAL,
                    false
            )

            recyclerView.adapter = adapter

            // Reuses the first list's context, which is the same fragment context.
            recyclerViewDraws.layoutManager = LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.VERTICAL,
                    false)

            observe(this@LotteryWagersAcceptedPaperSaleDialog, viewModel.drawsInfo) {
                // Each emission replaces the adapter with a new one rather than updating the
                // existing one.
                binding.recyclerViewDraws.adapter = LotteryAcceptedDrawAdapter(it)
            }
        }

        observe(this, viewModel.ticketsOperationViewState) {
            when (it) {
                // Success hides the modal progress and hands closing to the host activity.
                TicketsOperationViewState.Accepted -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    closeDialog()
                }

                is TicketsOperationViewState.Failed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()

                    // The flag is set before showing, so an error redelivered to a new observer,
                    // for example after recreation, is skipped while the progress is still hidden.
                    if (!it.executed) {
                        it.executed = true
                        showProperError(it.e)
                    }
                }

                TicketsOperationViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }

                null -> {
                }
            }
        }

        observe(this, viewModel.receiptTypeInfo) { receiptType ->
            when (receiptType) {
                // Same button, different label: printable receipts are reprinted, electronic ones
                // resent.
                CreateReceiptsRequest.Format.PRINTABLE ->
                    binding.buttonReissue.setText(com.belbetec.papersale.base.R.string.button_paper_sale_reprint)
                CreateReceiptsRequest.Format.ELECTRONIC ->
                    binding.buttonReissue.setText(com.belbetec.papersale.base.R.string.button_paper_sale_resend)
            }
        }

        observe(viewModel.viewState) { state ->
            when (state) {
                LotteryWagersAcceptedViewModel.ViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is LotteryWagersAcceptedViewModel.ViewState.Loaded -> {
                    // The inline progress bar is only ever hidden here and in Failed; Loading
                    // shows the modal progress instead.
                    binding.progressBar.visibility = View.GONE

                    (activity as? BaseActivity)?.hideModalProgressDialog()

                    // Wraps the checkouts as a TODAY period with both counters at zero. Each
                    // checkout looks up its ticket number by id: a checkout with id 7 gets the
                    // number stored under key 7, and an absent key passes null.
                    adapter.updateItems(
                            MyBetsBaseViewModel.Checkouts(
                                    PeriodHolder.TODAY,
                                    state.checkouts
                                            .map {
                                                it.toMyBetItem(state.ticketNumbers[it.checkoutId])
                                                        .toCheckoutItem()
                                            },
                                    0,
                                    0))
                }
                is LotteryWagersAcceptedViewModel.ViewState.Failed -> {
                    showError(state.e.localizedError(requireContext()))
                    binding.progressBar.visibility = View.GONE
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                }
                null -> {
                }
            }
        }

        observe(this, viewModel.printingState) {
            // An already handled printing state is ignored entirely, including Printing, so a
            // redelivery does not reopen the modal progress.
            if (it?.executed == true) {
                return@observe
            }

            when (it) {
                is PrintingState.Printing -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is PrintingState.Printed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()

                    // Success needs no feedback; every other result shows a toast, an alert or
                    // both.
                    when (it.result) {
                        PrintResult.Success -> {
                        }
                        PrintResult.NoPrinter -> {
                            val message = getString(com.belbetec.papersale.base.R.string.error_print_no_printer)
                            showError(message)

                            AlertDialog.Builder(requireContext())
                                    .setTitle("DEBUG")
                                    .setMessage("No Printer")
                                    .setPositiveButton(com.belbetec.playerapp.base.R.string.button_ok) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .create()
                                    .show()
                        }
                        PrintResult.ImageDecodingError -> {
                            val message = getString(com.belbetec.papersale.base.R.string.error_print_decoding_failed)
                            showError(message)
                        }
                        is PrintResult.Failed -> {
                            // The branch already guarantees the type, but it.result is read again,
                            // so it is cast explicitly to reach the exception.
                            val message = getString(com.belbetec.papersale.base.R.string.error_print_general_error,
                                    (it.result as PrintResult.Failed).e.errorMessage())
                            showError(message)
                        }
                        is PrintResult.NoPrinterWithException -> {
                            AlertDialog.Builder(requireContext())
                                    .setTitle("DEBUG")
                                    .setMessage((it.result as PrintResult.NoPrinterWithException).e.errorMessage())
                                    .setPositiveButton(com.belbetec.playerapp.base.R.string.button_ok) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .create()
                                    .show()
                        }
                    }
                }
                is PrintingState.NoPrintData -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()

                    // No data to print: progress is hidden and the operator gets a toast.
                    val message = getString(com.belbetec.papersale.base.R.string.error_print_no_data)
                    showError(message)
                }
                null -> {
                }
            }

            // Marked after handling; a null state is left untouched by the safe call.
            it?.executed = true
        }

        observe(this, viewModel.viewStateReprint) { state ->
            when (state) {
                ViewStateReprint.Undefined -> {
                    // do nothing
                }
                ViewStateReprint.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is ViewStateReprint.Failed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()

                    // The progress is hidden before this check, so even a redelivered failure
                    // clears the modal; only the message is suppressed.
                    if (state.executed) {
                        return@observe
                    }
                    state.executed = true

                    showProperError(state.e)
                }
                is ViewStateReprint.TicketLoaded -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                }
            }
        }

        // Marked executed before handling, and a redelivered status is skipped. Every non-null
        // status is then shown as a toast, except Shared, which needs no message.
        observe(this, viewModel.shareViewStatus) {
            if (it?.executed == true) return@observe
            it?.executed = true

            when (it) {
                is ShareViewStatus.Shared -> {
                }

                is ShareViewStatus.ErrorNotValidPhoneNumber -> {
                    showError(getString(com.belbetec.playerapp.base.R.string.error_you_should_enter_number))
                }

                is ShareViewStatus.ErrorSavingBitmap -> {
                    showError(getString(com.belbetec.papersale.base.R.string.error_print_decoding_failed))
                }

                is ShareViewStatus.ErrorNoPrintData -> {
                    showError(getString(com.belbetec.papersale.base.R.string.error_print_no_data))
                }

                null -> {
                }
            }
        }
    }

    private fun showProperError(e: ApiError) {
        // An already voided ticket set gets a blocking alert whose OK both closes this dialog and
        // dismisses the alert; any other error is a toast with its localized text.
        if (e.isTicketsAlreadyVoidedError) {
            AlertDialog.Builder(requireContext())
                    .setMessage(com.belbetec.papersale.base.R.string.paper_sale_tickets_confirmation_timed_out)
                    .setPositiveButton(
                            com.belbetec.playerapp.base.R.string.button_ok)
                    { dialog, _ ->
                        closeDialog()

                        // Dismissed after notifying the host, so the alert goes away even if the
                        // activity does not implement the listener.
                        dialog.dismiss()
                    }
                    .create()
                    .show()
        } else {
            showError(e.localizedError(requireContext()))
        }
    }

    private fun showError(message: String) {
        // requireContext throws if the fragment is detached, so this is only called from view
        // callbacks.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Does not dismiss this dialog; if the activity does not implement the listener, nothing
     * happens and the dialog stays open.
     */
    private fun closeDialog() {
        (activity as? LotteryWagersAcceptedDialogListener)?.onWagersAcceptedDialogDismissed()
    }
}
