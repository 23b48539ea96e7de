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
        // The spacer is always a child, even at 0.dp, so with Arrangement.spacedBy the gap appears
        // twice: label to spacer, then spacer to value.
        Spacer(modifier = Modifier.width(spacing))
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
        // Always present like the horizontal spacer, so spacedBy arrangements count it as an extra
        // child and add their gap on each side.
        Spacer(modifier = Modifier.height(spacing))
        value()
    }
}
