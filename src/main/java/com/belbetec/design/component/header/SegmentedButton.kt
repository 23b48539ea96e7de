/*
 * Draws a row of equal-width segmented buttons in Compose, where tapping one selects it.
 * SelectableSegmentedButtons keeps the selected index in remembered state and emits one
 * SegmentedButtonItem per entry into the SegmentedButtons container. The container measures its
 * children with SubcomposeLayout: it splits the available width evenly and forces every child to
 * the height of the tallest one, never below the default minimum height. Each item fades its
 * indicator background between the indicator color and transparent over 100 ms. It lays out its
 * icon and label in a column or a row, depending on the direction type.
 */
package com.belbetec.design.component.header

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MB_Green
import com.belbetec.design.mb.theme.MB_Grey200
import kotlin.math.max

// region Items
@Composable
fun SegmentedButtons(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(50),
    colors: SegmentedButtonColors = SegmentedButtonsDefaults.colors(),
    outlineThickness: Dp = SegmentedButtonsDefaults.outlineThickness,
    stroke: BorderStroke = BorderStroke(outlineThickness, colors.outlineColor),
    content: @Composable () -> Unit
) {
    // The Surface draws the outer shape, background and border. defaultMinSize keeps the group at
    // least minimumHeight tall, even with no children.
    Surface(
        modifier = modifier
            .defaultMinSize(
                minHeight = SegmentedButtonsDefaults.minimumHeight
            ),
        shape = shape,
        color = colors.backgroundColor,
        border = stroke
    ) {
        // Splits the width evenly and gives every button the height of the tallest one.
        SubcomposeLayout(
            modifier = Modifier.fillMaxWidth()
        ) { constrains ->
            val maxWidth = constrains.maxWidth
            // Every top-level layout node that content emits becomes one measurable, so each one
            // counts as a segment of equal width.
            val measurables = subcompose(ButtonSlots.Buttons, content)
            val size = measurables.size
            // Integer division leaves the remainder unused at the trailing end: 1000 px across 3
            // items gives 333 px each, placed at 0, 333 and 666, with 1 px left over. The size
            // check avoids dividing by zero when content emits nothing.
            val itemWidth = if (size > 0) maxWidth / size else 0

            // Starting from the minimum height in pixels keeps the row from shrinking below it
            // when every child is shorter.
            var maxItemHeight =
                SegmentedButtonsDefaults.minimumHeight.roundToPx()

            // Heights are queried at the final itemWidth, so a label that wraps inside a narrow
            // segment is counted. For example, children needing 40 and 56 px against a 48 px
            // minimum give 56.
            measurables.forEach { measurable ->
                maxItemHeight = max(
                    maxItemHeight,
                    measurable.maxIntrinsicHeight(itemWidth)
                )
            }

            // All four bounds are overridden, so every segment is measured at exactly itemWidth by
            // maxItemHeight. This is the cell that fillMaxSize in SegmentedButtonItem fills.
            val itemConstraints = constrains.copy(
                minWidth = itemWidth,
                maxWidth = itemWidth,
                minHeight = maxItemHeight,
                maxHeight = maxItemHeight,
            )
            val placeables = measurables.map { measurable ->
                measurable.measure(itemConstraints)
            }
            // The group reports the full maxWidth rather than the sum of item widths, so it spans
            // the whole width, including any leftover remainder.
            layout(maxWidth, maxItemHeight) {
                // placeRelative mirrors the x offset in right-to-left layouts, so index 0 ends up
                // at the right edge there.
                placeables.forEachIndexed { index, placeable ->
                    placeable.placeRelative(index * itemWidth, 0)
                }
            }
        }
    }
}

/**
 * Renders one segment as a selectable cell with the Tab role, an animated background and optional
 * icon and label. The selected flag is passed as the enabled argument of iconColor and textColor
 * to choose between the selected and unselected colors.
 */
@Composable
fun SegmentedButtonItem(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    colors: SegmentedButtonColors = SegmentedButtonsDefaults.colors(),
    shape: Shape = RectangleShape,
    type: DirectionType = DirectionType.Vertical,
    style: TextStyle = MaterialTheme.typography.labelLarge
) {
    val indicatorAlpha = if (selected) colors.indicatorColor.alpha else 0f
    animateFloatAsState(
        targetValue = indicatorAlpha, animationSpec = tween(
            durationMillis = 100
        ), label = "SegmentedButton"
    )
    // The color tweens over 100 ms between indicatorColor and transparent. The background modifier
    // reads .value, so the background follows each animation frame.
    val indicatorColor = animateColorAsState(
        targetValue = if (selected) {
            colors.indicatorColor
        } else {
            Color.Transparent
        },
        animationSpec = tween(
            durationMillis = 100
        ), label = "SegmentedButton"
    )
    // Modifier order matters here. The caller's modifier comes first, so its padding sits outside
    // the clickable area. selectable and background then cover the whole remaining cell. Only the
    // content is inset by the trailing 12 dp padding.
    Box(
        modifier
            .fillMaxSize()
            .selectable(
                selected = selected,
                role = Role.Tab,
                onClick = onClick
            )
            .background(color = indicatorColor.value, shape = shape)
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        // Vertical stacks the icon above the label with a 4 dp gap. Every other DirectionType
        // value takes the Row branch with an 8 dp gap.
        when (type) {
            DirectionType.Vertical -> {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    if (icon != null) {
                        // When a label exists and the item is selected, the icon's semantics are
                        // cleared, so accessibility services announce only the label. In every
                        // other case the icon keeps its own semantics.
                        Box(
                            if (label != null && selected) {
                                Modifier.clearAndSetSemantics { }
                            } else {
                                Modifier
                            },
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The icon content can read the selection color from
                            // LocalContentColor. An Icon with an explicit tint, such as
                            // Color.Unspecified in SelectableSegmentedButtons, ignores it.
                            CompositionLocalProvider(
                                value = LocalContentColor provides colors.iconColor(enabled = selected).value,
                                content = icon
                            )
                        }
                    }
                    if (label != null) {
                        // A Text inside the label falls back to this content color when neither it
                        // nor its style sets a color.
                        CompositionLocalProvider(LocalContentColor provides colors.textColor(enabled = selected).value) {
                            ProvideTextStyle(
                                value = style,
                                content = label,
                            )
                        }
                    }
                }
            }

            else -> {
                // Mirrors the vertical branch, with the icon placed before the label horizontally.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    if (icon != null) {
                        Box(
                            if (label != null && selected) {
                                Modifier.clearAndSetSemantics { }
                            } else {
                                Modifier
                            },
                            contentAlignment = Alignment.TopStart
                        ) {
                            CompositionLocalProvider(
                                value = LocalContentColor provides colors.iconColor(enabled = selected).value,
                                content = icon
                            )
                        }
                    }
                    if (label != null) {
                        CompositionLocalProvider(LocalContentColor provides colors.textColor(enabled = selected).value) {
                            ProvideTextStyle(
                                value = style,
                                content = label,
                            )
                        }
                    }
                }
            }
        }
    }
}

