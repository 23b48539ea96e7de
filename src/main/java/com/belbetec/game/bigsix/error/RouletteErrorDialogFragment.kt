/*
 * Shows an error message in a full-screen dialog with a transparent, lightly dimmed background.
 * newInstance packs the message and a flag into the arguments, and onViewCreated reads them back.
 * The close button dismisses the dialog. A top-up button is shown only when the flag is true, and
 * its clicks go to the onTopUpClicked callback that the host sets after creating the fragment.
 */
package com.belbetec.game.bigsix.error

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.belbetec.game.bigsix.R
import com.belbetec.game.bigsix.databinding.DialogBigsixErrorBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class RouletteErrorDialogFragment : DialogFragment() {

    /**
     * Bound to the view returned by onCreateView, so it can be used only between onViewCreated and
     * the destruction of that view.
     */
    private val binding: DialogBigsixErrorBinding by viewBinding(DialogBigsixErrorBinding::bind)
    /**
     * Does nothing by default. It is held only in memory, not in the arguments, so a recreated
     * fragment starts again with the empty callback.
     */
    var onTopUpClicked: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val layoutParams = dialog?.window?.attributes
        layoutParams?.dimAmount = 0.1f
        // Assigning the attributes back is what makes the window apply the new 0.1 dim amount.
        dialog?.window?.attributes = layoutParams
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View.inflate(context, R.layout.dialog_bigsix_error, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonClose.setOnClickListener {
            dialog?.dismiss()
        }

        binding.textViewMessage.text = arguments?.getString(ARG_MESSAGE)

        // A missing argument reads as false. In that case the button's visibility is left as the
        // layout defines it.
        val showTopUpButton = arguments?.getBoolean(ARG_SHOW_TOP_UP_BUTTON) ?: false
        if (showTopUpButton) {
            binding.buttonTopUp.visibility = View.VISIBLE
            binding.buttonTopUp.setOnClickListener {
                onTopUpClicked.invoke()
            }
        }
    }

    companion object {

        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_SHOW_TOP_UP_BUTTON = "arg_show_top_up_button"

        fun newInstance(errorMessage: String, showTopUpButton: Boolean = false): RouletteErrorDialogFragment {
            val dialog = RouletteErrorDialogFragment().apply {
                arguments = bundleOf(
                    ARG_MESSAGE to errorMessage,
                    ARG_SHOW_TOP_UP_BUTTON to showTopUpButton
                )
            }

            return dialog
        }

    }

}
