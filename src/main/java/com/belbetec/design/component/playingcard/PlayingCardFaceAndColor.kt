/*
 * Gives each suit a drawable resource id for its icon and the color it is drawn in. Hearts and
 * diamonds share one color value, and clubs and spades share another.
 */
package com.belbetec.design.component.playingcard

import androidx.compose.ui.graphics.Color

import com.belbetec.design.R

enum class PlayingCardFaceAndColor(val icon : Int, val color: Color) {
    Heart(
        icon = R.drawable.ic_playing_card_heart,
        color = Color(0xFFEB3937)
    ),
    Diamond(
        icon = R.drawable.ic_playing_card_diamond,
        color = Color(0xFFEB3937)
    ),
    Club(
        icon = R.drawable.ic_playing_card_club,
        color = Color(0xFF160A0A)
    ),
    Spade(
        icon = R.drawable.ic_playing_card_spade,
        color = Color(0xFF160A0A)
    )
}
