/*
 * Configures the shared team-to-score card for the last-team-to-score market. It supplies the odd
 * type and the resource that labels each team's cart entry.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddType

class OddsMapperLastTeamToScore(
    stringsProvider: StringsProvider
) : OddsMapperFirstLastTeamToScore(stringsProvider) {

    override val oddType = SoccerOddType.LastTeamToScore
    override val receiptNote = R.string.soccer_bet_type_last_team_to_score

}
