/*
 * A full-screen prompt dialog reports its result through FillProfileDialogListener, if the host
 * activity implements it. The continue button reports accepted and then closes the dialog. The
 * close icon and the back key report dismissed and then close it. Because the listeners are
 * attached in onStart, they are set again each time the dialog becomes visible.
 */
package com.belbetec.screen.remittance

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belbetec.auth.R
import com.belbetec.playerapp.base.screen.FillProfileDialogListener
import com.belbetec.screen.databinding.DialogFillProfileBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class FillProfileDialog : DialogFragment() {

    private val binding: DialogFillProfileBinding by viewBinding(DialogFillProfileBinding::bind)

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
        // The binding delegate binds to this inflated view, so binding can only be used from
        // onStart onward.
        return inflater.inflate(com.belbetec.screen.R.layout.dialog_fill_profile, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // MATCH_PARENT on both axes makes the window fill the screen.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Consuming the back key routes it through closeDialog, so the listener is told the
            // dialog was dismissed.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    true
                } else false
            }
            binding.buttonContinue.setOnClickListener {
                (activity as? FillProfileDialogListener)?.onFillProfileDialogAccepted()
                // Inside run the receiver is the Dialog, so the qualifier makes this call the
                // fragment's dismiss.
                this@FillProfileDialog.dismiss()
            }
            binding.imageViewClose.setOnClickListener {
                closeDialog()
            }
        }
    }

    /**
     * The listener is told before dismiss runs, while the fragment is still attached to its
     * activity.
     */
    private fun closeDialog() {
        (activity as? FillProfileDialogListener)?.onFillProfileDialogDismissed()
        dismiss()
    }
}
