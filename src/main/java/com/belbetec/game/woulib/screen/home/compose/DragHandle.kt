/*
 * Draws a small bar, 32 by 4 dp by default in the theme's outline color, as a Surface whose size
 * comes from an inner Box.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
    width: Dp = 32.dp,
    height: Dp = 4.dp,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    color: Color = MaterialTheme.colorScheme.outline,
) {
    // The padding goes on the modifier outside the Surface, so it adds 24 dp of total height
    // without enlarging the colored shape.
    Surface(
        modifier = modifier.padding(
            horizontal = 0.dp,
            vertical = 12.dp,
        ),
        shape = shape,
        color = color,
    ) {
        Box(modifier = Modifier.size(width, height))
    }
}
