/*
 * Renders a vertical stack of overlapping circular avatars for up to `count` bets, filling any
 * unused slots with empty circles. The bet list is cut to `count`, null placeholders are added in
 * front, and each entry becomes a keyed lazy item that shows either the bettor's avatar or only
 * the themed circle.
 */
package com.belbetec.game.hilo.screen.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.hilo.model.HiLoBetItem
import com.belbetec.game.hilo.screen.localHiLoTheme

@Composable
fun PlayersList(
    bets: List<HiLoBetItem.Bet>,
    count: Int,
    modifier: Modifier = Modifier,
) {
    // Bets beyond `count` are dropped, so only the first `count` entries in list order are shown.
    val visibleBets = bets.take(count)

    // Empty slots go in front so the list always shows exactly `count` items
    val placeholderCount = (count - visibleBets.size).coerceAtLeast(0)
    // For example, 2 bets with count 5 give [null, null, null, bet1, bet2], while 8 bets with
    // count 5 give five bets and no nulls.
    val items = if (placeholderCount > 0) List<HiLoBetItem.Bet?>(placeholderCount) { null } + visibleBets
    else visibleBets

    // The negative 16dp spacing pulls each 32dp circle halfway over the previous one, which stacks
    // the avatars.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(-(16.dp)),
        reverseLayout = false
    ) {
        // Real bets are keyed by betId so animateItem can follow them as they shift. Placeholders
        // use their index, so their keys differ from each other.
        items(
            count = items.size,
            key = { index -> items[index]?.betId ?: "empty:$index" }
        ) { index ->
            Box(
                modifier = Modifier
                    .animateItem()
                    .size(32.dp)
                    .background(localHiLoTheme.current.controlBackground, CircleShape)
                    .border(2.dp, localHiLoTheme.current.backgroundColor, CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // Null entries render only the bordered background circle.
                items[index]?.let {
                    // The user placeholder icon shows while the avatar loads and if loading fails.
                    AsyncImage(
                        model = it.avatarUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(30.dp)
                            .padding(1.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(id = R.drawable.ic_placeholder_user),
                        error = painterResource(id = R.drawable.ic_placeholder_user),
                    )
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    MBAppTheme {
        // With no bets and count 6, the preview shows six empty circles.
        PlayersList(
            bets = emptyList(),
            count = 6
        )
    }
}
