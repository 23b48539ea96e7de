/*
 * Runs the PIN step of sign-up. Typed text is pushed into a form view model shared with the
 * activity, and the proceed button or the keyboard's Go action asks that model to validate the
 * PIN. The fragment reacts to the model's PIN state LiveData: it shows a modal progress dialog
 * while loading and an inline error on a validation or sign-up failure. On success it asks the
 * shared boarding model to open the welcome screen. On resume the PIN field gets focus and the
 * keyboard opens after a short delay.
 */
package app.screen.boarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.screen.boarding.BoardingViewModel
import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.androidapp.databinding.FragmentSignUpPinBinding
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SignUpPinFragment : BaseFragment() {
    private val binding: FragmentSignUpPinBinding by viewBinding(FragmentSignUpPinBinding::bind)
    /**
     * Both models are scoped to the activity, so this fragment gets the same instances as any
     * other fragment of that activity that asks for them this way.
     */
    private val formModel: SignUpFormViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    private val routerModel: BoardingViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_up_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view check drops state updates that arrive once the view is gone, because the
        // binding needs a live view.
        formModel.signUpPinState.observe(viewLifecycleOwner) { state ->
            this@SignUpPinFragment.view ?: return@observe

            when (state) {
                is SignUpFormViewModel.SignUpPinViewState.PinOk -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // The progress dialog is dismissed before navigating so that it does not stay
                    // over the welcome screen.
                    routerModel.goToSignUpWelcomeScreen()
                }
                is SignUpFormViewModel.SignUpPinViewState.ValidationError -> {
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    binding.textViewErrorMessage.text = getString(R.string.pin_is_too_short)
                    binding.editTextPinEntry.setErrorMode(true)
                }
                is SignUpFormViewModel.SignUpPinViewState.SignUpError -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    // An existing-user failure gets its own message, and any other error shows its
                    // localized text.
                    if (state.error.isUserAlreadyExistsException()) {
                        binding.textViewErrorMessage.text = getString(R.string.error_user_already_exists)
                    } else {
                        binding.textViewErrorMessage.text = state.error.localizedError(requireContext())
                    }
                    binding.editTextPinEntry.setErrorMode(true)
                }
                is SignUpFormViewModel.SignUpPinViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                else -> { }
            }
        }

        // The button and the Go action share one path: hide the keyboard, then request validation.
        binding.buttonProceed.setOnClickListener {
            binding.editTextPinEntry.hideKeyboard()
            formModel.validatePinAndGoToWelcomeScreen()
        }

        // Every edit clears a shown error and sends the new text to the form model, so a failed
        // attempt's message goes away as soon as the user types.
        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher {
            binding.textViewErrorMessage.visibility = View.INVISIBLE
            binding.editTextPinEntry.setErrorMode(false)

            formModel.setPinCode(it)
        })

        binding.editTextPinEntry.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    binding.editTextPinEntry.hideKeyboard()
                    formModel.validatePinAndGoToWelcomeScreen()

                    // Returning true marks Go as handled, and other actions return false so the
                    // system treats them as usual.
                    true
                }
                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Focus and keyboard wait 300 ms, and the view check skips them if the view was destroyed
        // during the wait.
        binding.editTextPinEntry.postDelayed({
            view ?: return@postDelayed

            binding.editTextPinEntry.requestFocus()
            binding.editTextPinEntry.showKeyboard()
        }, 300)
    }

    companion object {
        fun newInstance(): SignUpPinFragment = SignUpPinFragment()
    }
}
