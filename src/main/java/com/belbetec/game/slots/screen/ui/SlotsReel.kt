/*
 * Renders one slot-machine reel as a LazyColumn that the user cannot scroll and that repeats the
 * reel's symbols endlessly, with each row sized so that visibleItems rows fill the measured
 * height. Each time a new reel list arrives, SlotReelColumn jumps to a fixed start index, waits
 * delay ms, then animates a scroll over a computed pixel distance for duration ms. A second effect
 * flips a shared highlight trigger once delay + duration has passed, and each ReelSymbol reads
 * that trigger to shake its symbol if the symbol is highlighted. The theme's symbolBackground
 * value chooses between drawable reel and cell images and the slot4 cell background.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.slots.screen.machine.SymbolWithBitmapAndHighlight
import com.belbetec.game.slots.screen.model.SlotsAnimationTimings
import com.belbetec.game.slots.screen.model.SlotsAnimationTimingsNormal
import com.belbetec.game.slots.screen.ui.theme.ShakeConfig
import com.belbetec.game.slots.screen.ui.theme.rememberShakeController
import com.belbetec.game.slots.screen.ui.theme.shake2
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.slot3SlotTheme
import com.belbetec.game.slots.screen.ui.theme.slot4SlotTheme
import com.belbetec.game.slots.screen.ui.theme.slot4.slot4Background
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.game.slots.util.map
import kotlinx.coroutines.launch

/**
 * Draws the reel's background image, the symbol list, and the foreground image on top of it, all
 * stacked in one Box. Nothing inside is drawn until the Box has been measured. scrollListener
 * fires each time the top visible row changes. The highlighted flag only turns on the per-symbol
 * text labels.
 */
