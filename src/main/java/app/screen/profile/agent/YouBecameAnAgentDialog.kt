/*
 * A full-screen dialog confirming that the player became an agent. The back key, the Continue
 * button and the close icon all go through closeDialog, which notifies the host activity and
 * dismisses. The "check how it works" button sends the other callback and dismisses. Listeners are
 * wired in onStart, where the dialog and its window exist.
 */
package app.screen.profile.agent

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belbetec.androidapp.databinding.DialogYouBecameAnAgentBinding
import com.belbetec.base.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class YouBecameAnAgentDialog : DialogFragment() {

    private val binding by viewBinding(DialogYouBecameAnAgentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // This inflated view is what the viewBinding delegate binds when binding is first read.
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_you_became_an_agent, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window!!
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Returning true for back consumes the key, so the dialog's default cancel is skipped
            // and the listener is notified instead.
            setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    true
                } else false
            }
            binding.buttonContinue.setOnClickListener {
                closeDialog()
            }
            binding.imageViewClose.setOnClickListener {
                closeDialog()
            }
            binding.buttonCheckHowItWorks.setOnClickListener {
                (activity as? YouBecameAnAgentDialogListener)
                    ?.onYouBecameAnAgentCheckHowItWorksPressed()
                // The label is needed because this inside dialog?.apply refers to the Dialog, not
                // the fragment.
                this@YouBecameAnAgentDialog.dismiss()
            }
        }
    }

    /**
     * The safe cast means a host that doesn't implement the listener just sees the dialog
     * dismissed.
     */
    private fun closeDialog() {
        (activity as? YouBecameAnAgentDialogListener)?.onYouBecameAnAgentDialogDismissed()
        dismiss()
    }
}
