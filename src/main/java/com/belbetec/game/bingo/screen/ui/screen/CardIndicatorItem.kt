package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.game.bingo.screen.ui.component.BingoGameCardSmall

// Small card preview in the indicator row; highlighted when it matches the current page.
fun CardIndicatorItem(
    viewState: BingoViewState,
    smallCardHeight: Dp,
    pagerState: PagerState,
    onCardClicked: (index: Int) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val currentIndex = pagerState.currentPage % pagerState.pageCount
    BingoGameCardSmall(
        Modifier
            .clickable { onCardClicked(index) }
            .height(smallCardHeight)
            .aspectRatio(0.9230769f),
        viewState.selectedCards[index],
        currentIndex == index,
    )
}
