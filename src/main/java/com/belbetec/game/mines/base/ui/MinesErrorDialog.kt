/*
 * Draws the mines game's error card: an uppercase localized title, the caller's error text and an
 * OK button, with a close icon laid over the card's top-right corner. The OK button and the close
 * icon both call the same onDismiss callback. The composable holds no visibility state, so
 * removing it after dismissal is up to the caller. Two previews render it inside MBAppTheme with a
 * long and a short message.
 */
package com.belbetec.game.mines.base.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme

@Composable
internal fun MinesErrorDialog(
    error: String,
    onDismiss: () -> Unit,
) {
    // Color.Unspecified gives the Surface no fill of its own, so the only visible background is
    // the rounded one the Box draws. Padding comes before the wrap sizing, so the 16.dp margin
    // sits outside the card.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        color = Color.Unspecified
    ) {
        // The background is applied before padding, so the padding falls inside the rounded shape.
        // The Column and the close button are siblings in this Box, so they overlap rather than
        // stack.
        Box(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerLow,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(top = 8.dp, end = 4.dp, start = 4.dp, bottom = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Kotlin's uppercase() uses the invariant locale, not the device locale.
                Text(
                    text = stringResource(com.belbetec.design.R.string.mines_action_button_error).uppercase(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge
                )
                // The error string is shown unchanged and wraps within the Column's width.
                Text(
                    text = error,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // This button shares onDismiss with the close icon, so either one dismisses the
                // card the same way.
                BelbetecFilledButton(
                    text = stringResource(com.belbetec.playerapp.base.R.string.button_ok),
                    onClick = onDismiss
                )
            }
            // The close button is declared after the Column, so it draws on top of it, pinned to
            // the top-end corner.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .size(24.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

/**
 * This preview differs from the other one only in message length, which shows how long text wraps.
 */
@Preview
@Composable
private fun PreviewNonRecoverable() {
    MBAppTheme {
        MinesErrorDialog(
            error = "This is a test error. Super long error message. Super duper long.",
            onDismiss = {}
        )
    }
}

@Preview
@Composable
private fun PreviewRecoverable() {
    MBAppTheme {
        MinesErrorDialog(
            error = "This is a test error",
            onDismiss = {}
        )
    }
}
