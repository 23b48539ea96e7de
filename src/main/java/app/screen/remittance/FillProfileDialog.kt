/*
 * Shows a full-screen dialog that prompts the user about their profile and reports the choice to
 * the host activity through FillProfileDialogListener. onStart sizes the window and wires the
 * buttons and the back key. Continue sends the accepted callback. The close icon and back both go
 * through closeDialog for the dismissed callback. Each path then dismisses the dialog, whether or
 * not the activity implements the listener.
 */
package app.screen.remittance

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import com.belbetec.androidapp.databinding.DialogFillProfileBinding
import com.belbetec.base.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class FillProfileDialog : DialogFragment() {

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
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_fill_profile, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Wiring happens here, after the view exists, so the binding resolves; it is redone on
        // every start.
        dialog?.let { it.window!! }?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            // Returning true stops the default cancel, so back is always reported as a dismissal.
            dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    return@setOnKeyListener true
                }
                false
            }
            binding.buttonContinue.setOnClickListener {
                (activity as? FillProfileDialogListener)?.onFillProfileDialogAccepted()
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
        (activity as? FillProfileDialogListener)?.onFillProfileDialogDismissed()
        dismiss()
    }

    private val binding: DialogFillProfileBinding by viewBinding(DialogFillProfileBinding::bind)
}
