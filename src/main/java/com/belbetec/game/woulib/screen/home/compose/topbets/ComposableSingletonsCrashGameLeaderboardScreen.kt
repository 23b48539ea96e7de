/*
 * Draws the leaderboard table header above a divider inside a column. The header's colors are read
 * from MaterialTheme and LocalCrashPalette each time it composes, so they follow whatever theme
 * and palette are current at the call site. The divider's color is a fixed literal that ignores
 * the theme.
 */
package com.belbetec.game.woulib.screen.home.compose.topbets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belbetec.design.component.bet.BetTableColors
import com.belbetec.design.component.bet.LeaderboardTableHeader
import com.belbetec.game.woulib.screen.home.compose.LocalCrashPalette

/** Sticky header of the leaderboard list: table header followed by a divider. */
@Composable
internal fun CrashLeaderboardStickyHeader() {
    // Default arrangement and alignment stack the header and the divider directly, with no gap
    // between them.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The prize icon takes the theme's primary color, while the prize text takes the crash
        // palette's success color instead.
        LeaderboardTableHeader(
            colors = BetTableColors(
                backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                headerTextColor = MaterialTheme.colorScheme.onSurface,
                textColor = MaterialTheme.colorScheme.onSurface,
                iconPrizeColor = MaterialTheme.colorScheme.primary,
                textPrizeColor = LocalCrashPalette.current.success,
            ),
        )
        // The fixed ARGB value stays the same in light and dark themes.
        HorizontalDivider(color = Color(0xFF4F55B0))
    }
}
