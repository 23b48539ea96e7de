/*
 * Shows the PIN recovery contacts (email and SMS) that the activity-scoped ForgotPinViewModel
 * loads, and lets the user pick one before requesting a recovery PIN. Three LiveData observers
 * drive the screen: loaded options show or hide each row and preselect one, the selected option
 * sets which row is checked, and the send state shows or hides the activity's modal progress
 * dialog and opens RecoveryPinSentDialog. A positive result from that dialog, delivered through
 * the parent fragment manager, moves the flow on to the temporary PIN screen.
 */
package com.belbetec.auth.screen.boarding.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.belbetec.auth.R
import com.belbetec.auth.api.model.PinRecoveryContactResponse
import com.belbetec.auth.databinding.FragmentForgotPinRecoveryOptionsBinding
import com.belbetec.auth.screen.boarding.forgot.ForgotPinViewModel.RecoveryOptionsViewState
import com.belbetec.auth.screen.boarding.forgot.ForgotPinViewModel.SendRecoveryPinViewState
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.orFalse
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ForgotPinRecoveryOptionsFragment : BaseFragment() {

    /**
     * Binds to the view that onCreateView inflates, so it can only be read between onViewCreated
     * and view destruction.
     */
    private val binding by viewBinding(FragmentForgotPinRecoveryOptionsBinding::bind)
    /**
     * Scoped to the activity, so every screen in this flow shares the same options, selection and
     * request state.
     */
    private val viewModel: ForgotPinViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forgot_pin_recovery_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.recoveryOptionsViewState.observe(viewLifecycleOwner, {
            when (it) {
                RecoveryOptionsViewState.Loading -> {

                }
                is RecoveryOptionsViewState.Loaded -> {

                    // Only the first entry of each contact type is used, and its contact string
                    // becomes the row's subtitle.
                    val emailOption =
                        it.options.firstOrNull { i -> i.contactType == PinRecoveryContactResponse.Type.EMAIL }
                    val smsOption =
                        it.options.firstOrNull { i -> i.contactType == PinRecoveryContactResponse.Type.PHONE }

                    if (emailOption != null) {
                        binding.recoveryViewEmail.isVisible = true
                        binding.recoveryViewEmail.title = "Via email"
                        binding.recoveryViewEmail.subTitle = emailOption.contact
                        binding.recoveryViewEmail.setOnClickListener {
                            viewModel.selectOption(PinRecoveryContactResponse.Type.EMAIL)
                        }
                    } else {
                        binding.recoveryViewEmail.isVisible = false
                    }

                    if (smsOption != null) {
                        binding.recoveryViewSMS.isVisible = true
                        binding.recoveryViewSMS.title = "Via SMS"
                        binding.recoveryViewSMS.subTitle = smsOption.contact
                        binding.recoveryViewSMS.setOnClickListener {
                            viewModel.selectOption(PinRecoveryContactResponse.Type.PHONE)
                        }
                        binding.textViewRecoverySMSInfo.isVisible = true
                    } else {
                        binding.recoveryViewSMS.isVisible = false
                        binding.textViewRecoverySMSInfo.isVisible = false
                    }

                    // Email is preselected when offered, otherwise SMS
                    if (emailOption != null) {
                        viewModel.selectOption(PinRecoveryContactResponse.Type.EMAIL)
                    } else {
                        // When neither option is offered, both rows are hidden but PHONE is still
                        // selected.
                        viewModel.selectOption(PinRecoveryContactResponse.Type.PHONE)
                    }
                }
                is RecoveryOptionsViewState.Failed -> {
                }
            }
        })

        // Keeps at most one row checked; any other value leaves both rows as they were.
        viewModel.selectedOption.observe(viewLifecycleOwner, {
            when (it) {
                PinRecoveryContactResponse.Type.PHONE -> {
                    binding.recoveryViewEmail.isChecked = false
                    binding.recoveryViewSMS.isChecked = true
                }
                PinRecoveryContactResponse.Type.EMAIL -> {
                    binding.recoveryViewEmail.isChecked = true
                    binding.recoveryViewSMS.isChecked = false
                }
                else -> {
                }
            }
        })

        viewModel.recoveryPinRequestViewState.observe(viewLifecycleOwner, {
            when (it) {
                SendRecoveryPinViewState.Undefined -> {
                }
                SendRecoveryPinViewState.Loading -> {
                    // The activity may be null or not a BaseActivity, and then no progress dialog
                    // is shown.
                    val modalActivity = activity
                    if (modalActivity is BaseActivity) {
                        modalActivity.showModalProgressDialog()
                    }
                }
                is SendRecoveryPinViewState.RecoveryPinSent -> {
                    // LiveData hands the last value to an observer again when the view is
                    // recreated, so the executed flag on the state object stops the dialog from
                    // opening a second time.
                    if (it.executed) return@observe
                    val modalActivity = activity
                    if (modalActivity is BaseActivity) {
                        modalActivity.hideModalProgressDialog()
                    }

                    // The flag is set only after the dialog is shown, so the first delivery always
                    // gets through.
                    RecoveryPinSentDialog.showDialog(parentFragmentManager, it.type)
                    it.executed = true
                }
                is SendRecoveryPinViewState.Failed -> {
                    if (it.executed) return@observe
                    val modalActivity = activity
                    if (modalActivity is BaseActivity) {
                        modalActivity.hideModalProgressDialog()
                    }
                    // On failure the progress dialog is hidden and nothing else is shown, and the
                    // flag stops this from repeating on redelivery.
                    it.executed = true
                }
            }
        })

        binding.buttonProceed.setOnClickListener {
            viewModel.sendRecoveryPin()
        }

        // The key must match the one RecoveryPinSentDialog sets its result under. Passing this
        // fragment as the lifecycle owner removes the listener when the fragment is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "RecoveryPinSentDialog",
            this
        ) { _, result ->
            if (result.getBoolean("result_item").orFalse()) {
                viewModel.openEnterTemporaryPINScreen()
            }
        }
    }
}
