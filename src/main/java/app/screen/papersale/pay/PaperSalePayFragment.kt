/*
 * Runs the screen where a paper ticket code is typed or scanned, checked against the server, and
 * then paid out or voided after a PIN confirmation. User actions go to PaperSalePayViewModel, and
 * the fragment redraws itself from the view states it observes. An authorize result swaps the
 * input container for the result container and maps its error code to a status banner and a result
 * mode. Confirming the PIN sends either a void or a pay request, depending on the result
 * container's mode. Scanning first asks for the camera permission, then opens one of two scanner
 * activities and starts a new pay activity with the scanned code.
 */
package app.screen.papersale.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.belbetec.screen.PreferencesManager
import app.screen.papersale.pay.scan.ScanQRCodeActivity
import app.screen.papersale.pay.scan.ScannerListener
import app.screen.papersale.pay.scan2.ScanQRCodeActivity2
import app.screen.placeabet.PinDialogConfirmTicketFragment
import app.view.pin.PinConfirmDialog
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.belbetec.androidapp.databinding.FragmentPaperSalePayBinding
import com.belbetec.playerapp.base.api.model.app.TicketVerificationERRORS
import com.belbetec.auth.session.toTransactionItem
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observeNonNull
import com.belbetec.util.hideKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also serves as the PIN dialog's listener, so the dialog's confirm and cancel callbacks land in
 * this fragment.
 */
