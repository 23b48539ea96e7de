/*
 * Collects the temporary PIN in the forgot-PIN flow and hands it to the shared ForgotPinViewModel.
 * Each edit clears any shown error and stores the current text in the view model. The proceed
 * button and the keyboard's Go action both hide the keyboard and call askNewPin, which works from
 * that stored text. On resume, the field takes focus and opens the keyboard after a short delay.
 */
package com.belbetec.auth.screen.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.belbetec.auth.R
import com.belbetec.auth.databinding.FragmentForgotPinEnterTempPinBinding
import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class ForgotPinAskTempPinFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the other screens of this flow share the same instance and the
     * PIN stored here.
     */
    private val viewModel: ForgotPinViewModel by activityViewModel()
    private val binding: FragmentForgotPinEnterTempPinBinding by viewBinding(FragmentForgotPinEnterTempPinBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_forgot_pin_enter_temp_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.buttonProceed.setOnClickListener {
            binding.editTextPinEntry.hideKeyboard()
            viewModel.askNewPin()
        }

        // INVISIBLE rather than GONE keeps the error line's space, so clearing it does not shift
        // the layout.
        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher {
            binding.textViewErrorMessage.visibility = View.INVISIBLE
            binding.editTextPinEntry.setErrorMode(false)
            viewModel.setRecoveryPinCode(it)
        })

        // Only Go is consumed; returning false for other actions leaves them to the default
        // handling.
        binding.editTextPinEntry.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                binding.editTextPinEntry.hideKeyboard()
                viewModel.askNewPin()
                true
            } else {
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The check skips focusing if, 300 ms later, the fragment is no longer added or is being
        // detached or removed.
        binding.editTextPinEntry.postDelayed({
            if (isAdded && !isDetached && !isRemoving) {
                binding.editTextPinEntry.requestFocus()
                binding.editTextPinEntry.showKeyboard()
            }
        }, 300)
    }

    companion object {

        fun newInstance() = ForgotPinAskTempPinFragment()
    }
}
