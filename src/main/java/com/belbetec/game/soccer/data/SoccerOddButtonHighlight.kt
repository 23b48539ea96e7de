/*
 * Two highlight states, Green and Red, for a soccer odd button.
 */
package com.belbetec.game.soccer.data

enum class SoccerOddButtonHighlight {
    Green, Red
}