class PaperSalePayFragment : BaseFragment(),
    PinConfirmDialog.PinConfirmDialogListener, ScannerListener {

    /**
     * Binds to the view inflated in onCreateView, so it is only usable between onViewCreated and
     * the destruction of the view.
     */
    private val binding: FragmentPaperSalePayBinding by viewBinding(FragmentPaperSalePayBinding::bind)
    /**
     * True from the start of the slide-up animation until its end, which is when the banner
     * becomes GONE; hideStatus and showStatus both read it so they do not fight over the banner.
     */
    private var hideAnimInProgress = false

    /**
     * Set true only when an authorize response has no error code; any other authorize result or a
     * completed payment resets it. It decides whether the result's action icon opens the PIN
     * dialog or finishes the activity.
     */
    private var success = false

    private val viewModel: PaperSalePayViewModel by viewModel()

    /**
     * Loaded once on first use and shared by every hide, so hideStatus replaces its listener on
     * each call; the linear interpolator overrides whatever the animation resource defines.
     */
    private val slideUpAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), com.belbetec.base.R.anim.slide_up_animation).also {
            it.interpolator = LinearInterpolator()
        }
    }

    private val slideDownAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), com.belbetec.base.R.anim.slide_down_animation).also {
            it.interpolator = LinearInterpolator()
        }
    }

    /**
     * Read only when choosing which scanner activity to start after the camera permission is
     * granted.
     */
    private val preferencesManager: PreferencesManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Shows a string-resource message in the status banner on a gray or red background, with
     * elevation raised to the padding_8 dimension so the banner sits above the content.
     */
    private fun setErrorMessage(errorCode: Int, isGrey: Boolean) {
        binding.textViewStatus.background = ContextCompat.getDrawable(requireContext(), if(isGrey) com.belbetec.base.R.drawable.pay_view_error_gray_background
            else com.belbetec.base.R.drawable.pay_view_error_red_background)
        ViewCompat.setElevation(binding.textViewStatus, resources.getDimension(com.belbetec.playerapp.R.dimen.padding_8))
        showStatus(getString(errorCode))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(com.belbetec.playerapp.R.layout.fragment_paper_sale_pay, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to an empty string, which skips the automatic authorize
        // below.
        val winCode = arguments?.getString(ARG_CODE) ?: ""

        binding.textViewLabelBalance.text = getString(com.belbetec.base.R.string.ticket_verification)

        // With a code given, all three areas are hidden until the authorize result decides what to
        // show. The code is put into the input field because later handlers read it back through
        // getWinCode.
        if (winCode != "") {
            binding.containerInput.visibility = View.GONE
            binding.containerResult.visibility = View.GONE
            binding.textViewStatus.visibility = View.GONE
            binding.containerInput.editTextWinCode.setText(winCode)
            viewModel.betReceiptsAuthorize(winCode)
        }

        // The second argument chooses the meaning of the first: when it is true, the first
        // argument is shown as banner text on a red background; otherwise the code from the input
        // container opens a new pay activity and the input is cleared.
        binding.containerInput.onActionPressed = { winCode, onTextChanged ->
            activity?.currentFocus?.apply {
                hideKeyboard()
            }
            if(onTextChanged){
                binding.textViewStatus.background = ContextCompat.getDrawable(requireContext(), com.belbetec.base.R.drawable.pay_view_error_red_background)
                showStatus(winCode)
            } else {
                hideStatus()
                activity?.let { startActivity(PaperSalePayActivity.newIntent(it, binding.containerInput.getWinCode())) }
                binding.containerInput.clearCodes()
            }
        }

        binding.containerInput.apply {
            // Any edit hides a visible error banner, so stale errors vanish while the user types.
            onTextChanged = {
                hideStatus()
            }
            onScanPressed = {
                requestScan()
            }
        }

        // The PIN dialog opens only after a successful authorize or when the flag is set;
        // otherwise the icon closes the activity. The first argument travels to the dialog as the
        // total, next to the ticket number taken from the input.
        binding.containerResult.onActionIconPressed = { winCode, onTextChanged ->
            if (success || onTextChanged)
                activity?.also {
                    if(it.supportFragmentManager!=null)
                        PinConfirmDialog.showDialog(
                            parentFragmentManager,
                            this,
                            com.belbetec.keno.R.drawable.ic_arrow_back_white_24dp,
                            com.belbetec.playerapp.R.string.payment_sheet,
                            DIALOG_PIN,
                            Bundle().also{
                                it.putString("arg_ticket_number", binding.containerInput.getWinCode())
                                it.putString("arg_total", winCode)
                            })
                }
            else {
                activity?.finish()
            }
        }

        // Returns from the result view to a cleared input view and restores the verification
        // label.
        binding.containerResult.onActionIconCancel = {
            binding.containerResult.visibility = View.GONE
            binding.containerInput.visibility = View.VISIBLE
            binding.textViewStatus.visibility = View.GONE
            binding.containerInput.clearCodes()
            binding.textViewLabelBalance.text = getString(com.belbetec.base.R.string.ticket_verification)
        }

        // Every state from the view model goes through handleViewState.
        observeNonNull(viewModel.viewState) { viewState ->
            handleViewState(viewState)
        }

        // Runs after the observer is registered, so the scanner can open right away when the
        // fragment is created for scanning.
        if(arguments?.getBoolean(ARG_OPEN_SCANNER, false) == true) requestScan()
    }

    override fun requestScan() {
        askPermissionsOrProceedToScan()
    }

    private fun hideStatus() {
        // Skipped if the banner is already GONE or a hide is already running, so repeated calls do
        // not restart the animation.
        if (binding.textViewStatus.visibility != View.GONE && !hideAnimInProgress) {
            binding.textViewStatus.apply {
                slideUpAnimation.setAnimationListener(object :
                    Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                    // The banner only becomes GONE when the animation finishes, so it stays
                    // VISIBLE during the slide-up.
                    override fun onAnimationEnd(animation: Animation?) {
                        binding.textViewStatus.visibility = View.GONE
                        hideAnimInProgress = false
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        hideAnimInProgress = true
                    }

                })
                startAnimation(slideUpAnimation)
            }

        }
    }

    /**
     * Always updates the text. It only slides the banner down when it is not visible, so a banner
     * that is already showing just changes its message.
     */
    private fun showStatus(message: String) {
        binding.textViewStatus.text = message
        // Removing the listener before clearing the animation keeps the pending end callback from
        // setting the banner to GONE right after it is shown again.
        if (hideAnimInProgress) {
            slideUpAnimation.setAnimationListener(null)
            binding.textViewStatus.clearAnimation()
            hideAnimInProgress = false
        }
        if (!binding.textViewStatus.isVisible) {
            binding.textViewStatus.apply {
                visibility = View.VISIBLE
                startAnimation(slideDownAnimation)
            }
        }
    }

    private fun showModalProgressBar() {
        (activity as? BaseActivity)?.showModalProgressDialog()
    }

    private fun hideModalProgressBar() {
        (activity as? BaseActivity)?.hideModalProgressDialog()
    }

    /**
     * Each branch that ends a request hides the modal progress started in the Loading state.
     */
    private fun handleViewState(viewState: PaperSalePayViewModel.ViewState) {
        when (viewState) {
            is PaperSalePayViewModel.ViewState.Undefined -> Unit
            is PaperSalePayViewModel.ViewState.Loading -> {
                showModalProgressBar()
                hideStatus()
            }
            is PaperSalePayViewModel.ViewState.LoadedReceiptsAuthorize -> {
                // Shows the result container in error mode first; the error mapping below may then
                // switch it to authorized mode when there is no error code.
                hideModalProgressBar()
                binding.containerResult.visibility = View.VISIBLE
                binding.textViewLabelBalance.text = getString(com.belbetec.playerapp.R.string.payment_sheet)

                binding.containerResult.visibility = View.VISIBLE
                binding.containerInput.visibility = View.GONE
                binding.containerResult.setErrorMode()

                // Reset before mapping, so only a response without an error code sets it back to
                // true.
                success = false

                handleReceiptNumberResponseError(viewState, viewState.receiptNumberResponse.errorCode)
                val betReceipt = viewState.receiptNumberResponse.betReceipt
                val prize = betReceipt?.prize
                // Shows the prize when it is above zero and the amount otherwise. For example, a
                // prize of 12.5 shows 12.5, while a prize of 0.0 or null falls back to the amount.
                binding.containerResult.setTransaction(
                    betReceipt?.betTransactionId.toTransactionItem(
                        betReceipt?.created,
                        if ((prize ?: 0.0) > 0) prize else betReceipt?.amount
                    )
                )

            }
            is PaperSalePayViewModel.ViewState.LoadedReceipts -> {
                hideModalProgressBar()
                // Marks the result as paid with the entered code and the returned prize, and
                // clears success so the icon then finishes the activity.
                binding.containerResult.setPaidMode(binding.containerInput.getWinCode(), viewState.receiptNumberResponse.prize)
                success = false
            }
            is PaperSalePayViewModel.ViewState.LoadedReceiptsVoid -> {
                hideModalProgressBar()
                // Reuses the amount already held by the result container, because the void
                // response is not read here.
                binding.containerResult.setVoided(binding.containerInput.getWinCode(), binding.containerResult.getAmount())
                hideStatus()
            }
            is PaperSalePayViewModel.ViewState.FailedReceiptsAuthorize -> {
                hideModalProgressBar()
                showStatus(viewState.error.errorMessage())
            }
            is PaperSalePayViewModel.ViewState.FailedReceipts -> {
                hideModalProgressBar()
                showStatus(viewState.error.errorMessage())
            }
            is PaperSalePayViewModel.ViewState.FailedReceiptsVoid -> {
                hideModalProgressBar()
                // Void failures go through the same code mapping but without a view state, so
                // branches that read an amount from the receipt get null.
                handleReceiptNumberResponseError(null,viewState.error.errorCode)
            }
        }
    }


    /**
     * Maps a ticket error code to a banner message, a gray or red banner, and a result state for
     * the entered code. Gray is used for DRAW_NOT_CLOSED, RECEIPT_NOT_WINNING,
     * RECEIPT_ISSUED_BY_ANOTHER_AGENT and AMOUNT_GREATER_THAN_LIMIT; the other listed codes use
     * red.
     */
    private fun handleReceiptNumberResponseError(
        viewState: PaperSalePayViewModel.ViewState.LoadedReceiptsAuthorize?,
        errorCode: String?
    ) {
        // Codes are compared by string equality with each key, and the first matching branch wins.
        when (errorCode) {
            TicketVerificationERRORS.DRAW_ENDED.key -> {
                setErrorMessage(TicketVerificationERRORS.DRAW_ENDED.title, false)
                binding.containerResult.setErrorState(binding.containerInput.getWinCode(), true)
            }
            TicketVerificationERRORS.DRAW_NOT_CLOSED.key -> {
                setErrorMessage(TicketVerificationERRORS.DRAW_NOT_CLOSED.title, true)
                binding.containerResult.setErrorState(binding.containerInput.getWinCode(), false)
                binding.containerResult.setVisibleAmount(viewState?.receiptNumberResponse?.betReceipt?.amount)
                // Switches the result to void mode, so the next PIN confirmation sends a void
                // request instead of a payment.
                binding.containerResult.setVoidMode("", BigDecimal(0));
            }
            TicketVerificationERRORS.RECEIPT_VOIDED.key -> {
                setErrorMessage(TicketVerificationERRORS.RECEIPT_VOIDED.title, false)
                binding.containerResult.setErrorState(binding.containerInput.getWinCode(), true)
            }
            TicketVerificationERRORS.RECEIPT_NOT_WINNING.key -> {
                setErrorMessage(TicketVerificationERRORS.RECEIPT_NOT_WINNING.title, true)
                binding.containerResult.setErrorState(binding.containerInput.getWinCode(), false)
            }
            TicketVerificationERRORS.RECEIPT_NOT_FOUND.key -> {
                setErrorMessage(TicketVerificationERRORS.RECEIPT_NOT_FOUND.title, false)
                binding.containerResult.setErrorState(binding.containerInput.getWinCode(), true)
            }
            TicketVerificationERRORS.RECEIPT_ISSUED_BY_ANOTHER_AGENT.key -> {
                setErrorMessage(TicketVerificationERRORS.RECEIPT_ISSUED_BY_ANOTHER_AGENT.title, true)
                binding.containerResult.setErrorState(binding.containerInput.getWinCode(), true)
            }
            TicketVerificationERRORS.RECEIPT_PAID.key -> {
                setErrorMessage(TicketVerificationERRORS.RECEIPT_PAID.title, false)
                binding.containerResult.setErrorState(binding.containerInput.getWinCode(), false)
            }
            TicketVerificationERRORS.AMOUNT_GREATER_THAN_LIMIT.key -> {
                setErrorMessage(TicketVerificationERRORS.AMOUNT_GREATER_THAN_LIMIT.title, true)
                binding.containerResult.setVisibleAmount(viewState?.receiptNumberResponse?.betReceipt?.prize)
                binding.containerResult.setErrorState(binding.containerInput.getWinCode(), false)
            }
            TicketVerificationERRORS.BELBETEC_TRANSACTION_ERROR.key -> {
                setErrorMessage(TicketVerificationERRORS.BELBETEC_TRANSACTION_ERROR.title, false)
                binding.containerResult.setErrorState(binding.containerInput.getWinCode(), true)
            }
            null -> {
                // No error code means the ticket is authorized: the result shows the prize,
                // success lets the action icon open the PIN dialog, and the banner is hidden.
                binding.containerResult.setAuthorizedMode(binding.containerInput.getWinCode(),viewState?.receiptNumberResponse?.betReceipt?.prize)
                success = true
                hideStatus()
            }
            else -> {
                // Unknown codes hide the result and show the raw code text as the banner message.
                binding.containerResult.visibility = View.GONE
                showStatus(errorCode)
            }
        }

    }


    /**
     * The result container's void mode decides the request; both paths use the code currently in
     * the input container.
     */
    override fun onPinConfirmed(tag: String?, arguments: Bundle) {
        if(binding.containerResult.isVoid){
            binding.containerInput.getWinCode().also {
                viewModel.betReceiptsVoid(it)
            }
        } else {
            binding.containerInput.getWinCode()?.also {
                viewModel.betReceipts(it)
            }
        }
    }

    override fun onPinConfirmationCancelled(tag: String?) {

    }

    /**
     * Supplies the info shown inside the PIN dialog only for this screen's tag, passing along the
     * arguments bundle the dialog is given.
     */
    override fun onPinDialogInfoFragmentRequested(tag: String?, arguments: Bundle): Fragment? =
        when (tag) {
            DIALOG_PIN -> {
                PinDialogConfirmTicketFragment().also {
                    it.arguments = arguments
                }
            }

            else -> null
        }

    /**
     * Requests the camera permission with two listeners combined: one starts scanning once
     * everything is granted, the other shows a snackbar with a settings button when any permission
     * is denied.
     */
    private fun askPermissionsOrProceedToScan() {
        val snackbarPermissionListener = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
            .with(binding.swipeToRefresh, getString(com.belbetec.playerapp.R.string.permission_camera_ratio))
            .withOpenSettingsButton(getString(com.belbetec.playerapp.R.string.button_open_settings))
            .withCallback(object : Snackbar.Callback() {
                override fun onShown(snackbar: Snackbar) {
                    // Event handler for when the given Snackbar is visible
                }

                override fun onDismissed(
                    snackbar: Snackbar,
                    event: Int
                ) {
                    // Event handler for when the given Snackbar has been dismissed
                }
            })
            .build()

        val dialogPermissionListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    onAllPermissionsAreGranted()
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>,
                token: PermissionToken
            ) {
                // No rationale is shown; the system request simply continues.
                token.continuePermissionRequest()
            }
        }

        Dexter.withContext(requireContext())
            .withPermissions(
                android.Manifest.permission.CAMERA
            )
            .withListener(
                CompositeMultiplePermissionsListener(
                    dialogPermissionListener,
                    snackbarPermissionListener
                )
            )
            .check()
    }

    /**
     * The modal progress shown here stays up until onActivityResult hides it.
     */
    private fun onAllPermissionsAreGranted() {
        showModalProgressBar()

        // A scanner preference of 1 selects ScanQRCodeActivity2, and any other value selects
        // ScanQRCodeActivity; both report back under the same request code.
        if(preferencesManager.scanner == 1){
            startActivityForResult(
                ScanQRCodeActivity2.newIntent(requireContext()),
                ACTIVITY_SCANNER
            )
        } else {
            startActivityForResult(
                ScanQRCodeActivity.newIntent(requireContext()),
                ACTIVITY_SCANNER
            )
        }

    }

    /**
     * Progress is hidden for every result, including cancelled scans and other request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        hideModalProgressBar()
        if (requestCode == ACTIVITY_SCANNER && resultCode == Activity.RESULT_OK) {
            // The scanned text is cut to the maxTicketNumberLength resource. With a limit of 10, a
            // 14-character code keeps its first 10 characters, and shorter codes pass through
            // unchanged.
            data?.getStringExtra("result_qr_code")?. let {
                activity?.let { act ->
                    startActivity(
                        PaperSalePayActivity.newIntent(
                            act,
                            it.take((resources.getInteger(com.belbetec.base.R.integer.maxTicketNumberLength)))
                        )
                    )
                }
            }
            // A handled scanner result skips the superclass; all other results are passed on to
            // it.
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val DIALOG_PIN = "pin_confirm_ticket"
        private const val ACTIVITY_SCANNER  = 1001
        private const val ARG_OPEN_SCANNER = "arg_open_scanner"
        private const val ARG_CODE = "arg_code"
        /**
         * openScanner is always stored, but code is stored only when it is non-null, so a null
         * code leaves the fragment waiting for input or a scan.
         */
        fun newInstance(
            openScanner: Boolean,
            code: String? = null
        ): BaseFragment =
            PaperSalePayFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_OPEN_SCANNER, openScanner)
                    code?.let { putString(ARG_CODE, it) }
                }
            }
    }
}
