/*
 * Models actions on the bets history screen; currently only requesting the next items.
 */
package com.belbetec.game.keno2.screen

sealed class BetsHistoryAction {

    data object LoadNextItems : BetsHistoryAction()
}
