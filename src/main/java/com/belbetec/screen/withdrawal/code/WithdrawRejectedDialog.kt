/*
 * A full-screen rejected-withdrawal dialog like WithdrawErrorDialog, but it passes no message, so
 * the composable falls back to its default rejection string. The file also defines the shared
 * WithdrawalRejectedDialogContent composable. It is a top-aligned column with an icon, a title and
 * a message, and a weighted spacer pins its OK button to the bottom. The button's onDismiss and
 * the back key both call closeDialog, which only notifies a host activity that implements
 * WithdrawRejectedDialogListener.
 */
package com.belbetec.screen.withdrawal.code

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.fragment.app.DialogFragment

import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView

import org.koin.java.KoinJavaComponent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.screen.R

class WithdrawRejectedDialog : DialogFragment() {

    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(UIThemePreferencesStorage::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style, together with the MATCH_PARENT layout set in onStart, makes the
        // dialog cover the whole window.
        setStyle(STYLE_NORMAL, com.belbetec.auth.R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = contentView {
        // collectAsState starts at true, so the first frame is dark until the stored preference
        // arrives.
        MBAppTheme(dark = themePreferenceStorage.darkTheme().collectAsState(true).value) {
            WithdrawalRejectedDialogContent(
                onDismiss = ::closeDialog
            )
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Back is consumed and routed to closeDialog; all other keys return false and keep
            // their default handling.
            setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    return@OnKeyListener true
                }
                false
            })
        }
    }

    /**
     * If the host activity does not implement the listener, the as? cast yields null and nothing
     * happens, so the dialog stays open.
     */
    private fun closeDialog() {
        (activity as? WithdrawRejectedDialogListener)?.onWithdrawRejectedDialogDismissed()
    }
}

@Composable
fun WithdrawalRejectedDialogContent(
    message: String = stringResource(R.string.the_withdraw_request_has_been_rejected_by_remittance_agent),
    onDismiss : () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 72 dp gap at the top is needed because the column arranges its children from the
        // top.
        Spacer(modifier = Modifier.size(72.dp))

        Image(
            painter = painterResource(id = com.belbetec.playerapp.base.R.drawable.ic_no_transfered),
            contentDescription = null
        )

        Spacer(modifier = Modifier.size(18.dp))

        Text(
            text = stringResource(R.string.withdrawal_rejected),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            style = TextStyle(
                fontSize = 32.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                lineHeight = 40.sp,
            )
        )

        // The message fills the width and centres its text, so a long message wraps over several
        // lines below the title.
        Text(
            text = message,
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = MaterialTheme.colorScheme.onSurface,
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            )
        )

        // The weighted spacer takes all leftover height in the column, which pushes the button to
        // the bottom edge.
        Spacer(
            modifier = Modifier.weight(1f),
            )

        // Tapping OK runs onDismiss, which is closeDialog in both dialog fragments and an empty
        // lambda in the preview.
        BelbetecFilledButton(
            text = stringResource(com.belbetec.common.R.string.button_ok_got_it),
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onClick = onDismiss,
        )
    }
}

/**
 * The preview renders with the default message and an empty onDismiss.
 */
@Preview
@Composable
private fun WithdrawalRejectedDialogContentPreview() {
    MBAppTheme {
        WithdrawalRejectedDialogContent()
    }
}
