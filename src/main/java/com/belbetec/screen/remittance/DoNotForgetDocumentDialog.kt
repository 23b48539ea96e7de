/*
 * A full-screen reminder dialog reports its result to the host activity when that activity
 * implements DoNotForgetDocumentDialogListener. Continue reports accepted and then closes the
 * dialog. The close icon and the back key both go through closeDialog, which reports dismissed
 * first and then closes. The style is set in onCreate, the layout is inflated in onCreateView, and
 * the listeners are attached in onStart once the dialog exists.
 */
package com.belbetec.screen.remittance

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belbetec.auth.R
import com.belbetec.screen.databinding.DialogDoNotForgetDocumentBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class DoNotForgetDocumentDialog : DialogFragment() {

    private val binding: DialogDoNotForgetDocumentBinding by viewBinding(
        DialogDoNotForgetDocumentBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.screen.R.layout.dialog_do_not_forget_document, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // MATCH_PARENT on both axes makes the window fill the screen.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Consuming the back key makes it report dismissed instead of closing silently.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    true
                } else false
            }
            binding.buttonContinue.setOnClickListener {
                (activity as? DoNotForgetDocumentDialogListener)?.onDoNotForgetDocumentDialogAccepted()
                // The qualifier picks the fragment's dismiss over the dismiss of the Dialog
                // receiver from run.
                this@DoNotForgetDocumentDialog.dismiss()
            }
            binding.imageViewClose.setOnClickListener {
                closeDialog()
            }
        }
    }

    /**
     * If the activity is not a listener, this only closes the dialog.
     */
    private fun closeDialog() {
        (activity as? DoNotForgetDocumentDialogListener)?.onDoNotForgetDocumentDialogDismissed()
        dismiss()
    }
}
