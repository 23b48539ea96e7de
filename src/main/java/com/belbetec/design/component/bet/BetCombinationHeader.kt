/*
 * Draws the column header for a bet combination table: four equal-width columns labelled bet,
 * wager with a coins icon, a literal "X", and prize with a cup icon, above a divider line.
 * contentColor is provided through LocalContentColor so every label and the coins icon read it,
 * while the cup icon takes iconPrizeColor alone and dividerColor only colors the bottom border.
 */
package com.belbetec.design.component.bet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belbetec.design.R
import com.belbetec.design.theme.LotoTypography
import com.belbetec.design.utils.Border
import com.belbetec.design.utils.border

@Composable
fun BetCombinationHeader(
    contentColor: Color,
    iconPrizeColor: Color,
    dividerColor: Color,
) {
    // Providing the color here lets each child read LocalContentColor.current instead of taking a
    // color argument, so changing contentColor recolors every label and the coins icon at once.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // All four children carry weight(1f), so the width left after the three 8.dp gaps splits
        // evenly; a 360.dp row gives (360 − 3×8) / 4 = 84.dp per column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(bottom = Border(width = 1.dp, color = dividerColor))
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The first column stays start-aligned, while the other three push their content to
            // the end of their cells.
            Text(
                text = stringResource(R.string.bet),
                modifier = Modifier.weight(1f),
                color = LocalContentColor.current,
                style = LotoTypography.betHeaderTextStyle,
            )

            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                Text(
                    text = stringResource(R.string.wager),
                    color = LocalContentColor.current,
                    style = LotoTypography.betHeaderTextStyle,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // With no size modifier, the coins icon falls back to Icon's default size, unlike
                // the prize cup below, which is fixed at 16.dp.
                Icon(
                    painter = painterResource(R.drawable.ic_coins),
                    tint = LocalContentColor.current,
                    contentDescription = null,
                )
            }

            // As a single Text filling its weighted cell, this label needs textAlign End to sit at
            // the right edge, where the nested Rows use Arrangement.End instead.
            Text(
                text = "X",
                modifier = Modifier.weight(1f),
                color = LocalContentColor.current,
                textAlign = TextAlign.End,
                style = LotoTypography.betHeaderTextStyle,
            )

            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                Text(
                    text = stringResource(R.string.prize),
                    color = LocalContentColor.current,
                    style = LotoTypography.betHeaderTextStyle,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // This tint bypasses LocalContentColor, so the cup keeps iconPrizeColor whatever
                // contentColor is.
                Icon(
                    painter = painterResource(R.drawable.ic_winning_cup),
                    modifier = Modifier.size(16.dp),
                    tint = iconPrizeColor,
                    contentDescription = null,
                )
            }
        }
    }
}
