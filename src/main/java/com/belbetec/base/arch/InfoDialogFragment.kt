/*
 * Shows a full-screen message dialog whose title variant and message come from the arguments
 * bundle that newInstance fills. onViewCreated reads them and wires dismissal, onStart sizes and
 * dims the window on each start, and onDismiss forwards to an optional callback. The arguments
 * survive fragment recreation, but onDismissListener does not, so the owner must set it again.
 */
package com.belbetec.base.arch

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.belbetec.base.R
import com.belbetec.base.databinding.DialogInfoBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class InfoDialogFragment : DialogFragment() {

    /**
     * Binds lazily to the view returned by onCreateView, so it is only usable between
     * onViewCreated and view destruction.
     */
    private val binding by viewBinding(DialogInfoBinding::bind)

    var onDismissListener: (() -> Unit)? = null

    companion object {
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_DIALOG_STYLE = "arg_dialog_style"

        /**
         * The style is stored as a Serializable, which matches the getSerializable read in
         * onViewCreated.
         */
        fun newInstance(dialogStyle: DialogStyle, errorMessage: String): InfoDialogFragment {
            return InfoDialogFragment().apply {
                arguments = bundleOf(
                    ARG_DIALOG_STYLE to dialogStyle,
                    ARG_MESSAGE to errorMessage
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A dim amount of 0.7 darkens the screen behind the transparent window; the attributes are
        // read, changed and reassigned so the window applies the new value.
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.7f
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return View.inflate(context, R.layout.dialog_info, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true
        // Tapping anywhere on the root view closes the dialog, as do the close button and the back
        // press that isCancelable allows.
        view.setOnClickListener { dismiss() }
        binding.buttonClose.setOnClickListener { dialog?.dismiss() }

        // A missing or wrongly typed style throws, so the fragment must be created through
        // newInstance or with an equivalent bundle.
        when (arguments?.getSerializable(ARG_DIALOG_STYLE) as? DialogStyle ?: throw RuntimeException("DialogStyle if mandatory.")) {
            DialogStyle.Success -> {
                binding.textViewTitleSuccess.visibility = View.VISIBLE
                binding.textViewTitleError.visibility = View.GONE
            }
            DialogStyle.Error -> {
                binding.textViewTitleSuccess.visibility = View.GONE
                binding.textViewTitleError.visibility = View.VISIBLE
            }
        }
        binding.textViewMessage.text = arguments?.getString(ARG_MESSAGE)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the base dismissal on every dismiss path, whether a root tap, the close
        // button or a cancel.
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }
}
