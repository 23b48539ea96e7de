/*
 * Draws a horizontal bar with two counts side by side, each after a localized label and separated
 * by a thin vertical divider. Colors and typography come from the enclosing MaterialTheme, not
 * from the mines palette. Callers pass only the two integers and an optional modifier.
 */
package com.belbetec.game.mines.base.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belbetec.game.mines.base.R

@Composable
fun InOutWidget(
    inCount: Int,
    outCount: Int,
    modifier: Modifier = Modifier
) {
    // The background is chained after the caller's modifier, so any padding the caller passes lies
    // outside the filled shape; only the bottom corners are rounded.
    Row(
        modifier = modifier.background(
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
            shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomStart = 8.dp,
                bottomEnd = 8.dp
            )
        ),

        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 65 dp slot with wrapContentSize centers the text, so the divider stays in place
        // whether a count has one digit or several.
        Text(
            modifier = Modifier
                .width(65.dp)
                .wrapContentSize(),
            text = stringResource(R.string.mines_in) + " " + inCount,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium
        )
        // The vertical padding keeps the divider short of the bar's top and bottom edges.
        VerticalDivider(
            modifier = Modifier
                .padding(vertical = 4.dp),
            color = MaterialTheme.colorScheme.outline
        )
        Text(
            modifier = Modifier
                .width(65.dp)
                .wrapContentSize(),
            text = stringResource(R.string.mines_out) + " " + outCount,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
