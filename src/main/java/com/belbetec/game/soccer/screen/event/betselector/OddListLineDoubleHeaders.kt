/*
 * Draws two column titles side by side in one row, both styled alike in 11sp Space Grotesk at
 * weight 500.
 */
package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import com.belbetec.design.R
import com.belbetec.design.theme.LotoColor

/**
 * Column titles over a two-bets line: each title centered over its half, with the 8dp gap of
 * [OddListLineTwoBetsHorizontal].
 */
@Composable
fun OddListLineDoubleHeaders(
    titleLeft: String,
    titleRight: String,
) {
    // Both titles carry weight 1f, so whatever width the row is given, minus the one 8dp gap, is
    // split evenly. For example, a 328dp row leaves 320dp, giving 160dp per title. Keeping this
    // gap equal to the one in the line below keeps each title over its half.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The left title's style is written out in full and the right title repeats it. A change
        // to one must be made to both, or the two headers will look mismatched.
        Text(
            modifier = Modifier.weight(1f),
            text = titleLeft,
            style = TextStyle(
                fontSize = 11.sp,
                lineHeight = 16.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = LotoColor.soccerTextPrimary,
                textAlign = TextAlign.Center,
            ),
        )
        // Uses the same style as the left title; only the text differs.
        Text(
            modifier = Modifier.weight(1f),
            text = titleRight,
            style = TextStyle(
                fontSize = 11.sp,
                lineHeight = 16.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = LotoColor.soccerTextPrimary,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
