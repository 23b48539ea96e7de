/*
 * Shows a full-screen error screen inside a DialogFragment. The companion show stores the message
 * in the fragment's arguments, and onCreateView reads it back. It then renders
 * TransferErrorDialogContent in Compose, under a theme driven by the stored dark-mode flow.
 * onStart stretches the window to full size and routes the back key to dismiss. The composable
 * holds no state: its back icon and its OK button both call onFinish, which the fragment binds to
 * dismiss.
 */
package com.belbetec.screen.transfers

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belbetec.auth.R
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import org.koin.java.KoinJavaComponent.inject
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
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
import com.belbetec.design.R as DesignR
import com.belbetec.playerapp.base.R as BaseR

class TransferErrorDialog : DialogFragment() {
    /**
     * Resolved lazily by Koin on first read, which happens when onCreateView composes.
     */
    private val themePreferenceStorage: UIThemePreferencesStorage by inject(UIThemePreferencesStorage::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style must be set in onCreate, before the dialog is built, for it to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return contentView {
            // The initial value true applies dark colors until the preference flow first emits.
            // Each later emission recomposes with the new theme.
            val isDarkTheme by themePreferenceStorage.darkTheme().collectAsState(true)
            // Placeholder text when no message was passed in the arguments
            val errorMessage = arguments?.getString(ARG_ERROR_MESSAGE) ?: "--"
            MBAppTheme(dark = isDarkTheme) {
                TransferErrorDialogContent(
                    message = errorMessage,
                    onFinish = ::dismiss,
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Done in onStart because the dialog window exists by then. The layout widens the
            // window from its wrap-content default to fill the screen.
            dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            // Returning true consumes the back key after dismissing. Every other key returns
            // false, so the dialog's default handling still applies.
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
        }
    }

    companion object {
        const val TAG = "TransferErrorDialog"
        private const val ARG_ERROR_MESSAGE = "arg_error_message"

        fun show(fragmentManager: FragmentManager, errorMessage: String) {
            // Committing a fragment after its state is saved throws, so in that case this returns
            // early and the message is never shown.
            if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) return

            // Each call builds a new instance. Keeping the message in arguments lets it survive
            // fragment recreation.
            TransferErrorDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_ERROR_MESSAGE, errorMessage)
                }
            }.show(fragmentManager, TAG)
        }
    }
}

/**
 * Lays out a top bar holding only a back icon, then a column with the illustration, the centered
 * message and a full-width OK button. The default onFinish does nothing, so leaving it out makes
 * both controls inert.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferErrorDialogContent(
    message: String,
    onFinish: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { onFinish() }) {
                        Image(
                            painterResource(DesignR.drawable.ic_back),
                            contentDescription = null
                        )
                    }
                },
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.background)
                .padding(innerPadding)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.size(16.dp))

            Image(
                painter = painterResource(BaseR.drawable.ic_no_transfered),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.size(16.dp))
            // A newline inside message renders as separate centered lines at 24sp, with 32sp line
            // height.
            Text(
                text = message,
                style = TextStyle(
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurface,
                ),
            )

            // Weight 1f takes all vertical space left in the column, pinning the button to the
            // bottom however short the message is.
            Spacer(modifier = Modifier.weight(1f))
            BelbetecFilledButton(
                text = stringResource(BaseR.string.button_ok),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                onClick = { onFinish() }
            )
        }
    }
}

/**
 * Light preview with a two-line sample message; PreviewDark repeats it with dark set to true.
 */
@Composable
@Preview
private fun Preview() {
    MBAppTheme {
        TransferErrorDialogContent(
            message = "transaction failed \n contact Acme Finance operator",
            onFinish = {}
        )
    }
}

@Composable
@Preview
private fun PreviewDark() {
    // Passes dark explicitly, whereas Preview relies on MBAppTheme's default.
    MBAppTheme(dark = true) {
        TransferErrorDialogContent(
            message = "transaction failed \n contact Acme Finance operator",
            onFinish = {}
        )
    }
}
