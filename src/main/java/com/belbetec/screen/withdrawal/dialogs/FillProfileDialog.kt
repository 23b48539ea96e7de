/*
 * Shows a full-screen dialog that asks the user to complete their profile and reports the user's
 * choice back to the hosting activity. The fragment builds Compose content whose theme follows the
 * stored dark-theme setting. It sends the result to the activity only if the activity implements
 * FillProfileDialogListener. The button reports acceptance, the back key reports dismissal, and in
 * both cases the dialog then closes itself.
 */
package com.belbetec.screen.withdrawal.dialogs

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import androidx.compose.runtime.collectAsState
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
import androidx.fragment.app.DialogFragment
import com.belbetec.auth.R
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import com.belbetec.playerapp.base.screen.FillProfileDialogListener
import org.koin.java.KoinJavaComponent

/**
 * If the host activity does not implement FillProfileDialogListener, both outcomes simply dismiss
 * the dialog and send no callback.
 */
internal class FillProfileDialog : DialogFragment() {

    /**
     * Resolved lazily through Koin, so the lookup first happens when onCreateView builds the
     * content.
     */
    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(
        UIThemePreferencesStorage::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, or it does not take
        // effect; the style resource comes from the auth module's R.
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = contentView {
        // With initial = true, the first frame is drawn dark until the flow emits, so a stored
        // light setting produces one switch right after opening.
        val darkTheme = themePreferenceStorage.darkTheme()
            .collectAsState(initial = true)
        MBAppTheme(dark = darkTheme.value) {
            // The listener is notified before dismiss() runs, so the activity sees acceptance
            // while the fragment is still attached.
            FillProfileDialogContent(
                onComplete = {
                    (activity as? FillProfileDialogListener)?.onFillProfileDialogAccepted()
                    dismiss()
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart because the dialog and its window exist by then; when
        // dialog is null, the method returns and no key listener is installed.
        val dialog = dialog?.apply {
            window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        } ?: return
        // Back key counts as dismissing the dialog without filling the profile
        dialog.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener when (keyCode) {
                // Returning true consumes the back key, so the dialog's default cancel handling
                // does not run and the activity gets the dismissed callback instead.
                KeyEvent.KEYCODE_BACK -> {
                    closeDialog()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Mirrors the accept path: the activity is notified first, then the fragment dismisses itself.
     */
    private fun closeDialog() {
        (activity as? FillProfileDialogListener)?.onFillProfileDialogDismissed()
        dismiss()
    }
}

@Composable
private fun FillProfileDialogContent(
    onComplete: () -> Unit = {},
) {
    // Column with top arrangement stacks illustration, title and message from the top, centred
    // horizontally.
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.background)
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
        // Text resources come from the screen module's R, while the image comes from the auth
        // module's R.
        Text(
            text = stringResource(id = com.belbetec.screen.R.string.we_don_t_know_who_you_are),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            style = TextStyle(
                fontSize = 32.sp,
                lineHeight = 40.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
            )
        )
        Text(
            text = stringResource(id = com.belbetec.screen.R.string.withdraw_fill_profile),
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = MaterialTheme.colorScheme.onSurface,
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Center,
            )
        )
        // Inside the Column this weighted spacer takes all remaining height, which pushes the
        // button to the bottom edge whatever the text length.
        Spacer(modifier = Modifier.weight(1f))
        BelbetecFilledButton(
            text = stringResource(id = com.belbetec.screen.R.string.button_complete_my_profile),
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onClick = onComplete
        )
    }
}

/**
 * The preview calls MBAppTheme without the stored preference, so it shows only that theme's
 * default dark setting.
 */
@Preview
@Composable
private fun FillProfileDialogContentPreview() {
    MBAppTheme {
        FillProfileDialogContent(onComplete = {})
    }
}
