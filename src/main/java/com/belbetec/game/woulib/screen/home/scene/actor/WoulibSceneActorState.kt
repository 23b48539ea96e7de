/*
 * Lists the states a scene actor can be in. Only Running carries a multiplier, which the jumping
 * actor clamps to scale its speed.
 */
package com.belbetec.game.woulib.screen.home.scene.actor

import java.math.BigDecimal

internal sealed class WoulibSceneActorState {

    object Idle : WoulibSceneActorState()

    object Crashed : WoulibSceneActorState()

    data class Running(
        val multiplier: BigDecimal,
    ) : WoulibSceneActorState()
}
