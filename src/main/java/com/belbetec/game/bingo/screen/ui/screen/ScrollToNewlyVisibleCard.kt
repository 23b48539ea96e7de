package com.belbetec.game.bingo.screen.ui.screen

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

// Scrolls the bottom list to the emitted index unless that item is already fully visible.
fun ScrollToNewlyVisibleCard(
    smallCardWidth: Dp,
    bottomListScrollState: LazyListState,
    fullyVisibleIndices: State<List<Int>>,
): FlowCollector<Int> = FlowCollector { index ->
    if (!fullyVisibleIndices.value.contains(index)) {
        // The negative offset stops the item short of the list start so earlier cards stay in
        // view, and collection waits until scrolling ends.
        bottomListScrollState.animateScrollToItem(
            index,
            -(smallCardWidth.value * Resources.getSystem().displayMetrics.density).roundToInt()
        )
    }
}
