package com.belbetec.game.slots.screen.ui.theme.slot4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val slot4CellShape = RoundedCornerShape(8.dp)

/**
 * The cell of the 4-reel machine and its pay table: a light rounded cell with the theme's dark red
 * rim, drawn where the theme has no symbol drawable.
 */
fun slot4Background(modifier: Modifier = Modifier): Modifier =
    modifier
        .border(2.dp, Color(0xFF662828), slot4CellShape)
        .background(Color(0xFFFDE0BF), slot4CellShape)

@JvmName("slot4BackgroundOf")
fun Modifier.slot4Background(): Modifier = then(slot4Background(Modifier))
