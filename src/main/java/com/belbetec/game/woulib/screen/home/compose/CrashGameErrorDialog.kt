/*
 * Shows a crash game error as a rounded card with an uppercased title, the given message, an OK
 * button and a close icon in the top-end corner. Both buttons call the same onDismiss, and nothing
 * here hides the card, so the caller must drop it from composition in that callback. The two
 * previews wrap it in MBAppTheme because it reads MaterialTheme colors and typography.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.design.R
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.base.R as BaseR

/**
 * Error dialog for crash game operations.
 *
 * Displays an error message with an OK button to dismiss it.
 *
 * @param error The error message to display
 * @param onDismiss Callback when the dialog is dismissed
 */
@Composable
fun CrashGameErrorDialog(error: String, onDismiss: () -> Unit) {
    // Color.Unspecified keeps the Surface from painting a fill, so the only visible fill and
    // rounded shape come from the Box background; the 16dp padding is the margin outside the card.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        color = Color.Unspecified,
    ) {
        // A Box lets the close icon overlay the column; its 4/8/4/4 padding insets both children
        // from the card edge.
        Box(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerLow,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 4.dp),
        ) {
            // spacedBy puts 16dp between the title, the message and the OK button, on top of the
            // 16dp inner padding.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The resource text is uppercased at runtime; Kotlin's uppercase() ignores the
                // device locale.
                Text(
                    text = stringResource(R.string.mines_action_button_error).uppercase(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge,
                )
                // The message is shown unchanged, and because the card wraps its height, a long
                // message makes the card taller.
                Text(
                    text = error,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // OK and the close icon both invoke onDismiss, so the caller cannot tell which one
                // was pressed.
                BelbetecFilledButton(
                    text = stringResource(BaseR.string.button_ok),
                    onClick = onDismiss,
                )
            }

            // The top padding adds to the Box's 8dp, placing the icon 12dp below the card's top
            // edge.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                },
            )
        }
    }
}

/**
 * The previews differ only in the message, since the dialog takes no parameter for the kind of
 * error.
 */
@Preview
@Composable
private fun PreviewRecoverable() {
    MBAppTheme {
        CrashGameErrorDialog(
            error = "Invalid bet amount selected",
            onDismiss = {},
        )
    }
}

@Preview
@Composable
private fun PreviewNonRecoverable() {
    MBAppTheme {
        CrashGameErrorDialog(
            error = "Cashout requested but not started",
            onDismiss = {},
        )
    }
}
