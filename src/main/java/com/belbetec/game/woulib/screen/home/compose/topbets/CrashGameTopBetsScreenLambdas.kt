/*
 * Builds the top bets table header over a divider, as a lambda with a LazyItemScope receiver, so
 * it can be passed where lazy-list item content of that type is expected. The body never uses the
 * receiver. Colors come from MaterialTheme and LocalCrashPalette each time it composes.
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
import com.belbetec.design.component.bet.TopBetsTableHeader
import com.belbetec.game.woulib.screen.home.compose.LocalCrashPalette

/** Sticky header of the top bets list: table header followed by a divider. */
internal val crashTopBetsStickyHeader: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the same color mapping as the leaderboard header, but the two BetTableColors
        // instances are built separately, so a color change must be made in both places.
        TopBetsTableHeader(
            colors = BetTableColors(
                backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                headerTextColor = MaterialTheme.colorScheme.onSurface,
                textColor = MaterialTheme.colorScheme.onSurface,
                iconPrizeColor = MaterialTheme.colorScheme.primary,
                textPrizeColor = LocalCrashPalette.current.success,
            ),
        )
        // This divider uses the same literal color as the leaderboard header; no shared constant
        // links the two.
        HorizontalDivider(color = Color(0xFF4F55B0))
    }
}
