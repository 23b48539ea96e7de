/*
 * Shows the bingo lobby: round status, drawn numbers, a pager of the player's cards, two indicator
 * rows, a status message and the bottom bar. It overlays confetti on the player's own win and a
 * result sheet once result cards arrive. One-time win and navigation events from the view state go
 * through EventEffect, and each is reported back through onActionTriggered. The pager state ties
 * the card parts together. Both indicator rows read its current page, taps on card indicators go
 * through clickedCardIndex and cardClickCount to an effect that scrolls the pager, and page
 * changes scroll the card indicator row through a snapshotFlow.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.base.navigation.NavTarget
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.design.R as DEdit
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.R
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.model.BingoBarMode
import com.belbetec.game.bingo.screen.model.BingoGameFlow
import com.belbetec.game.bingo.screen.model.BingoPlayButtonState
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.game.bingo.screen.model.toBottomBarState
import com.belbetec.game.bingo.screen.ui.BingoBottomBar
import com.belbetec.game.bingo.screen.ui.component.BingoGameCard
import com.belbetec.game.bingo.screen.ui.component.BingoGameStatusComponent
import com.belbetec.game.bingo.screen.ui.component.BingoNumbersComponent
import com.belbetec.playerapp.base.api.model.bingo.BingoGameCardSize
import kotlin.math.absoluteValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateless apart from a few remembered UI values: everything shown comes from viewState and the
 * parameters, and every user or event reaction leaves through onActionTriggered or
 * navigationCallback. showBottomPadding drives both the animated bottom padding and the bottom
 * bar's visibility, so the two change together.
 */
