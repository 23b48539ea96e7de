/*
 * Contract the host fulfils so that the cart can be opened and closed.
 */
package com.belbetec.game.soccer.screen

interface SoccerCartContainer {
    fun closeCart()
    fun openCart()
}
