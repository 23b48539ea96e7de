/*
 * Runs the sign-up PIN screen. It shows the phone number held by the shared form model, copies
 * each PIN edit into that model, and starts validation from either the proceed button or the
 * keyboard's Go action. The outcome comes back through signUpPinState, which drives the error
 * text, the input's error mode, the host activity's modal progress dialog and navigation through
 * the boarding router. Both view models are scoped to the activity, so values entered on earlier
 * sign-up steps are visible here.
 */
package com.belbetec.auth.screen.boarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.belbetec.auth.R
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.databinding.FragmentSignUpPinBinding
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observe
import com.belbetec.util.showKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SignUpPinFragment : BaseFragment() {

    companion object {
        fun newInstance() = SignUpPinFragment()
    }

    /**
     * Scoped to the activity, so the phone number and PIN survive across the sign-up fragments
     * that share it.
     */
    private val formModel: SignUpFormViewModel by activityViewModel()

    private val routerModel: BoardingViewModel by activityViewModel()

    /**
     * Binds to the view that onCreateView inflates, so it is only usable while that view exists.
     */
    private val binding: FragmentSignUpPinBinding by viewBinding(FragmentSignUpPinBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_up_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(formModel.mobilePhoneNumber) {
            // A null number or phone value sets null text, which clears the label.
            binding.textViewPhoneNumber.text = it?.phoneNumber?.asFormattedPhoneNumber()
        }

        // Observed with the view lifecycle, and the view check below stops binding access once the
        // view is gone.
        formModel.signUpPinState.observe(viewLifecycleOwner) { state ->
            if (this@SignUpPinFragment.view == null) return@observe

            when (state) {
                SignUpFormViewModel.SignUpPinViewState.Undefined -> {
                    // intentionally left blank
                }
                is SignUpFormViewModel.SignUpPinViewState.ValidationError -> {
                    // Shows the fixed too-short message; nothing carried by the ValidationError
                    // state is read.
                    binding.textViewErrorMessage.isVisible = true
                    binding.textViewErrorMessage.text = getString(R.string.pin_is_too_short)
                    binding.editTextPinEntry.setErrorMode(true)
                }
                SignUpFormViewModel.SignUpPinViewState.PinOk -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // Only the Belbetec app goes to the welcome screen; every other app goes to
                    // avatar setup.
                    if (routerModel.applicationName == ApplicationName.Belbetec) {
                        routerModel.goToSignUpWelcomeScreen()
                    } else {
                        routerModel.goToSignUpAvatarScreen()
                    }
                }
                // Loading shows the modal dialog, and both PinOk and SignUpError hide it again.
                SignUpFormViewModel.SignUpPinViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is SignUpFormViewModel.SignUpPinViewState.SignUpError -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    binding.textViewErrorMessage.isVisible = true
                    // An existing user gets a dedicated message; every other error uses its
                    // localized text.
                    if (state.error.isUserAlreadyExistsException()) {
                        binding.textViewErrorMessage.setText(R.string.error_user_already_exists)
                    } else {
                        binding.textViewErrorMessage.text = state.error.localizedError(requireContext())
                    }
                    binding.editTextPinEntry.setErrorMode(true)
                }
                else -> {}
            }
        }

        binding.buttonProceed.setOnClickListener {
            hideKeyboard(binding.editTextPinEntry)
            formModel.validatePinAndGoToWelcomeScreen()
        }

        // Each edit hides the previous error and turns off error mode, so an old failure clears as
        // soon as the user types. isInvisible keeps the message's layout space.
        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher {
            binding.textViewErrorMessage.isInvisible = true
            binding.editTextPinEntry.setErrorMode(false)
            formModel.pinCode = it
        })

        // Returning true consumes the Go action; any other action returns false and gets default
        // handling.
        binding.editTextPinEntry.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    hideKeyboard(binding.editTextPinEntry)
                    formModel.validatePinAndGoToWelcomeScreen()
                    true
                }
                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus and keyboard wait 300 ms after resume, and the view check skips them if the view
        // was destroyed in the meantime.
        binding.editTextPinEntry.postDelayed({
            if (view == null) return@postDelayed
            binding.editTextPinEntry.requestFocus()
            showKeyboard(binding.editTextPinEntry)
        }, 300)
    }

    override fun onPause() {
        // The keyboard is hidden and focus cleared before the superclass pause runs.
        hideKeyboard(binding.editTextPinEntry)
        binding.editTextPinEntry.clearFocus()
        super.onPause()
    }
}
