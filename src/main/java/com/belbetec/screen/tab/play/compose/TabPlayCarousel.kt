/*
 * Shows a swipeable banner carousel with a row of dot indicators below it, and advances the
 * banners on a timer. TabPlayCarousel maps a large virtual page count onto the real item list with
 * modulo, so the pager, the dots and the auto-scroll loop all get the real index from
 * pagerState.currentPage. One effect keyed on the current page scrolls the dot row to keep the
 * active dot in view. Another restarts the timed advance each time a drag ends. CarouselItem draws
 * a placeholder logo and covers it with either a clickable remote image loaded through Coil or a
 * static drawable.
 */
package com.belbetec.screen.tab.play.compose

import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.belbetec.base.util.orZero
import com.belbetec.common.config.SliderItem
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

// delay between automatic page scrolls, in milliseconds
private const val SCROLL_ANIMATION_DURATION = 5000L

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabPlayCarousel(
    items: List<SliderItem>,
    onBannerClicked: (SliderItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        val realSize = items.size
        // a fixed number of virtual pages lets the carousel be swiped in both directions,
        // starting on a page that shows the first item
        val initialPage = 500 - 500 % realSize
        // Page 500 of 1000 sits in the middle, leaving about 500 swipes available in each
        // direction before the ends are reached.
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            pageCount = { 1000 },
        )
        // Drag state for the auto-scroll effect below, which pauses its loop while this is true.
        val isDrag = pagerState.interactionSource.collectIsDraggedAsState()
        val indicatorRowState = rememberLazyListState()

        // Reruns on every page change and only moves the dot row when the active dot reaches its
        // edge. Example: with 10 dots, 6 visible (0..5) and last = 4, moving to dot 5 scrolls to 5
        // - 6 + 2 = 1, so dots 1..6 show and the active dot is second from the right. Moving back
        // so the active dot is at or next to the first visible dot scrolls to one before it,
        // clamped at 0. Wrapping from 9 to 0 takes the second branch.
        LaunchedEffect(key1 = pagerState.currentPage) {
            val first = pagerState.currentPage % realSize
            val visible = indicatorRowState.layoutInfo.visibleItemsInfo.size
            val last = indicatorRowState.layoutInfo.visibleItemsInfo.lastOrNull()?.index.orZero()
                .minus(1)
            val start = indicatorRowState.firstVisibleItemIndex
            if (first > last) {
                val index = first.minus(visible)
                    .plus(2)
                indicatorRowState.animateScrollToItem(index)
            } else if (first <= start + 1) {
                val index = first.minus(1)
                    .coerceAtLeast(0)
                indicatorRowState.animateScrollToItem(index)
            }
        }

        // Providing null removes the overscroll effect, so swiping at either end shows nothing
        // extra.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // The 16dp content padding narrows each page, so with 8dp spacing about 8dp of each
            // neighbouring page shows at the sides.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 8.dp,
            ) { index: Int ->
                items.getOrNull(index % realSize)?.let {
                    CarouselItem(it, onBannerClicked, Modifier)
                }
            }
        }

        // Colors are read here because the LazyRow content block below is not composable and
        // cannot read MaterialTheme itself.
        val primary = MaterialTheme.colorScheme.primary
        val container = MaterialTheme.colorScheme.primaryContainer

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Fixed at 152dp with user scrolling off, so only the page-change effect above moves
            // it. At up to 16dp per dot, fewer than ten dots fit.
            LazyRow(
                modifier = Modifier
                    .padding(
                        top = 4.dp,
                    )
                    .wrapContentHeight()
                    .width(152.dp),
                state = indicatorRowState,
                horizontalArrangement = Arrangement.Center,
                userScrollEnabled = false,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Adds one dot item per real banner. The active index and color are computed at
                // this level from pagerState.currentPage.
                repeat(realSize) { index ->
                    val current = pagerState.currentPage % realSize
                    val color = if (current == index) {
                        primary
                    } else {
                        container
                    }

                    item(key = "item$index") {
                        // derivedStateOf limits recomposition to changes of the first visible
                        // index, not every scroll offset change.
                        val firstIndex by remember {
                            derivedStateOf { indicatorRowState.firstVisibleItemIndex }
                        }
                        val lastIndex = indicatorRowState.layoutInfo.visibleItemsInfo
                            .lastOrNull()?.index ?: 0
                        // The active dot and dots strictly inside the visible window are 8dp. The
                        // first and last visible dots shrink to 4dp. Example: with dots 2..7
                        // visible and dot 4 active, dots 3..6 are 8dp and 2 and 7 are 4dp.
                        val size by animateDpAsState(
                            targetValue = if (index == current) {
                                8.dp
                            } else if (firstIndex + 1 <= index && index < lastIndex) {
                                8.dp
                            } else {
                                4.dp
                            },
                            label = "Scale animation",
                        )

                        // Padding comes before background, so the 4dp gap stays outside the
                        // coloured circle.
                        Box(
                            modifier = Modifier
                                .padding(4.dp)
                                .background(color = color, shape = CircleShape)
                                .size(size = size),
                        )
                    }
                }
            }
        }

        // The key is the State object itself, which keeps the same instance, so this launches once
        // and snapshotFlow follows its value. collectLatest cancels the running loop when dragging
        // starts and starts a new one when it ends. Because the value starts false, auto-scroll
        // begins immediately. Every 5000ms it moves one page, and 999 wraps to 0. runCatching
        // keeps an exception from one scroll animation out of the loop.
        LaunchedEffect(key1 = isDrag) {
            snapshotFlow { isDrag.value }
                .collectLatest { isDragged ->
                    if (!isDragged) {
                        while (true) {
                            delay(SCROLL_ANIMATION_DURATION)
                            runCatching {
                                pagerState.animateScrollToPage(
                                    page = (pagerState.currentPage + 1) % pagerState.pageCount,
                                )
                            }
                        }
                    }
                }
        }
    }
}

