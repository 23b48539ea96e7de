/*
 * Renders the prize amount inside an AnimatedContent slot. It shows the formatted prize only while
 * a winning label is shown, the prize applies and the total prize is positive; otherwise it shows
 * a dash placeholder. It also stores the last shown prize in previousPrizeState, which sets the
 * font size once the label is no longer shown.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.R
import com.belbetec.game.slots.screen.model.SlotsWinningLabelEvent
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

import java.math.BigDecimal

internal class PrizeLabelContent(
    private val hasPrize: Boolean,
    private val colorTheme: SlotBaseTheme,
    private val winFontSize: TextUnit,
    private val noWinFontSize: TextUnit,
    private val winningLabelState: MutableState<SlotsWinningLabelEvent>,
    private val totalPrizeState: MutableState<BigDecimal>,
    private val previousPrizeState: MutableState<BigDecimal>
) {
    @Composable
    operator fun AnimatedContentScope.invoke(targetPrize: BigDecimal) {
        val text: String

        val isShowLabel = winningLabelState.value is SlotsWinningLabelEvent.Show
        // The check uses the total prize, but the text shows targetPrize floored to money format.
        // If hasPrize is false or the total is zero, the text is "--".
        text = if (isShowLabel && hasPrize && totalPrizeState.value > BigDecimal.ZERO) {
            // Written during composition so that, after the label hides, the size branch can still
            // tell whether a prize was shown.
            previousPrizeState.value = targetPrize
            targetPrize.toMoneyFlooredFormat()
        } else {
            "--"
        }
        Text(
            text = text,
            modifier = Modifier,
            style = TextStyle(
                color = colorTheme.controlBackground,
                fontSize = when {
                    isShowLabel -> when {
                        hasPrize -> when {
                            totalPrizeState.value > BigDecimal.ZERO -> winFontSize
                            else -> noWinFontSize
                        }

                        else -> noWinFontSize
                    }

                    else -> when (previousPrizeState.value) {
                        // Matched with equals, which for BigDecimal also compares scale: a stored
                        // 0 picks noWinFontSize, while 0.00 falls through to winFontSize.
                        BigDecimal.ZERO -> noWinFontSize
                        else -> winFontSize
                    }
                },
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(
                    Font(R.font.righteous_regular)
                ),
                textAlign = TextAlign.Center
            )
        )
    }
}
