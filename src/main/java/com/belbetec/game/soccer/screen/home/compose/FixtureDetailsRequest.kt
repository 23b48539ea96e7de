/*
 * Calling it with no arguments passes the event id of item to onFixtureDetailsRequested. The item
 * must be a SportsHomeItem.Event, or the cast throws.
 */
package com.belbetec.game.soccer.screen.home.compose

import com.belbetec.game.soccer.screen.event.home.SportsHomeItem

class FixtureDetailsRequest (
    private val onFixtureDetailsRequested: (Int) -> Unit,
    private val item: SportsHomeItem
) : Function0<Unit> {
    override fun invoke() {
        onFixtureDetailsRequested((item as SportsHomeItem.Event).event.id)
    }
}