@Composable
internal fun BingoLobbyScreen(
    paddingValues: PaddingValues,
    viewState: BingoViewState,
    windowSizeInfo: WindowSizeInfo,
    playerCount: Int,
    showBottomPadding: Boolean = true,
    isPreviewMode: Boolean,
    colorTheme: BingoBaseTheme,
    navigationCallback: (NavTarget) -> Unit = {},
    onActionTriggered: (BingoAction) -> Unit
) {
    // result stays null while the Lottie composition loads. The win handler then waits 0 ms, so
    // myWinEvent is cleared as soon as it is set.
    val result by rememberLottieComposition(LottieCompositionSpec.RawRes(DEdit.raw.bingo_confetti))

    // Local copy of the win event, separate from viewState.myWinEvent. The view state's event is
    // reported as consumed, but this copy keeps the confetti overlay on screen for the animation's
    // duration.
    var myWinEvent by remember { mutableStateOf<BingoWinningCombinationType?>(null) }

    // Remember the LazyListState for the indicator row
    val indicatorListState = rememberLazyListState()
    // Backs the card indicator row. It is read by fullyVisibleIndices and scrolled by the
    // page-change effect, while indicatorListState backs the dot row, which cannot be scrolled by
    // the user.
    val bottomListState = rememberLazyListState()
    // The win timer coroutine runs in this scope, which is tied to this composition and is
    // cancelled if the screen leaves it.
    val coroutineScope = rememberCoroutineScope()

    // Always enabled, so the system back gesture reports BackFromLobby instead of doing the
    // default back handling.
    BackHandler(true) { onActionTriggered(BingoAction.BackFromLobby) }

    // Handle one-time win event using EventEffect
    EventEffect(
        viewState.myWinEvent,
        { onActionTriggered(BingoAction.OnMyWinEventConsumed) }
    ) { winEvent ->
        coroutineScope.launch {
            // Set the flag to show the animation
            myWinEvent = winEvent
            // Clear the flag once the confetti has played, so a later win shows it again
            delay(result?.duration?.toLong() ?: 0L)
            myWinEvent = null
        }
    }

    // Handle navigation events using EventEffect
    EventEffect(
        viewState.navigation,
        { onActionTriggered(BingoAction.OnNavigationConsumed) }
    ) { target ->
        target?.let(navigationCallback)
    }

    // Layered in drawing order: the main column, the confetti or spacer centred over it, the
    // bottom bar and divider at the bottom edge, and the result sheet last.
    Box(Modifier.fillMaxSize()) {
        // Animates between 92 dp and 0 dp over AnimationConstants.DefaultDurationMillis with
        // linear easing. The 92 dp leaves room for the bottom bar that fades in and out on the
        // same flag.
        val bottomPaddingHeight by animateDpAsState(
            targetValue = if (showBottomPadding) 92.dp else 0.dp,
            animationSpec = tween(
                durationMillis = AnimationConstants.DefaultDurationMillis,
                easing = LinearEasing
            ),
            label = "bottomPaddingAnimation"
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = bottomPaddingHeight),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HorizontalDivider(color = Color(0xFF4146A1))

            // Status header fed with the current players, the drawn-number count against
            // playerCount, the round length and the winner data. Taps inside it go to the screen's
            // action handler.
            BingoGameStatusComponent(
                avatars = viewState.currentPlayers,
                count = viewState.selectedNumbers.size,
                total = playerCount,
                // The round's length in seconds, as the countdown counts
                maxTimer = viewState.roundDurationMillis?.div(1000),
                winnerEvent = viewState.winEvent,
                winningCombinations = viewState.winningCombinations,
                onActionTriggered = onActionTriggered
            )

            Spacer(Modifier.height(12.dp))

            // The 60 dp minimum height keeps the numbers row from collapsing before any number is
            // drawn.
            BingoNumbersComponent(
                Modifier
                    .fillMaxWidth()
                    .sizeIn(minHeight = 60.dp)
                    .padding(horizontal = 16.dp),
                bingoNumbers = viewState.selectedNumbers,
            )
            Spacer(Modifier.height(12.dp))

            // The page count is read through a lambda, so the pager follows changes in
            // selectedCards.size. An empty list gives no pages and no indicator items.
            val pagerState = rememberPagerState(pageCount = {
                viewState.selectedCards.size
            })

            // weight(1f) gives the pager all height left over by the header, numbers and bottom
            // column. The 32 dp content padding lets neighbouring cards show at the sides.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(horizontal = 32.dp),
                pageSpacing = 8.dp,
            ) { page ->

                BingoGameCard(
                    modifier = Modifier
                        .graphicsLayer {
                            // Distance of this page from the current scroll position, in pages.
                            // With currentPage 2 and fraction 0.25, page 3 gets |(2 − 3) + 0.25| =
                            // 0.75.
                            val pageOffset =
                                ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
                            // Clamped so pages one or more pages away share the minimum look. In
                            // the example above, scale is 1 − 0.75 = 0.25, so scaleY = lerp(0.9,
                            // 1, 0.25) = 0.925 and alpha = lerp(0.5, 1, 0.25) = 0.625. A centred
                            // page gets 1 and 1.
                            val scale = 1f - pageOffset.coerceIn(0f, 1f)
                            scaleY = lerp(0.9f, 1f, scale)
                            alpha = lerp(0.5f, 1f, scale)
                        },
                    bingoCard = viewState.selectedCards[page],
                    size = if (windowSizeInfo.height < 700.dp) {
                        BingoGameCardSize.SMALL
                    } else {
                        BingoGameCardSize.LARGE
                    },
                )
            }

            val primaryColor = MaterialTheme.colorScheme.primary
            val unSelectedColor = Color(0xFFF7F7F7)

            // clickedCardIndex holds the last tapped card indicator. cardClickCount exists so the
            // scroll effect relaunches even when the same index is tapped again.
            var clickedCardIndex by remember { mutableIntStateOf(-1) }
            var cardClickCount by remember { mutableIntStateOf(0) }
            // Recomputed whenever the card row's layout info changes. It yields the item indices
            // whose bounds are not clipped at either edge of the row.
            val fullyVisibleIndices by remember {
                derivedStateOf {
                    val layoutInfo = bottomListState.layoutInfo
                    val visibleItems = layoutInfo.visibleItemsInfo
                    // With nothing laid out, no index counts as visible, so any page triggers a
                    // scroll in the page-change effect.
                    if (visibleItems.isEmpty()) return@derivedStateOf emptyList<Int>()

                    val newVisibleItems = visibleItems.toMutableList()
                    val lastItem = newVisibleItems.last()

                    // Edge used for the last item: the sum of the viewport's end and start
                    // offsets. An item at offset 300 with size 150 ends at 450 and is dropped when
                    // this sum is 400.
                    val viewportSize = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
                    if (lastItem.offset + lastItem.size > viewportSize) {
                        newVisibleItems.removeAt(newVisibleItems.lastIndex)
                    }

                    // Checked after the last item may have been removed. If that left the list
                    // empty, firstOrNull returns null and nothing more is removed.
                    val firstItem = newVisibleItems.firstOrNull()
                    if (firstItem != null && firstItem.offset < layoutInfo.viewportStartOffset) {
                        newVisibleItems.removeAt(0)
                    }
                    // Row items map one-to-one to pager pages, so these indices are page numbers
                    // that can be compared with currentPage.
                    newVisibleItems.map { it.index }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // cardWidth is passed to CardIndicatorRow as its item height. smallCardWidth sizes
                // the dots and serves as the slot width in the scroll math below.
                val cardWidth = 52.dp
                val smallCardWidth = 48.dp
                val density = LocalDensity.current

                // LaunchedEffect to scroll the row when pagerState.currentPage changes
                LaunchedEffect(pagerState) {
                    // Emits each new current page. The effect is keyed on pagerState, so the
                    // collector keeps running across recompositions rather than restarting.
                    snapshotFlow { pagerState.currentPage }
                        .collect { page ->
                            if (page !in fullyVisibleIndices) {
                                // The target is the page minus the number of 48dp slots that
                                // fit in the viewport width, so the page lands near the end of the
                                // row. A width of 1080 pixels at density 3 gives 7 slots, so page 25
                                // scrolls to item 18. Page 5 gives a negative value that maxOf lifts
                                // to item 0.
                                bottomListState.animateScrollToItem(
                                    maxOf(
                                        page - (bottomListState.layoutInfo.viewportSize.width / with(density) { smallCardWidth.roundToPx() }),
                                        0
                                    )
                                )
                            }
                        }
                }

                // -1 means no indicator has been tapped. The effect is also keyed on a tap count,
                // so tapping the index already stored relaunches it.
                LaunchedEffect(clickedCardIndex, cardClickCount) {
                    // Skips the initial −1 value and a tap on the page already shown, so the pager
                    // only animates when the target differs.
                    if (clickedCardIndex != pagerState.currentPage && clickedCardIndex != -1) {
                        pagerState.animateScrollToPage(clickedCardIndex)
                    }
                }

                // Dot row with one 48 dp circle per page, centred. The selected dot fades to the
                // theme's primary colour over 300 ms, and the others fade to the light grey.
                LazyRow(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .wrapContentHeight(),
                    state = indicatorListState,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    userScrollEnabled = false
                ) {
                    items(pagerState.pageCount) { index ->
                        val isSelected = pagerState.currentPage == index
                        val backgr by animateColorAsState(
                            targetValue = if (isSelected) primaryColor else unSelectedColor,
                            animationSpec = tween(300),
                            label = ""
                        )
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 2.dp)
                                .size(smallCardWidth)
                                .clip(CircleShape)
                                .background(backgr)
                        )
                    }
                }

                when {
                    // Checked in order, so a running next-game timer wins over the game flow. When
                    // no branch matches, nothing is shown below the dots.
                    viewState.nextGameTimer != null -> {
                        // Three spans build the message: the label at 16, the timer value at 22
                        // and the seconds suffix at 11, all in the same dark colour.
                        val annotatedText = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFF410002),
                                    fontSize = 16.nonScaledSp,
                                    fontFamily = FontFamily(Font(DEdit.font.satoshi_medium))
                                )
                            ) {
                                append(stringResource(R.string.next_game_in))
                            }
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFF410002),
                                    fontSize = 22.nonScaledSp,
                                    fontFamily = FontFamily(Font(DEdit.font.satoshi_medium))
                                )
                            ) {
                                append(viewState.nextGameTimer.toString())
                            }
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFF410002),
                                    fontSize = 11.nonScaledSp,
                                    fontFamily = FontFamily(Font(DEdit.font.satoshi_bold))
                                )
                            ) {
                                append(stringResource(R.string.sec))
                            }
                        }
                        LobbyMessage {
                            Text(annotatedText)
                        }
                    }

                    // Shown while waiting for a round. The two strings are appended with nothing
                    // between them, so any spacing must come from the string resources.
                    viewState.gameFlow == BingoGameFlow.WaitingRound -> {
                        LobbyMessage {
                            val annotatedText = buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        color = Color(0xFF410002),
                                        fontSize = 14.nonScaledSp,
                                        fontFamily = FontFamily(Font(DEdit.font.satoshi_medium))
                                    )
                                ) {
                                    append(stringResource(R.string.waiting_for_round))
                                }
                                withStyle(
                                    SpanStyle(
                                        color = Color(0xFF410002),
                                        fontSize = 14.nonScaledSp,
                                        fontFamily = FontFamily(Font(DEdit.font.satoshi_medium))
                                    )
                                ) {
                                    append(stringResource(R.string.to_start))
                                }
                            }
                            Text(
                                text = annotatedText
                            )
                        }
                    }

                    // After joining a game, the card indicator row replaces the message. Its taps
                    // store the index and bump the tap count, and the clickedCardIndex effect
                    // reacts by scrolling the pager.
                    viewState.gameFlow == BingoGameFlow.GameJoined -> {
                        CardIndicatorRow(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .fillMaxWidth(),
                            bottomListScrollState = bottomListState,
                            pagerState = pagerState,
                            cardWidth = cardWidth,
                            viewState = viewState,
                            onClick = {
                                clickedCardIndex = it
                                cardClickCount++
                            }
                        )
                    }
                }
            }
        }

        // The confetti plays only while the local win copy is set. Otherwise a 54 dp spacer takes
        // the same centred spot. isPlaying is true whenever this branch runs.
        if (myWinEvent != null) {
            LottieAnimation(
                composition = result,
                modifier = Modifier
                    .align(Alignment.Center),
                isPlaying = myWinEvent != null,
            )
        } else {
            Spacer(
                Modifier
                    .size(54.dp)
                    .align(Alignment.Center)
            )
        }

        // Fades in and out with the same flag that animates the 92 dp column padding.
        AnimatedVisibility(
            visible = showBottomPadding,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Lobby mode with the play button hidden. Its action callback and trailing content are
            // empty, so taps inside the bar do not reach this screen's handler.
            BingoBottomBar(
                playButtonState = BingoPlayButtonState.Hidden,
                bingoBarMode = BingoBarMode.Lobby,
                onActionTriggered = {},
                bottomBarState = viewState.toBottomBarState(),
                isPreviewMode = isPreviewMode,
                colorTheme = colorTheme
            ) {
            }
        }

        // Thin divider at the bottom edge, coloured with the theme's background colour.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = colorTheme.backgroundColor
        )

        // The sheet appears once result cards exist. wager is the selected wager times the card
        // count, so 2.50 on 3 cards gives 7.50, and it is null when no wager is selected. prize
        // adds wager × multiplier over every winning combination of every card: 2.50 × 4 plus 2.50
        // × 10 gives 35.00. Dismissing the sheet reports BackFromLobby, the same action as system
        // back.
        if (viewState.resultCards.isNotEmpty()) {
            BingoResultBottomSheet(
                paddingValues = paddingValues,
                containerColor = Color.White,
                wager = viewState.wagerSelected?.multiply(viewState.resultCards.size.toBigDecimal()),
                prize = viewState.resultCards.flatMap { it.winningCombinations }
                    .sumOf { it.wager.multiply(it.multiplier) },
                currency = viewState.currency,
                cards = viewState.resultCards,
                timer = viewState.nextGameTimer,
                onActionTriggered = onActionTriggered,
                onDismissRequest = { onActionTriggered(BingoAction.BackFromLobby) }
            )
        }

    }
}