@Composable
private fun CarouselItem(
    item: SliderItem,
    onClick: (SliderItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(16.dp)
    // Fixed 16:9 box. clip gives the image the same rounded corners as the background.
    Box(
        modifier = modifier
            .aspectRatio(16f / 9f)
            .background(MaterialTheme.colorScheme.surfaceVariant, shape)
            .clip(shape),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first, so the tinted logo shows through wherever the banner does not cover it,
        // such as while a remote image is still loading.
        Image(
            painter = painterResource(id = R.drawable.belbetec_logo_placeholder),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant),
        )
        when (item) {
            is SliderItem.RemoteBanner -> {
                val context = LocalContext.current
                // On API 28 and above the platform ImageDecoder path is used, and GifDecoder is
                // used below that. Either way animated banners can play.
                val gifImageLoader = ImageRequest.Builder(context)
                    .data(item.bannerUrl)
                    .decoderFactory(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            ImageDecoderDecoder.Factory()
                        } else {
                            GifDecoder.Factory()
                        },
                    )
                    .build()
                // Remembered so the clickable keeps the same interaction source across
                // recompositions.
                val interactionSource = remember { MutableInteractionSource() }

                // Only remote banners are clickable. FillHeight matches the box height, so wider
                // images are cropped at the sides.
                AsyncImage(
                    model = gifImageLoader,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true, color = Color.White),
                            onClick = {
                                onClick(item)
                            },
                        ),
                    contentScale = ContentScale.FillHeight,
                )
            }

            is SliderItem.StaticBanner -> {
                // Static banners have no click handler, so tapping one does not call
                // onBannerClicked.
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(id = item.resource),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CarouselPreviewDark() {
    // With a single item, realSize is 1, so every page shows this banner and only one dot is
    // drawn.
    val images = listOf(
        SliderItem.StaticBanner(resource = com.belbetec.common.R.drawable.static_banner),
    )
    MBAppTheme(
        dark = true,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TabPlayCarousel(images, {})
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CarouselPreviewLight() {
    val images = listOf(
        SliderItem.StaticBanner(resource = com.belbetec.common.R.drawable.static_banner),
    )
    MBAppTheme(
        dark = false,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TabPlayCarousel(images, {})
        }
    }
}
