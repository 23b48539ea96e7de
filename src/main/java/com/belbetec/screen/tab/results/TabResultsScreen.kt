/*
 * Builds the lottery results tab in Compose from state that is passed in, and reports user input
 * only through the action callback. A snapping horizontal row of lottery pills sits on top;
 * tapping one sends OnLotterySelected with that lottery's id. Below it, a vertical list renders
 * each paged entry as a day's card, a looping Lottie loader or an error text, and a LaunchedEffect
 * sends LoadMoreWinningNumbers when the list cannot scroll further and no load is running. Each
 * drawn number is split into four circular chips whose colours depend on morning versus evening
 * and on isUseDrawDate.
 */
package com.belbetec.screen.tab.results

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.LottieComposition
import androidx.compose.foundation.layout.width
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.base.util.WINNING_NUMBERS_FORMATTER
import com.belbetec.common.config.LotteryResponse
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme

import java.time.ZoneId
import java.util.Date

/**
 * Stateless screen: lotteries feed the pill row, state picks the highlighted pill, and
 * winningNumbers holds the rows already loaded plus the paging counters.
 */
@Composable
fun TabResultsScreen(
    lotteries: List<LotteryResponse>,
    state: TabResultsViewModel.SelectedLotteryViewState?,
    action: (TabResultsViewModel.Action) -> Unit,
    winningNumbers: TabResultsViewModel.WinningNumbersPagingData,
    isUseDrawDate: Boolean,
    isLoadingWinningNumbers: Boolean,
) {
    // Loaded once and shared by every Loading row; the delegate yields null until the raw
    // animation is parsed.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.progress_anim))
    // The same state drives both the row and its snap fling, so a fling settles on item
    // boundaries.
    val horizontalScrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // With no state, no lottery id matches and no pill is highlighted.
    val currentLotteryId = state?.selectedLotteryId

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .padding(bottom = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            state = horizontalScrollState,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            flingBehavior = rememberSnapFlingBehavior(horizontalScrollState),
        ) {
            // This 8.dp spacer plus the row's 8.dp spacing puts the first pill 16.dp from the
            // edge; the trailing spacer does the same at the end.
            item {
                LotteriesLeadingItem()
            }
            // Items are addressed by position only, with no keys, so each item gets the whole list
            // and its index.
            items(lotteries.size) { index ->
                TabResultsLotteryItem(
                    lotteries = lotteries,
                    currentLotteryId = currentLotteryId,
                    action = action,
                    index = index
                )
            }
            item {
                LotteriesTrailingItem()
            }
        }

        val currentDrawingListState = rememberLazyListState()

        // Requests the next page once the list can no longer scroll forward.
        LaunchedEffect(
            !currentDrawingListState.canScrollForward,
            !isLoadingWinningNumbers,
            winningNumbers.currentPage < (winningNumbers.pageTotal - 1)
        ) {
            // The keys only record which condition flipped, so the live values are checked again
            // here; e.g. an empty list cannot scroll forward, so with currentPage 0 and pageTotal
            // 1 the first load is requested once loading is false.
            if (!currentDrawingListState.canScrollForward &&
                !isLoadingWinningNumbers &&
                winningNumbers.currentPage < winningNumbers.pageTotal
            ) {
                val lastIndex = currentDrawingListState.firstVisibleItemIndex
                if (lastIndex >= 0) {
                    action(TabResultsViewModel.Action.LoadMoreWinningNumbers)
                }
            }
        }
        LazyColumn(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxSize(),
            state = currentDrawingListState
        ) {
            // One lazy item per entry with no keys, so rows are tracked by position; the lambda
            // name shadows the parameter.
            winningNumbers.numbers.forEach { winningNumbers ->
                item {
                    WinningNumbersEntry(
                        winningNumbersItem = winningNumbers,
                        isUseDrawDate = isUseDrawDate,
                        composition = composition
                    )
                }
            }
        }
    }
}

/**
 * A day's card: the formatted date, then a panel that draws the entries in the order given.
 */
