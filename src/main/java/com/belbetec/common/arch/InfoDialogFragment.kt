/*
 * Full-screen, dimmed dialog that shows a message under either a success or an error title.
 * newInstance packs the style and message into the arguments bundle. onViewCreated reads them
 * back, picks the title, and makes a tap on the background or the close button dismiss the dialog.
 * The dismiss callback is a plain field, not part of the arguments, so it does not survive
 * recreation of the fragment.
 */
package com.belbetec.common.arch

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.belbetec.common.R
import com.belbetec.common.databinding.DialogInfoBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class InfoDialogFragment : DialogFragment() {

    private val binding: DialogInfoBinding by viewBinding(DialogInfoBinding::bind)

    /**
     * Invoked from onDismiss. The caller sets it after newInstance and before show.
     */
    var onDismissListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Repeated in onStart because the dialog window exists by then. The transparent background
        // and full-screen size leave all visible framing to the layout.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val params = dialog?.window?.attributes
        // Dims the content behind the dialog by 70 percent.
        params?.dimAmount = 0.7f
        dialog?.window?.attributes = params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(context, R.layout.dialog_info, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is already saved, removing or detached, setup is skipped, so no views or
        // listeners are touched.
        if (isStateSaved || isRemoving || isDetached)
            return

        isCancelable = true

        // A tap anywhere on the root view closes the dialog, the same as the close button.
        view.setOnClickListener {
            dialog?.dismiss()
        }

        binding.buttonClose.setOnClickListener {
            dialog?.dismiss()
        }

        // From API 33 the typed getSerializable overload is used. Older versions use the untyped
        // call and a safe cast, which gives null for a missing or mismatched value.
        val dialogStyle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_DIALOG_STYLE, DialogStyle::class.java)
        } else {
            arguments?.getSerializable(ARG_DIALOG_STYLE) as? DialogStyle
        }

        when (dialogStyle) {
            DialogStyle.Success -> {
                binding.textViewTitleSuccess.visibility = View.VISIBLE
                binding.textViewTitleError.visibility = View.GONE
            }

            DialogStyle.Error -> {
                binding.textViewTitleSuccess.visibility = View.GONE
                binding.textViewTitleError.visibility = View.VISIBLE
            }

            // A bundle without a valid style crashes here rather than showing a dialog with no
            // title. newInstance always sets one.
            null -> throw RuntimeException("DialogStyle if mandatory.")
        }

        binding.textViewMessage.text = arguments?.getString(ARG_MESSAGE)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal path, including cancel by back press, since the dialog is
        // cancelable.
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    companion object {
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_DIALOG_STYLE = "arg_dialog_style"

        /**
         * errorMessage becomes the message for either style, stored under ARG_MESSAGE.
         */
        fun newInstance(dialogStyle: DialogStyle, errorMessage: String): InfoDialogFragment {
            val fragment = InfoDialogFragment()
            fragment.arguments =
                bundleOf(
                    ARG_DIALOG_STYLE to dialogStyle,
                    ARG_MESSAGE to errorMessage,
                )
            return fragment
        }
    }
}
