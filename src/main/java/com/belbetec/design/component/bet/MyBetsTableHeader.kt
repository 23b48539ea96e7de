/*
 * Lays out the bets header as three equal-weight cells: a time title on the left, then, each
 * pushed to the right of its cell, the wager title with a coins icon and the prize title with a
 * cup icon. The header text colour is provided once as LocalContentColor, and the titles and the
 * coins icon read it back from there; only the cup icon uses its own iconPrizeColor.
 */
package com.belbetec.design.component.bet

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belbetec.design.R
import com.belbetec.design.theme.LotoTypography

/**
 * Column titles over the player's own bets, in the three equal columns of MyBetItemComposable:
 * time, wager and prize.
 */
@Composable
fun MyBetsTableHeader(
    colors: BetTableColors = BetsTableHeaderDefaults.colors(),
) {
    // Providing the colour here gives the texts and the coins icon one source, so changing
    // headerTextColor recolours all of them except the cup icon.
    CompositionLocalProvider(LocalContentColor provides colors.headerTextColor) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colors.backgroundColor)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Each of the three cells has weight(1f), so the width is split into thirds and the
            // columns stay equal whatever the title lengths.
            Text(
                text = stringResource(id = R.string.label_time),
                modifier = Modifier.weight(1f),
                color = LocalContentColor.current,
                style = LotoTypography.betHeaderTextStyle,
            )
            // Arrangement.End packs the title and its icon against the right edge of the middle
            // third.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                Text(
                    text = stringResource(id = R.string.wager),
                    color = LocalContentColor.current,
                    style = LotoTypography.betHeaderTextStyle,
                )
                // A 4 dp gap between title and icon; the prize cell uses the same gap.
                Spacer(modifier = Modifier.width(4.dp))
                // A null contentDescription makes the icon decorative, so only the title text is
                // read out.
                Icon(
                    painter = painterResource(id = R.drawable.ic_coins),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = LocalContentColor.current,
                )
            }
            // Same layout as the wager cell: right-aligned title and icon in the last third.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                Text(
                    text = stringResource(id = R.string.prize),
                    color = LocalContentColor.current,
                    style = LotoTypography.betHeaderTextStyle,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Tinted with iconPrizeColor rather than LocalContentColor, so the cup can differ
                // in colour from the titles.
                Icon(
                    painter = painterResource(id = R.drawable.ic_winning_cup),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colors.iconPrizeColor,
                )
            }
        }
    }
}
