/*
 * Draws the filled points icon from the design resources; the null content description marks it as
 * decorative, so accessibility services skip it.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belbetec.design.R as DesignR

@Composable
fun PointsContent() {
    Image(
        painter = painterResource(DesignR.drawable.ic_points_filled),
        contentDescription = null,
    )
}
