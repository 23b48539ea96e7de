/*
 * Draws a full-width strip 20dp tall in the theme's primary color, rounded only at its two bottom
 * corners. A single small centered label sits inside it. Of the divider item, only its event is
 * read.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem

/**
 * The label comes from a formatted string resource, with the event's team1 as the first argument
 * and team2 as the second.
 */
@Composable
fun SoccerBoosterGroupDividerItemView(bet: SoccerBoosterCartItem.GroupDivider) {
    // Surface passes its minimum size down to its content, so the Box inside it spans the full
    // width and the full 20dp height.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp),
        shape = RoundedCornerShape(
            bottomStart = 16.dp,
            bottomEnd = 16.dp
        ),
        color = MaterialTheme.colorScheme.primary
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The Text's own Center alignment overrides the Box's TopStart default, so the label
            // sits in the middle of the strip instead of at its top-left corner.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                text = stringResource(
                    R.string.soccer_home_team_versus_away_team,
                    bet.event.team1,
                    bet.event.team2
                ),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.space_grotesk_regular)
                    ),
                    letterSpacing = 0.2.sp,
                    textAlign = TextAlign.Center
                ),
            )
        }
    }
}