/**
 * Pill-shaped message box, 60 dp tall, with only its top corners rounded at 50 percent. The 16 dp
 * padding is applied before fillMaxWidth, so the box is inset from both screen edges. The content
 * is centred.
 */
@Composable
fun LobbyMessage(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(60.dp)
            .background(
                color = Color(0xFFFFDAD6),
                shape = RoundedCornerShape(
                    topStartPercent = 50,
                    topEndPercent = 50
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Scrollable row with one card indicator per pager page, spaced 8 dp and centred when they fit.
 * Its LazyListState is shared with the lobby, which reads its layout to find fully visible items
 * and scrolls it on page changes. cardWidth is forwarded as the item's height. Each
 * CardIndicatorItem call returns a composable that is invoked with the item scope and index.
 */
@Composable
@Suppress("LongParameterList")
fun CardIndicatorRow(
    modifier: Modifier = Modifier,
    bottomListScrollState: LazyListState,
    pagerState: PagerState,
    cardWidth: Dp,
    viewState: BingoViewState,
    onClick: (Int) -> Unit = {},
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = bottomListScrollState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(
            8.dp,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(pagerState.pageCount) { index ->
            val isSelected = pagerState.currentPage == index
            CardIndicatorItem(
                viewState = viewState,
                smallCardHeight = cardWidth,
                pagerState = pagerState,
                onCardClicked = onClick
            )(this, index)
        }
    }
}

/**
 * Preview on a dark background that wraps MBAppTheme with no content inside.
 */
@Preview(showBackground = true, backgroundColor = 0xFF352C29)
@Composable
fun BingoGameScreenPreview() {
    MBAppTheme {

    }
}
