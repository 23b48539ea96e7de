/*
 * Cleanup hook for a bets cart manager. It calls destroy on a non-null manager and ignores null.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager

internal object SoccerBetsCartManagerDestroyer : (SoccerBetsCartManager?) -> Unit {

    override fun invoke(manager: SoccerBetsCartManager?) {
        manager?.destroy()
    }
}
