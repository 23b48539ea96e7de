/*
 * Runs the PIN step of sign-in: it forwards the entered PIN to the shared form view model and
 * reacts to the PIN state that model publishes. Loading shows the host activity's modal progress
 * dialog, and SignedIn or SignedInFailed hide it again. On success it routes through the boarding
 * view model; on failure it shows an error on the PIN view. The host activity must be a
 * BaseActivity, because each state branch casts to it.
 */
package app.screen.boarding.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.screen.boarding.BoardingViewModel
import app.screen.boarding.signin.SignInFormViewModel.SignInPinCodeViewState.Loading
import app.screen.boarding.signin.SignInFormViewModel.SignInPinCodeViewState.SignedIn
import app.screen.boarding.signin.SignInFormViewModel.SignInPinCodeViewState.SignedInFailed
import app.screen.boarding.signin.SignInFormViewModel.SignInPinCodeViewState.Undefined

import com.belbetec.androidapp.databinding.FragmentSignInPinBinding
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SignInPinFragment : BaseFragment() {

    /**
     * Bound to the view inflated in onCreateView, so it may be used only while that view exists.
     */
    private val binding: FragmentSignInPinBinding by viewBinding(FragmentSignInPinBinding::bind)
    /**
     * Koin's sharedViewModel scopes both models to the host activity, so other boarding fragments
     * see the same instances.
     */
    private val formModel: SignInFormViewModel by sharedViewModel()
    private val routerModel: BoardingViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sign_in_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        formModel.signInPinCodeViewState.observe(viewLifecycleOwner) {
            when (it) {
                is Undefined -> Unit
                is Loading -> (activity as BaseActivity).showModalProgressDialog()
                is SignedIn -> {
                    (activity as BaseActivity).hideModalProgressDialog()
                    // LiveData redelivers the last state when the view is recreated; the executed
                    // flag stops a second navigation, though the dialog is still hidden.
                    if (it.executed) return@observe
                    it.executed = true
                    // With requestOtp true the flow goes to mobile verification, otherwise
                    // straight to the main screen.
                    if (it.requestOtp) routerModel.goToSignInMobileVerification()
                    else routerModel.goToMainScreen()
                }
                is SignedInFailed -> {
                    (activity as BaseActivity).hideModalProgressDialog()
                    if (it.executed) return@observe
                    it.executed = true
                    val error = it.error
                    // An ApiError gives a localized message plus the suspension flag; any other
                    // error falls back to the generic phone-or-PIN message.
                    if (error is ApiError) {
                        binding.pinView.setError(
                            error.localizedError(requireContext()), it.isSuspended
                        )
                    } else {
                        binding.pinView.setError(getString(R.string.error_phone_or_pin_incorrect))
                    }
                }
            }
        }

        binding.pinView.setOnForgotPinPressed { formModel.onForgotPinPressed() }
        // The digits are joined with no separator, so entered 1, 2, 3, 4 becomes "1234".
        binding.pinView.setOnPinCodeEntered { formModel.proceedSingIn(it.joinToString("")) }
    }

    /**
     * Both view lookups are null-safe, so the delayed task does nothing if the view is gone by
     * then.
     */
    override fun onResume() {
        super.onResume()
        // Hide the soft keyboard shortly after the screen is shown
        view?.postDelayed({ view?.findFocus()?.hideKeyboard() }, 500)
    }

    companion object {
        fun newInstance(): SignInPinFragment = SignInPinFragment()
    }
}
