package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Indicator dot that widens to the small card width while its page is the current one.
fun PagerIndicatorDot(
    primaryColor: Color,
    pagerState: PagerState,
    secondaryColor: Color,
    smallCardWidth: Dp,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val currentIndex = pagerState.currentPage % pagerState.pageCount
    val color = if (currentIndex == index) primaryColor else secondaryColor
    val width by animateDpAsState(
        targetValue = if (index == currentIndex) smallCardWidth else 6.dp,
        label = "Scale animation",
    )
    Box(
        Modifier
            .padding(4.dp)
            .background(color, RoundedCornerShape(4.dp))
            .size(width, 6.dp)
    )
}
