package com.belbetec.screen.transfers

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belbetec.base.util.orElse
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import java.math.BigDecimal
import org.koin.java.KoinJavaComponent

class TransferAcceptedDialog : DialogFragment() {

    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(UIThemePreferencesStorage::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.belbetec.auth.R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = contentView {
        // The typed getSerializable overload exists only from API 33; older versions use the
        // deprecated call with a safe cast. A missing or non-BigDecimal amount fails view
        // creation.
        val amount = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_AMOUNT, BigDecimal::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(ARG_AMOUNT) as? BigDecimal
        } ?: throw RuntimeException("Amount is not defined."))

        val contact = (arguments?.getString(ARG_CONTACT)
            ?: throw RuntimeException("Contact is not defined."))

        // Renders dark until the stored theme preference is emitted.
        val isDark by themePreferenceStorage.darkTheme().collectAsState(initial = true)
        MBAppTheme(isDarkTheme = isDark) {
            TransferAcceptedDialogContent(
                amount = amount,
                contact = contact,
                onFinish = ::finishTransferring,
                onMakeAnotherTransfer = ::makeAnotherTransfer
            )
        }
    }

    private fun makeAnotherTransfer() {
        // The result key is the tag the dialog was shown with, falling back to TAG, so the
        // listener must register under that same tag.
        setFragmentResult(
            tag.orElse(TAG),
            bundleOf(RESULT_SELECTED_ITEM to Result.MakeAnotherTransfer)
        )
        dismiss()
    }

    private fun finishTransferring() {
        setFragmentResult(
            tag.orElse(TAG),
            bundleOf(RESULT_SELECTED_ITEM to Result.Finish)
        )
        dismiss()
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            // The window exists only once the dialog is started, so full-screen sizing is applied
            // here.
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Back key closes the dialog with the "finish" result
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finishTransferring()
                    // Consuming the key stops the default back handling from also dismissing the
                    // dialog without a result.
                    true
                } else {
                    false
                }
            }
        }
    }

    enum class Result {
        Finish,
        MakeAnotherTransfer
    }

    companion object {
        const val RESULT_SELECTED_ITEM = "result_item"
        const val TAG = "TransferAcceptedDialog"

        const val ARG_AMOUNT = "arg_confirm_transfer_amount"
        const val ARG_CONTACT = "arg_contact"

        fun showDialog(fragmentManager: FragmentManager, amount: BigDecimal, contact: String, tag: String) {
            with(TransferAcceptedDialog()) {
                arguments = Bundle().apply {
                    putSerializable(ARG_AMOUNT, amount)
                    putString(ARG_CONTACT, contact)
                }
                // show() after the state is saved would throw, so in that case the dialog is
                // silently not shown and no result is ever delivered.
                if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
                    show(fragmentManager, tag)
                }
            }
        }
    }
}
