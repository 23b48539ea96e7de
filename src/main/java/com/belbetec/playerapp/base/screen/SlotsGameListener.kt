/*
 * Callback that passes the SlotsGameType the user chose to play.
 */
package com.belbetec.playerapp.base.screen

import com.belbetec.common.slots.SlotsGameType

interface SlotsGameListener {
    fun onPlaySlotsPressed(slotType: SlotsGameType)
}
