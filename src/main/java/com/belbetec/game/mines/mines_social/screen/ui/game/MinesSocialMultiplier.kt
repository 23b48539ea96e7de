/*
 * Shows multipliers as rounded badges whose colours and numbers animate, and a two-slot line that
 * slides badges left each time the current multiplier advances. The line keeps its own list of
 * badge records, each with an id, title, multiplier and slot state. A keyed effect rewrites that
 * list when multiplierCurrent changes. Per-badge effects then turn each state into a horizontal
 * offset, worked out from the measured widths. Colours come from a caller-supplied composable that
 * maps a multiplier to a background and foreground pair.
 */
package com.belbetec.game.mines.mines_social.screen.ui.game

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMinesMultiplierFormat
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import java.math.BigDecimal

/**
 * Draws one multiplier in a padded rounded badge. The pair from colorForMultiplier is read as
 * background then foreground, and both cross-fade over 800 ms when the value changes colour band.
 */
@Composable
fun MinesSocialMultiplier(
    value: BigDecimal,
    colorForMultiplier: @Composable (BigDecimal) -> Pair<Color, Color>,
    modifier: Modifier = Modifier
) {
    val (bgColor, fgColor) = colorForMultiplier(value)
    val backgroundColorAnim by animateColorAsState(
        targetValue = bgColor,
        label = "BackgroundColor",
        animationSpec = tween(800)
    )
    val foregroundColorAnim by animateColorAsState(
        targetValue = fgColor,
        label = "ForegroundColor",
        animationSpec = tween(800)
    )
    Column(
        modifier = modifier
            .background(
                color = backgroundColorAnim,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The number runs toward the new value over 500 ms at a constant rate instead of jumping.
        // animateContentSize lets the badge width follow the text as it grows or shrinks.
        val animValue by animateFloatAsState(
            targetValue = value.toFloat(),
            animationSpec = tween(500, easing = LinearEasing),
            label = "MultiplierAnimation"
        )
        // The zero check uses the target value, so zero or below shows "--" at once. The animated
        // float goes back to BigDecimal through its string, so 1.02 becomes BigDecimal("1.02")
        // rather than the float's binary expansion.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = if (value > BigDecimal.ZERO)
                BigDecimal(animValue.toString()).toMinesMultiplierFormat()
            else
                "--",
            style = MaterialTheme.typography.labelSmall.copy(
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.roc_grotesk_bold)),
                textAlign = TextAlign.Center
            ), color = foregroundColorAnim
        )
    }
}

