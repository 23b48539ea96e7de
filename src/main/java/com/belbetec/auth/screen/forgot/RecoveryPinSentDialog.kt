/*
 * Shows a full-screen dialog telling the user that a PIN recovery message went out by email or by
 * SMS. showDialog creates the instance, stores the channel type in its arguments and shows it
 * under a fixed tag. onStart sizes the window, wires the back key and continue button, then picks
 * the title and description text from the type. Both exits go through closeDialog, which posts a
 * fragment result before dismissing.
 */
package com.belbetec.auth.screen.forgot

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belbetec.auth.R
import com.belbetec.auth.api.model.PinRecoveryContactResponse
import com.belbetec.auth.databinding.DialogForgotPinSentBinding
import com.belbetec.base.util.orElse
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

internal class RecoveryPinSentDialog : DialogFragment() {

    companion object {
        const val ARG_TYPE = "arg_type"
        const val RESULT_SELECTED_ITEM = "result_item"
        const val TAG = "RecoveryPinSentDialog"

        /**
         * The type must be passed here, because onStart throws if the argument is missing or is
         * not a Type.
         */
        fun showDialog(fragmentManager: FragmentManager, type: PinRecoveryContactResponse.Type) {
            RecoveryPinSentDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(ARG_TYPE, type)
                arguments = bundle
            }.show(fragmentManager, TAG)
        }
    }

    private val binding by viewBinding(DialogForgotPinSentBinding::bind)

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
        return inflater.inflate(R.layout.dialog_forgot_pin_sent, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            // Returning true consumes the back key, so the dialog closes through closeDialog and
            // still posts its result instead of being dismissed silently.
            dialog.setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        closeDialog()
                        true
                    }
                    else -> false
                }
            }

            binding.buttonContinue.setOnClickListener {
                closeDialog()
            }
        }

        // API 33 and later use the typed getSerializable overload; older versions use the untyped
        // call with a safe cast, so a wrong type becomes null and reaches the throw.
        val pinRecoveryContactResponseType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    ARG_TYPE,
                    PinRecoveryContactResponse.Type::class.java
                )
            } else {
                arguments?.getSerializable(ARG_TYPE) as? PinRecoveryContactResponse.Type
            } ?: throw RuntimeException("Type is not defined.")

        when (pinRecoveryContactResponseType) {
            PinRecoveryContactResponse.Type.EMAIL -> {
                binding.textViewTitle.setText(R.string.forgot_pin_email_has_been_sent)
                binding.textViewDescription.setText(R.string.forgot_pin_email)
            }
            PinRecoveryContactResponse.Type.PHONE -> {
                binding.textViewTitle.setText(R.string.forgot_pin_sms_has_been_sent)
                binding.textViewDescription.setText(R.string.forgot_pin_sms)
            }
        }
    }

    private fun closeDialog() {
        // The request key is the dialog's tag, or TAG when the tag is null, so a listener must
        // register under the tag passed to show; the bundle always carries true.
        setFragmentResult(
            tag.orElse(TAG),
            bundleOf(Pair(RESULT_SELECTED_ITEM, true))
        )
        dismiss()
    }
}
