/*
 * Sets up the goalscorer mapper for the first-goal odd type and outcome, with its own cart title.
 */
package com.belbetec.game.soccer.data.mapper.goalscorer

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddType

class OddsMapperGoalscorerFirstGoal(stringsProvider: StringsProvider) : OddsMapperGoalscorer(stringsProvider) {
    override val oddType = SoccerOddType.GoalScorerFirstGoal
    override val oddTypeOutcome = Outcome.GOAL_SCORER_FIRST
    /**
     * Formatted with the player name when each line's odd info is built.
     */
    override val cartTitle = R.string.soccer_bet_type_goal_scorer_first
}
