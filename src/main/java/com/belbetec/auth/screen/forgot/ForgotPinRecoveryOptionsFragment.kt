/*
 * Shows the PIN recovery contacts (email and SMS) from the shared ForgotPinViewModel, lets the
 * user pick one and asks for a recovery PIN to be sent. Three LiveData observers drive the screen.
 * The options list fills in the two choice rows and shows or hides them. The selected type checks
 * one row at a time. The send-request state shows or hides a modal progress dialog and opens
 * RecoveryPinSentDialog. The proceed button starts the request, and a true result posted under the
 * key "RecoveryPinSentDialog" moves on to the temporary PIN entry screen.
 */
package com.belbetec.auth.screen.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.auth.R
import com.belbetec.auth.api.model.PinRecoveryContactResponse
import com.belbetec.auth.databinding.FragmentForgotPinRecoveryOptionsBinding
import com.belbetec.auth.screen.forgot.ForgotPinViewModel.RecoveryOptionsViewState
import com.belbetec.auth.screen.forgot.ForgotPinViewModel.SendRecoveryPinViewState
import com.belbetec.base.util.orFalse
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ForgotPinRecoveryOptionsFragment : BaseFragment() {

    /**
     * Koin scopes this to the hosting activity, so the fragment shares one instance, and its
     * state, with the activity and any other fragment that asks for it the same way.
     */
    private val viewModel: ForgotPinViewModel by activityViewModel()

    /**
     * Bound lazily to the view inflated in onCreateView, so it is read only from onViewCreated on.
     */
    private val binding by viewBinding(FragmentForgotPinRecoveryOptionsBinding::bind)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.fragment_forgot_pin_recovery_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading and Failed leave the views as they were; only Loaded changes them.
        viewModel.recoveryOptionsViewState.observe(viewLifecycleOwner, { state ->
            when (state) {
                RecoveryOptionsViewState.Loading -> {}
                is RecoveryOptionsViewState.Loaded -> {
                    // Only the first option of each contact type is used. For example, options
                    // [EMAIL a, EMAIL b] show a in the email row and hide the SMS row.
                    val emailOption = state.options.firstOrNull { response -> response.contactType == PinRecoveryContactResponse.Type.EMAIL }
                    val smsOption = state.options.firstOrNull { option -> option.contactType == PinRecoveryContactResponse.Type.PHONE}

                    // Setting view data
                    emailOption?.let {
                        binding.recoveryViewEmail.visibility = View.VISIBLE
                        binding.recoveryViewEmail.title = "Via email"
                        binding.recoveryViewEmail.subTitle = it.contact
                        binding.recoveryViewEmail.setOnClickListener { viewModel.selectOption(PinRecoveryContactResponse.Type.EMAIL) }
                    } ?: run { binding.recoveryViewEmail.visibility = View.GONE }
                    smsOption?.let {
                        binding.recoveryViewSMS.visibility = View.VISIBLE
                        binding.recoveryViewSMS.title = "Via SMS"
                        binding.recoveryViewSMS.subTitle = it.contact
                        binding.recoveryViewSMS.setOnClickListener { viewModel.selectOption(PinRecoveryContactResponse.Type.PHONE) }
                        // The SMS info text is shown and hidden together with the SMS row.
                        binding.textViewRecoverySMSInfo.visibility = View.VISIBLE
                    } ?: run {
                        binding.recoveryViewSMS.visibility = View.GONE
                        binding.textViewRecoverySMSInfo.visibility = View.GONE
                    }

                    // A selection made earlier is kept. Otherwise email is preselected when offered,
                    // else PHONE even when no phone option came back, so an empty list still
                    // selects PHONE.
                    if (viewModel.selectedOption.value == null) {
                        if (emailOption != null) viewModel.selectOption(PinRecoveryContactResponse.Type.EMAIL)
                        else viewModel.selectOption(PinRecoveryContactResponse.Type.PHONE)
                    }
                }
                is RecoveryOptionsViewState.Failed -> {}
            }
        })

        // The checked flags are set in pairs so the two rows are never both checked; null, before
        // any choice, leaves them as they are.
        viewModel.selectedOption.observe(viewLifecycleOwner, { option ->
            when (option) {
                PinRecoveryContactResponse.Type.EMAIL -> {
                    binding.recoveryViewEmail.checked = true
                    binding.recoveryViewSMS.checked = false
                }
                PinRecoveryContactResponse.Type.PHONE -> {
                    binding.recoveryViewEmail.checked = false
                    binding.recoveryViewSMS.checked = true
                }
                null -> {}
            }
        })

        viewModel.recoveryPinRequestViewState.observe(viewLifecycleOwner, { state ->
            when (state) {
                SendRecoveryPinViewState.Undefined -> {}
                // A modal progress dialog is shown while the request runs. The
                // RecoveryPinSent and Failed branches hide it.
                SendRecoveryPinViewState.Loading -> (activity as? BaseActivity)?.showModalProgressDialog()
                is SendRecoveryPinViewState.RecoveryPinSent -> {
                    // LiveData hands its latest value to each new observer, for example after the
                    // view is recreated. The executed flag stops the same RecoveryPinSent state
                    // from opening its dialog a second time.
                    if (state.executed) return@observe
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    RecoveryPinSentDialog.showDialog(parentFragmentManager, state.type)
                    state.executed = true
                }
                is SendRecoveryPinViewState.Failed -> {
                    // Same one-shot guard as above; a failure only closes the progress dialog here
                    // and shows nothing else.
                    if (state.executed) return@observe
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    state.executed = true
                }
                // The activity swaps the fragment for these two.
                SendRecoveryPinViewState.AskRecoveryPin, SendRecoveryPinViewState.AskNewPin -> {}
            }

        })

        binding.buttonProceed.setOnClickListener { viewModel.sendRecoveryPin() }

        // With this fragment as lifecycle owner, results arrive only while it is at least started,
        // and the listener is removed when it is destroyed. Only a true "result_item" opens the
        // temporary PIN screen; false or missing does nothing.
        parentFragmentManager.setFragmentResultListener("RecoveryPinSentDialog", this, { _, result ->
            val success = result.getBoolean("result_item").orFalse()
            if (success) viewModel.openEnterTemporaryPINScreen()
        })

    }
}
