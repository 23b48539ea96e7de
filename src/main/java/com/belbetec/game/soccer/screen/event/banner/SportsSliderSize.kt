/*
 * Names the sizes a sports banner slider can take.
 */
package com.belbetec.game.soccer.screen.event.banner

enum class SportsSliderSize {
    Big,
    Small,
}
