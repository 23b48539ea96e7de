/*
 * Scene actor is either idle, running with a current multiplier, or crashed.
 */
package com.belbetec.game.woulib.screen.home.scene

import java.math.BigDecimal

internal sealed class WoulibSceneActorState {

    data object Idle : WoulibSceneActorState()

    data class Running(val multiplier: BigDecimal) : WoulibSceneActorState()

    data object Crashed : WoulibSceneActorState()
}
