/*
 * Draws an error panel: a rounded box coloured from the given Keno2BaseTheme, holding an
 * uppercased localized title, the caller's message, an OK button and a close icon. The OK button
 * and the icon both call the same onDismiss callback. The composable keeps no state, so it only
 * disappears when the caller stops composing it. Colours come from the theme's controlBackground
 * and textColor, while the font and strings come from resource IDs.
 */
package com.belbetec.game.keno2.screen.ui.screens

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R as DesignR
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.game.keno2.screen.ui.Keno2BaseTheme
import com.belbetec.playerapp.base.R

/**
 * The message is shown as given, so the caller must localize it, and onDismiss may be called twice
 * if the user taps both controls quickly.
 */
@Composable
fun ErrorDialog(
    message: String,
    colorTheme: Keno2BaseTheme,
    onDismiss: () -> Unit,
) {
    // The Surface adds padding and sizes to its content, but its colour is Color.Unspecified, so
    // the visible panel colour comes from the Box background below.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        color = Color.Unspecified,
    ) {
        // Children of a Box are stacked in order, so the close icon declared after the Column is
        // drawn on top of it at the top-right corner.
        Box(
            modifier = Modifier
                .background(
                    color = colorTheme.controlBackground,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Центральный контент
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The title comes from a shared string resource and is uppercased at runtime, so
                // its resource text can stay in normal case.
                Text(
                    text = stringResource(R.string.error).uppercase(),
                    style = TextStyle(
                        color = colorTheme.textColor,
                        fontSize = 21.sp,
                        fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
                    ),
                )
                // Centre alignment keeps wrapped multi-line messages lined up under the centred
                // title.
                Text(
                    text = message,
                    style = TextStyle(
                        color = colorTheme.textColor,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                        textAlign = TextAlign.Center
                    ),
                )
                // Tapping OK does the same thing as the close icon. Both only report the tap
                // through onDismiss.
                BelbetecFilledButton(
                    text = stringResource(R.string.button_ok),
                    onClick = onDismiss
                )
            }

            // Иконка закрытия в правом верхнем углу
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp)
            ) {
                // The icon is tinted with the theme text colour so it matches the title on the
                // controlBackground fill.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(24.dp),
                    tint = colorTheme.textColor
                )
            }
        }
    }
}
