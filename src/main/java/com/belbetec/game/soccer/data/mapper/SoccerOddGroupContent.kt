/*
 * Defines the groups of odd types that a filter can show, each group keeping its SoccerOddType
 * entries in the order written. A type may sit in more than one group; for example,
 * BothTeamsToScore is in both Express and Goals. Every type listed here has an entry in the
 * mappers map of SportsOddMappersHolder, so looking any of them up by type there does not return
 * null.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.game.soccer.data.mapper.SoccerOddType.*

enum class SoccerOddGroupContent(val betTypes: List<SoccerOddType>) {
    // Express mixes types from several sports, such as tennis, ice hockey, basketball, sets and
    // rounds, with the soccer ones. It is the only group here that holds the two-way, Asian
    // handicap and sport-specific over/under types.
    Express(
        betTypes = listOf(
            MoneyLineThreeWayResult,
            DoubleChance,
            TotalGoalsOverUnderOther,
            BothTeamsToScore,
            CorrectScore,
            MoneyLineTwoWayResult,
            MoneyLineTwoWayResultIncludingOvertime,
            AsianHandicapIncludingOvertime,
            TotalGoalsOverUnderSets,
            TotalGoalsOverUnderRounds,
            TotalGoalsOverUnderIceHockey,
            Team2GoalsOverUnderIceHockey,
            Team1GoalsOverUnderIceHockey,
            TotalGoalsOverUnderBasketball,
            Team1GoalsOverUnderBasketball,
            Team2GoalsOverUnderBasketball,
            CorrectScoreTennis,
        )
    ),
    Results(
        betTypes = buildList {
            // The list keeps the add order, so MoneyLineThreeWayResult comes first and
            // WinningMargin last.
            add(MoneyLineThreeWayResult)
            add(DoubleChance)
            add(CorrectScore)
            add(FirstTeamToScore)
            add(LastTeamToScore)
            add(WinningMargin)
        }
    ),
    Goals(
        betTypes = buildList {
            // Goals starts with TotalGoalsOverUnderOther, the same generic over/under type that
            // Express uses, so that type appears in both groups.
            add(TotalGoalsOverUnderOther)
            add(Team1GoalsOverUnder)
            add(Team2GoalsOverUnder)
            add(ExactTeamTotalAndMatchGoals)
            add(ExactTeam1Goals)
            add(ExactTeam2Goals)
            add(TeamTotalOddEven)
            add(Team1OddEven)
            add(Team2OddEven)
            add(BothTeamsToScore)
        }
    ),
    Goalscorer(
        betTypes = listOf(
            GoalScorerAnytimeGoal,
            GoalScorerFirstGoal,
            GoalScorerLastGoal
        )
    ),
    Half1(
        betTypes = listOf(
            MoneyLineFirstHalf,
            DoubleChanceFirstHalf,
            TotalGoalsOverUnderFirstHalf,
        )
    ),
    Half2(
        betTypes = listOf(
            MoneyLineSecondHalf,
            DoubleChanceSecondHalf,
            TotalGoalsOverUnderSecondHalf,
        )
    );
}
