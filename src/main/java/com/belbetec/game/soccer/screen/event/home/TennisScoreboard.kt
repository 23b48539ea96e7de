/*
 * Draws a tennis score grid with one column per set: home scores in the upper row, away scores in
 * the lower row, and small set numbers laid over the top-right corner. The score list is cut or
 * padded to a fixed count of five sets before drawing. All three rows use the same column width so
 * that each set number sits in line with its two scores.
 */
package com.belbetec.game.soccer.screen.event.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.orElse
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor

@Composable
fun TennisScoreboard(
    scores: List<TennisScore>,
    modifier: Modifier = Modifier
) {
    // Always draw exactly TENNIS_SETS_AMOUNT sets, padding missing ones with nulls
    val scoresToDraw = buildList<TennisScore?> {
        addAll(scores.take(TENNIS_SETS_AMOUNT))
        // A negative offset means nothing is added, because take already capped the list. For
        // example, 2 scores give offset 3, so 3 dash columns are drawn; 7 scores give offset -2,
        // so only the first 5 are drawn.
        val offset = TENNIS_SETS_AMOUNT - scores.size
        if (offset > 0) repeat(offset) {
            add(null)
        }
    }
    // This holds by construction. If it failed, it would throw IllegalStateException during
    // composition.
    check(scoresToDraw.size == TENNIS_SETS_AMOUNT)
    Box(
        modifier = modifier,
    ) {
        // Both score rows replace this colour with white, so only its size, font and spacing take
        // effect.
        val textStyle = TextStyle(
            color = LotoColor.soccerLockIcon,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
            fontWeight = FontWeight(500),
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        )
        val textStyleSmall = TextStyle(
            color = LotoColor.soccerLockIcon,
            fontSize = 8.sp,
            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
            fontWeight = FontWeight(500),
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp,
        )
        // Every score and label cell shares this width, so five sets take 80dp in each row.
        val textStyleWidth = 16.dp
        Column(
            modifier = Modifier.fillMaxHeight()
        ) {
            // Giving weight 1 to each row splits the column's full height evenly between the home
            // and away rows.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                scoresToDraw.forEach {
                    // A padded null set or a null score gives a null string, which orElse replaces
                    // with "-".
                    Text(
                        modifier = Modifier
                            .width(textStyleWidth),
                        text = it?.homeScore?.toString().orElse("-"),
                        style = textStyle.copy(color = LotoColor.white),
                    )
                }
            }
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                scoresToDraw.forEach {
                    Text(
                        modifier = Modifier
                            .width(textStyleWidth),
                        text = it?.awayScore?.toString().orElse("-"),
                        style = textStyle.copy(color = LotoColor.white),
                    )
                }
            }
        }
        // Placed after the Column in the Box, so these labels are drawn on top of the scores at
        // the top end.
        Row(
            modifier = Modifier.align(Alignment.TopEnd),
            verticalAlignment = Alignment.Top
        ) {
            // Labels run from 1 to 5 by index, whatever the scores hold.
            scoresToDraw.forEachIndexed { index, _ ->
                Text(
                    modifier = Modifier.width(textStyleWidth),
                    text = (index + 1).toString(),
                    style = textStyleSmall,
                )
            }
        }
    }
}

@Composable
private fun Preview() {
    MBAppTheme {
        // With two sets given, the remaining three columns show dashes.
        TennisScoreboard(
            scores = listOf(TennisScore(6, 4), TennisScore(2, 6)),
            modifier = Modifier.padding(4.dp)
        )
    }
}

private const val TENNIS_SETS_AMOUNT = 5
