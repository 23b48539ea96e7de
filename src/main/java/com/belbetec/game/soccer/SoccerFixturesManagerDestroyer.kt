/*
 * Cleanup hook for a fixtures manager. It calls destroy when the manager is present and ignores
 * null.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.fixture.SoccerFixturesManager

internal object SoccerFixturesManagerDestroyer : (SoccerFixturesManager?) -> Unit {

    override fun invoke(manager: SoccerFixturesManager?) {
        manager?.destroy()
    }
}
