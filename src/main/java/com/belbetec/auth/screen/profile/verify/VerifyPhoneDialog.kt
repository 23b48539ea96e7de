/*
 * Shows a full-screen dialog, drawn with Compose, telling the user their phone is not verified.
 * The fragment reads the dark-theme flag from UIThemePreferencesStorage and wraps the content in
 * MBAppTheme. Confirming, or dismissing through closeDialog, first notifies the hosting activity
 * if it implements VerifyPhoneDialogListener and then dismisses. The Back key is intercepted in
 * onStart so that it also goes through closeDialog.
 */
package com.belbetec.auth.screen.profile.verify

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belbetec.auth.R
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import org.koin.java.KoinJavaComponent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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

class VerifyPhoneDialog : DialogFragment() {
    /**
     * Resolved lazily from Koin on first access, which happens when the content is composed.
     */
    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(
        UIThemePreferencesStorage::class.java,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it must be called here
        // rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        contentView {
            // Until the storage flow emits, the dialog renders with the dark theme.
            val darkTheme by themePreferenceStorage.darkTheme().collectAsState(initial = true)
            MBAppTheme(darkTheme) {
                // If the activity does not implement VerifyPhoneDialogListener, the safe cast
                // yields null and only dismiss runs.
                VerifyPhoneDialogContent(
                    onDismiss = { closeDialog() },
                    onConfirm = {
                        (activity as? VerifyPhoneDialogListener)?.onVerifyPhoneDialogAccepted()
                        dismiss()
                    },
                )
            }
        }

    /**
     * The dialog window exists by onStart, so the full-screen size and the key listener are
     * applied here. Dialog windows otherwise keep their own default size.
     */
    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is not shown as a dialog, and then both steps are
        // skipped.
        with(dialog) {
            if (this != null) {
                // Throws if the dialog has no window attached.
                val window = window!!
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

                // Returning true consumes Back so the default cancel does not run. The activity is
                // then told of the dismissal through closeDialog.
                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        closeDialog()
                        return@setOnKeyListener true
                    }
                    false
                }
            }
        }
    }

    /**
     * Shared by the content's onDismiss and the Back key, so both exits notify the listener before
     * the fragment is removed.
     */
    private fun closeDialog() {
        (activity as? VerifyPhoneDialogListener)?.onVerifyPhoneDialogDismissed()
        dismiss()
    }

    companion object {
        const val TAG = "VerifyPhoneDialog"
        const val RESULT_SELECTED_ITEM = "result_item"

        /**
         * The caller chooses the tag. It is not required to be TAG.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            tag: String,
        ) {
            VerifyPhoneDialog().show(fragmentManager, tag)
        }
    }
}

/**
 * Stateless UI: the fragment supplies the callbacks, and both default to no-ops so the previews
 * can call it without arguments.
 */
@Composable
fun VerifyPhoneDialogContent(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    // The column fills the screen and stacks its children from the top. The background comes from
    // the active MaterialTheme.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(72.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_profile_fill),
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(18.dp))
        Text(
            text = stringResource(id = R.string.phone_is_not_verified_dialog_title),
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp
            ),
            style = TextStyle(
                fontSize = 32.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                lineHeight = 40.sp,
                color = MaterialTheme.colorScheme.onSurface
            )
        )
        Text(
            text = stringResource(id = R.string.phone_is_not_verified_dialog_message),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp,
                color = MaterialTheme.colorScheme.onSurface
            )
        )
        // The weighted spacer takes all the leftover height, which pins the button to the bottom
        // of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // The button delegates to onConfirm, which the fragment uses to notify the listener and
        // close.
        BelbetecFilledButton(
            text = stringResource(id = R.string.phone_is_not_verified_dialog_action_button),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    bottom = 16.dp,
                    end = 16.dp,
                    top = 16.dp
                )
                .fillMaxWidth(),
            onClick = { onConfirm.invoke() }
        )
    }
}

/**
 * The light preview relies on MBAppTheme's default theme argument.
 */
@Preview(
    showBackground = true
)
@Composable
private fun Preview() {
    MBAppTheme {
        VerifyPhoneDialogContent()
    }
}

@Preview(
    showBackground = true
)
@Composable
private fun PreviewDark() {
    // Passing true forces the dark color scheme.
    MBAppTheme(true) {
        VerifyPhoneDialogContent()
    }
}
