/*
 * Runs the points-transfer tab: the user enters a recipient phone and a point amount, picks a
 * country prefix, and confirms with a PIN. Text edits, the prefix tap and the proceed button are
 * forwarded to TabTransfersViewModel, which is shared at activity scope, and its
 * transferringViewState is mapped onto dialogs, a modal progress dialog, field errors or a toast.
 * The fragment also implements the listener interfaces for each dialog and sheet it opens, so PIN
 * results, country picks and dialog buttons come back through its overrides and are passed on to
 * the view model. Available points are refreshed on resume and whenever the tab becomes visible
 * while attached.
 */
package app.screen.main.tab.transfers

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.screen.main.MainActivity
import app.screen.main.MainViewModel
import app.screen.main.tab.transfers.TabTransfersViewModel.CountriesViewState
import app.screen.main.tab.transfers.TabTransfersViewModel.TransferringPointsViewState
import app.screen.profile.validate.ValidatePhoneActivity
import app.screen.remittance.VerifyPhoneDialog
import app.screen.remittance.VerifyPhoneDialogListener
import app.screen.transfer.TransferActivity
import app.view.bottom.KeyValue
import app.view.bottom.KeyValueBottomSheet
import app.view.pin.PinConfirmDialog
import com.belbetec.androidapp.databinding.FragmentTabTransfersBinding
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observe
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TabTransfersFragment : BaseFragment(),
    PinConfirmDialog.PinConfirmDialogListener,
    TransferAcceptedDialogListener,
    PlayerNotFoundDialogListener,
    KeyValueBottomSheet.OnKeyValueSelectedListener,
    VerifyPhoneDialogListener {

    /**
     * Binds to the root view returned by onCreateView, so the layout inflated there must match
     * FragmentTabTransfersBinding; access is only valid while that view exists.
     */
    private val binding by viewBinding<FragmentTabTransfersBinding>(
        FragmentTabTransfersBinding::bind
    )

    private val mainViewModel by sharedViewModel<MainViewModel>()

    /**
     * Scoped to the host activity rather than this fragment, so the form state and the last
     * transfer state outlive this fragment's view.
     */
    private val viewModel by sharedViewModel<TabTransfersViewModel>()

    companion object {

        // Tag given to the PIN dialog; onPinConfirmed and onPinDialogInfoFragmentRequested ignore
        // callbacks carrying any other tag.
        private const val DIALOG_PIN = "pin_confirm"

        // Builds the fragment with no arguments; all its state comes from the shared view model.
        fun newInstance(): BaseFragment {
            return TabTransfersFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tab_transfers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editTextTransferTo.setOnTextChanged {
            viewModel.onTransferToChanged(it)
        }

        binding.editTextTransferTo.setOnActionButtonPressed {
            binding.editTextPointsToTransfer.requestFocus()
        }

        binding.editTextPointsToTransfer.setOnTextChanged {
            viewModel.onTransferPointsChanged(it)
        }

        // The keyboard action submits only when proceed is enabled, so the keyboard cannot trigger
        // a transfer the button itself would not allow.
        binding.editTextPointsToTransfer.setOnIMEActionPressed {
            binding.editTextPointsToTransfer.hideKeyboard()
            if (binding.buttonProceed.isEnabled) {
                binding.buttonProceed.performClick()
            }
        }

        // Tapping the prefix does not open the picker directly: the view model answers with an
        // OpenCountrySelector state, which the observer below turns into the bottom sheet.
        binding.editTextTransferTo.setOnPrefixPressed {
            viewModel.openCountrySelector()
        }

        observe(this, viewModel.mobilePhoneNumber) {
            Log.d("PH-NUMBER", it.toString())
        }

        observe(this, viewModel.countriesViewState) {
            when (it) {
                CountriesViewState.Loading -> {
                    binding.progressView.visibility = View.VISIBLE
                }
                is CountriesViewState.Loaded -> {
                    binding.progressView.visibility = View.GONE
                    // The field takes its code from viewModel.country, not from the loaded list,
                    // and the prefix becomes selectable only when more than one country came back.
                    binding.editTextTransferTo.setCountryCode(viewModel.country)
                    binding.editTextTransferTo.setMultiCountriesEnabled(it.countries.size > 1)
                }
            }
        }

        // Pushes view-model values back into the inputs, so after the view is recreated the fields
        // show the stored phone and points again.
        viewModel.points.observe(viewLifecycleOwner, { points ->
            binding.editTextPointsToTransfer.setText(points.value)
        })

        viewModel.availableToTransfer.observe(viewLifecycleOwner, {
            binding.textViewBalance.text = it.toMoneyFlooredFormat()
        })

        viewModel.mobilePhone.observe(viewLifecycleOwner, {
            binding.editTextTransferTo.setText(it)
        })

        binding.buttonProceed.setOnClickListener {
            viewModel.proceed()
        }

        // Most one-shot states carry a mutable executed flag that is set on the state object
        // itself once handled, so a second delivery of that same object does not reopen a dialog,
        // clear the form or repeat the toast.
        viewModel.transferringViewState.observe(viewLifecycleOwner,
            {
                when (it) {
                    is TransferringPointsViewState.ValidatePhone -> {
                        val dialog = VerifyPhoneDialog()
                        dialog.show(parentFragmentManager, "VerifyPhoneDialog")
                    }
                    is TransferringPointsViewState.OpenCountrySelector -> {
                        // The sheet reports back to this fragment through onKeyValueSelected, with
                        // each country's code as the key and its title as the shown text.
                        KeyValueBottomSheet.show(
                            parentFragmentManager,
                            this,
                            "country_picker",
                            getString(R.string.select_a_country),
                            it.countries.map { country ->
                                KeyValue(
                                    country.code,
                                    null,
                                    country.title
                                )
                            },
                            null
                        )
                    }
                    is TransferringPointsViewState.AskPin -> {
                        if (!it.executed) {
                            PinConfirmDialog.showDialog(
                                parentFragmentManager,
                                this,
                                com.belbetec.keno.R.drawable.ic_arrow_back_white_24dp,
                                R.string.dialog_title_confirm_transfer,
                                DIALOG_PIN,
                                Bundle().apply {
                                    // The amount goes in as a Serializable BigDecimal under the
                                    // key that onPinConfirmed reads back, and the same bundle
                                    // reaches the info fragment built in
                                    // onPinDialogInfoFragmentRequested.
                                    putSerializable("arg_confirm_transfer_amount", it.amount)
                                    putString("arg_contact", it.mobilePhone)
                                }
                            )
                            it.executed = true
                        }
                    }

                    is TransferringPointsViewState.TransferringInProgress -> {
                        (activity as? BaseActivity)?.showModalProgressDialog()

                    }
                    is TransferringPointsViewState.Transferred -> {
                        // Hides the progress shown for TransferringInProgress, empties both
                        // inputs, and then shows the accepted dialog, whose callbacks come back to
                        // the two TransferAccepted overrides.
                        if (!it.executed) {
                            (activity as? BaseActivity)?.hideModalProgressDialog()

                            binding.editTextTransferTo.setText("")
                            binding.editTextPointsToTransfer.setText("")

                            TransferAcceptedDialog.showDialog(
                                parentFragmentManager,
                                this,
                                it.amount,
                                it.mobilePhone,
                                "ACCEPTED"
                            )
                            it.executed = true
                        }
                    }
                    is TransferringPointsViewState.TransferringFailed -> {
                        if (!it.executed) {
                            (activity as? BaseActivity)?.hideModalProgressDialog()
                            // Falls back to a fixed text when the error has no message, so the
                            // toast is never empty.
                            Toast.makeText(
                                requireContext(),
                                it.error.errorMessage ?: "Undefined error",
                                Toast.LENGTH_LONG
                            ).show()
                            it.executed = true
                        }
                    }
                    is TransferringPointsViewState.NotEnoughPoints -> {
                        // compareTo ignores BigDecimal scale, so a balance of 0.00 also takes the
                        // first message, while a balance of 12.5 gets the second one with the
                        // amount formatted by toMoneyFlooredFormat.
                        binding.editTextPointsToTransfer.setError(
                            if (it.availableBalance.compareTo(BigDecimal.ZERO) == 0) {
                                getString(
                                    R.string.error_not_enough_poaint_transfer,
                                )
                            } else {
                                getString(
                                    R.string.error_not_enough_points,
                                    it.availableBalance.toMoneyFlooredFormat()
                                )
                            }
                        )
                    }
                    is TransferringPointsViewState.PointShouldBeMoreThanZero -> {
                        binding.editTextPointsToTransfer.setError(
                            getString(
                                R.string.error_you_should_enter_points
                            )
                        )
                    }
                    is TransferringPointsViewState.TransferToSelf -> {
                        binding.editTextTransferTo.setError(
                            getString(
                                R.string.error_can_not_transfer_points_to_yourself
                            )
                        )
                    }
                    is TransferringPointsViewState.WrongUser -> {
                        (activity as? BaseActivity)?.hideModalProgressDialog()

                        binding.editTextTransferTo.setError(
                            getString(
                                R.string.error_transfer_is_not_allowed_to_this_number
                            )
                        )
                    }
                    is TransferringPointsViewState.TooShort -> {
                        // TooShort and InvalidPhone show the same message on the phone field.
                        binding.editTextTransferTo.setError(
                            getString(
                                R.string.error_invalid_mobile_phone
                            )
                        )
                    }
                    is TransferringPointsViewState.InvalidPhone -> {
                        binding.editTextTransferTo.setError(
                            getString(
                                R.string.error_invalid_mobile_phone
                            )
                        )
                    }
                    is TransferringPointsViewState.OnlyHaiti -> {
                        binding.editTextTransferTo.setError(
                            getString(
                                R.string.error_only_haiti
                            )
                        )
                    }
                    is TransferringPointsViewState.UserNotFound -> {
                        (activity as? BaseActivity)?.hideModalProgressDialog()
                        // Hides the progress dialog each time this state is seen, but opens
                        // PlayerNotFoundDialog only once per state object; its buttons come back
                        // through the PlayerNotFound overrides.
                        if (!it.executed) {
                            PlayerNotFoundDialog.show(parentFragmentManager, this, it.phone)
                            it.executed = true
                        }
                    }
                }
            })

        // Both inputs scroll the form to its end when they gain focus.
        binding.editTextPointsToTransfer.setOnFocusChanged { focused ->
            if (focused) {
                scrollToBottom()
            }
        }

        binding.editTextTransferTo.setOnFocusChanged { focused ->
            if (focused) {
                scrollToBottom()
            }
        }
    }

    private fun scrollToBottom() {
        // The scroll is posted with a 100 ms delay instead of running at once, and its target y is
        // the scroll view's bottom edge.
        binding.scrollable.postDelayed({
            binding.scrollable.smoothScrollTo(
                0,
                binding.scrollable.bottom
            )
        }, 100)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Available points are refreshed only while visible and attached. Otherwise, when the view
        // exists, focus moves to the balance label so neither input keeps it.
        if (isVisibleToUser && context != null) {
            viewModel.updateAvailablePoints()
        } else if (view != null) {
            binding.textViewLabelBalance.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Together with setUserVisibleHint, the balance is reloaded both when the fragment resumes
        // and when the tab is shown.
        viewModel.updateAvailablePoints()
    }

    /**
     * Both accepted-dialog callbacks clear the inputs and call onTransferFinished; only the
     * dismiss callback below also leaves the screen.
     */
    override fun onTransferAcceptedDialogMakeAnotherTransfer() {
        binding.editTextPointsToTransfer.setText("")
        binding.editTextTransferTo.setText("")
        viewModel.onTransferFinished()
    }

    override fun onTransferAcceptedDialogDismissed() {
        binding.editTextPointsToTransfer.setText("")
        binding.editTextTransferTo.setText("")
        viewModel.onTransferFinished()

        (activity as? MainActivity)?.openResultsTab()
        (activity as? TransferActivity)?.finish()
    }

    override fun onPinConfirmationCancelled(tag: String?) {}

    /**
     * The amount is read from the bundle filled for AskPin; if it is missing or not a BigDecimal,
     * zero is passed to pinConfirmed.
     */
    override fun onPinConfirmed(tag: String?, arguments: Bundle) {
        if (tag == DIALOG_PIN) {
            val amount =
                arguments.getSerializable("arg_confirm_transfer_amount") as? BigDecimal
                    ?: BigDecimal.ZERO
            viewModel.pinConfirmed(amount)
        }
    }

    /**
     * Returns a confirm-transfer fragment that gets the same arguments bundle, so it sees the
     * amount and contact; any other tag gets no extra fragment.
     */
    override fun onPinDialogInfoFragmentRequested(tag: String?, arguments: Bundle): Fragment? {
        if (tag == DIALOG_PIN) {
            return PinDialogConfirmTransferFragment().apply {
                this.arguments = arguments
            }
        }
        return null
    }

    override fun onPlayerNotFoundDialogInviteFriendsPressed() {
        (activity as? MainActivity)?.openInvitesTab()
    }

    override fun onPlayerNotFoundDialogDismissed() {
    }

    /**
     * Try again hands control back to the view model to reset its state.
     */
    override fun onPlayerNotFoundDialogTryAgainPressed() {
        viewModel.toInitialState()
    }

    /**
     * The sheet tag is not checked, so any KeyValueBottomSheet reporting to this fragment changes
     * the country; the key is both sent to the view model and set on the phone field.
     */
    override fun onKeyValueSelected(tag: String, keyValue: KeyValue) {
        viewModel.onCountryChanged(keyValue.key)
        binding.editTextTransferTo.setCountryCode(keyValue.key)
    }

    /**
     * Accepting the verify dialog opens phone validation in a separate activity; dismissing it
     * does nothing.
     */
    override fun onVerifyPhoneDialogAccepted() {
        startActivity(
            ValidatePhoneActivity.newIntent(requireContext())
        )
    }

    override fun onVerifyPhoneDialogDismissed() {

    }
}
