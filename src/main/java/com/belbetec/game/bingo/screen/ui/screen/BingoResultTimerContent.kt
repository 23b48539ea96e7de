/*
 * Draws a full-width cell with the replay-same-cards label and, when a timer value is given, that
 * value as text from toSeconds. Both texts sit in one Box, so they share the same space instead of
 * being laid out side by side.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.toSeconds
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.game.bingo.R

/**
 * The RowScope receiver means this can only be called inside a Row, although the Box below fills
 * the width with fillMaxWidth rather than a weight.
 */
@Composable
fun RowScope.BingoResultTimerContent(timer: Int?) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The label is centered while the timer is aligned to CenterEnd, so a long label can
        // overlap the timer.
        AutoSizeText(
            text = stringResource(id = R.string.replay_same_cards_label),
            modifier = Modifier.align(Alignment.Center),
            fontSize = 14.sp,
            style = TextStyle(
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.space_grotesk_medium),
                ),
                color = Color(0xFF02006D),
                textAlign = TextAlign.Center,
            ),
        )
        // A null timer shows only the label, but a timer of zero is still drawn.
        timer?.let {
            AutoSizeText(
                text = timer.toSeconds(),
                style = TextStyle(
                    color = Color(0xFFEB3938),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_medium)),
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        }
    }
}
