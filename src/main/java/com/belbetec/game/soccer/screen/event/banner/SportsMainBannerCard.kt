/*
 * Draws a sport banner as a rounded, fixed-height 16:9 card with either a remote image loaded by
 * Coil or a bundled drawable, both cropped to fill it. The caller receives the banner's link URL
 * on click, but a click handler is attached only to remote banners whose link is not blank.
 */
package com.belbetec.game.soccer.screen.event.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belbetec.design.theme.LotoColor

@Composable
fun SoccerMainBannerCard(
    banner: SportBanners.Banner,
    onClick: (String) -> Unit,
) {
    // The dark rounded background sits under the clipped image; the 169dp height with a 16/9 ratio
    // gives a width of about 300dp (169 × 16 / 9 ≈ 300.4).
    Box(
        modifier = Modifier
            .background (
                    LotoColor.soccerBackgroundDark, RoundedCornerShape (16.dp)
        )
            .height (169.dp)
            .aspectRatio (16f / 9f)
            .clip (RoundedCornerShape (16.dp))
            // Only remote banners with a link react to clicks.
            .then(
                if (banner is SportBanners.Banner.Remote && !banner.linkUrl.isNullOrBlank()) {
                    Modifier.clickable(
                        onClick = {
                            if (banner is SportBanners.Banner.Remote) {
                                // Passes the link to the caller and does nothing if linkUrl is
                                // null.
                                banner.linkUrl?.let { onClick(it) }
                            }
                        },
                    )
                } else {
                    // An empty Modifier leaves the chain unchanged, so resource banners and
                    // linkless remote ones get no click handling or ripple.
                    Modifier
                },
            ),
    ) {
        when (banner) {
            is SportBanners.Banner.Remote -> {
                AsyncImage(
                    model = banner.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            is SportBanners.Banner.Resource -> {
                Image(
                    painter = painterResource(banner.imageRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
