/*
 * Draws one header row for a bets table, with a players label, a wager label with a coins icon, an
 * optional "X" multiplier column and a prize label with a cup icon. A CompositionLocalProvider
 * sets the header text color once, so each Text and the coins Icon read it from
 * LocalContentColor.current. The players column has a fixed width, and the other columns share the
 * rest of the row by equal weights.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belbetec.design.R
import com.belbetec.design.theme.LotoTypography

/**
 * With showMultiplier false, the "X" column is left out and the players column grows from 100dp to
 * 200dp, so the right-hand columns get less width.
 */
@Composable
fun TopBetsTableHeader(
    colors: BetTableColors = BetsTableHeaderDefaults.colors(),
    showMultiplier: Boolean = true,
) {
    // The prize icon does not use this provided color. It is tinted with colors.iconPrizeColor
    // instead.
    CompositionLocalProvider(LocalContentColor provides colors.headerTextColor) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colors.backgroundColor)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // On a 360dp row, 32dp of horizontal padding leaves 328dp. With the multiplier shown,
            // 328 - 100 = 228dp, split into three weighted columns of 76dp each. Without it, 328 -
            // 200 = 128dp, split into two columns of 64dp each.
            Text(
                text = stringResource(id = com.belbetec.base.R.string.players),
                modifier = Modifier.width(if (showMultiplier) 100.dp else 200.dp),
                color = LocalContentColor.current,
                style = LotoTypography.betHeaderTextStyle,
            )

            // The weighted columns take up all the leftover width, so SpaceBetween has no spare
            // space to place between the children.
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
                Spacer(modifier = Modifier.width(4.dp))
                // contentDescription is null, so screen readers skip this icon and read only the
                // wager text beside it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_coins),
                    contentDescription = null,
                    tint = LocalContentColor.current,
                )
            }

            // This column is right-aligned so the "X" lines up with the end of its weighted slot.
            if (showMultiplier) {
                Text(
                    text = "X",
                    modifier = Modifier.weight(1f),
                    color = LocalContentColor.current,
                    textAlign = TextAlign.End,
                    style = LotoTypography.betHeaderTextStyle,
                )
            }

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
                // This is the only icon with an explicit 16dp size. The coins icon keeps the Icon
                // default size.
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