@Composable
fun WinningNumbersItemComposable(
    winningNumbers: WinningNumbersItem.WinningNumbers,
    isUseDrawDate: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The day's date at midnight in the device's default zone, turned into a java.util.Date
        // for the shared formatter.
        val formattedDate = WINNING_NUMBERS_FORMATTER.format(
            Date.from(
                winningNumbers.date.atStartOfDay()
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
            )
        )

        Text(
            text = formattedDate,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
            )
        )

        Column(
            modifier = Modifier
                .padding(top = 6.dp)
                .background(
                    MaterialTheme.colorScheme.surfaceVariant,
                    shape = MaterialTheme.shapes.medium
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // MorningNumber passes true and EveningNumber passes false as isMorning, which only
            // changes chip colours; a Separator becomes a divider line.
            winningNumbers.numbers.forEach { number ->
                when (number) {
                    is WinningNumberItem.EveningNumber -> {
                        WinningNumber(number.timeName, number.number, false, isUseDrawDate)
                    }

                    is WinningNumberItem.MorningNumber -> {
                        WinningNumber(number.timeName, number.number, true, isUseDrawDate)
                    }

                    WinningNumberItem.Separator -> {
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

@Composable
fun WinningNumber(timeName: String, number: String, isMorning: Boolean, isUseDrawDate: Boolean) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = timeName,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
            )
        )
        // The weighted spacer takes the free width, so the label stays left and the chips sit at
        // the right end.
        Spacer(Modifier.weight(1f))
        WinningDigit(
            number[0].toString(),
            isMorning,
            isUseDrawDate
        )
        WinningDigit(
            "${number[1]}${number[2]}",
            isMorning,
            isUseDrawDate,
            Modifier.padding(start = 8.dp)

        )
        WinningDigit(
            "${number[3]}${number[4]}",
            isMorning,
            isUseDrawDate,
            Modifier.padding(start = 16.dp)
        )
        WinningDigit(
            "${number[5]}${number[6]}",
            isMorning,
            isUseDrawDate,
            Modifier.padding(start = 8.dp)
        )
    }

}


@Composable
private fun WinningDigit(
    digits: String,
    isMorning: Boolean,
    isUseDrawDate: Boolean,
    modifier: Modifier = Modifier
) {
    // Two colours swap by case: with isUseDrawDate, morning chips are onSurface with
    // primaryContainer text and evening chips the reverse; without it, both pairs flip.
    val backgroundColor = when (isUseDrawDate) {
        true -> when (isMorning) {
            true -> MaterialTheme.colorScheme.onSurface
            false -> MaterialTheme.colorScheme.primaryContainer
        }

        false -> when (isMorning) {
            true -> MaterialTheme.colorScheme.primaryContainer
            false -> MaterialTheme.colorScheme.onSurface
        }
    }

    // Text colour is always the opposite of the chosen background, which keeps the digits readable
    // on the chip.
    val contentColor = when (isUseDrawDate) {
        true -> when (isMorning) {
            true -> MaterialTheme.colorScheme.primaryContainer
            false -> MaterialTheme.colorScheme.onSurface
        }

        false -> when (isMorning) {
            true -> MaterialTheme.colorScheme.onSurface
            false -> MaterialTheme.colorScheme.primaryContainer
        }
    }
    // The caller's modifier is applied first, so its padding lands outside the circle; the
    // background is drawn over the 40.dp box set after it, and wrapContentSize centres the text
    // inside.
    Text(
        text = digits,
        modifier = modifier
            .background(backgroundColor, shape = CircleShape)
            .size(40.dp)
            .wrapContentSize(),
        style = TextStyle(
            color = contentColor,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
            textAlign = TextAlign.Center
        )
    )
}

@Composable
fun LotteryItemComposable(
    lottery: LotteryResponse,
    isCurrentLottery: Boolean,
    onClick: (Long) -> Unit = {}
) {
    // A selected pill uses primary with onPrimary text; any other uses surfaceContainer with
    // onSurface.
    val background = when (isCurrentLottery) {
        true -> MaterialTheme.colorScheme.primary
        false -> MaterialTheme.colorScheme.surfaceContainer
    }
    val contentColor = when (isCurrentLottery) {
        true -> MaterialTheme.colorScheme.onPrimary
        false -> MaterialTheme.colorScheme.onSurface
    }
    // Clipping after the background bounds the click ripple to the same 30.dp rounded shape,
    // padding after clickable keeps the whole pill tappable, and wrapContentHeight centres the
    // text in the 32.dp height.
    Text(
        text = lottery.name,
        modifier = Modifier
            .height(32.dp)
            .background(
                background,
                shape = RoundedCornerShape(30.dp)
            )
            .clip(RoundedCornerShape(30.dp))
            .clickable(onClick = { onClick(lottery.id) })
            .padding(start = 12.dp, end = 12.dp)
            .wrapContentHeight(),
        style = TextStyle(
            color = contentColor,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
        )
    )
}


/**
 * Carries both the PreviewLightDark annotation and an explicit theme flag, so it renders the same
 * empty screen as the light preview.
 */
@Composable
@PreviewLightDark
private fun ScreenPreviewDark() {
    MBAppTheme(true) {
        ScreenPreviewDarkContent()
    }
}

@PreviewLightDark
@Composable
private fun ScreenPreviewLight() {
    MBAppTheme(false) {
        ScreenPreviewLightContent()
    }
}

/**
 * Only adds leading inset to the pill row; it is not a lottery and cannot be tapped.
 */
@Composable
private fun LotteriesLeadingItem() {
    Spacer(modifier = Modifier.width(8.dp))
}

@Composable
private fun LotteriesTrailingItem() {
    Spacer(modifier = Modifier.width(8.dp))
}

/**
 * The lottery at index as a pill; a tap selects it.
 */
@Composable
private fun TabResultsLotteryItem(
    lotteries: List<LotteryResponse>,
    currentLotteryId: Long?,
    action: (TabResultsViewModel.Action) -> Unit,
    index: Int,
) {
    // The index is always in range because the row creates exactly lotteries.size items; the pill
    // is highlighted when its id equals the selected id.
    val lottery = lotteries[index]
    LotteryItemComposable(
        lottery = lottery,
        isCurrentLottery = lottery.id == currentLotteryId,
        onClick = { action(TabResultsViewModel.Action.OnLotterySelected(it)) },
    )
}

/**
 * One row of the results list: a day's numbers, the loading animation or the error text.
 */
@Composable
private fun WinningNumbersEntry(
    winningNumbersItem: WinningNumbersItem,
    isUseDrawDate: Boolean,
    composition: LottieComposition?,
) {
    // The Loading row loops its 54.dp animation for as long as it stays in the list; an error with
    // no localized message shows empty text.
    when (winningNumbersItem) {
        is WinningNumbersItem.WinningNumbers -> WinningNumbersItemComposable(winningNumbersItem, isUseDrawDate)
        WinningNumbersItem.Loading -> LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.size(54.dp),
        )
        is WinningNumbersItem.Error -> Text(
            text = winningNumbersItem.error.localizedMessage.orEmpty(),
            color = MaterialTheme.colorScheme.error,
        )
    }
}

@Composable
private fun ScreenPreviewDarkContent() = ScreenPreviewContent()

@Composable
private fun ScreenPreviewLightContent() = ScreenPreviewContent()

@Composable
private fun ScreenPreviewContent() {
    // Empty lotteries, null state and all-empty paging data, so previews show only the bare
    // layout; the load-more effect calls an action that does nothing.
    TabResultsScreen(
        lotteries = emptyList(),
        state = null,
        action = {},
        winningNumbers = TabResultsViewModel.WinningNumbersPagingData(emptyList(), emptyList(), 0, 0),
        isUseDrawDate = false,
        isLoadingWinningNumbers = false,
    )
}
