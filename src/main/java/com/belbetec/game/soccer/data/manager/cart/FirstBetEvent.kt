/*
 * Carries a mutable consumed flag, initially false, that receivers can set to true.
 */
package com.belbetec.game.soccer.data.manager.cart

data class FirstBetEvent(var consumed: Boolean = false)
