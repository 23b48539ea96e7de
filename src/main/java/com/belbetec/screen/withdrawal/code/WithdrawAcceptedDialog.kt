/*
 * Shows a full-screen confirmation after a withdrawal, with the cash balance that remains.
 * showDialog stores the balance as a Serializable argument and shows the dialog under TAG.
 * onCreateView reads that balance back, formats it into a localized sentence and renders the
 * Compose content inside MBAppTheme, whose dark flag follows a stored preference flow. The
 * continue button and the back key both call closeDialog. closeDialog posts a fragment result
 * under the dialog's tag, with RESULT_SELECTED_ITEM set to true.
 */
package com.belbetec.screen.withdrawal.code

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.R
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import java.math.BigDecimal
import org.koin.java.KoinJavaComponent

class WithdrawAcceptedDialog : DialogFragment() {

    /**
     * Injected lazily through Koin and read only in onCreateView, where its darkTheme flow picks
     * the theme.
     */
    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(UIThemePreferencesStorage::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the full-screen style
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, com.belbetec.auth.R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = contentView {
        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call with a safe cast, so a value of another type gives null. Missing arguments, a
        // missing key or a wrong type all end in the exception, so the dialog must be created
        // through showDialog.
        val amount = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(ARG_AMOUNT, BigDecimal::class.java)
            else
                it.getSerializable(ARG_AMOUNT) as? BigDecimal
        }
            ?: throw RuntimeException("Amount is not defined.")

        // The floored money format of the balance fills the string's placeholder.
        val description = getString(
            com.belbetec.screen.R.string.your_withdrawal_was_successfully_confirmed_your_current_cash_balance_is_0,
            amount.toMoneyFlooredFormat()
        )

        // Until the preference flow emits, the content is drawn with the dark theme, because the
        // initial value is true.
        val darkTheme by themePreferenceStorage.darkTheme().collectAsState(initial = true)

        MBAppTheme(dark = darkTheme) {
            WithdrawalAcceptedDialogContent(description, ::closeDialog)
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            // Stretches the dialog window across the whole screen. This runs in onStart, after the
            // dialog has been created.
            val window = window!!
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Returning true for BACK consumes the key, so the dialog's default cancel does not
            // run and closeDialog handles it instead. Any other key returns false and goes on to
            // normal handling.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) closeDialog()
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    private fun closeDialog() {
        // The request key is the fragment's tag, with TAG as the fallback. showDialog always
        // passes TAG, so a listener registered on TAG receives the result.
        setFragmentResult(
            requestKey = tag.orElse(TAG),
            result = bundleOf(RESULT_SELECTED_ITEM to true)
        )
    }

    companion object {
        const val TAG = "dialog_remittance_accepted"
        const val RESULT_SELECTED_ITEM = "result_item"

        /**
         * Private key, written only by showDialog and read only in onCreateView.
         */
        private const val ARG_AMOUNT = "arg_balance_after"

        /**
         * The balance goes into the arguments Bundle because BigDecimal is Serializable, so it
         * survives the fragment being recreated.
         */
        fun showDialog(fragmentManager: FragmentManager, balanceAfter: BigDecimal) {
            WithdrawAcceptedDialog().also {
                it.arguments = Bundle().apply {
                    putSerializable(ARG_AMOUNT, balanceAfter)
                }
                it.show(fragmentManager, TAG)
            }
        }
    }
}

/**
 * Lays out, from top to bottom: a fixed top gap, the checkmark icon, the title, the description
 * and the continue button. The default no-op click lets previews call it without a handler.
 */
@Composable
private fun WithdrawalAcceptedDialogContent(
    description: String,
    onContinuePlayingClick: () -> Unit = {}
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
    ) {
        Spacer(Modifier.size(72.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark_on_green_circle),
            contentDescription = null
        )
        Spacer(Modifier.size(18.dp))
        Text(
            text = stringResource(id = com.belbetec.screen.R.string.withdrawal_confirmed),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 32.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                lineHeight = 40.sp
            ),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        )
        Text(
            text = description,
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp
            )
        )
        // The weighted spacer takes up all leftover column height, which pins the button to the
        // bottom of the screen.
        Spacer(Modifier.weight(1f))
        BelbetecFilledButton(
            text = stringResource(id = com.belbetec.screen.R.string.button_continue_playing),
            onClick = { onContinuePlayingClick() },
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Rendered in two previews, and the second one sets night mode. A fixed sample sentence stands in
 * for the formatted description.
 */
@Preview
@Preview(name = "dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun WithdrawalAcceptedDialogContentPreview() {
    MBAppTheme {
        WithdrawalAcceptedDialogContent("Your withdrawal was successfully confirmed. Your current cash balance: $1234")
    }
}
