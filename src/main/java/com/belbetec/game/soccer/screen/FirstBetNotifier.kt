/*
 * Callback that signals the first bet has been added.
 */
package com.belbetec.game.soccer.screen

interface FirstBetNotifier {
    fun notifyFirstBetAdded()
}
