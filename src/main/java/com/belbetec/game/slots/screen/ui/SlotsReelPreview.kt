/*
 * Renders a single SlotReelColumn in four previews, one for each pairing of theme and size. Two
 * use slot3SlotTheme with the slots_chars.png sprite sheet on a green backdrop, and two use
 * slot4SlotTheme with slots_chars_2.png on white. Each preview maps seven letter names to sprites,
 * keeps the first five and shows five items, with duration 1000, no start delay, three spins and
 * freshly built SlotsAnimationTimingsNormal. Within a theme, only the column's width and height
 * differ between the normal and large variants.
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
 * An opaque green background sits behind a wrap-content column, so the reel's own bounds stand out
 * against it.
 */
@Preview(showBackground = true, backgroundColor = 0xFF00FF00)
@Composable
@Suppress("FunctionName")
private fun PreviewNormalSlot3() {
    val sprites = loadSprites(LocalContext.current, "slots_chars.png", 100, 7)
    MBAppTheme {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Row and Column only hold and centre the single reel and add no spacing of their
            // own.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Normal timings are built in place. Duration, delay and spin count are still
                // passed as separate arguments.
                val timings = SlotsAnimationTimingsNormal()

                // The column is 54 by 334 dp. Of the seven mapped sprites, take(5) keeps A to E,
                // so the reel holds exactly as many symbols as visibleItems shows.
                SlotReelColumn(
                    modifier = Modifier
                        .width(width = 54.dp)
                        .height(height = 334.dp),
                    reel = listOf(
                        "A", "B", "C", "D",
                        "E", "F", "G"
                    ).map(sprites).take(5),
                    visibleItems = 5,
                    duration = 1000,
                    delay = 0,
                    numberOfSpins = 3,
                    timings = timings,
                    colorTheme = slot3SlotTheme
                ) {
                    // do nothing
                }
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF00FF00)
@Composable
@Suppress("FunctionName")
private fun PreviewLargeSlot3() {
    val sprites = loadSprites(LocalContext.current, "slots_chars.png", 100, 7)
    MBAppTheme {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                val timings = SlotsAnimationTimingsNormal()

                // Only the frame size changes; the reel contents, timings and theme match
                // PreviewNormalSlot3.
                SlotReelColumn(
                    modifier = Modifier
                        .width(width = 80.dp)
                        .height(height = 500.dp),
                    reel = listOf(
                        "A", "B", "C", "D",
                        "E", "F", "G"
                    ).map(sprites).take(5),
                    visibleItems = 5,
                    duration = 1000,
                    delay = 0,
                    numberOfSpins = 3,
                    timings = timings,
                    colorTheme = slot3SlotTheme
                ) {
                    // do nothing
                }
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
@Suppress("FunctionName")
private fun PreviewNormalJadenm() {
    // The same seven letters are looked up in slots_chars_2.png instead of the slot-3 sheet.
    val sprites = loadSprites(LocalContext.current, "slots_chars_2.png", 100, 7)
    MBAppTheme {
        // Here the Column paints white as well as the preview background, so the backdrop stays
        // white around the reel.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                val timings = SlotsAnimationTimingsNormal()

                // The column is shorter than the slot-3 reel at the same 54 dp width: 270 dp
                // against 334 dp.
                SlotReelColumn(
                    modifier = Modifier
                        .width(width = 54.dp)
                        .height(height = 270.dp),
                    reel = listOf(
                        "A", "B", "C", "D",
                        "E", "F", "G"
                    ).map(sprites).take(5),
                    visibleItems = 5,
                    duration = 1000,
                    delay = 0,
                    numberOfSpins = 3,
                    timings = timings,
                    colorTheme = slot4SlotTheme
                ) {
                    // do nothing
                }
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
@Suppress("FunctionName")
private fun PreviewLargeJadenm() {
    val sprites = loadSprites(LocalContext.current, "slots_chars_2.png", 100, 7)
    MBAppTheme {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                val timings = SlotsAnimationTimingsNormal()

                // Identical to PreviewNormalJadenm except for the frame size.
                SlotReelColumn(
                    modifier = Modifier
                        .width(width = 80.dp)
                        .height(height = 400.dp),
                    reel = listOf(
                        "A", "B", "C", "D",
                        "E", "F", "G"
                    ).map(sprites).take(5),
                    visibleItems = 5,
                    duration = 1000,
                    delay = 0,
                    numberOfSpins = 3,
                    timings = timings,
                    colorTheme = slot4SlotTheme
                ) {
                    // do nothing
                }
            }
        }
    }
}
