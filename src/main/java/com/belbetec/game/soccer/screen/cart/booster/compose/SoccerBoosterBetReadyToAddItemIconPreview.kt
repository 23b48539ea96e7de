/*
 * Previews the ic_soccer_borlette_normal drawable, loaded through painterResource from this
 * module's R class, as a decorative image with no content description.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.game.soccer.R

@Preview
@Composable
fun SoccerBoosterBetReadyToAddItemIconPreview() {
    Image(
        painter = painterResource(R.drawable.ic_soccer_borlette_normal),
        contentDescription = null
    )
}
