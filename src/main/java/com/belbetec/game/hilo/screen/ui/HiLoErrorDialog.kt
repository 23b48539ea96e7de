/*
 * Draws an error card with an uppercase localized title, the given message centered below it, an
 * OK button, and a close icon laid over the card's top-end corner. The OK button and the close
 * icon both call the same onDismiss, and the composable holds no state, so the caller decides what
 * dismissing does. Background, text and icon colors come from the passed HiLoBaseTheme, while the
 * font is fixed. Two previews render it inside MBAppTheme with mainHiLoTheme.
 */
package com.belbetec.game.hilo.screen.ui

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
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.game.hilo.screen.mainHiLoTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R as DesignR
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.hilo.screen.HiLoBaseTheme
import com.belbetec.playerapp.base.R

/**
 * Nothing in this function hides the dialog: onDismiss is its only way out, and the caller chooses
 * what happens next.
 */
@Composable
fun HiLoErrorDialog(
    errorMessage: String,
    onDismiss: () -> Unit,
    colorTheme: HiLoBaseTheme,
) {
    // Color.Unspecified leaves the Surface unpainted, so the visible fill comes from the Box's
    // rounded background. The outer 16dp padding keeps the card away from the edges of its
    // container.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        color = Color.Unspecified,
    ) {
        // The background is applied before the padding, so the padding falls inside the rounded
        // card. A Box lets the Column and the close icon overlap, and the icon is drawn last, so
        // it sits on top.
        Box(
            modifier = Modifier
                .background(
                    color = colorTheme.controlBackground,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 4.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The 16dp spacing separates the title, the message and the button.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Kotlin's uppercase() ignores the device locale, so the casing comes out the same
                // in every locale.
                Text(
                    text = stringResource(id = R.string.error).uppercase(),
                    style = TextStyle(
                        color = colorTheme.text,
                        fontSize = 21.sp,
                        fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                    ),
                )
                // Centering matters because a long message wraps to several lines within the
                // Column's width.
                Text(
                    text = errorMessage,
                    style = TextStyle(
                        color = colorTheme.text,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                        textAlign = TextAlign.Center,
                    ),
                )
                // This button shares onDismiss with the close icon, so both dismiss paths behave
                // identically.
                BelbetecFilledButton(
                    text = stringResource(id = R.string.button_ok),
                    onClick = onDismiss,
                )
            }
            // Close button in the top-right corner, dismisses like the OK button
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp),
            ) {
                // The tint reuses the theme's text color, so the icon matches the text in any
                // HiLoBaseTheme.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(24.dp),
                    tint = colorTheme.text,
                )
            }
        }
    }
}

/**
 * The two previews differ only in message length, which shows how the card wraps text. Both use
 * no-op dismiss handlers.
 */
@Preview
@Composable
private fun PreviewNonRecoverable() = MBAppTheme {
    HiLoErrorDialog(
        errorMessage = "An unknown error occurred. Tap 'OK' to return to the home screen.",
        onDismiss = { },
        colorTheme = mainHiLoTheme,
    )
}

@Preview
@Composable
private fun PreviewRecoverable() = MBAppTheme {
    HiLoErrorDialog(
        errorMessage = "Something went wrong. Would you like to try again or return to the home screen?",
        onDismiss = { },
        colorTheme = mainHiLoTheme,
    )
}
