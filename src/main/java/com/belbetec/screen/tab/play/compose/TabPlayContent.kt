/*
 * Renders the play tab as a pull-to-refresh lazy list driven by a HomeScreenViewState.
 * TabPlayContent shows a looping progress animation while the state is loading, and otherwise
 * hands the menu to tabPlayLoadedContent, which emits one list item per menu entry and picks a
 * composable by entry type. User actions leave through three callbacks: menu actions, slider taps,
 * and a retry callback shared by pull-to-refresh and error items. The list scrolls back to its
 * first item whenever a new state arrives.
 */
package com.belbetec.screen.tab.play.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.business.homeloader.HomeScreenViewState
import com.belbetec.business.homeloader.content.PlayMenuAction
import com.belbetec.business.homeloader.content.PlayMenuContentItem
import com.belbetec.common.config.SliderItem
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.base.config.TabPlayBanners
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The callbacks default to no-ops, so a caller such as the preview only has to pass the state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabPlayContent(
    menu: HomeScreenViewState,
    onClickListener: (PlayMenuAction) -> Unit = {},
    sliderListener: (SliderItem) -> Unit = {},
    buttonTryAgainClicked: () -> Unit = {},
) {
    val progressBarComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            R.raw.progress_anim
        )
    )
    // Hoisted here so the LaunchedEffect below can reset the position of the same list it drives.
    val scrollState = rememberLazyListState()
    // Local UI flag only; it is not tied to whether the reload triggered by the callback has
    // finished.
    var isRefreshing by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Restarts whenever menu compares unequal to the previous key, so each new state scrolls the
    // list to its top, including the switch from loading to loaded.
    LaunchedEffect(menu) {
        scrollState.animateScrollToItem(0)
    }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            coroutineScope.launch {
                // The indicator is set before the callback so it shows even if the reload returns
                // at once.
                isRefreshing = true
                buttonTryAgainClicked()
                // The spinner stays for a fixed 1000 ms however long the reload takes, then is
                // cleared.
                delay(1000)
                isRefreshing = false
            }
        },
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = scrollState,
            contentPadding = PaddingValues(vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (menu.isLoading) {
                item {
                    // Int.MAX_VALUE iterations keeps the animation looping for as long as the
                    // loading item stays in the list.
                    LottieAnimation(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .size(54.dp),
                        composition = progressBarComposition,
                        iterations = Int.MAX_VALUE
                    )
                }
            } else {
                tabPlayLoadedContent(menu.playMenu, onClickListener, sliderListener, buttonTryAgainClicked)
            }
            // Appended in both branches, so the list always ends with 16 dp of space on top of the
            // 16 dp item spacing.
            item {
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}

fun LazyListScope.tabPlayLoadedContent(
    menu: List<PlayMenuContentItem>,
    onClickListener: (PlayMenuAction) -> Unit,
    sliderListener: (SliderItem) -> Unit,
    buttonTryAgainClicked: () -> Unit
){
    // Each entry becomes its own lazy item with no key passed, so items are identified by
    // position.
    menu.forEach { menuItem ->
        item {
            Box(
                modifier = Modifier.animateItem(),
                contentAlignment = Alignment.TopStart
            ) {
                when (menuItem) {
                    is PlayMenuContentItem.Carousel -> {
                        // An empty carousel still leaves an empty Box item, which keeps its share
                        // of the list spacing.
                        if (menuItem.slides.isNotEmpty()) {
                            TabPlayCarousel(
                                items = menuItem.slides,
                                onBannerClicked = sliderListener,
                            )
                        }
                    }

                    is PlayMenuContentItem.LotteryAvailableGame -> {
                        // Labels are built from the first three positive multipliers, then
                        // deduplicated; for example [0, 2, 5, 5, 10] becomes [2, 5, 5], then [2,
                        // 5], then "X2" and "X5".
                        TabPlayLotteryHomeButton(
                            gameType = menuItem.gameType,
                            multipliers = menuItem.multipliers
                                .filter { it > 0 }
                                .take(3)
                                .distinct()
                                .map { "X$it" },
                            modifier = Modifier,
                            onClick = {
                                onClickListener(PlayMenuAction.NavigateToLotteryGame(menuItem.gameType))
                            },
                        )
                    }

                    is PlayMenuContentItem.LotteryGameInProcessing -> {
                        // A game still in processing shows the same button with no multipliers and
                        // no click handler.
                        TabPlayLotteryHomeButton(
                            gameType = menuItem.gameType,
                            multipliers = emptyList(),
                            modifier = Modifier,
                            onClick = null,
                        )
                    }

                    is PlayMenuContentItem.TwoButtonsRow -> {
                        // A row whose first game is missing has nothing to show.
                        val first = menuItem.games.first
                        // When the first game is null the item is still emitted but stays empty.
                        if (first != null) {
                            TabPlayTwoGameButtons(
                                games = first to menuItem.games.second,
                                onClickListener = onClickListener
                            )
                        }
                    }

                    is PlayMenuContentItem.LotteryNextLottery -> {
                        TabPlayNextLottery(
                            nextLotteries = menuItem.nextLotteries,
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                        )
                    }

                    is PlayMenuContentItem.PromotionsSeparator -> {
                        TabPlayPromotionSeparator(text = menuItem.title)
                    }

                    is PlayMenuContentItem.Error -> {
                        // The error's retry uses the same callback as pull-to-refresh.
                        TabPlayError(menuItem.error, buttonTryAgainClicked)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme(true) {
        // A loading state means the preview shows only the progress animation and the trailing
        // spacer.
        TabPlayContent(HomeScreenViewState(isLoading = true, banners = TabPlayBanners.defaultForPlayer))
    }
}
