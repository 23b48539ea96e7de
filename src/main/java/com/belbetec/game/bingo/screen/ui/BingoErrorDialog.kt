/*
 * Draws a themed error card for a BingoError with a title, a message and two ways to close it. A
 * rounded box painted in the theme's control background holds a centered column: the uppercase
 * error title, the message and an OK button. A close icon sits over the top-right corner of the
 * same box. The OK button and the close icon both call the same onDismiss, so the caller decides
 * when the dialog goes away. The previews show a non-recoverable and a recoverable error on a
 * phone and on a tablet.
 */
package com.belbetec.game.bingo.screen.ui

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
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.BingoError

/**
 * The colorTheme gives both the card background and the color of all text and the icon, so the
 * dialog follows whichever bingo theme is passed.
 */
@Composable
fun BingoErrorDialog(
    error: BingoError,
    onDismiss: () -> Unit,
    colorTheme: BingoBaseTheme,
) {
    // The Surface color is left unspecified so the visible fill comes from the rounded Box
    // background below, and the 16dp outer padding keeps the card off the edges.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        color = Color.Unspecified,
    ) {
        // The top padding is 8dp against 4dp on the other sides, which leaves room for the close
        // icon in the top-right corner.
        Box(
            modifier = Modifier
                .background(
                    color = colorTheme.controlBackground,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(
                    start = 4.dp,
                    top = 8.dp,
                    end = 4.dp,
                    bottom = 4.dp,
                )
        ) {
            // The 16dp spacing between items and the 16dp inner padding set the gaps between the
            // title, the message and the button.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The title comes from the shared base string resource and is uppercased here.
                Text(
                    text = stringResource(com.belbetec.playerapp.base.R.string.error).uppercase(),
                    style = TextStyle(
                        color = colorTheme.textColor,
                        fontSize = 21.sp,
                        fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    ),
                )
                // Only InsufficientFunds gets a localized balance message. Every other error shows
                // its own message text as given, which may be empty, as in the recoverable
                // preview.
                Text(
                    text = if (error == BingoError.InsufficientFunds) {
                        stringResource(com.belbetec.game.bingo.R.string.bingo_no_available_balance)
                    } else {
                        error.message
                    },
                    style = TextStyle(
                        color = colorTheme.textColor,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.righteous_regular)),
                        textAlign = TextAlign.Center,
                    ),
                )
                BelbetecFilledButton(
                    text = stringResource(com.belbetec.playerapp.base.R.string.button_ok),
                    onClick = onDismiss,
                )
            }
            // The icon is declared after the Column, so the Box draws it on top at the top-right
            // corner.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp),
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(24.dp),
                    tint = colorTheme.textColor,
                )
            }
        }
    }
}

/**
 * Each preview has two annotations so it renders on the default device and on a tablet.
 */
@Preview
@Preview(device = Devices.TABLET)
@Composable
private fun PreviewNonRecoverable() {
    MBAppTheme {
        BingoErrorDialog(
            error = BingoError.NonRecoverable("Non recoverable error with default display"),
            onDismiss = {},
            colorTheme = mainBingoTheme,
        )
    }
}

@Preview
@Preview(device = Devices.TABLET)
@Composable
private fun PreviewRecoverable() {
    // The empty message shows how the dialog looks with only the title and the button.
    MBAppTheme {
        BingoErrorDialog(
            error = BingoError.Recoverable(""),
            onDismiss = {},
            colorTheme = mainBingoTheme,
        )
    }
}
