package com.belbetec.game.soccer.data.mapper

import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent

interface SectionWithOddsMapper {
    /**
     * Builds one section for a fixture, or null when nothing applies.
     */
    fun map(fixture: SportEvent): SoccerMatchDetailsContent?
}
