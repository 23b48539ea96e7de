/*
 * Three visibility states for the booster handler: hidden, shown grey, or shown yellow.
 */
package com.belbetec.game.soccer.data.manager.cart

enum class BoosterHandlerVisibilityState {
    Hide, ShowGrey, ShowYellow
}
