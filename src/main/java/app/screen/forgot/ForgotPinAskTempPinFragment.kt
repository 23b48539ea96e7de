/*
 * Collects a temporary recovery PIN in one fragment of the forgot-PIN flow. Each edit clears any
 * shown error and passes the text to the shared view model. Tapping proceed or pressing the
 * keyboard's Go action hides the keyboard and calls askNewPin, which uses the stored code. On
 * resume, the field takes focus and opens the keyboard.
 */
package app.screen.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.belbetec.auth.view.SimpleTextWatcher

import com.belbetec.androidapp.databinding.FragmentForgotPinEnterTempPinBinding
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ForgotPinAskTempPinFragment : BaseFragment() {

    companion object {
        fun newInstance() = ForgotPinAskTempPinFragment()
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the recovery code stored here is
     * visible to other fragments that use ForgotPinViewModel.
     */
    private val viewModel by sharedViewModel<ForgotPinViewModel>()
    private val binding by viewBinding(FragmentForgotPinEnterTempPinBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forgot_pin_enter_temp_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonProceed.setOnClickListener {
            binding.editTextPinEntry.hideKeyboard()
            viewModel.askNewPin()
        }

        // Clearing the error on every change hides a failed attempt's message as soon as the user
        // types again.
        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher {
            binding.textViewErrorMessage.visibility = View.INVISIBLE
            binding.editTextPinEntry.setErrorMode(false)
            viewModel.setRecoveryPinCode(it)
        })

        // Only IME_ACTION_GO is consumed; other actions return false and keep their default
        // handling.
        binding.editTextPinEntry.setOnEditorActionListener { _, actionId, _ ->
            when(actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    binding.editTextPinEntry.hideKeyboard()
                    viewModel.askNewPin()
                    true
                }
                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val editTextPinEntry = binding.editTextPinEntry
        // The 300 ms post defers focus and keyboard until after onResume returns.
        editTextPinEntry.postDelayed({
            editTextPinEntry.requestFocus()
            editTextPinEntry.showKeyboard()
        }, 300)
    }

}
