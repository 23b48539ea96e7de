/*
 * Turns a fixture into match details content at three levels: every super-type filter at once, one
 * filter's list of sections, or one odd type's single section, which may be null.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent

interface OddSectionsMapper {
    fun map(fixture: SportEvent): Map<SoccerBetSuperTypeFilter, List<SoccerMatchDetailsContent>>
    fun map(fixture: SportEvent, betSuperTypeFilter: SoccerBetSuperTypeFilter): List<SoccerMatchDetailsContent>
    fun map(fixture: SportEvent, oddType: SoccerOddType): SoccerMatchDetailsContent?
}
