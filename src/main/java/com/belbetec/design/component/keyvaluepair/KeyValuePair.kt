package com.belbetec.design.component.keyvaluepair

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Label and value default to placeholder text, so omitting one still shows its default.
 */
@Composable
fun HorizontalKeyValuePair(
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit = { Text(text = "Key:") },
    value: @Composable () -> Unit = { Text(text = "Value") },
    spacing: Dp = 0.dp,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        label()
        // The spacer is only a child when spacing is above 0.dp, so with Arrangement.spacedBy and
        // the default spacing the gap appears once, between label and value.
        if (spacing > 0.dp) Spacer(modifier = Modifier.width(spacing))
        value()
    }
}

@Composable
fun VerticalKeyValuePair(
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit = { Text(text = "Key:") },
    value: @Composable () -> Unit = { Text(text = "Value") },
    spacing: Dp = 0.dp,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        label()
        // Present only for positive spacing like the horizontal spacer, so spacedBy arrangements
        // with the default spacing add their gap once.
        if (spacing > 0.dp) Spacer(modifier = Modifier.height(spacing))
        value()
    }
}
