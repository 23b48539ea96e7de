/*
 * Shows a full-screen confirmation dialog for a set of checkouts, with their bets, the total sum
 * and the acceptance outcome, and lets the user accept, reissue or void the tickets. The companion
 * `show` packs the receipt type and checkout IDs into the arguments bundle, and the Koin view
 * model reads them when it is first accessed. `onViewCreated` subscribes to the view model's
 * observable states and forwards button taps to it. Those states drive the host BaseActivity's
 * modal progress dialog, Toasts and alert dialogs. Several one-shot states carry an `executed`
 * flag that the observers set, so a redelivered event is not shown twice.
 */
package com.belbetec.game.tirajmix.screen.confirm

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.ViewState
import com.belbetec.game.tirajbase.screen.confirm.TirajMixAcceptingState
import com.belbetec.game.tirajbase.screen.confirm.TirajMixCheckoutConfirmDialogListener
import com.belbetec.game.tirajbase.screen.main.TirajMixCartItemDecoration
import com.belbetec.game.tirajmix.R
import com.belbetec.game.tirajmix.databinding.DialogTirajMixConfirmPsBinding
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.papersale.base.model.PrintingState
import com.belbetec.papersale.base.model.ShareViewStatus
import com.belbetec.papersale.base.model.TicketsOperationViewState
import com.belbetec.papersale.base.model.ViewStateReprint
import com.belbetec.papersale.base.print.PrintResult
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Holds no screen data of its own apart from the adapter; everything displayed comes from the view
 * model's streams.
 */
class TirajMixConfirmPSDialogFragment : DialogFragment() {

    /**
     * Binds against the view returned by onCreateView, so it can only be read once that view
     * exists, as it is from onViewCreated onward.
     */
    private val binding by viewBinding(DialogTirajMixConfirmPsBinding::bind)

