/*
 * Runs the PIN step of sign-up. Each edit to the PIN field is pushed into a form view model, and
 * the proceed button or the keyboard's Go action asks that model to validate. The fragment then
 * reacts to the model's PIN state. It shows error text and error styling for validation or sign-up
 * failures, and a modal progress dialog while loading. On success it asks the shared boarding
 * router for the next screen, which depends on the application name.
 */
package com.belbetec.auth.screen.boarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.belbetec.auth.R
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.databinding.FragmentSignUpBooboolPinBinding
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SignUpBooboolPinFragment : BaseFragment() {

    /**
     * Bound from the view inflated in onCreateView, so it is only usable while that view exists.
     */
    private val binding: FragmentSignUpBooboolPinBinding by viewBinding(FragmentSignUpBooboolPinBinding::bind)

    private val routerModel: BoardingViewModel by activityViewModel()

    /**
     * Both models are scoped to the activity, so the PIN stored here and the router's navigation
     * state are shared with the other onboarding screens.
     */
    private val formModel: SignUpFormViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_up_boobool_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer follows the view lifecycle, and the view check skips any update that
        // arrives without a view to write to.
        formModel.signUpPinState.observe(viewLifecycleOwner) { it ->
            if (this.view == null) return@observe
            when (it) {
                is SignUpFormViewModel.SignUpPinViewState.Undefined -> {
                    // no op
                }
                is SignUpFormViewModel.SignUpPinViewState.ValidationError -> {
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    binding.textViewErrorMessage.text = getString(R.string.pin_is_too_short)
                    binding.editTextPinEntry.setErrorMode(true)
                }
                is SignUpFormViewModel.SignUpPinViewState.PinOk -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // Belbetec goes straight to the welcome screen; other applications pass
                    // through the avatar screen first.
                    if (routerModel.applicationName == ApplicationName.Belbetec) {
                        routerModel.goToSignUpWelcomeScreen()
                    } else {
                        routerModel.goToSignUpAvatarScreen()
                    }
                }
                is SignUpFormViewModel.SignUpPinViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog(R.raw.boobool_loading)
                }
                is SignUpFormViewModel.SignUpPinViewState.SignUpError -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    // An existing-user failure gets its own message; every other error falls back
                    // to the context-localized text of the error.
                    if (it.error.isUserAlreadyExistsException()) {
                        binding.textViewErrorMessage.text = getString(R.string.error_user_already_exists)
                    } else {
                        binding.textViewErrorMessage.text = it.error.localizedError(requireContext())
                    }
                    binding.editTextPinEntry.setErrorMode(true)
                }
            }
        }
        binding.buttonProceed.setOnClickListener {
            hideKeyboard(binding.editTextPinEntry)
            formModel.validatePinAndGoToWelcomeScreen()
        }
        // pin change
        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher { it ->
            binding.textViewErrorMessage.visibility = View.INVISIBLE
            // Clearing the error styling before storing the PIN means a failed attempt's message
            // disappears as soon as the user edits.
            binding.editTextPinEntry.setErrorMode(false)
            formModel.setPinCode(it)
        })
        binding.editTextPinEntry.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Go does the same as the proceed button; returning true consumes it, while false
                // leaves other actions to default handling.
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
        // Focus and keyboard are requested 300 ms after resume, and the view check covers the
        // fragment losing its view before then.
        binding.editTextPinEntry.postDelayed({
            if (this.view == null) return@postDelayed
            binding.editTextPinEntry.requestFocus()
            showKeyboard(binding.editTextPinEntry)
        }, 300)
    }

    companion object {

        fun newInstance() = SignUpBooboolPinFragment()
    }
}