// endregion

// region
@Composable
fun SelectableSegmentedButtons(
    items: List<SegmentButtonItem>,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(50),
    colors: SegmentedButtonColors = SegmentedButtonsDefaults.colors(),
    style: TextStyle = MaterialTheme.typography.labelLarge,
    outlineThickness: Dp = SegmentedButtonsDefaults.outlineThickness,
    stroke: BorderStroke = BorderStroke(outlineThickness, colors.outlineColor),
    initialIndex: Int = 0,
    type: DirectionType = DirectionType.Vertical,
    shapes: Array<Shape> = arrayOf(RoundedCornerShape(8.dp)),
    values: PaddingValues = PaddingValues(4.dp),
    onItemSelected: (Int) -> Unit
) {
    // remember has no keys, so initialIndex is read only on first composition and later changes to
    // it are ignored. The state is also not saveable, so it resets if this call leaves
    // composition.
    val selectedIndex = remember { mutableIntStateOf(initialIndex) }
    SegmentedButtons(
        modifier = modifier,
        shape = shape,
        colors = colors,
        outlineThickness = outlineThickness,
        stroke = stroke
    ) {
        items.forEachIndexed { index, item ->
            val itemModifier = Modifier.padding(values)
            val selected = selectedIndex.intValue == index
            // Indexes past the end of the array fall back to shapes[0], so one shape with four
            // items gives all four the same shape. The array therefore needs at least one entry.
            val buttonShape = if (shapes.size - 1 < index) {
                shapes[0]
            } else {
                shapes[index]
            }

            // onItemSelected runs only when the tapped index differs from the current one. Tapping
            // the selected segment again just rewrites the same value.
            SegmentedButtonItem(
                selected = selected,
                onClick = {
                    if (selectedIndex.intValue != index) {
                        // The callback fires before the state write, so the new selection shows on
                        // the next recomposition.
                        onItemSelected(index)
                    }
                    selectedIndex.intValue = index
                },
                modifier = itemModifier,
                label = item.label?.let { label ->
                    {
                        // The explicit style matches the one that ProvideTextStyle supplies, so
                        // both lead to the same typography.
                        Text(
                            text = label,
                            style = style
                        )
                    }
                },
                icon = item.icon?.let { icon ->
                    {
                        // The label doubles as the content description, which is null when there
                        // is no label. Color.Unspecified keeps the drawable's own colors, so
                        // iconColor has no visible effect on these icons.
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = item.label,
                            tint = Color.Unspecified,
                            modifier = Modifier
                                .size(24.dp)
                        )
                    }
                },
                colors = colors,
                shape = buttonShape,
                type = type,
                style = style
            )
        }
    }
}

// endregion


// region Previews
@Preview
@Composable
fun ButtonPreview() { // region buttonPreview
    // The preview shows four horizontal items with the third one preselected and an empty
    // selection callback.
    MBAppTheme {
        SelectableSegmentedButtons(
            items = listOf(
                SegmentButtonItem(
                    label = "Single",
                    icon = R.drawable.mb_ic_segmented_2
                ),
                SegmentButtonItem(
                    label = "Double",
                    icon = R.drawable.mb_ic_segmented_6
                ),
                SegmentButtonItem(
                    label = "Round",
                    icon = R.drawable.mb_ic_segmented_10
                ),
                SegmentButtonItem(
                    label = "Hand",
                    icon = R.drawable.mb_ic_segmented_4
                ),
            ),
            initialIndex = 2,
            shape = RoundedCornerShape(8.dp),
            outlineThickness = 1.dp,
            type = DirectionType.Horizontal,
            shapes = arrayOf(
                RoundedCornerShape(8.dp)
            ),
            stroke = BorderStroke(1.dp, color = Color.Black),
            style = MaterialTheme.typography.bodySmall,
            values = PaddingValues(0.5.dp),
            colors = SegmentedButtonsDefaults.colors(
                unselectedTextColor = Color.Black,
                containerColor = MB_Grey200,
                indicatorColor = MB_Green,
                selectedIconColor = Color.Black,
                unselectedIconColor = Color.Black
            )
        ) {
        }
    }
} // endregion

// endregion
