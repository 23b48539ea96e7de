/*
 * Runs the PIN-entry step of sign-in. It sends the entered digits to the sign-in form model and
 * reacts to that model's pin-code state. Both view models are scoped to the activity, so this step
 * shares state and navigation with the other boarding screens. Loading shows a modal progress
 * dialog. Success or failure hides it, then either navigates through the boarding model or shows
 * an error on the pin view.
 */
package com.belbetec.auth.screen.boarding.signin.boobool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.auth.R
import com.belbetec.auth.databinding.FragmentSignInBooboolPinBinding
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.screen.boarding.signin.SignInFormViewModel
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SignInBooboolPinFragment : BaseFragment() {

    companion object {

        fun newInstance() = SignInBooboolPinFragment()
    }

    private val formModel by activityViewModel<SignInFormViewModel>()
    private val routerModel by activityViewModel<BoardingViewModel>()
    private val binding by viewBinding(FragmentSignInBooboolPinBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_in_boobool_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        formModel.signInPinCodeViewState.observe(viewLifecycleOwner) {
            when (it) {
                is SignInFormViewModel.SignInPinCodeViewState.Loading -> {
                    (activity as BaseActivity).showModalProgressDialog(R.raw.boobool_loading)
                }
                is SignInFormViewModel.SignInPinCodeViewState.SignedIn -> {
                    (activity as BaseActivity).hideModalProgressDialog()
                    // The executed flag makes each state object act only once, so a state that is
                    // delivered again, for example to a recreated view, does not navigate twice.
                    if (!it.executed) {
                        it.executed = true
                        // requestOtp picks the next step: mobile verification when set, otherwise
                        // the main screen.
                        if (it.requestOtp) {
                            routerModel.goToSignInMobileVerification()
                        } else {
                            routerModel.goToMainScreen()
                        }
                    }
                }
                is SignInFormViewModel.SignInPinCodeViewState.SignedInFailed -> {
                    (activity as BaseActivity).hideModalProgressDialog()
                    if (!it.executed) {
                        it.executed = true
                        // ApiError values get a localized message and pass on the suspension flag.
                        // Any other error falls back to the generic incorrect phone or PIN
                        // message.
                        if (it.error is ApiError) {
                            binding.pinView.setError(it.error.localizedError(requireContext()), it.isSuspended)
                        } else {
                            binding.pinView.setError(getString(R.string.error_phone_or_pin_incorrect))
                        }
                    }
                }
                is SignInFormViewModel.SignInPinCodeViewState.Undefined -> {
                    // ignore
                }
            }
        }
        binding.pinView.setOnForgotPinPressed {
            formModel.onForgotPinPressed()
        }
        binding.pinView.setOnPinCodeEntered {
            // The entered digits are joined with no separator, so [1, 2, 3, 4] becomes "1234".
            formModel.proceedSingIn(it.joinToString(""))
        }
    }

    override fun onResume() {
        super.onResume()
        // Half a second after resume, the keyboard is hidden from whichever view then holds focus.
        // view is read again inside the callback because it may be null by then.
        view?.postDelayed({
            view?.findFocus()?.hideKeyboard()
        }, 500L)
    }
}
