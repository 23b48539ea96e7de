/*
 * Previews the filled Material Delete icon alone, tinted with LotoColor.soccerDeleteButton. Its
 * null content description marks it as decorative, so accessibility services skip it.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.design.theme.LotoColor

@Preview
@Composable
fun SoccerBoosterBetNumberItemDeleteIconPreview() {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = null,
        tint = LotoColor.soccerDeleteButton
    )
}
