/*
 * Callback that passes the GameType chosen when a regular-game bet is placed.
 */
package com.belbetec.playerapp.base.screen

import com.belbetec.common.config.GameType

interface RegularGameListener {
    fun onRegularGamePlaceABetPressed(gameConfig: GameType)
}
