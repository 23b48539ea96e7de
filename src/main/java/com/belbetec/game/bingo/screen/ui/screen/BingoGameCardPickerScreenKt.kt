/*
 * Renders the bingo card-picking screen and turns each user gesture into a BingoAction passed to
 * onActionTriggered. The content appears only while the game flow is picking cards or has ended.
 * Data flows one way: the caller supplies a BingoViewState, and the screen keeps only local UI
 * state of its own, namely the selected tab index, two scroll states and an animated bottom
 * padding. A status panel, a three-tab segmented control and a two-column card grid stack in a
 * column. A strip of selected cards and the play bar are overlaid at the bottom of the same Box.
 * Loading more cards is requested from the grid's scroll position, and the bottom padding animates
 * with isVisible so the grid and the strip move together with the bar.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.ui.component.BingoPreGameCard
import com.belbetec.game.bingo.screen.ui.component.BingoPreGameCardSelected
import java.util.Locale
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.navigation.NavTarget
import com.belbetec.common.pagination.ListState
import com.belbetec.design.component.bottombar.BottomBarAction
import com.belbetec.design.component.header.SegmentButtonItem
import com.belbetec.design.component.header.SegmentedButtonsDefaults
import com.belbetec.design.component.header.SelectableSegmentedButtons
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.R
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.model.BingoBarMode
import com.belbetec.game.bingo.screen.model.BingoCardTableType
import com.belbetec.game.bingo.screen.model.BingoGameFlow
import com.belbetec.game.bingo.screen.model.BingoPlayButtonState
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.game.bingo.screen.model.toBottomBarState
import com.belbetec.game.bingo.screen.ui.BingoBottomBar
import com.belbetec.game.bingo.screen.ui.component.BingoGameStatusComponent
import com.belbetec.game.bingo.screen.ui.component.BlinkingText
import com.belbetec.design.R as DesignR
import com.belbetec.playerapp.base.R as BaseR

/**
 * Every change the user makes leaves as a BingoAction, and the cards, selection, counts and
 * navigation shown here change only when the caller passes a new viewState. isVisible drives both
 * the bottom bar's fade and the padding that keeps content clear of it. navigationCallback
 * receives navigation targets carried in the view state.
 */
