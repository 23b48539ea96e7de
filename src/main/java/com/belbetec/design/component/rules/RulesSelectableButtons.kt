/*
 * Builds a horizontal segmented control with a rules tab, an optional video tab and a pay table
 * tab, and renders it through SelectableSegmentedButtons at a fixed 40dp height with a bold
 * 14-unit text style. The items list and the shapes array are both chosen from the same
 * isVideoVisible flag, so each item gets the shape at its own position and both always have the
 * same length. The caller's selectedIndex goes in as initialIndex, and taps are reported back
 * through onItemSelected. The preview holds the index in local state so that each reported tap
 * feeds back into the next composition.
 */
package com.belbetec.design.component.rules

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.R
import com.belbetec.design.R as SharedR
import com.belbetec.design.component.header.DirectionType
import com.belbetec.design.component.header.SegmentButtonItem
import com.belbetec.design.component.header.SegmentedButtonColors
import com.belbetec.design.component.header.SegmentedButtonsDefaults
import com.belbetec.design.component.header.SelectableSegmentedButtons
import com.belbetec.design.utils.nonScaledSp

@Composable
fun RulesSelectableButtons(
    modifier: Modifier = Modifier,
    colors: SegmentedButtonColors = SegmentedButtonsDefaults.colors(),
    selectedIndex: Int = 0,
    isVideoVisible: Boolean = false,
    onItemSelected: (Int) -> Unit,
) {
    // Tab indices depend on the flag: with video visible the pay table is index 2, and without it
    // the pay table is index 1. Any caller that maps the reported index to content must use the
    // same isVideoVisible value it passed here.
    val items = if (isVideoVisible) listOf(
        SegmentButtonItem(stringResource(R.string.rules)),
        SegmentButtonItem(stringResource(SharedR.string.video)),
        SegmentButtonItem(stringResource(SharedR.string.pay_table))
    ) else listOf(
        SegmentButtonItem(stringResource(R.string.rules)),
        SegmentButtonItem(stringResource(SharedR.string.pay_table))
    )

    // Outer buttons are rounded on their outer side only; the middle one stays rectangular
    val shapes: Array<Shape> = if (isVideoVisible) arrayOf(
        RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50),
        RectangleShape,
        RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50)
    ) else arrayOf(
        RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50),
        RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50)
    )

    // The container shape is rounded by 50 percent of its smaller side, so its ends are full
    // half-circles that line up with the half-rounded outer items. Content padding is zero, so
    // labels fill each 40dp-high segment.
    SelectableSegmentedButtons(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp),
        items = items,
        colors = colors,
        shape = RoundedCornerShape(50),
        values = PaddingValues(0.dp),
        initialIndex = selectedIndex,
        style = TextStyle(
            fontSize = 14.nonScaledSp,
            fontWeight = FontWeight.W700,
            fontFamily = FontFamily(Font(SharedR.font.satoshi_regular)),
            letterSpacing = 0.2.nonScaledSp,
            lineHeight = 16.nonScaledSp
        ),
        type = DirectionType.Horizontal,
        onItemSelected = onItemSelected,
        shapes = shapes
    )
}


@Preview
@Composable
fun RulesSelectableButtonsPreview() {
    // The preview keeps its own selection state, so tapping a segment updates the index passed
    // back in, much as a real screen would.
    var selectedIndex by remember { mutableIntStateOf(0) }
    RulesSelectableButtons(
        selectedIndex = selectedIndex,
        isVideoVisible = false,
        onItemSelected = { index -> selectedIndex = index },
    )
}
