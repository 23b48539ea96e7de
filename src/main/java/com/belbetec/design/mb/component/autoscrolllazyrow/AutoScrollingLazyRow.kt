/*
 * Builds a horizontal row that scrolls by itself without end. The input list is doubled into
 * scroll items, and an effect runs the list state's autoScroll in a loop that never stops.
 * Whenever the last item is composed, the items already passed move to the end and the state jumps
 * back to index 0. A nested scroll connection flags flings so that the loop is launched again
 * after user input.
 */
package com.belbetec.design.mb.component.autoscrolllazyrow

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Pixels moved by one autoScroll animation; the same amount is subtracted from the offset when the
 * row jumps back to the start.
 */
private const val SCROLL_DX = 24f

@Composable
fun <T> AutoScrollingLazyRow(
    list: List<T>,
    initialScrollOffset: Int,
    modifier: Modifier = Modifier,
    itemContent: @Composable (T) -> Unit
) {
    val lazyListState =
        rememberLazyListState(initialFirstVisibleItemScrollOffset = initialScrollOffset)
    val scope = rememberCoroutineScope()

    // Rebuilt only when list changes; the rotation below reassigns it, which recomposes the row
    // with the new order.
    var scrollItems by remember(list) { mutableStateOf(list.mapAutoScrollItem()) }

    // Despite its name this tracks the first visible item index, which is read when the list is
    // rotated.
    val currentLastIndex by remember {
        derivedStateOf { lazyListState.firstVisibleItemIndex }
    }
    val currentLastIndexScrollOffset by remember {
        derivedStateOf { lazyListState.firstVisibleItemScrollOffset }
    }
    var isScrolled by remember { mutableStateOf(false) }
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * A fling that reaches this connection sets isScrolled, which changes a key of the
             * effect at the bottom and launches a new scroll loop.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                isScrolled = true
                return super.onPostFling(consumed, available)
            }
        }
    }

    LazyRow(
        modifier = modifier
            .nestedScroll(nestedScrollConnection),
        state = lazyListState,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        itemsIndexed(
            items = scrollItems,
            key = { _, item -> item.id }
        ) { index, item ->
            itemContent(item.data)

            // On reaching the last item, rotate the already scrolled-past items to the end
            // and jump back to the start to keep the row endless.
            if (index == scrollItems.lastIndex) {
                // Example: six items with the first visible at index 2 give firstList items 0..1
                // and secondList items 2..5, so the new order is 2..5 then 0..1 and the visible
                // item lands at index 0.
                val firstList = scrollItems.subList(0, currentLastIndex)
                val secondList = scrollItems.subList(currentLastIndex, scrollItems.size)

                LaunchedEffect(Unit) {
                    scope.launch {
                        // Jumping to index 0 keeps the same item on screen after the rotation; the
                        // offset is reduced by SCROLL_DX and clamped at zero.
                        lazyListState.scrollToItem(
                            0,
                            max(0, currentLastIndexScrollOffset - SCROLL_DX.toInt())
                        )
                    }
                }

                scrollItems = secondList + firstList
            }
        }
    }

    // Restarts the endless auto scroll after the user has flung the row.
    LaunchedEffect(Unit, isScrolled) {
        if (isScrolled) {
            isScrolled = false
        }
        // Each autoScroll call moves the row SCROLL_DX pixels over 800 ms, so the loop gives a
        // steady drift of about 30 pixels per second.
        scope.launch {
            while (true) lazyListState.autoScroll()
        }
    }
}

// Repeats the items cyclically until the list holds twice its original size.
private fun <T> List<T>.mapAutoScrollItem(): List<AutoScrollItem<T>> {
    // For [a, b, c] the target is 6 and the result is a, b, c, a, b, c; an empty list skips the
    // loop and stays empty.
    val targetSize = size * 2
    val listAutoScrollItem = mapTo(mutableListOf()) { AutoScrollItem(data = it) }
    if (size < targetSize) {
        var index = 0
        while (listAutoScrollItem.size != targetSize) {
            // Wraps the source index back to zero once every original item has been appended.
            if (index > size - 1) index = 0
            listAutoScrollItem.add(AutoScrollItem(data = this[index]))
            index++
        }
    }
    return listAutoScrollItem
}

suspend fun ScrollableState.autoScroll(
    animationSpec: AnimationSpec<Float> =
        tween(
            durationMillis = 800,
            delayMillis = 0,
            easing = LinearEasing
        )
) {
    val currentOffset: Float = 0f
    var previousValue = currentOffset
    // At UserInput priority, a user drag with the same priority can take over the scroll and
    // cancel this animation.
    scroll(scrollPriority = MutatePriority.UserInput) {
        // scrollBy returns the distance actually consumed, so previousValue tracks real progress
        // and the next frame's delta includes any shortfall toward SCROLL_DX.
        animate(
            initialValue = currentOffset,
            targetValue = SCROLL_DX,
            initialVelocity = 0f,
            animationSpec = animationSpec,
        ) { targetValue, _ ->
            previousValue += scrollBy(targetValue - previousValue)
        }
    }
}
