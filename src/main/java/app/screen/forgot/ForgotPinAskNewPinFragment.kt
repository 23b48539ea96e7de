/*
 * Lets the user enter a new PIN during PIN recovery and submit it, with the screen following the
 * state of a view model shared with the activity. Each text edit clears any shown error and passes
 * the current text to the view model. The proceed button and the keyboard's Go action both hide
 * the keyboard and ask the view model to validate. createNewPinState then drives the screen:
 * Loading shows the activity's modal progress, ValidationError and SignUpError show a message and
 * put the input in error mode, and PinCreated hides progress and opens the reset dialog with the
 * new PIN.
 */
package app.screen.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.screen.profile.reset.PinHasBeenResetDialog
import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.androidapp.databinding.FragmentForgotPinEnterNewPinBinding
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ForgotPinAskNewPinFragment() : BaseFragment() {

    private val binding by viewBinding(FragmentForgotPinEnterNewPinBinding::bind)
    /**
     * The view model is scoped to the activity, so other fragments of the same activity see the
     * same PIN and state. requireActivity throws if the fragment is not attached when the view
     * model is first read.
     */
    private val viewModel: ForgotPinViewModel by sharedViewModel (
        ownerProducer = { ViewModelOwner.from(requireActivity(), requireActivity())}
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_forgot_pin_enter_new_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is only touched while it exists. Undefined leaves the screen unchanged.
        viewModel.createNewPinState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ForgotPinViewModel.CreateNewPinViewState.Undefined -> {
                }
                is ForgotPinViewModel.CreateNewPinViewState.ValidationError -> {
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    binding.textViewErrorMessage.text = getString(R.string.pin_is_too_short)
                    binding.editTextPinEntry.setErrorMode(true)
                }
                is ForgotPinViewModel.CreateNewPinViewState.PinCreated -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    PinHasBeenResetDialog.show(parentFragmentManager, state.newPin)
                }
                is ForgotPinViewModel.CreateNewPinViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is ForgotPinViewModel.CreateNewPinViewState.SignUpError -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    val error = state.error
                    // A recovery PIN error gets its own message, and any other error shows the
                    // localized text from localizedError.
                    binding.textViewErrorMessage.text = if (error.isRecoveryPinInvalidError()) {
                        getString(R.string.error_invalid_recovery_pin)
                    } else {
                        localizedError(error, requireContext())
                    }
                    binding.editTextPinEntry.setErrorMode(true)
                }
            }

        }
        binding.buttonProceed.setOnClickListener {
            binding.editTextPinEntry.hideKeyboard()
            viewModel.validatePinAndGoToWelcomeScreen()
        }

        // Every edit hides the error and clears error mode before the new text is passed on, so an
        // old error disappears as soon as the user types.
        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher {
            binding.textViewErrorMessage.visibility = View.INVISIBLE
            binding.editTextPinEntry.setErrorMode(false)
            viewModel.setNewPinCode(it)
        })

        // The listener returns true only for Go, which consumes that action; other actions get
        // default handling.
        binding.editTextPinEntry.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                binding.editTextPinEntry.hideKeyboard()
                viewModel.validatePinAndGoToWelcomeScreen()
                true
            } else {
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val editTextPinEntry = binding.editTextPinEntry
        // Focus and keyboard are requested 300 ms after each resume, posted to the view, so the
        // keyboard opens again whenever the screen comes back.
        editTextPinEntry.postDelayed({
            editTextPinEntry.requestFocus()
            editTextPinEntry.showKeyboard()
        }, 300)
    }

    companion object {

        fun newInstance() = ForgotPinAskNewPinFragment()
    }
}
