/*
 * Shows a full-screen reminder dialog whose Continue button and close icon report back to the host
 * activity through DoNotForgetDocumentDialogListener. onStart makes the window fill the screen and
 * wires the buttons and the back key. Back and close both go through closeDialog, so either one
 * gives the dismissed callback. Every path dismisses the dialog, even when the activity does not
 * implement the listener.
 */
package app.screen.remittance

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import com.belbetec.androidapp.databinding.DialogDoNotForgetDocumentBinding
import com.belbetec.base.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class DoNotForgetDocumentDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_do_not_forget_document, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Setup runs in onStart, after onCreateView, so the binding is available; it is repeated
        // each time the dialog starts.
        dialog?.let { it.window!! }?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            // Consuming the back key skips the default cancel, so the host learns of the close
            // only through closeDialog.
            dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    return@setOnKeyListener true
                }
                false
            }
            binding.buttonContinue.setOnClickListener {
                (activity as? DoNotForgetDocumentDialogListener)?.onDoNotForgetDocumentDialogAccepted()
                dismiss()
            }
            binding.imageViewClose.setOnClickListener {
                closeDialog()
            }
        }
    }

    /**
     * Shared by the close icon and the back key.
     */
    private fun closeDialog() {
        (activity as? DoNotForgetDocumentDialogListener)?.onDoNotForgetDocumentDialogDismissed()
        dismiss()
    }

    private val binding: DialogDoNotForgetDocumentBinding by viewBinding(
        DialogDoNotForgetDocumentBinding::bind
    )
}