    /**
     * The lambda runs only when `viewModel` is first accessed; `requireArguments` throws if the
     * fragment was created without the bundle that `newInstance` builds.
     */
    private val viewModel: TirajMixConfirmPSDialogViewModel by viewModel {
        val args = requireArguments()
        // The receipt type is passed on to the view model as a plain Serializable
        @Suppress("DEPRECATION")
        val receiptType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(ARG_RECEIPT_TYPE, Serializable::class.java)
        } else {
            args.getSerializable(ARG_RECEIPT_TYPE) as? Serializable
        }) ?: throw IllegalArgumentException("Receipt type is required.")
        // Only a missing array throws; an empty array becomes an empty list and is passed on
        // unchanged.
        val checkoutIds = requireArguments().getLongArray(ARG_CHECKOUT_IDS)?.toList()
            ?: throw IllegalArgumentException("Checkout IDs is required.")
        // Koin hands these to the view model in this order, receipt type first and the ID list
        // second.
        parametersOf(receiptType, checkoutIds)
    }

    /**
     * Created together with the fragment rather than the view, so each call to onViewCreated
     * attaches the same adapter instance to the new RecyclerView.
     */
    private val adapter = TirajMixCheckoutConfirmAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_tiraj_mix_confirm_ps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(TirajMixCartItemDecoration(requireContext(),
                com.belbetec.game.tirajbase.R.drawable.divider_tiraj_mix))
            adapter = this@TirajMixConfirmPSDialogFragment.adapter
        }

        // Each list emitted by the view model replaces the rows through `updateBets`.
        observe(viewModel.bets) {
            adapter.updateBets(it)
        }

        observe(viewModel.sum) {
            // The total is shown in the floored money format.
            binding.textViewTotal.text = it.toMoneyFlooredFormat()
        }

        // SemiAccepted and Rejected use the same title string and differ only in the icon.
        observe(viewModel.acceptanceState) {
            when (it) {
                TirajMixAcceptingState.AllAccepted -> {
                    binding.imageViewCheckmark.setImageResource(com.belbetec.common.R.drawable.ic_checkmark_on_green_circle)
                    binding.textViewTitle.setText(com.belbetec.playerapp.base.R.string.wagers_accepted)
                }
                TirajMixAcceptingState.SemiAccepted -> {
                    binding.imageViewCheckmark.setImageResource(com.belbetec.common.R.drawable.ic_checkmark_on_yellow_circle)
                    binding.textViewTitle.setText(com.belbetec.playerapp.base.R.string.error_invalid_combination)
                }
                TirajMixAcceptingState.Rejected -> {
                    binding.imageViewCheckmark.setImageResource(com.belbetec.playerapp.base.R.drawable.ic_no_transfered)
                    binding.textViewTitle.setText(com.belbetec.playerapp.base.R.string.error_invalid_combination)
                }
            }
        }

        // The same reissue button calls `reissueTicket` for both types; only its label changes,
        // resend for DIGITAL and reprint for PAPER.
        observe(viewModel.receiptType) {
            when (it) {
                PaperSaleReceiptType.DIGITAL ->
                    binding.buttonReissue.setText(com.belbetec.papersale.base.R.string.button_paper_sale_resend)
                PaperSaleReceiptType.PAPER ->
                    binding.buttonReissue.setText(com.belbetec.papersale.base.R.string.button_paper_sale_reprint)
            }
        }

        // The generic view state only toggles the progress dialog; an Error shows no message here.
        observe(viewModel.viewState) {
            val activity = activity as? BaseActivity
            when (it) {
                is ViewState.Loading -> activity?.showModalProgressDialog()
                is ViewState.Success -> activity?.hideModalProgressDialog()
                is ViewState.Error -> activity?.hideModalProgressDialog()
            }
        }

        // The first delivery of a status object sets `executed`, so a later delivery of that same
        // object is ignored; null and Shared show nothing.
        observe(viewModel.shareViewStatus) {
            if (it?.executed == true) return@observe
            it?.executed = true
            when (it) {
                null, ShareViewStatus.Shared -> {}
                ShareViewStatus.ErrorNoPrintData -> showError(getString(com.belbetec.papersale.base.R.string.error_print_no_data))
                ShareViewStatus.ErrorNotValidPhoneNumber -> showError(getString(com.belbetec.playerapp.base.R.string.error_you_should_enter_number))
                ShareViewStatus.ErrorSavingBitmap -> showError(getString(com.belbetec.papersale.base.R.string.error_print_decoding_failed))
            }
        }

        // Unlike the other one-shot observers, this one checks `executed` at the start but sets it
        // only after the `when`, so every branch, including Printing, is handled once per state
        // object.
        observe(viewModel.printingState) { state ->
            if (state?.executed == true) return@observe

            val activity = activity as? BaseActivity
            when (state) {
                PrintingState.Printing -> {
                    activity?.showModalProgressDialog()
                }
                PrintingState.NoPrintData -> {
                    activity?.hideModalProgressDialog()
                    showError(getString(com.belbetec.papersale.base.R.string.error_print_no_data))
                }
                is PrintingState.Printed -> {
                    activity?.hideModalProgressDialog()
                    // Success shows nothing; Failed puts the exception's error message into the
                    // general print-error text.
                    when (val result = state.result) {
                        PrintResult.Success -> {}
                        PrintResult.NoPrinter -> {
                            showError(getString(com.belbetec.papersale.base.R.string.error_print_no_printer))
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
                            showError(getString(com.belbetec.papersale.base.R.string.error_print_decoding_failed))
                        }
                        is PrintResult.Failed -> {
                            showError(getString(com.belbetec.papersale.base.R.string.error_print_general_error,
                                result.e.errorMessage()))
                        }
                        is PrintResult.NoPrinterWithException -> {
                            AlertDialog.Builder(requireContext())
                                .setTitle("DEBUG")
                                .setMessage(result.e.errorMessage())
                                .setPositiveButton(com.belbetec.playerapp.base.R.string.button_ok) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .create()
                                .show()
                        }
                    }
                }
                null -> {}
            }

            // After this, a redelivery of the same state object is stopped by the check at the top
            // of the observer.
            state?.executed = true
        }

        // Undefined is dropped before the progress dialog is touched.
        observe(viewModel.viewStateReprint) {
            if (it == ViewStateReprint.Undefined) return@observe

            val activity = activity as? BaseActivity
            when (it) {
                ViewStateReprint.Loading -> activity?.showModalProgressDialog()
                is ViewStateReprint.TicketLoaded -> activity?.hideModalProgressDialog()
                is ViewStateReprint.Failed -> {
                    activity?.hideModalProgressDialog()
                    if (it.executed) return@observe
                    it.executed = true
                    showProperError(it.e)
                }
                ViewStateReprint.Undefined -> {}
            }
        }

        // Uses equality checks for the object states and a type check for Failed; any other state
        // leaves the UI unchanged.
        observe(viewModel.ticketsOperationViewState) {
            val activity = activity as? BaseActivity
            when {
                it == TicketsOperationViewState.Accepted -> {
                    activity?.hideModalProgressDialog()
                    // Dismissing here runs onDismiss, which notifies the view model and the host
                    // activity.
                    dismiss()
                }
                it is TicketsOperationViewState.Failed -> {
                    activity?.hideModalProgressDialog()
                    if (it.executed) return@observe
                    it.executed = true
                    showProperError(it.e)
                }
                it == TicketsOperationViewState.Loading -> {
                    activity?.showModalProgressDialog()
                }
            }
        }

        // The result of accepting comes back through `ticketsOperationViewState`, where Accepted
        // closes the dialog.
        binding.buttonDone.setOnClickListener {
            viewModel.acceptReceipts()
        }

        binding.buttonReissue.setOnClickListener {
            viewModel.reissueTicket()
        }

        // Voiding asks for confirmation first; `voidTickets` is called only from the positive
        // button, and cancelling just closes the prompt.
        binding.buttonVoid.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(com.belbetec.papersale.base.R.string.paper_sale_confirm_void_message)
                .setPositiveButton(
                    com.belbetec.papersale.base.R.string.paper_sale_confirm_void_ok) { dialog, _ ->
                    viewModel.voidTickets()
                    dialog.dismiss()
                }
                .setNegativeButton(com.belbetec.papersale.base.R.string.paper_sale_confirm_void_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    /**
     * An error flagged as tickets already voided gets a modal alert with the
     * confirmation-timed-out message; every other ApiError becomes a Toast with its localized
     * text.
     */
    private fun showProperError(e: ApiError) {
        if (e.isTicketsAlreadyVoidedError) {
            AlertDialog.Builder(requireContext())
                .setMessage(com.belbetec.papersale.base.R.string.paper_sale_tickets_confirmation_timed_out)
                .setPositiveButton(com.belbetec.playerapp.base.R.string.button_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        } else {
            showError(e.localizedError(requireContext()))
        }
    }

    /**
     * All plain error messages in this dialog go through a long Toast.
     */
    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Stretches the dialog window to full width and height on every resume; `dialog?.window` skips
     * the call if there is no dialog or window.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, whether it follows acceptance or any other close of the
        // dialog, but not while the activity is only being recreated.
        if (activity?.isChangingConfigurations != true) {
            viewModel.onContinueButtonPressed()
            // The host is notified only if it implements TirajMixCheckoutConfirmDialogListener;
            // other hosts get no callback.
            val activity = activity as? TirajMixCheckoutConfirmDialogListener
            activity?.onCheckoutConfirmDialogDismissed()
        }
        // The parent's dismissal handling runs only after the notifications above.
        super.onDismiss(dialog)
    }

    companion object {

        /**
         * Used as the fragment tag when the dialog is shown.
         */
        private const val TAG = "TirajMixConfirmDF"

        private const val ARG_RECEIPT_TYPE = "arg_receipt_type"
        private const val ARG_CHECKOUT_IDS = "arg_checkout_ids"

        /**
         * Entry point for callers: builds the fragment with its arguments and shows it under TAG.
         */
        fun show(fragmentManager: FragmentManager,
            receiptType: PaperSaleReceiptType,
            checkoutIds: List<Long>) {
            val fragment = newInstance(receiptType, checkoutIds)
            fragment.show(fragmentManager, TAG)
        }

        /**
         * The ID list is stored as a LongArray, which is why the view model factory reads it back
         * with `getLongArray`. The enum is stored as a Serializable, which is why it is read back
         * with `getSerializable`.
         */
        private fun newInstance(receiptType: PaperSaleReceiptType, checkoutIds: List<Long>): TirajMixConfirmPSDialogFragment {
            return TirajMixConfirmPSDialogFragment().apply {
                arguments = bundleOf(
                    ARG_RECEIPT_TYPE to receiptType,
                    ARG_CHECKOUT_IDS to checkoutIds.toLongArray()
                )
            }
        }
    }
}
