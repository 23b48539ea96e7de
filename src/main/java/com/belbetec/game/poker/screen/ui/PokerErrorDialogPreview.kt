/*
 * Shows the poker error dialog in two previews that differ only in whether the error is
 * recoverable, so both variants can be compared with identical message text. Both wrap the dialog
 * in the app theme and pass the shared mainPokerTheme palette directly. Dismissal does nothing.
 */
package com.belbetec.game.poker.screen.ui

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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.poker.screen.PokerBaseTheme
import com.belbetec.game.poker.screen.mainPokerTheme
import com.belbetec.game.poker.screen.model.PokerError

/**
 * This is the non-recoverable case. It shares its long message with the recoverable preview, so
 * any layout difference comes from the flag alone.
 */
@Preview
@Composable
private fun PreviewNonRecoverable() {
    MBAppTheme {
        // colorTheme is the shared mainPokerTheme value rather than a fresh PokerBaseTheme(), so
        // edits to that value show up here.
        PokerErrorDialog(
            error = PokerError(
                recoverable = false,
                message = "Sorry, you are not currently allowed to play. Please try again later or contact support.",
            ),
            onDismiss = {},
            colorTheme = mainPokerTheme
        )
    }
}

@Preview
@Composable
private fun PreviewRecoverable() {
    MBAppTheme {
        // onDismiss is a no-op and nothing removes the dialog from composition, so it stays on
        // screen after a dismiss in interactive preview.
        PokerErrorDialog(
            error = PokerError(
                recoverable = true,
                message = "Sorry, you are not currently allowed to play. Please try again later or contact support.",
            ),
            onDismiss = {},
            colorTheme = mainPokerTheme
        )
    }
}
