/*
 * A full-screen dialog that asks for a PIN, checks it through a view model and reports the result
 * to a listener. showDialog stores the title and back-icon resources together with the caller's
 * extras in the fragment arguments, and may set a target fragment. onStart reads those values
 * back, embeds an info fragment if the listener supplies one, and wires up the PIN view. The view
 * model's state then drives the progress dialog and the error text, and a confirmed state passes
 * the PIN to the listener before the dialog dismisses.
 */
package app.view.pin

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.belbetec.auth.screen.forgot.ForgotPinActivity
import com.belbetec.auth.databinding.DialogPinConfirmBinding
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.auth.session.Session
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinConfirmDialog : DialogFragment() {

    private val binding by viewBinding(DialogPinConfirmBinding::bind)
    private val viewModel: PinConfirmViewModel by viewModel()
    private val session: Session by inject()

    /**
     * The same tag and arguments the dialog was shown with are passed back to the callbacks, so a
     * single listener can tell several PIN prompts apart.
     */
    interface PinConfirmDialogListener {
        fun onPinConfirmed(tag: String?, arguments: Bundle)
        fun onPinConfirmationCancelled(tag: String?)
        fun onPinDialogInfoFragmentRequested(tag: String?, arguments: Bundle): Fragment?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.belbetec.base.R.style.PinDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_pin_confirm, container, false)
    }

    /**
     * Looked up again on every access, checking the target fragment before the activity. When it
     * is null, results are dropped but the dialog still dismisses.
     */
    private val receiver: PinConfirmDialogListener?
        get() = when {
            targetFragment is PinConfirmDialogListener -> targetFragment as PinConfirmDialogListener
            activity is PinConfirmDialogListener -> activity as PinConfirmDialogListener
            else -> null
        }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            // The back key is consumed on both down and up so the default cancel never runs.
            // closeDialog fires only on ACTION_UP, so one press notifies the listener once.
            setOnKeyListener { _, keyCode: Int, event: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event?.action == KeyEvent.ACTION_UP) closeDialog()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }

        binding.textViewToolbarTitle.text =
            getString(arguments?.getInt(ARG_TITLE) ?: com.belbetec.playerapp.R.string.default_title)
        binding.buttonBack.setImageResource(
            arguments?.getInt(ARG_BACK_BUTTON_ICON)
                ?: com.belbetec.keno.R.drawable.ic_arrow_back_white_24dp
        )
        receiver?.let {
            // The listener sees every argument, title and icon keys included, and may return null
            // to leave the container empty.
            val fragment = it.onPinDialogInfoFragmentRequested(tag, arguments ?: Bundle())
            if (fragment != null) {
                childFragmentManager.commit {
                    replace(com.belbetec.playerapp.R.id.fragmentContainer, fragment)
                }
            }
        }
        binding.buttonBack.setOnClickListener { closeDialog() }
        // Digits are joined with no separator, so [1, 2, 3, 4] is checked as "1234".
        binding.pinView.onPinCodeEntered = { pinCode -> viewModel.checkPin(pinCode.joinToString("")) }
        binding.pinView.onForgotPinPressed = {
            val phone = session.profile?.phone
            if (phone != null) {
                startActivity(ForgotPinActivity.newIntent(requireContext(), phone))
            } else {
                Toast.makeText(requireContext(), "Profile is empty.", Toast.LENGTH_LONG).show()
            }
        }
        // onStart can run many times for the same view model, and this guard stops a second
        // observer from being registered.
        if (viewModel.viewState.hasObservers()) return
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is PinConfirmViewModel.ViewState.Undefined -> Unit
                is PinConfirmViewModel.ViewState.InProgress -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is PinConfirmViewModel.ViewState.Confirmed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // The flag lives on the state object, so a Confirmed state that is delivered
                    // again does not call the listener or dismiss a second time.
                    if (it.executed) return@observe
                    val args = arguments ?: Bundle()
                    val rc = receiver
                    if (rc != null) {
                        // When arguments exist, this writes into the dialog's own arguments
                        // bundle, not a copy.
                        args.putString(ARG_ENTERED_PIN, it.pin)
                        rc.onPinConfirmed(tag, args)
                    }
                    dismiss()
                    it.executed = true
                }
                is PinConfirmViewModel.ViewState.Failed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // Invalid-PIN errors get a fixed message. Any other error is shown with its
                    // localized text.
                    if (it.error.isPinInvalidError()) {
                        val error = getString(com.belbetec.playerapp.R.string.error_invalid_pin_code)
                        binding.pinView.setError(error, false)
                    } else {
                        val error = it.error.localizedError(requireContext())
                        binding.pinView.setError(error, false)
                    }
                }
            }
        }
    }

    private fun closeDialog() {
        // The listener is told about the cancel before the dialog is removed.
        receiver?.onPinConfirmationCancelled(tag)
        dismiss()
    }

    companion object {

        fun showDialog(
            fragmentManager: FragmentManager,
            targetFragment: Fragment?,
            @DrawableRes backButtonRes: Int,
            @StringRes title: Int,
            tag: String,
            arguments: Bundle
        ) {
            PinConfirmDialog().apply {
                // Title and icon are written first and then putAll runs, so caller extras that use
                // the same keys override them.
                this.arguments =
                    Bundle().apply {
                        putInt(ARG_TITLE, title)
                        putInt(ARG_BACK_BUTTON_ICON, backButtonRes)
                        putAll(arguments)
                    }
            }.also { dialog ->
                if (targetFragment != null) {
                    // The receiver getter looks at this target before falling back to the
                    // activity.
                    dialog.setTargetFragment(targetFragment, 0)
                }
                dialog.show(fragmentManager, tag)
            }
        }

        private const val ARG_TITLE = "arg_title"
        private const val ARG_BACK_BUTTON_ICON = "arg_back_button_icon"
        /**
         * Public key under which onPinConfirmed receives the entered PIN.
         */
        const val ARG_ENTERED_PIN = "arg_entered_pin"
    }
}
