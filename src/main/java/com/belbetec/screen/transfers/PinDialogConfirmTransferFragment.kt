package com.belbetec.screen.transfers

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.computeWindowSizeClasses
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import java.math.BigDecimal
import org.koin.java.KoinJavaComponent

class PinDialogConfirmTransferFragment : BaseFragment() {
    companion object {
        const val ARG_AMOUNT = "arg_confirm_transfer_amount"
        const val ARG_PHONE = "arg_contact"
    }

    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(UIThemePreferencesStorage::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        contentView {
            // The typed getSerializable(key, Class) overload exists only from API 33, so older
            // versions use the untyped call with a safe cast.
            val amount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(ARG_AMOUNT, BigDecimal::class.java)
            } else {
                arguments?.getSerializable(ARG_AMOUNT) as? BigDecimal
            }
            // A missing or non-BigDecimal amount, like a missing phone below, throws during view
            // creation instead of rendering a dialog without data.
            val text = amount ?: throw RuntimeException("Amount is not defined.")
            val contact = arguments?.getString(ARG_PHONE) ?: throw RuntimeException("Phone is not defined.")
            // Dark theme is used until the preference flow first emits.
            val isDarkTheme = themePreferenceStorage.darkTheme().collectAsState(initial = true).value
            val windowSizeInfo = computeWindowSizeClasses()
            MBAppTheme(isDarkTheme) {
                ConfirmTransferDialogContent(text, contact, windowSizeInfo)
            }
        }
}
