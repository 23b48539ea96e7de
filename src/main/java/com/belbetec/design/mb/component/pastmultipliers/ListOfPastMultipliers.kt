/*
 * Renders a horizontal strip of past game multipliers as small rounded chips, and the caller
 * chooses the colors and the text format. The caller's list sets both the item count and the
 * stable item keys. A lazy list state scrolls the strip back to its start each time a new list
 * arrives. Each chip asks the color callback for a background and text color pair, then draws the
 * formatted value on it. A preview builds sample items and a three-band color scheme.
 */
package com.belbetec.design.mb.component.pastmultipliers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.design.mb.theme.MBAppTheme

import java.math.BigDecimal

import kotlin.Pair

@Composable
fun ListOfPastMultipliers(
    multipliers: List<PastGameMultiplier>,
    colorForMultiplier: @Composable (BigDecimal) -> Pair<Color, Color>,
    multiplierFormatter: (BigDecimal) -> String,
    modifier: Modifier = Modifier,
) {
    // Remembered across recompositions, so the effect below and the row share one scroll position.
    val listState = rememberLazyListState()

    // Scroll back to the first item whenever the multipliers change.
    LaunchedEffect(key1 = multipliers) {
        listState.animateScrollToItem(0)
    }

    LazyRow(
        modifier = modifier
            .height(32.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keys come from each item's id, so ids must be unique within the list; reordered items
        // then keep their own state instead of being matched by position.
        items(
            count = multipliers.size,
            key = { index ->
                val pastGameMultiplier = multipliers[index]

                pastGameMultiplier.id
            }
        ) { index ->
            val pastGameMultiplier = multipliers[index]

            // The pair's first color fills the chip and the second colors its text.
            val (bg, text) = colorForMultiplier(pastGameMultiplier.multiplier)

            val textModifier = Modifier
                .background(color = bg, shape = RoundedCornerShape(4.dp))
                .padding(
                    start = 4.dp,
                    top = 2.dp,
                    end = 4.dp,
                    bottom = 2.dp,
                )

            Text(
                text = multiplierFormatter(pastGameMultiplier.multiplier),
                modifier = textModifier,
                color = text,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

@Preview
@Composable
private fun ListOfPastMultipliersPreview() {
    MBAppTheme {
        // Its id is the multiplier's text, so two equal values in the sample list would share a
        // key.
        class PreviewMultiplier(override val multiplier: BigDecimal) : PastGameMultiplier {

            override val id: String
                get() = multiplier.toString()
        }

        ListOfPastMultipliers(
            multipliers = listOf(1, 2, 15, 314456, 12, 546).map {
                PreviewMultiplier(it.toBigDecimal())
            },
            colorForMultiplier = { multiplier ->
                exampleMultiplierColors(multiplier)
            },
            multiplierFormatter = { multiplier ->
                multiplier.toPlainString() + "x"
            },
        )
    }
}

@Composable
private fun exampleMultiplierColors(multiplier: BigDecimal): Pair<Color, Color> {
    // Truncates the fraction, so 2.9 counts as 2 and falls in the first band, while 9.99 counts as
    // 9 and stays in the second.
    val value = multiplier.toInt()

    return when {
        value < 3 -> Color(0xFF550000) to Color(0xFFFF0000)
        value in 3 until 10 -> Color(0xFF005500) to Color(0xFF00FF00)
        else -> Color(0xFF000055) to Color(0xFF0000FF)
    }
}
