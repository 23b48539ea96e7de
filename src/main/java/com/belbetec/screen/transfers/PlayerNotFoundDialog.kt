package com.belbetec.screen.transfers

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belbetec.auth.R
import com.belbetec.base.util.orElse
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import org.koin.java.KoinJavaComponent

class PlayerNotFoundDialog : DialogFragment() {
    companion object {
        const val TAG = "PlayerNotFoundDialog"
        const val RESULT_SELECTED_ITEM = "result_item"
        private const val ARG_PHONE = "arg_phone"

        fun show(fragmentManager: FragmentManager, phone: String) {
            val fragment = PlayerNotFoundDialog()
            val arguments = Bundle().apply {
                putString(ARG_PHONE, phone)
            }
            fragment.arguments = arguments
            fragment.show(fragmentManager, TAG)
        }
    }

    /**
     * Sent as the enum value under RESULT_SELECTED_ITEM, so listeners read it back from the result
     * bundle.
     */
    enum class Result {
        Dismissed,
        InviteFriendsPressed,
        TryAgain,
    }

    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(UIThemePreferencesStorage::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style must be set before the dialog is built; onStart also stretches its
        // window to match the parent.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        contentView {
            // A missing phone shows a placeholder rather than failing.
            val phone = arguments?.getString(ARG_PHONE) ?: "--"
            val isDarkTheme = themePreferenceStorage.darkTheme().collectAsState(true).value
            MBAppTheme(isDarkTheme) {
                UserNotFoundDialogContent(phone, { finishTransferring() }, { tryAgainPressed() }, {inviteYouFriend()})
            }
        }

    fun finishTransferring() {
        // The result key follows the fragment tag, which show() sets to TAG, so listeners register
        // under that tag. The result is set before dismiss so it is delivered.
        setFragmentResult(tag.orElse(TAG), bundleOf(RESULT_SELECTED_ITEM to Result.Dismissed))
        dismiss()
    }

    fun inviteYouFriend() {
        setFragmentResult(tag.orElse(TAG), bundleOf(RESULT_SELECTED_ITEM to Result.InviteFriendsPressed))
        dismiss()
    }

    fun tryAgainPressed() {
        setFragmentResult(tag.orElse(TAG), bundleOf(RESULT_SELECTED_ITEM to Result.TryAgain))
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            // Only the back key is consumed and reported as Dismissed; other keys return false and
            // keep their default handling.
            dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
                val result = keyCode == KeyEvent.KEYCODE_BACK
                if (result) {
                    setFragmentResult(tag.orElse(TAG), bundleOf(RESULT_SELECTED_ITEM to Result.Dismissed))
                    dismiss()
                }
                result
            }
        }
    }
}
