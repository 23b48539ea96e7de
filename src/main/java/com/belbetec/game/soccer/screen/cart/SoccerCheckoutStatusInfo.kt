/*
 * Checkout status info: either visible with a title and a Compose color, or hidden.
 */
package com.belbetec.game.soccer.screen.cart

import androidx.compose.ui.graphics.Color

sealed class SoccerCheckoutStatusInfo {

    data class Visible(
        val title: String,
        val color: Color,
    ) : SoccerCheckoutStatusInfo()

    data object NotVisible : SoccerCheckoutStatusInfo()
}
