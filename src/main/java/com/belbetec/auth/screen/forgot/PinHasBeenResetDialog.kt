/*
 * Full-screen dialog that shows a newly reset PIN passed in through its arguments. show() builds
 * and displays it. onCreate applies the full-screen style, and onStart sizes the window, fills in
 * the PIN and wires up the back key and Continue. Both paths go through closeDialog, which tells
 * the host activity, if it implements PinHasBeenResetDialogListener, before dismissing.
 */
package com.belbetec.auth.screen.forgot

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belbetec.auth.R
import com.belbetec.auth.databinding.DialogPinHasBeenResetBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class PinHasBeenResetDialog : DialogFragment() {

    private val binding by viewBinding(DialogPinHasBeenResetBinding::bind)

    companion object {
        private const val ARG_NEW_PIN = "arg_new_pin"

        // The PIN is kept in the arguments bundle, which the fragment framework restores after
        // recreation.
        fun show(fragmentManager: FragmentManager, newPin: String) {
            val pinHasBeenResetDialog = PinHasBeenResetDialog()
            val bundle = Bundle()
            bundle.putString(ARG_NEW_PIN, newPin)
            pinHasBeenResetDialog.setArguments(bundle)
            pinHasBeenResetDialog.show(fragmentManager, "draw_dialog")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_pin_has_been_reset, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // dialog is null when this is shown as a plain embedded fragment, and then none of the
        // setup below runs.
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            // Back is consumed so that it goes through closeDialog and notifies the activity
            // instead of the default cancel.
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    return@setOnKeyListener true
                }
                false
            }

            // Falls back to an empty string when the key is missing, and is null when there are no
            // arguments at all.
            val newPin = arguments?.getString(ARG_NEW_PIN, "")
            binding.textViewPinTitle.text = getString(R.string.pin, newPin)

            binding.buttonContinue.setOnClickListener {
                closeDialog()
                dismiss()
            }
        }
    }

    private fun closeDialog() {
        // A host that does not implement the listener is not told, but the dialog still closes.
        val listener = activity as? PinHasBeenResetDialogListener
        listener?.onPinHasBeenResetDialogDismissed()
        dismiss()
    }
}
