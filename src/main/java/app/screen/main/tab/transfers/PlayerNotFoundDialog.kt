/*
 * Full-screen dialog telling the user that no player was found for a phone number. Callers go
 * through show(), which packs the phone into the arguments and can set a target fragment. onStart
 * then sizes the window, wires the back key, three buttons and the description text. Each user
 * action reports to a PlayerNotFoundDialogListener and then dismisses. The listener is looked up
 * first on the target fragment and then on the activity.
 */
package app.screen.main.tab.transfers

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belbetec.androidapp.databinding.DialogTransferNotFoundBinding
import com.belbetec.base.R
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.base.util.fromHTML
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class PlayerNotFoundDialog : DialogFragment() {

    companion object {
        private const val ARG_PHONE = "arg_phone"

        /**
         * Passing null for targetFragment leaves the activity as the only possible listener.
         */
        fun show(fragmentManager: FragmentManager, targetFragment: Fragment?, phone: String) {
            val dialog = PlayerNotFoundDialog()
            val bundle = Bundle()
            bundle.putString(ARG_PHONE, phone)
            dialog.arguments = bundle
            targetFragment?.let { dialog.setTargetFragment(it, 0) }
            dialog.show(fragmentManager, "oops_dialog")
        }
    }

    private val binding: DialogTransferNotFoundBinding by viewBinding(DialogTransferNotFoundBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate so it is in place before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_transfer_not_found, container, false)
    }

    /**
     * Returns null when neither the target fragment nor the activity implements the listener, and
     * the actions then only dismiss.
     */
    private fun getReceiver(): PlayerNotFoundDialogListener? =
        (targetFragment as? PlayerNotFoundDialogListener?) ?: activity as? PlayerNotFoundDialogListener

    override fun onStart() {
        super.onStart()

        dialog?.let { dialog ->
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Returns true only for the back key, consuming it so the default cancel does not also
            // run, and reports back as the same dismissal as the close icon.
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getReceiver()?.onPlayerNotFoundDialogDismissed()
                    dismiss()
                }
                keyCode == KeyEvent.KEYCODE_BACK
            }

            binding.buttonTryAgain.setOnClickListener {
                getReceiver()?.onPlayerNotFoundDialogTryAgainPressed()
                dismiss()
            }
            binding.buttonInviteFriends.setOnClickListener {
                getReceiver()?.onPlayerNotFoundDialogInviteFriendsPressed()
                dismiss()
            }
            binding.imageViewClose.setOnClickListener {
                getReceiver()?.onPlayerNotFoundDialogDismissed()
                dismiss()
            }

            // A missing phone shows "--" instead of throwing, unlike TransferAcceptedDialog. The
            // formatted number is inserted into a string resource that fromHTML then parses as
            // HTML.
            val phone = arguments?.getString(ARG_PHONE) ?: "--"
            binding.textViewDescription.text =
                getString(com.belbetec.playerapp.R.string.user_is_not_found, phone.asFormattedPhoneNumber()).fromHTML()
        }
    }
}
