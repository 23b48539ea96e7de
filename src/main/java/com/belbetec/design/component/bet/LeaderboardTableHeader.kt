/*
 * Draws a single padded row on the header background, with all three titles in the header text
 * colour and the same header style, spread across the full width.
 */
package com.belbetec.design.component.bet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belbetec.design.R
import com.belbetec.design.theme.LotoTypography

/**
 * Column titles over the leaderboard, in the columns of LeaderboardItemComposable: place, player
 * and score.
 */
@Composable
fun LeaderboardTableHeader(
    colors: BetTableColors = BetsTableHeaderDefaults.colors(),
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colors.backgroundColor)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // A fixed 44 dp width, so the place title takes the same room whatever its text.
        Text(
            text = "#",
            modifier = Modifier.width(44.dp),
            color = colors.headerTextColor,
            style = LotoTypography.betHeaderTextStyle,
        )
        // weight(1f) takes all the width left after the place and score titles, which pushes the
        // score title to the right end. This string comes from the base module's resources, while
        // the other title comes from the design module's R.
        Text(
            text = stringResource(id = com.belbetec.base.R.string.players),
            modifier = Modifier.weight(1f),
            color = colors.headerTextColor,
            style = LotoTypography.betHeaderTextStyle,
        )
        // No width or weight, so the score title keeps only its own text width at the end of the
        // row.
        Text(
            text = stringResource(id = R.string.score),
            color = colors.headerTextColor,
            style = LotoTypography.betHeaderTextStyle,
        )
    }
}
