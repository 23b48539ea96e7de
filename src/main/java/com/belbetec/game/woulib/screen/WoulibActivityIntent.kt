/*
 * Serializable launch argument for CrashActivity; NormalFlow carries the crash game type it
 * requires.
 */
package com.belbetec.game.woulib.screen

import com.belbetec.playerapp.base.api.model.CrashGameType
import java.io.Serializable

sealed class WoulibActivityIntent : Serializable {
    data class NormalFlow(val type: CrashGameType) : WoulibActivityIntent()
}
