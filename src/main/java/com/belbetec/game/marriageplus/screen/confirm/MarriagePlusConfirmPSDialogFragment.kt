/*
 * Shows a full-screen confirmation dialog for a set of checkouts. The caller passes a receipt type
 * and checkout IDs through show, which stores them in the fragment arguments, and the view model
 * is built from those arguments the first time it is used. The fragment observes the view model's
 * streams to fill the bet list, total, title, checkmark and reissue button label. It also turns
 * loading, printing, reprint and ticket-operation states into the activity's modal progress
 * dialog, toasts or alert dialogs. The done, reissue and void buttons forward to the view model,
 * with void asking for confirmation first, and any dismissal outside a configuration change
 * notifies both the view model and the hosting activity.
 */
package com.belbetec.game.marriageplus.screen.confirm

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
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.ViewState
import com.belbetec.game.marriageplus.R
import com.belbetec.game.marriageplus.databinding.DialogMarriagePlusConfirmPsBinding
import com.belbetec.game.tirajbase.screen.confirm.TirajMixAcceptingState
import com.belbetec.game.tirajbase.screen.confirm.TirajMixCheckoutConfirmDialogListener
import com.belbetec.game.tirajbase.screen.main.TirajMixCartItemDecoration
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
 * Instances need the receipt type and checkout ID arguments that newInstance sets; without them
 * the first access to viewModel throws IllegalArgumentException.
 */
class MarriagePlusConfirmPSDialogFragment : DialogFragment() {

    private val binding by viewBinding(DialogMarriagePlusConfirmPsBinding::bind)
    /**
     * The lambda runs lazily on the first read of viewModel, so the arguments are only read then.
     * The parameters are passed by position: the receipt type first, then the IDs rebuilt from the
     * stored LongArray as a List.
     */
    private val viewModel by viewModel<MarriagePlusConfirmPSDialogViewModel> {
        parametersOf(
            requireArguments()
                .getReceiptType() ?: throw IllegalArgumentException("Receipt type is required."),
            requireArguments()
                .getLongArray(ARG_CHECKOUT_IDS)?.toList()
                ?: throw IllegalArgumentException("Checkout IDs is required.")
        )
    }

    /**
     * Created with the fragment rather than with the view, so the same adapter instance is
     * attached again to each new RecyclerView when the view is recreated.
     */
    private val adapter = MarriagePlusCheckoutConfirmAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding delegate binds to the view returned here, so binding may only be used once
        // this view exists.
        return inflater.inflate(R.layout.dialog_marriage_plus_confirm_ps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            addItemDecoration(
                TirajMixCartItemDecoration(
                    context = requireContext(),
                    dividerRes = com.belbetec.game.tirajbase.R.drawable.divider_tiraj_mix
                )
            )
            // The qualified this points at the fragment's adapter field, because inside apply the
            // bare name adapter means the RecyclerView's own property.
            adapter = this@MarriagePlusConfirmPSDialogFragment.adapter
        }

