/*
 * Callback that passes the Sport the user chose to play.
 */
package com.belbetec.playerapp.base.screen

import com.belbetec.common.config.Sport

interface SportsGameListener {
    fun onPlaySportsPressed(sport: Sport)
}
