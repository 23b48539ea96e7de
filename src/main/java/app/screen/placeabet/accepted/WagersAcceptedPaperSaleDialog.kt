/*
 * Shows the full-screen result of a paper sale once wagers are accepted: it lists the accepted
 * checkouts and draws and lets the user reissue, confirm or void the tickets. The companion show
 * packs the sale data into the fragment arguments, and the viewModel delegate reads it back to
 * build WagersAcceptedViewModel. The fragment itself only forwards button clicks to the view model
 * and renders the streams it exposes through observeNonNull. Several emitted states carry a
 * mutable executed flag that the fragment sets, so toasts and alerts for a state appear once even
 * if the same object is delivered again. Closing never calls dismiss here; it is left to the
 * hosting activity through WagersAcceptedDialogListener.
 */
package app.screen.placeabet.accepted

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.print.PrintResult
import app.screen.mybets.MyBetsAdapter
import app.screen.mybets.MyBetsBaseViewModel
import app.screen.placeabet.AcceptedDraw
import app.screen.placeabet.CheckoutInfo
import app.view.bet.ColorMode
import com.belbetec.androidapp.databinding.DialogWagersAcceptedPaperSaleBinding
import com.belbetec.util.observeNonNull
import com.belbetec.common.api.ApiError
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.localizedError
import com.belbetec.playerapp.base.api.model.app.toCheckoutItem
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WagersAcceptedPaperSaleDialog : DialogFragment() {

    private val binding: DialogWagersAcceptedPaperSaleBinding by viewBinding(
        DialogWagersAcceptedPaperSaleBinding::bind
    )

    /**
     * Values are passed by position, so their order here is the order the view model factory
     * receives them. A missing receipt type falls back to PRINTABLE and a missing start flag to
     * false. Print data, checkouts and draws stay null when absent.
     */
    private val viewModel by viewModel<WagersAcceptedViewModel> {
        parametersOf(
            arguments?.getSerializable("arg_receipt_type") as? CreateReceiptsRequest.Format
                ?: CreateReceiptsRequest.Format.PRINTABLE,
            arguments?.getParcelableArrayList<CheckoutInfo>("arg_checkout_ids"),
            arguments?.getString("arg_print_data"),
            arguments?.getBoolean("arg_start_print") ?: false,
            arguments?.getParcelableArrayList<AcceptedDraw>("arg_draws")
        )
    }

    /**
     * The adapter is built with the fragment, not the view, with an empty NextDraw map. It stays
     * empty until a Loaded view state supplies checkouts.
     */
    private val adapter: MyBetsAdapter = MyBetsAdapter(
        adapterMode = MyBetsAdapter.AdapterMode.NextDraw(emptyMap()),
        colorMode = ColorMode.ALWAYS_COLORED
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set in onCreate, before the dialog is created, for the full-screen
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, com.belbetec.base.R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_wagers_accepted_paper_sale,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no dialog the method returns at once, so no clicks or observers are wired at all.
        val dialog = dialog ?: return

        dialog.run {
            window!!.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

            // Back is consumed on both key down and key up, which stops the default cancel. Only
            // key up calls closeDialog, so one press closes once.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) closeDialog()
                    true
                } else {
                    false
                }
            }
        }

        binding.buttonReissue.setOnClickListener {
            viewModel.reissueTicket()
        }

        binding.buttonDone.setOnClickListener {
            viewModel.acceptReceipts()
        }

        // Voiding asks for confirmation first; only the positive button reaches the view model.
        binding.buttonVoid.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.paper_sale_confirm_void_message)
                .setPositiveButton(R.string.paper_sale_confirm_void_ok) { dialog, _ ->
                    viewModel.voidTickets()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.paper_sale_confirm_void_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(binding.recyclerView.context)
            adapter = this@WagersAcceptedPaperSaleDialog.adapter
        }

        binding.recyclerViewDraws.run {
            layoutManager = LinearLayoutManager(binding.recyclerView.context)
        }

        observeNonNull(viewModel.drawsInfo) {
            binding.recyclerViewDraws.run {
                // Each emission replaces the whole draws adapter with a new one built from the
                // latest list.
                adapter = AcceptedDrawAdapter(it)
            }
        }

        observeNonNull(viewModel.ticketsOperationViewState) {
            when (it) {
                WagersAcceptedViewModel.TicketsOperationViewState.Accepted -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    closeDialog()
                }
                is WagersAcceptedViewModel.TicketsOperationViewState.Failed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // The flag is set before the error is shown, so a redelivered Failed state
                    // with the same object shows nothing.
                    if (!it.executed) {
                        it.executed = true

                        showProperError(it.e)
                    }
                }
               WagersAcceptedViewModel.TicketsOperationViewState.Loading -> {
                   (activity as? BaseActivity)?.showModalProgressDialog()
               }
            }
        }

        // Only the reissue button label follows the format: Reprint for PRINTABLE, Resend for
        // ELECTRONIC. Any other format keeps the label from the layout.
        observeNonNull(viewModel.receiptTypeInfo) {
            when (it) {
                CreateReceiptsRequest.Format.PRINTABLE -> {
                    binding.buttonReissue.setText(R.string.button_paper_sale_reprint)
                }
                CreateReceiptsRequest.Format.ELECTRONIC -> {
                    binding.buttonReissue.setText(R.string.button_paper_sale_resend)
                }
                else -> {}
            }
        }

        observeNonNull(viewModel.viewState) {
            when (it) {
                is WagersAcceptedViewModel.ViewState.Failed -> {
                    showError(it.e.localizedError(requireContext()))
                    binding.progressBar.isVisible = false
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                }
                is WagersAcceptedViewModel.ViewState.Loaded -> {
                    binding.progressBar.isVisible = false
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // Each ticket number is looked up by the checkout id converted to Int. For
                    // example, checkoutId 42 reads ticketNumbers[42]. The list is placed under
                    // PeriodHolder.TODAY, and totalWinnings and ticketsCount are passed as 0.
                    adapter.updateItems(
                        checkouts = MyBetsBaseViewModel.Checkouts(
                            period = PeriodHolder.TODAY,
                            checkouts = it.checkouts.map { response ->
                                response.toMyBetItem(ticketNumber = it.ticketNumbers[response.checkoutId.toInt()])
                                        .toCheckoutItem()
                            },
                            totalWinnings = 0,
                            ticketsCount = 0
                        )
                    )
                }
                WagersAcceptedViewModel.ViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
            }
        }

        observeNonNull(viewModel.printingState) {
            // Together with the assignment at the end of this block, this makes each printing
            // state act once. That includes Printing, so its progress dialog is not shown again on
            // redelivery.
            if (it.executed) {
                return@observeNonNull
            }

            when (it) {
                is WagersAcceptedViewModel.PrintingState.Printing -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is WagersAcceptedViewModel.PrintingState.NoPrintData -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()

                    showError(getString(R.string.error_print_no_data))
                }
                is WagersAcceptedViewModel.PrintingState.Printed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()

                    when (it.result) {
                        PrintResult.Success -> {}
                        // A missing printer shows both a toast and a separate alert.
                        PrintResult.NoPrinter -> {
                            showError(getString(R.string.error_print_no_printer))

                            AlertDialog.Builder(requireContext())
                                .setTitle("DEBUG")
                                .setMessage("No Printer")
                                .setPositiveButton(R.string.button_ok) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .create()
                                .show()
                        }
                        PrintResult.ImageDecodingError -> {
                            showError(getString(R.string.error_print_decoding_failed))
                        }
                        is PrintResult.Failed -> {
                            showError(getString(R.string.error_print_general_error, errorMessage(it.result.e)))
                        }
                        is PrintResult.NoPrinterWithException -> {
                            AlertDialog.Builder(requireContext())
                                .setTitle("DEBUG")
                                .setMessage(errorMessage(it.result.e))
                                .setPositiveButton(R.string.button_ok) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .create()
                                .show()
                        }
                    }
                }
            }

            // The flag is set after handling, so a state is handled fully once even if showing it
            // throws nothing back.
            it.executed = true
        }

        observeNonNull(viewModel.viewStateReprint) {
            when (it) {
                // Undefined is the idle state and changes nothing on screen.
                WagersAcceptedViewModel.ViewStateReprint.Undefined -> {}
                WagersAcceptedViewModel.ViewStateReprint.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is WagersAcceptedViewModel.ViewStateReprint.TicketLoaded -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                }
                is WagersAcceptedViewModel.ViewStateReprint.Failed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // Like the tickets operation failure, the error is shown only the first time
                    // this state object arrives.
                    if (!it.executed) {
                        it.executed = true

                        showProperError(it.e)
                    }
                }
            }
        }

        observeNonNull(viewModel.shareViewStatus) {
            if (it.executed) return@observeNonNull
            // Unlike printingState, the flag is set before the branch runs, and Shared is marked
            // handled without any UI.
            it.executed = true
            when (it) {
                is WagersAcceptedViewModel.ShareViewStatus.ErrorSavingBitmap -> {
                    showError(getString(R.string.error_print_decoding_failed))
                }
                is WagersAcceptedViewModel.ShareViewStatus.ErrorNoPrintData -> {
                    showError(getString(R.string.error_print_no_data))
                }
                is WagersAcceptedViewModel.ShareViewStatus.ErrorNotValidPhoneNumber -> {
                    showError(getString(R.string.error_you_should_enter_number))
                }
                is WagersAcceptedViewModel.ShareViewStatus.Shared -> {}
            }
        }
    }

    private fun showProperError(e: ApiError) {
        // A tickets-already-voided error gets a blocking alert whose OK button closes the whole
        // screen through the activity. Every other ApiError becomes a long toast with its
        // localized text.
        if (e.isTicketsAlreadyVoidedError()) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.paper_sale_tickets_confirmation_timed_out)
                .setPositiveButton(R.string.button_ok) { dialog, _ ->
                    closeDialog()
                    dialog.dismiss()
                }
                .create()
                .show()
        } else {
            showError(e.localizedError(requireContext()))
        }
    }

    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * If the host activity does not implement WagersAcceptedDialogListener, this does nothing and
     * the dialog stays open.
     */
    private fun closeDialog() {
        val activity = activity as? WagersAcceptedDialogListener
        activity?.onWagersAcceptedDialogDismissed()
    }

    companion object {
        /**
         * The argument keys written here must match those read in the viewModel delegate. The
         * draws are copied into an ArrayList because putParcelableArrayList requires one. The
         * dialog is added under the tag draw_dialog.
         */
        fun show(
            fragmentManager: FragmentManager,
            receiptType: CreateReceiptsRequest.Format,
            checkoutIds: ArrayList<CheckoutInfo>,
            printData: String?,
            startPrint: Boolean,
            draws: List<AcceptedDraw>
        ) {
            WagersAcceptedPaperSaleDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("arg_checkout_ids", checkoutIds)
                    // Print data and the start flag are stored with putSerializable. The delegate
                    // reads them back with getString and getBoolean under the same keys.
                    putSerializable("arg_print_data", printData)
                    putSerializable("arg_start_print", startPrint)
                    putSerializable("arg_receipt_type", receiptType)
                    putParcelableArrayList("arg_draws", ArrayList(draws))
                }
            }.show(fragmentManager, "draw_dialog")
        }
    }
}
