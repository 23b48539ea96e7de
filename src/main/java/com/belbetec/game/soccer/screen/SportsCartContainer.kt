/*
 * Lets code open or close the cart through whatever object hosts it.
 */
package com.belbetec.game.soccer.screen

interface SportsCartContainer {
    fun openCart()
    fun closeCart()
}
