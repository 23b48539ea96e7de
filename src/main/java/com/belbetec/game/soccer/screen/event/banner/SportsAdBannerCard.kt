/*
 * Renders one sports banner as a rounded card of fixed height, drawing a remote banner through
 * Coil's AsyncImage and a resource banner through a local painter. A click handler is attached
 * only when the banner is remote and has a non-blank link, and a click passes that link to
 * onClick.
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

/**
 * Одна карточка баннера на экране спорта. Высота 136, соотношение сторон 16:9.
 * Клик доступен только для удалённого баннера с непустой ссылкой.
 */
@Composable
fun SoccerAdBannerCard(
    banner: SportBanners.Banner,
    onClick: (String) -> Unit,
) {
    // The background gets its own rounded shape because it is applied before clip, so it still
    // shows through transparent image areas. With a height of 136dp and a 16:9 ratio, the width
    // comes to about 241.8dp (136 × 16 / 9) when the parent allows it.
    val cardModifier = Modifier
        .background(LotoColor.soccerBackgroundDark, RoundedCornerShape(16.dp))
        .height(136.dp)
        .aspectRatio(16f / 9f)
        .clip(RoundedCornerShape(16.dp))
        .then(
            if (banner is SportBanners.Banner.Remote && !banner.linkUrl.isNullOrBlank())
                Modifier.clickable { banner.linkUrl?.let(onClick) }
            else Modifier
        )

    Box(modifier = cardModifier) {
        // Both branches fill the card and crop the image to cover it.
        when (banner) {
            is SportBanners.Banner.Remote -> AsyncImage(
                model = banner.imageUrl, contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            is SportBanners.Banner.Resource -> Image(
                painter = painterResource(banner.imageRes), contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
