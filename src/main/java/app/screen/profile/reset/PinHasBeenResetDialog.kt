/*
 * Shows a full-screen dialog that displays a newly set PIN. The `show` helper passes the PIN in as
 * a fragment argument. The style is set in `onCreate`, the layout is inflated in `onCreateView`,
 * and the window is sized, wired and filled in `onStart`. Both the back key and the continue
 * button go through `closeDialog`, which tells the hosting activity and then dismisses.
 */
package app.screen.profile.reset

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belbetec.androidapp.databinding.DialogPinHasBeenResetBinding
import com.belbetec.base.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class PinHasBeenResetDialog : DialogFragment() {
    /**
     * Bound from the view returned by `onCreateView`, so it can only be used after that view
     * exists, as it is in `onStart`.
     */
    private val binding by viewBinding(DialogPinHasBeenResetBinding::bind)

    companion object {
        private const val ARG_NEW_PIN = "arg_new_pin"

        // The PIN goes into the arguments `Bundle` rather than a field, so the framework restores
        // it when the fragment is recreated.
        fun show(fragmentManager: FragmentManager, newPin: String) {
            val dialog = PinHasBeenResetDialog()
            val args = Bundle()
            args.putString(ARG_NEW_PIN, newPin)
            dialog.arguments = args
            dialog.show(fragmentManager, "draw_dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            com.belbetec.playerapp.R.layout.dialog_pin_has_been_reset,
            container,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Sized here rather than earlier because the dialog window exists by `onStart`;
            // `MATCH_PARENT` on both axes makes it fill the screen.
            it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Returning true consumes the back key, so the default cancel never runs and the
            // listener is notified instead.
            dialog!!.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    true
                } else {
                    false
                }
            }

            // A missing key gives "", but null `arguments` gives null, which is then formatted
            // into the `pin` string.
            val newPin = arguments?.getString(ARG_NEW_PIN, "")
            binding.textViewPinTitle.text = getString(com.belbetec.playerapp.R.string.pin, newPin)

            binding.buttonContinue.setOnClickListener {
                closeDialog()
                this.dismiss()
            }
        }
    }

    /**
     * The activity is notified only if it implements the listener; otherwise the dialog just
     * dismisses.
     */
    private fun closeDialog() {
        (activity as? PinHasBeenResetDialogListener)?.onPinHasBeenResetDialogDismissed()
        this.dismiss()
    }
}
