/*
 * Declares a one-call, synchronous mapping from a SportEvent to SoccerMatchDetails.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.details.SoccerMatchDetails

interface OddsSectionMapper {
    fun map(fixture: SportEvent): SoccerMatchDetails
}
