/*
 * Serializable launch parameters for the slots screen; NormalFlow carries the config and game
 * type.
 */
package com.belbetec.game.slots.screen

import com.belbetec.common.slots.SlotsGameType
import java.io.Serializable

sealed class SlotsActivityIntent : Serializable {
   data class NormalFlow(val config: String, val slotsGameType: SlotsGameType) : SlotsActivityIntent()
}
