/*
 * Shows the PIN recovery contacts held by a shared view model, lets the user pick one, and
 * requests a recovery PIN for it. Three LiveData streams from ForgotPinViewModel drive the screen.
 * Loaded options set which option views are visible and pick a default selection. The selected
 * option sets the checked state of the two views. The send-request state shows progress and then a
 * confirmation dialog. The view model is scoped to the hosting activity, so selection and request
 * state outlive this fragment's view, and dismissing the dialog moves on to the temporary PIN
 * screen.
 */
package app.screen.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.androidapp.databinding.FragmentForgotPinRecoveryOptionsBinding
import com.belbetec.auth.api.model.PinRecoveryContactResponse
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ForgotPinRecoveryOptionsFragment : BaseFragment(), RecoveryPinSentDialogListener {

    private val viewModel by sharedViewModel<ForgotPinViewModel>()

    private val binding by viewBinding(FragmentForgotPinRecoveryOptionsBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_forgot_pin_recovery_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.recoveryOptionsViewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ForgotPinViewModel.RecoveryOptionsViewState.Loading -> {
                }
                is ForgotPinViewModel.RecoveryOptionsViewState.Loaded -> {
                    // Only the first contact of each type is used, and later entries of the same
                    // type are ignored. If neither type is present, both views are hidden and no
                    // selection is made.
                    val emailContact =
                        state.options.firstOrNull { it.contactType == PinRecoveryContactResponse.Type.EMAIL }
                    val phoneContact =
                        state.options.firstOrNull { it.contactType == PinRecoveryContactResponse.Type.PHONE }
                    if (emailContact != null) {
                        binding.recoveryViewEmail.apply {
                            visibility = View.VISIBLE
                            title = "Via email"
                            subTitle = emailContact.contact
                            setOnClickListener { viewModel.selectOption(PinRecoveryContactResponse.Type.EMAIL) }
                        }
                    } else {
                        binding.recoveryViewEmail.visibility = View.GONE
                    }
                    if (phoneContact != null) {
                        binding.recoveryViewSMS.apply {
                            visibility = View.VISIBLE
                            title = "Via SMS"
                            subTitle = phoneContact.contact
                            setOnClickListener { viewModel.selectOption(PinRecoveryContactResponse.Type.PHONE) }
                        }
                        // The SMS info text is shown and hidden together with the SMS option, so
                        // it never appears without it.
                        binding.textViewRecoverySMSInfo.visibility = View.VISIBLE
                    } else {
                        binding.recoveryViewSMS.visibility = View.GONE
                        binding.textViewRecoverySMSInfo.visibility = View.GONE
                    }

                    // A selection that is still offered is kept; otherwise email is preselected when
                    // offered, else phone when offered.
                    val current = viewModel.selectedOption.value
                    // Example: PHONE was chosen earlier and a reload now offers only email, so
                    // currentOffered is false and EMAIL is selected in its place.
                    val currentOffered =
                        (current == PinRecoveryContactResponse.Type.EMAIL && emailContact != null) ||
                            (current == PinRecoveryContactResponse.Type.PHONE && phoneContact != null)
                    if (currentOffered) {
                        // Keep the existing selection.
                    } else if (emailContact != null) {
                        viewModel.selectOption(PinRecoveryContactResponse.Type.EMAIL)
                    } else if (phoneContact != null) {
                        viewModel.selectOption(PinRecoveryContactResponse.Type.PHONE)
                    }
                }
                is ForgotPinViewModel.RecoveryOptionsViewState.Failed -> {
                }
            }
        }

        // A null value or any other type leaves both views' checked state as it was.
        viewModel.selectedOption.observe(viewLifecycleOwner) { type ->
            if (type == PinRecoveryContactResponse.Type.EMAIL) {
                binding.recoveryViewEmail.checked = true
                binding.recoveryViewSMS.checked = false
            } else if (type == PinRecoveryContactResponse.Type.PHONE) {
                binding.recoveryViewEmail.checked = false
                binding.recoveryViewSMS.checked = true
            }
        }

        viewModel.recoveryPinRequestViewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ForgotPinViewModel.SendRecoveryPinViewState.Undefined -> {
                }
                ForgotPinViewModel.SendRecoveryPinViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is ForgotPinViewModel.SendRecoveryPinViewState.RecoveryPinSent -> {
                    // The executed flag makes each state object act only once. LiveData
                    // re-delivers its latest value to a new observer when the view is recreated,
                    // and without this check the dialog would open again.
                    if (state.executed) return@observe
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // This fragment is passed as the dialog's listener, which is how
                    // onRecoveryPinSentDialogDismissed below is reached.
                    RecoveryPinSentDialog.showDialog(parentFragmentManager, this, state.type)
                    state.executed = true
                }
                is ForgotPinViewModel.SendRecoveryPinViewState.Failed -> {
                    if (state.executed) return@observe
                    // Failure hides the progress dialog and is marked as consumed; no error is shown for it.
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    state.executed = true
                }
            }
        }

        // Sends for whatever option the view model currently holds, and nothing here checks that a
        // selection exists.
        binding.buttonProceed.setOnClickListener { viewModel.sendRecoveryPin() }
    }

    override fun onRecoveryPinSentDialogDismissed() {
        viewModel.openEnterTemporaryPINScreen()
    }
}
