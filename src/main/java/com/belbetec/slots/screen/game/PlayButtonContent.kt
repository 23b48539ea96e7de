/*
 * Picks the play button's inner content from its state: a label in the Righteous font at 16 sp, or
 * a progress spinner while work is running.
 */
package com.belbetec.slots.screen.game

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.R

import java.util.Locale

@Composable
internal fun PlayButtonContent(
    playButtonState: PlayButtonState,
) {
    // Any state other than these three draws nothing.
    when (playButtonState) {
        PlayButtonState.Active -> {
            // Active shows the label upper-cased with Locale.ROOT, giving "PLAY".
            Text(
                text = "Play".uppercase(Locale.ROOT),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    fontSize = 16.sp,
                )
            )
        }
        PlayButtonState.Disabled -> {
            // Disabled shows the same label in its original casing.
            Text(
                text = buildString {
                    append("Play")
                },
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    fontSize = 16.sp,
                )
            )
        }
        PlayButtonState.InProgress -> {
            // InProgress replaces the label with a spinner in accent blue.
            CircularProgressIndicator(
                color = LotoColor.accentBlue,
            )
        }
        else -> {}
    }
}