@Suppress("FunctionName")
@Composable
fun SlotReelColumn(
    modifier: Modifier = Modifier,
    reel: List<SymbolWithBitmapAndHighlight>,
    visibleItems: Int,
    duration: Int,
    delay: Int,
    numberOfSpins: Int = 5,
    direction: SlotReelDirection = SlotReelDirection.DOWN,
    easing: Easing = EaseInOut,
    timings: SlotsAnimationTimings,
    highlighted: Boolean = false,
    colorTheme: SlotBaseTheme,
    scrollListener: () -> Unit
) {
    // 1. Set up the necessary states using remember
    val size = remember { mutableStateOf(IntSize.Zero) }
    // Starts at 0 because size is still zero, so the content branch is skipped on the first frame.
    // visibleItems must be non-zero.
    val itemHeight = remember { mutableIntStateOf(size.value.height / visibleItems) }

    // 2. Remember the onSizeChanged lambda
    val onSizeChanged = remember(visibleItems) {
        { newSize: IntSize ->
            size.value = newSize
            // Integer division drops the remainder, e.g. a 601px-tall Box with visibleItems 3
            // gives 200px rows. The lambda is keyed on visibleItems so it divides by the current
            // count.
            itemHeight.intValue = size.value.height / visibleItems
        }
    }

    // 3. Create the Box with the onSizeChanged modifier
    Box(
        modifier = modifier.onSizeChanged(onSizeChanged)
    ) {
        // 4. Conditionally render the content based on itemHeight
        if (itemHeight.intValue != 0) {
            // 5. Pick the reel background painter
            val painter = if (colorTheme.symbolBackground > 0) {
                // The choice depends on symbolBackground, not on reelBackground itself. When
                // symbolBackground is not positive, a ColorPainter with an unspecified color
                // stands in so that the same Image call still runs.
                painterResource(id = colorTheme.reelBackground)
            } else {
                ColorPainter(Color.Unspecified)
            }

            // 6. Render the background image
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            // 7. Remember a coroutine scope and calculate the scroll distance
            val coroutineScope = rememberCoroutineScope()
            // middle pulls the final position back by half a reel's worth of rows so the spin does
            // not end on a whole-reel boundary.
            val middle = reel.size / 2
            // Example: 10 symbols, 5 spins, 100px rows gives 100 * (50 - 5) = 4500px, which is
            // positive for DOWN and -4500 for UP.
            val scrollTo = when (direction) {
                SlotReelDirection.UP -> -(itemHeight.intValue * (reel.size * numberOfSpins - middle))
                SlotReelDirection.DOWN -> itemHeight.intValue * (reel.size * numberOfSpins - middle)
            }

            // 8. Use rememberLazyListState to hold state data
            val listState = rememberLazyListState(
                initialFirstVisibleItemIndex = reel.size * numberOfSpins
            )
            // Holds the list the LazyColumn draws. The spin coroutine swaps in the new list right
            // before resetting the position, so the new symbols and the reset land together.
            val reelState = remember { mutableStateOf(reel) }

            // 9. LaunchedEffect for spinning the reel
            LaunchedEffect(reel) {
                // The coroutine runs in the composable's scope, not the effect's. A restart of
                // this effect for a new reel therefore does not cancel it; it ends only when the
                // composable leaves the composition.
                coroutineScope.launch {
                    reelState.value = reel
                    // Resets to the same start index on every spin, which also leaves
                    // numberOfSpins reels of rows above for an UP scroll.
                    listState.scrollToItem(reel.size * numberOfSpins)
                    kotlinx.coroutines.delay(delay.toLong())
                    // This call suspends until the tween finishes.
                    listState.animateScrollBy(
                        value = scrollTo.toFloat(),
                        animationSpec = tween(durationMillis = duration, easing = easing)
                    )
                }
            }
            // Shared by every visible ReelSymbol. It is false while spinning and becomes true once
            // the reel should have stopped.
            val highlightAnimationTrigger = remember { mutableStateOf(false) }

            // 10. LaunchedEffect for triggering highlight when the reel stops spinning
            LaunchedEffect(reelState.value) {
                // Keyed on reelState.value, so it restarts only after the spin coroutine has
                // assigned the new list. It first clears the trigger, then sets it after the same
                // delay + duration the spin uses.
                launch {
                    highlightAnimationTrigger.value = false
                    kotlinx.coroutines.delay((delay + duration).toLong())
                    highlightAnimationTrigger.value = true
                }
            }

            // 11. DerivedStateOf to avoid unnecessary recompositions
            val firstVisibleIndexState = remember {
                // Reading the index through derivedStateOf means only row-index changes, not every
                // pixel of scroll offset, recompose this composable.
                derivedStateOf {
                    listState.firstVisibleItemIndex
                }
            }

            // 12. Observe scroll index changes and trigger scrollListener
            val firstVisibleIndex = firstVisibleIndexState.value
            // Runs once when first composed and then once per row that crosses the top edge during
            // a spin.
            LaunchedEffect(firstVisibleIndex) {
                scrollListener()
            }

            // 13. Render the LazyColumn with reel items
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                userScrollEnabled = false
            ) {
                // Int.MAX_VALUE rows make the list effectively endless. The modulo maps a row to a
                // symbol, e.g. row 53 with 10 symbols shows symbols[3]. The reel must be non-empty
                // for the modulo to work.
                items(Int.MAX_VALUE) { index ->
                    val symbols = reelState.value
                    val position = index % symbols.size
                    ReelSymbol(
                        heightPx = itemHeight.intValue,
                        highlight = symbols[position],
                        highlightAnimationTrigger = highlightAnimationTrigger.value,
                        showLabel = highlighted,
                        index = index,
                        position = position,
                        theme = colorTheme
                    )
                }
            }

            // 14. Pick the reel foreground painter
            val reelForegroundPainter = if (colorTheme.symbolBackground > 0) {
                // Drawn after the list, so it overlays the symbols. It uses the same
                // symbolBackground check as the background image.
                painterResource(id = colorTheme.reelForeground)
            } else {
                ColorPainter(Color.Unspecified)
            }

            // 15. Render the foreground image
            Image(
                painter = reelForegroundPainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}


/**
 * Draws one reel row: an optional cell background, the symbol bitmap, and an optional label. The
 * bitmap shakes when the shared trigger turns true and this symbol is marked highlighted.
 */
@Composable
private fun ReelSymbol(
    heightPx: Int,
    highlight: SymbolWithBitmapAndHighlight,
    highlightAnimationTrigger: Boolean,
    showLabel: Boolean,
    index: Int,
    position: Int,
    theme: SlotBaseTheme
) {
    val density = LocalDensity.current
    val controller = rememberShakeController()

    // Restarts only when the trigger changes. Nothing happens on the reset to false, so a shake
    // starts only when the trigger turns true.
    LaunchedEffect(highlightAnimationTrigger) {
        if (highlightAnimationTrigger) {
            if (highlight.highlighted) {
                controller.shake(
                    ShakeConfig(
                        iterations = 7,
                        intensity = 500f,
                        scaleX = 0.5f,
                        scaleY = 0.5f
                    )
                )
            }
        }
    }

    // Converts the pixel height back to dp so each row is exactly itemHeight pixels and the rows
    // tile the list with no gaps.
    val modifier = Modifier
        .fillMaxWidth()
        .height(with(density) { heightPx.toDp() })

    // A symbolBackground of exactly 0 selects the slot4 cell background with 4dp padding. Any
    // other value leaves the cell transparent.
    val cellModifier = if (theme.symbolBackground == 0) {
        modifier.then(
            slot4Background(
                modifier = Modifier
                    .padding(4.dp)
            )
        )
    } else {
        modifier.then(Modifier.background(Color.Transparent))
    }

    Box(modifier = cellModifier) {

        // With a positive id this shows a square drawable behind the icon. Otherwise nothing
        // visible is drawn.
        val painter = if (theme.symbolBackground > 0) {
            painterResource(id = theme.symbolBackground)
        } else {
            ColorPainter(Color.Unspecified)
        }

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .align(Alignment.Center),
            contentScale = ContentScale.FillBounds
        )

        // The shake modifier is applied only to the icon, so the cell background stays still while
        // the symbol moves. ContentScale.Inside keeps the bitmap from being scaled up.
        Image(
            bitmap = highlight.symbol.icon,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(4.dp)
                .align(Alignment.Center)
                .shake2(controller),
            contentScale = ContentScale.Inside
        )

        // Show the symbol key, index and position
        if (showLabel) {
            // index is the absolute list row and position is the symbol's slot in the reel, so a
            // label such as "key 53 3" ties the on-screen row to reel data.
            Text(
                text = "${highlight.symbol.symbolKey} $index $position",
                modifier = Modifier.align(Alignment.BottomCenter),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp
                )
            )
        }
    }
}