@Composable
fun MinesSocialMultipliersLine(
    multiplierCurrent: BigDecimal,
    multiplierNext: BigDecimal,
    titleCurrent: String,
    titleNext: String,
    colorForMultiplier: @Composable (BigDecimal) -> Pair<Color, Color>,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val paddingBetweenItems = 8.dp
    // Measured width of the whole line. It is where every new badge starts, and doubled, it is how
    // far left a departing badge is sent.
    var viewWidth by remember { mutableStateOf(0.dp) }
    // Badge widths keyed by item id, filled by each badge's onSizeChanged.
    val itemWidths = remember { mutableStateMapOf<Int, Dp>() }
    // One offset animation per id, kept across recompositions so a slot change animates from where
    // the badge already is.
    val offsets = remember { mutableStateMapOf<Int, Animatable<Dp, AnimationVector1D>>() }
    val items = remember { mutableStateListOf<MinesSocialMultiplierButtonInfo>() }
    // Each added badge takes this value and increments it, so ids are never reused within this
    // composition.
    var lastId by remember { mutableIntStateOf(0) }

    // On each new current multiplier, the old first item slides out and the next one takes its place
    LaunchedEffect(multiplierCurrent) {
        if (items.isEmpty()) {
            items.add(
                MinesSocialMultiplierButtonInfo(
                    lastId++,
                    titleCurrent,
                    multiplierCurrent,
                    MinesSocialMultiplierButtonInfo.State.Position0
                )
            )
            items.add(
                MinesSocialMultiplierButtonInfo(
                    lastId++,
                    titleNext,
                    multiplierNext,
                    MinesSocialMultiplierButtonInfo.State.Position1
                )
            )
        } else {
            // Badges still sliding out are skipped. Example: after one advance the list is [Gone
            // 0, Position0 1, Position1 2]; a second advance before removal finds start = 1.
            val start = items.indexOfFirst { it.state != MinesSocialMultiplierButtonInfo.State.Gone }
            val first = items[start]
            val second = items[start + 1]
            // The new badge gets a fresh id, so its offset is created at viewWidth and it slides
            // in from the right.
            items.add(
                MinesSocialMultiplierButtonInfo(
                    lastId++,
                    titleNext,
                    multiplierNext,
                    MinesSocialMultiplierButtonInfo.State.Position1
                )
            )
            items[start] = first.copy(state = MinesSocialMultiplierButtonInfo.State.Gone)
            // The old next badge keeps its id but takes the current title and value, so it moves
            // from the right slot to the left instead of being recreated.
            items[start + 1] = second.copy(
                title = titleCurrent,
                multiplier = multiplierCurrent,
                state = MinesSocialMultiplierButtonInfo.State.Position0
            )
            items[start + 2] = items[start + 2].copy(state = MinesSocialMultiplierButtonInfo.State.Position1)
        }
    }

    // Centring every badge makes offset 0 the middle of the line, the point the slot targets are
    // measured from.
    Box(
        modifier = modifier.onSizeChanged { viewWidth = with(density) { it.width.toDp() } },
        contentAlignment = Alignment.Center
    ) {
        items.forEach { item ->
            val offset = offsets.getOrPut(item.id) { Animatable(viewWidth, Dp.VectorConverter) }
            // Keyed on id and state, so a slide starts whenever a badge changes slot. Widths are
            // read once, when the effect starts.
            LaunchedEffect(item.id, item.state) {
                val target = when (item.state) {
                    // Twice the line width to the left puts a departing badge well outside the
                    // box.
                    MinesSocialMultiplierButtonInfo.State.Gone -> -viewWidth * 2
                    // Slot 0 puts the badge's right edge one padding left of centre, and slot 1
                    // puts the left edge one padding right, leaving a 16 dp gap. Example: a 60 dp
                    // badge gets -38 dp in slot 0 and +38 dp in slot 1. An unmeasured badge is
                    // given 0.dp, so it moves by the padding only.
                    MinesSocialMultiplierButtonInfo.State.Position0 ->
                        -itemWidths[item.id].orElse(0.dp) / 2 - paddingBetweenItems

                    MinesSocialMultiplierButtonInfo.State.Position1 ->
                        itemWidths[item.id].orElse(0.dp) / 2 + paddingBetweenItems

                    MinesSocialMultiplierButtonInfo.State.Incoming -> viewWidth
                }
                // animateTo suspends until the tween ends, so removal happens only after a
                // finished slide-out. If the effect is cancelled first, nothing is removed.
                offset.animateTo(target, tween(800))
                if (item.state == MinesSocialMultiplierButtonInfo.State.Gone) {
                    // Gone items always lead the list, so after a slide-out finishes the head
                    // of the list is dropped and the line shrinks back toward two items.
                    items.removeAt(0)
                }
            }
            // The offset changes only placement, so the width reported here is the badge's own
            // size.
            MinesSocialMultiplier(
                value = item.multiplier,
                colorForMultiplier = colorForMultiplier,
                modifier = Modifier
                    .onSizeChanged { itemWidths[item.id] = with(density) { it.width.toDp() } }
                    .offset(x = offset.value)
            )
        }
    }
}

/**
 * Single badge at 1.02, which falls in the lowest colour band.
 */
@Preview(apiLevel = 35, showBackground = true)
@Composable
private fun Preview() {
    MBAppTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            MinesSocialMultiplier(
                value = BigDecimal("1.02"),
                colorForMultiplier = { exampleMultiplierColors(it) },
            )
        }
    }
}

/**
 * The line in its first state: title 1 at 1.02 on the left, title 2 at 1.04 on the right.
 */
@Preview(apiLevel = 35, showBackground = true)
@Composable
private fun PreviewLine() {
    MBAppTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            MinesSocialMultipliersLine(
                multiplierCurrent = BigDecimal("1.02"),
                multiplierNext = BigDecimal("1.04"),
                titleCurrent = "1",
                titleNext = "2",
                colorForMultiplier = { exampleMultiplierColors(it) },
            )
        }
    }
}

/**
 * Sample colour mapping for previews. toInt truncates, so 2.99 stays in the first band and 3.0
 * moves to the second. Each pair is a darker background followed by a brighter foreground.
 */
@Composable
private fun exampleMultiplierColors(value: BigDecimal): Pair<Color, Color> {
    val intValue = value.toInt()
    return when {
        intValue < 3 -> Color(0xFF550000) to Color(0xFFFF0000)

        intValue in 3 until 10 -> Color(0xFF005500) to Color(0xFF00FF00)

        else -> Color(0xFF000055) to Color(0xFF0000FF)
    }
}