        observe(viewModel.bets) { adapter.updateBets(it) }
        observe(viewModel.sum) { binding.textViewTotal.text = it.toMoneyFlooredFormat() }
        // SemiAccepted and Rejected show the same title text and differ only in the checkmark
        // icon.
        observe(viewModel.acceptanceState) {
            when (it) {
                TirajMixAcceptingState.AllAccepted -> {
                    binding.imageViewCheckmark.setImageResource(
                        com.belbetec.common.R.drawable.ic_checkmark_on_green_circle
                    )
                    binding.textViewTitle.setText(com.belbetec.playerapp.base.R.string.wagers_accepted)
                }
                TirajMixAcceptingState.SemiAccepted -> {
                    binding.imageViewCheckmark.setImageResource(
                        com.belbetec.common.R.drawable.ic_checkmark_on_yellow_circle
                    )
                    binding.textViewTitle.setText(
                        com.belbetec.playerapp.base.R.string.error_invalid_combination
                    )
                }
                TirajMixAcceptingState.Rejected -> {
                    binding.imageViewCheckmark.setImageResource(
                        com.belbetec.playerapp.base.R.drawable.ic_no_transfered
                    )
                    binding.textViewTitle.setText(
                        com.belbetec.playerapp.base.R.string.error_invalid_combination
                    )
                }
            }
        }
        // Only the button label depends on the receipt type; either label triggers the same
        // reissueTicket call below.
        observe(viewModel.receiptType) {
            when (it) {
                PaperSaleReceiptType.DIGITAL -> {
                    binding.buttonReissue.setText(
                        com.belbetec.papersale.base.R.string.button_paper_sale_resend
                    )
                }
                PaperSaleReceiptType.PAPER -> {
                    binding.buttonReissue.setText(
                        com.belbetec.papersale.base.R.string.button_paper_sale_reprint
                    )
                }
            }
        }
        // The progress dialog belongs to the activity, so nothing is shown or hidden when the host
        // is not a BaseActivity.
        observe(viewModel.viewState) {
            when(it) {
                ViewState.Loading -> (activity as? BaseActivity)?.showModalProgressDialog()
                is ViewState.Success -> (activity as? BaseActivity)?.hideModalProgressDialog()
                is ViewState.Error -> (activity as? BaseActivity)?.hideModalProgressDialog()
            }
        }
        observe(viewModel.shareViewStatus) {
            // ShareViewStatus values carry a mutable executed flag. Marking it before handling
            // means a value delivered to this observer a second time shows its error only once.
            if (it?.executed == true) return@observe
            it?.executed = true
            when (it) {
                ShareViewStatus.ErrorNoPrintData -> showError(
                    getString(com.belbetec.papersale.base.R.string.error_print_no_data)
                )
                ShareViewStatus.ErrorNotValidPhoneNumber -> showError(
                    getString(com.belbetec.playerapp.base.R.string.error_you_should_enter_number)
                )
                ShareViewStatus.ErrorSavingBitmap -> showError(
                    getString(com.belbetec.papersale.base.R.string.error_print_decoding_failed)
                )
                // A successful share and an empty value need no feedback here.
                ShareViewStatus.Shared,
                null -> {
                }
            }
        }
        observe(viewModel.printingState) {
            // Unlike the share status, the executed flag is set only after handling, at the end of
            // this block. A repeated delivery is skipped entirely, including the progress dialog
            // for Printing.
            if (it?.executed == true) return@observe

            when (it) {
                PrintingState.Printing -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                PrintingState.NoPrintData -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    showError(getString(com.belbetec.papersale.base.R.string.error_print_no_data))
                }
                is PrintingState.Printed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    when (val result = it.result) {
                        PrintResult.Success -> {
                            // do nothing
                        }
                        PrintResult.NoPrinter -> {
                            showError(getString(com.belbetec.papersale.base.R.string.error_print_no_printer))
                            // For NoPrinter the user gets both the toast and a separate alert
                            // dialog.
                            AlertDialog.Builder(requireContext())
                                .setTitle("DEBUG")
                                .setMessage("No Printer")
                                .setPositiveButton(com.belbetec.playerapp.base.R.string.button_ok) { dialog, _ ->
                                    dialog.dismiss()
                                }.create().show()
                        }
                        PrintResult.ImageDecodingError -> {
                            showError(getString(com.belbetec.papersale.base.R.string.error_print_decoding_failed))
                        }
                        is PrintResult.Failed -> {
                            // The general error string is formatted with the exception's message
                            // as its argument.
                            showError(
                                getString(
                                    com.belbetec.papersale.base.R.string.error_print_general_error,
                                    result.e.errorMessage()
                                )
                            )
                        }
                        is PrintResult.NoPrinterWithException -> {
                            // This case shows only the alert holding the exception's message, with
                            // no toast.
                            AlertDialog.Builder(requireContext())
                                .setTitle("DEBUG")
                                .setMessage(result.e.errorMessage())
                                .setPositiveButton(com.belbetec.playerapp.base.R.string.button_ok) { dialog, _ ->
                                    dialog.dismiss()
                                }.create().show()
                        }
                    }
                }
                null -> Unit
            }

            // Every non-null printing state is marked handled here, including Printing and
            // Success.
            it?.executed = true
        }
        // A failed reprint hides the progress dialog on every delivery, but shows its error only
        // the first time, guarded by the executed flag.
        observe(viewModel.viewStateReprint) {
            when (it) {
                is ViewStateReprint.Failed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    if (!it.executed) {
                        it.executed = true
                        showProperError(it.e)
                    }
                }
                ViewStateReprint.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is ViewStateReprint.TicketLoaded,
                -> (activity as? BaseActivity)?.hideModalProgressDialog()
                ViewStateReprint.Undefined -> {
                    // do nothing
                }
            }
        }

        // Accepted is the only state that closes the dialog, so onDismiss and its notifications
        // run after a successful acceptance.
        observe(viewModel.ticketsOperationViewState) {
            when (it) {
                TicketsOperationViewState.Accepted -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    dismiss()
                }
                is TicketsOperationViewState.Failed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // The same one-time guard as for reprint failures keeps a failure from showing
                    // its error twice.
                    if (!it.executed) {
                        it.executed = true
                        showProperError(it.e)
                    }
                }
                TicketsOperationViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                null -> {
                    // ignore
                }
            }
        }

        with(binding) {
            buttonDone.setOnClickListener {
                // Pressing done does not close the dialog directly; it stays open until
                // ticketsOperationViewState reports Accepted.
                viewModel.acceptReceipts()
            }
            buttonReissue.setOnClickListener {
                viewModel.reissueTicket()
            }
            buttonVoid.setOnClickListener {
                // voidTickets is called only from the positive button, so cancelling or dismissing
                // the alert leaves the tickets untouched.
                AlertDialog.Builder(requireContext())
                    .setMessage(com.belbetec.papersale.base.R.string.paper_sale_confirm_void_message)
                    .setPositiveButton(com.belbetec.papersale.base.R.string.paper_sale_confirm_void_ok) { dialog, _ ->
                        viewModel.voidTickets()
                        dialog.dismiss()
                    }
                    .setNegativeButton(com.belbetec.papersale.base.R.string.paper_sale_confirm_void_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create().show()
            }
        }
    }

    /**
     * Chooses how an API error is shown. An already-voided error becomes a modal alert with the
     * confirmation-timed-out message; any other error becomes a toast with the error's localized
     * text.
     */
    private fun showProperError(e: ApiError) {
        if (e.isTicketsAlreadyVoidedError) {
            AlertDialog.Builder(requireContext())
                .setMessage(com.belbetec.papersale.base.R.string.paper_sale_tickets_confirmation_timed_out)
                .setPositiveButton(com.belbetec.playerapp.base.R.string.button_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()
        } else {
            showError(e.localizedError(requireContext()))
        }
    }

    /**
     * A long toast is used for every error message in this dialog.
     */
    private fun showError(message: String) {
        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onResume() {
        super.onResume()
        // The window size is set in onResume, when the dialog's window exists, so the dialog fills
        // the screen each time it resumes.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether from Accepted or a user cancel, but not while the
        // activity is only being recreated. The view model is told before the activity listener,
        // and both run before the superclass.
        if (activity?.isChangingConfigurations != true) {
            viewModel.onContinueButtonPressed()
            (activity as? TirajMixCheckoutConfirmDialogListener)?.onCheckoutConfirmDialogDismissed()
        }
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Bundle key for the checkout IDs, stored as a LongArray so that getLongArray can read
         * them back.
         */
        private const val ARG_CHECKOUT_IDS = "arg_checkout_ids"
        private const val ARG_RECEIPT_TYPE = "arg_receipt_type"
        /**
         * The tag under which show adds the fragment to the FragmentManager.
         */
        private const val TAG = "TirajMixConfirmDF"

        /**
         * On API 33 and above the typed getSerializable overload is used; older versions fall back
         * to the deprecated untyped call. The result stays a nullable Serializable and is handed
         * to the view model parameters without a cast.
         */
        private fun Bundle.getReceiptType(): Serializable? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(ARG_RECEIPT_TYPE, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(ARG_RECEIPT_TYPE)
            }

        private fun newInstance(
            receiptType: PaperSaleReceiptType,
            checkoutIds: List<Long>,
        ) = MarriagePlusConfirmPSDialogFragment().apply {
            // The enum receipt type is stored as a Serializable. The IDs are stored as a primitive
            // array, for example listOf(5L, 9L) becomes longArrayOf(5, 9) and is read back as [5,
            // 9].
            arguments = bundleOf(
                ARG_RECEIPT_TYPE to receiptType,
                ARG_CHECKOUT_IDS to checkoutIds.toLongArray()
            )
        }

        fun show(
            fragmentManager: FragmentManager,
            receiptType: PaperSaleReceiptType,
            checkoutIds: List<Long>
        ) {
            // This is the only public way to create the dialog, so the arguments that the view
            // model lambda requires are always set through here.
            newInstance(receiptType, checkoutIds)
                .show(fragmentManager, TAG)
        }
    }
}