@Composable
fun BingoGameCardPickerScreen(
    paddingValues: PaddingValues,
    isVisible: Boolean = true,
    isPreviewMode: Boolean,
    viewState: BingoViewState,
    colorTheme: BingoBaseTheme,
    navigationCallback: (navTarget: NavTarget) -> Unit = {},
    onActionTriggered: (BingoAction) -> Unit,
) {
    // Always enabled, so while this screen is composed the system back gesture is intercepted and
    // handed to the action handler as BingoAction.Back instead of popping the back stack directly.
    BackHandler(enabled = true) {
        onActionTriggered(BingoAction.Back)
    }

    val navigation = viewState.navigation
    // Handles navigation as a one-shot event. A non-null target is forwarded to
    // navigationCallback, and let skips a null one. The onConsumed callback reports
    // BingoAction.OnNavigationConsumed to the handler.
    EventEffect(
        event = navigation,
        onConsumed = { onActionTriggered(BingoAction.OnNavigationConsumed) }
    ) { navigationTarget ->
        navigationTarget?.let(navigationCallback)
    }

    // The index follows the order of segmentItems below: 0 for all cards, 1 for favourites, 2 for
    // last played. Because remember has no key, cardTableType is read only on first composition.
    // After that the index changes only through onItemSelected, so a later change of cardTableType
    // in the view state does not move the selected tab.
    val selectedTabState = remember {
        mutableIntStateOf(
            when (viewState.cardTableType) {
                BingoCardTableType.AllCards -> 0
                BingoCardTableType.FavouriteCards -> 1
                BingoCardTableType.LastGameCards -> 2
            }
        )
    }

    // In any other game flow nothing is laid out, although the back handler and the navigation
    // effect above stay active.
    if (viewState.gameFlow == BingoGameFlow.PickingCards || viewState.gameFlow == BingoGameFlow.GameEnded) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Remembered in the outer Box rather than inside the strip's else branch. That way the
            // LazyRow and the scroll effect share one state, and it survives the strip switching
            // between the empty hint and the row.
            val selectedCardsScrollState = rememberLazyListState()

            // Animate bottom padding with the bottom bar visibility
            val bottomPadding by animateDpAsState(
                targetValue = if (isVisible) 92.dp else 0.dp,
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearEasing
                ),
                label = "bottomPaddingAnimation"
            )


            // Main content column
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = bottomPadding + 64.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HorizontalDivider(color = Color(0xFF4146A1))

                // Receives the player count, the count of drawn numbers, the timers and the
                // winning combinations from the view state. The action handler is passed through
                // so the panel can send its own actions.
                BingoGameStatusComponent(
                    viewState.currentPlayers,
                    viewState.selectedNumbers.size,
                    25,
                    viewState.nextGameTimer,
                    viewState.roundDurationMillis,
                    true,
                    consumed(),
                    viewState.winningCombinations,
                    onActionTriggered
                )

                // Rebuilt on each composition because stringResource is a composable call. These
                // labels are uppercased with the default locale, unlike the play label below,
                // which uses Locale.ROOT.
                val segmentItems = listOf(
                    SegmentButtonItem(
                        stringResource(id = R.string.all_cards).uppercase(),
                        R.drawable.ic_all_cards
                    ),
                    SegmentButtonItem(
                        stringResource(id = R.string.favorites).uppercase(),
                        R.drawable.ic_heart_selected
                    ),
                    SegmentButtonItem(
                        stringResource(id = R.string.last_played).uppercase(),
                        R.drawable.ic_last_played
                    )
                )


                // initialIndex seeds the control from the remembered tab. On selection the local
                // index is updated first, then OnGameTableTypeChanged is sent with the same 0 to 2
                // index.
                SelectableSegmentedButtons(
                    items = segmentItems,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = SegmentedButtonsDefaults.colors(
                        indicatorColor = Color.White,
                        selectedTextColor = Color.White,
                        outlineColor = colorTheme.backgroundColor,
                        containerColor = colorTheme.backgroundColor,
                        unselectedTextColor = colorTheme.backgroundColor,
                    ),
                    style = TextStyle(
                        fontSize = 8.nonScaledSp,
                        fontFamily = FontFamily(Font(DesignR.font.satoshi_medium)),
                    ),
                    initialIndex = selectedTabState.intValue,
                    onItemSelected = { index ->
                        selectedTabState.intValue = index
                        onActionTriggered(BingoAction.OnGameTableTypeChanged(index))
                    }
                )

                // Created here, outside the grid, so the derived pagination check below can read
                // the grid's layout info.
                val cardsGridState = rememberLazyGridState()
                // Becomes true when the last visible card is close to the end of the loaded list
                val shouldStartPaginate = remember(viewState.cardTableCanPaginate) {
                    // Recomputed when the grid layout info it reads changes. The lambda is
                    // remembered again whenever cardTableCanPaginate changes.
                    derivedStateOf {
                        // When cardTableCanPaginate is false, the block returns false without
                        // reading layout info. Scrolling then triggers no recomputation, and the
                        // value only changes once the remember key changes.
                        if (viewState.cardTableCanPaginate) {
                            val numberOfItemToDetectEnd = 16
                            val lastVisibleItemIndex =
                                (cardsGridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                                    ?: -9)
                            // Example: with 40 loaded items the threshold is 40 - 16 = 24, so the
                            // check turns true once item index 24 or later is visible. With 10
                            // items the threshold is -6, and any visible item satisfies it.
                            lastVisibleItemIndex >= (cardsGridState.layoutInfo.totalItemsCount - numberOfItemToDetectEnd)
                        } else {
                            false
                        }
                    }
                }

                // The empty placeholder appears only on the favourites and last-played tabs. On
                // the all-cards tab an empty list still goes to the grid, where the pagination
                // effect can request cards.
                if (viewState.availableCards.isEmpty() && selectedTabState.intValue != 0) {
                    // Chosen from cardTableType rather than from the tab index. For AllCards both
                    // values are null, leaving only the spacer in the centred column.
                    val (icon, text) = when (viewState.cardTableType) {
                        BingoCardTableType.FavouriteCards -> Pair(
                            R.drawable.ic_heart_selected,
                            R.string.no_favourite_cards
                        )

                        BingoCardTableType.LastGameCards -> Pair(
                            R.drawable.ic_last_played,
                            R.string.no_last_played_cards
                        )

                        else -> Pair(null, null)
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        if (icon != null) {
                            Icon(
                                painter = painterResource(icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(50.dp)
                                    .width(50.dp),
                                tint = Color(0xFF686ECB)
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        if (text != null) {
                            Text(
                                text = stringResource(text),
                                modifier = Modifier
                                    .fillMaxWidth(),
                                style = TextStyle(
                                    color = Color(0xFF323792),
                                    fontSize = 12.nonScaledSp,
                                    fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                                    textAlign = TextAlign.Center
                                ),
                            )
                        }
                    }


                } else {
                    // Keyed on the derived boolean, so the effect restarts only when the near-end
                    // check flips. A load is requested only when the check is true,
                    // cardTableListState is IDLE and the all-cards tab is selected. Favourites and
                    // last played therefore never page through this path.
                    LaunchedEffect(shouldStartPaginate.value) {
                        if (shouldStartPaginate.value && viewState.cardTableListState == ListState.IDLE && selectedTabState.intValue == 0) {
                            onActionTriggered.invoke(BingoAction.LoadMoreCards)
                        }
                    }


                    // A Box lets the select-all button float over the bottom of the grid instead
                    // of taking a row of its own.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Two fixed columns. Items are addressed by index into availableCards, so
                        // the grid shows exactly the list in the current view state, and each card
                        // sends its own actions through the shared handler.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier
                                .fillMaxWidth(),
                            state = cardsGridState,
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            items(viewState.availableCards.size) {
                                BingoPreGameCard(bingoCard = viewState.availableCards[it], onAction = onActionTriggered)

                            }
                        }
                        // Select-all is offered only on the favourites and last-played tabs. It
                        // sends AddAllCards with the current tab index, so the handler can tell
                        // which of the two lists to add.
                        if (selectedTabState.intValue != 0) {
                            val minCardCount = viewState.minCardCount
                            val remainingCardsSelected = viewState.remainingCardsSelected
                            // The bottom padding rises from 8 dp to 28 dp under the same condition
                            // that shows the warning banner in the strip. The main column reserves
                            // only 64 dp above the bar, so the banner overlaps the grid's bottom
                            // edge, and the extra padding keeps the button above it.
                            Row(
                                modifier = Modifier
                                    .padding(
                                        bottom = if (1 <= remainingCardsSelected && remainingCardsSelected < minCardCount) 28.dp else 8.dp
                                    )
                                    .wrapContentSize()
                                    .align(Alignment.BottomCenter)
                                    .background(Color(0xFFFFBA2C), RoundedCornerShape(8.dp))
                                    .clickable {
                                        onActionTriggered(BingoAction.AddAllCards(selectedTabState.intValue))
                                    }
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(BaseR.drawable.ic_plus_24),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = Color(0xFF323792),
                                )
                                Text(
                                    text = stringResource(id = R.string.select_all),
                                    style = TextStyle(
                                        color = Color(0xFF323792),
                                        fontSize = 12.sp,
                                        fontFamily = FontFamily(Font(DesignR.font.satoshi_medium)),
                                        letterSpacing = 0.3.sp,
                                        lineHeight = 16.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Selected cards strip above the bottom bar
            Column(
                modifier = Modifier
                    .padding(bottom = bottomPadding)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // Example: with minCardCount 4, remainingCardsSelected values 1, 2 and 3 show the
                // warning banner, while 0, 4 or more show the divider instead.
                val minCardCount = viewState.minCardCount
                val remainingCardsSelected = viewState.remainingCardsSelected
                if (1 <= remainingCardsSelected && remainingCardsSelected < minCardCount) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFFFBF8FF))
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Formats the same select_or_more_cards string as the empty hint below,
                        // but with remainingCardsSelected instead of minCardCount.
                        Text(
                            text = stringResource(R.string.select_or_more_cards, viewState.remainingCardsSelected),
                            style = TextStyle(
                                color = Color(0xFFEB3937),
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(DesignR.font.satoshi_medium)),
                                letterSpacing = 0.3.sp,
                                lineHeight = 16.sp
                            )
                        )
                    }
                } else {
                    // Takes the banner's place so the strip always has a top edge above the
                    // selected cards.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF4F55B0)
                    )
                }

                // With nothing selected, a blinking hint asking for minCardCount or more cards
                // fills the same 64 dp height as the LazyRow. The strip's height therefore does
                // not jump when the first card is added.
                if (viewState.selectedCards.isEmpty()) {
                    BlinkingText(
                        Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                            .padding(horizontal = 10.dp, vertical = 16.dp),
                        stringResource(R.string.select_or_more_cards, viewState.minCardCount).uppercase()
                    )
                } else {
                    // Keep the most recently selected card in view
                    LaunchedEffect(viewState.selectedCards.size) {
                        // Keyed on the count, so it runs after each addition or removal and
                        // scrolls to the last card. Inside this else branch the list has at least
                        // one card, so the target index is never negative.
                        selectedCardsScrollState.animateScrollToItem(viewState.selectedCards.size - 1)
                    }
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                            .padding(top = 8.dp),
                        state = selectedCardsScrollState,
                        contentPadding = PaddingValues(start = 16.dp),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        items(viewState.selectedCards.size) { index ->
                            // Each selected card is 80 dp wide, its 8 dp shadow following 4 dp
                            // rounded corners.
                            BingoPreGameCardSelected(
                                Modifier
                                    .width(80.dp)
                                    .shadow(elevation = 8.dp, shape = RoundedCornerShape(4.dp)),
                                viewState.selectedCards[index],
                                onActionTriggered
                            )
                        }
                    }
                }
            }

            // Fades the bar with isVisible while bottomPadding animates between 92 dp and 0 dp
            // over 300 ms, so the strip and grid settle to the space the bar leaves.
            AnimatedVisibility(
                visible = isVisible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Play is active only once the view state reports that enough cards are selected.
                val playButtonState =
                    if (viewState.enoughCardsSelected) BingoPlayButtonState.Active else BingoPlayButtonState.Disabled
                // The bar's generic controls are remapped. The number-of-games minus and plus
                // buttons remove the last card and add a random card. Wager and play actions pass
                // straight through, and both turbo actions are ignored on this screen.
                BingoBottomBar(
                    playButtonState,
                    BingoBarMode.Normal,
                    { action: BottomBarAction ->
                        when (action) {
                            BottomBarAction.DecreaseNumberOfGames -> onActionTriggered(BingoAction.RemoveLastCard)
                            BottomBarAction.DecreaseWager -> onActionTriggered(BingoAction.DecreaseWager)
                            BottomBarAction.IncreaseNumberOfGames -> onActionTriggered(BingoAction.AddRandomCard)
                            BottomBarAction.IncreaseWager -> onActionTriggered(BingoAction.IncreaseWager)
                            BottomBarAction.Play -> onActionTriggered(BingoAction.Play)
                            BottomBarAction.TurnOffTurboMode, BottomBarAction.TurnOnTurboMode -> Unit
                        }
                    },
                    isPreviewMode,
                    viewState.toBottomBarState(),
                    colorTheme
                ) {
                    // Locale.ROOT keeps the uppercased label free of locale-specific case rules,
                    // such as the Turkish dotted i.
                    Text(
                        text = stringResource(com.belbetec.playerapp.base.R.string.play).uppercase(Locale.ROOT),
                        style = TextStyle(
                            // Greyed out until enough cards are selected
                            color = if (viewState.enoughCardsSelected)
                                mainBingoTheme.controlBackground else Color(0xFF4F55B0),
                            fontSize = 14.nonScaledSp,
                            fontWeight = FontWeight(900),
                            fontFamily = FontFamily(Font(DesignR.font.satoshi_bold)),
                            letterSpacing = 1.nonScaledSp,
                            textAlign = TextAlign.Center,
                            lineHeight = 26.nonScaledSp
                        )
                    )
                }
            }

            // Drawn last in the Box, so it lies over the bottom edge of the bar in the theme's
            // background colour.
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = colorTheme.backgroundColor
            )
        }
    }

}

/**
 * Uses a default BingoViewState and a no-op handler. The content shows only if that default
 * gameFlow is PickingCards or GameEnded, since other flows lay out nothing.
 */
@Preview
@Composable
fun BingoGameCardPickerScreenPreview() {
    MBAppTheme {
        BingoGameCardPickerScreen(
            paddingValues = PaddingValues(0.dp),
            isPreviewMode = true,
            viewState = BingoViewState(),
            colorTheme = mainBingoTheme,
            onActionTriggered = {}
        )
    }
}
