/*
 * One-method callback used to signal that a first bet was added.
 */
package com.belbetec.game.soccer.screen

interface SportsCartFirstBetNotifier {
    fun notifyFirstBetAdded()
}
