package com.belbetec.game.soccer.screen.event.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * The banners of the sports home as one sideways-scrolling row: main banner cards at [SportsSliderSize.Big],
 * ad banner cards at [SportsSliderSize.Small]. A tap on a banner with a link hands the link to [onClick].
 */
@Composable
fun SportsBannersSlider(
    banners: SportBanners,
    onClick: (String) -> Unit,
    size: SportsSliderSize,
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(banners.banners) { banner ->
            when (size) {
                SportsSliderSize.Big -> SoccerMainBannerCard(banner, onClick)
                SportsSliderSize.Small -> SoccerAdBannerCard(banner, onClick)
            }
        }
    }
}
