/*
 * Shows a poker error as a rounded card with an uppercased header, the error's message and an OK
 * button, plus a close icon in the top-right corner. Both the OK button and the close icon call
 * the same onDismiss callback, so the caller keeps the visibility state and must stop composing
 * the card there. All text, icon and background colours come from the supplied colorTheme.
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
import com.belbetec.game.poker.screen.model.PokerError

/**
 * Shows error.message unchanged and does nothing to hide itself. Dismissal depends entirely on
 * what the caller does inside onDismiss.
 */
@Composable
fun PokerErrorDialog(
    error: PokerError,
    onDismiss: () -> Unit,
    colorTheme: PokerBaseTheme
) {
    // With Color.Unspecified this Surface paints no fill of its own; the card's colour and rounded
    // corners come from the Box below. The 16dp outer padding keeps the card off the screen edges,
    // and the wrap modifiers size it to its content.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        color = Color.Unspecified
    ) {
        // background comes before padding, so the coloured rounded shape also covers the 4–8dp
        // inner padding. The Box overlays its two children in the same area: the centred Column
        // and the close button pinned to the top end.
        Box(
            modifier = Modifier
                .background(
                    color = colorTheme.controlBackground,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Main content
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Header
                Text(
                    text = stringResource(com.belbetec.playerapp.base.R.string.error).uppercase(),
                    style = TextStyle(
                        color = colorTheme.text,
                        fontSize = 21.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.righteous_regular))
                    )
                )

                // Error Message
                Text(
                    text = error.message,
                    style = TextStyle(
                        color = colorTheme.text,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.righteous_regular)),
                        textAlign = TextAlign.Center
                    )
                )

                // OK Button
                BelbetecFilledButton(
                    text = stringResource(com.belbetec.playerapp.base.R.string.button_ok),
                    onClick = onDismiss
                )
            }
            // This button is declared after the Column, so it is drawn on top of it. It sits 8dp +
            // 4dp below the card's top edge.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp)
            ) {
                // The tint uses the theme's text colour, so the icon matches the header and
                // message.
                Icon(
                    Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(24.dp),
                    tint = colorTheme.text
                )
            }
        }
    }
}
