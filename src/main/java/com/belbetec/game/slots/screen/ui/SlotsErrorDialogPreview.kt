/*
 * Renders SlotsErrorDialog in two Compose previews, one for an error the player may retry and one
 * marked as not recoverable. Apart from the message text, isRecoverable is the only input that
 * differs between them. Both pass an empty onDismiss and the shared previewTheme, so closing the
 * dialog in a preview does nothing.
 */
package com.belbetec.game.slots.screen.ui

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

import com.belbetec.design.R
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.slots.screen.model.SlotsError
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.playerapp.base.R as BaseR

/**
 * The recoverable case sets isRecoverable to true. Compare it with PreviewNonRecoverable to see
 * what that one flag changes in the dialog.
 */
@Preview
@Composable
private fun PreviewRecoverable() {
    // MBAppTheme wraps the dialog so it draws under the app theme as it would on a real screen,
    // while colorTheme is passed to the dialog separately.
    MBAppTheme {
        SlotsErrorDialog(
            error = SlotsError(
                message = "Some error—need try again, you can",
                isRecoverable = true,
            ),
            onDismiss = {},
            colorTheme = previewTheme
        )
    }
}

/**
 * The non-recoverable case makes the same call with isRecoverable set to false and a different
 * message.
 */
@Preview
@Composable
private fun PreviewNonRecoverable() {
    MBAppTheme {
        SlotsErrorDialog(
            error = SlotsError(
                message = "Some error—restart app",
                isRecoverable = false,
            ),
            onDismiss = {},
            colorTheme = previewTheme
        )
    }
}
