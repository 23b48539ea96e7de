/*
 * Configures the shared team-to-score card for the first-team-to-score market. It supplies the odd
 * type and the resource that labels each team's cart entry.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddType

class OddsMapperFirstTeamToScore(
    stringsProvider: StringsProvider
) : OddsMapperFirstLastTeamToScore(stringsProvider) {

    override val oddType = SoccerOddType.FirstTeamToScore
    override val receiptNote = R.string.soccer_bet_type_first_team_to_score

}
