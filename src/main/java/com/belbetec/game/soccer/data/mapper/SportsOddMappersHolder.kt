/*
 * Builds one mapper per supported SoccerOddType and hands them out either by type or by market,
 * and also builds home mappers for basketball, ice hockey and fighting. The type mappers are
 * created once, when the holder is constructed. Every lookup reuses them, so all callers of one
 * holder share the same instances. The home mappers are built anew on each call. Every mapper gets
 * the holder's StringsProvider. Only the two-way, Asian handicap and over/under mappers also get
 * the SportsTeamNameMapper.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.common.config.Market
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.data.mapper.SoccerOddType.*
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperBothTeamsToScore
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperExactGoalsTeam1
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperExactGoalsTeam2
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperExactGoalsTotal
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTeam1GoalsOddEven
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTeam1GoalsOverUnder
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTeam1GoalsOverUnderBasketball
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTeam1GoalsOverUnderIceHockey
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTeam2GoalsOddEven
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTeam2GoalsOverUnder
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTeam2GoalsOverUnderBasketball
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTeam2GoalsOverUnderIceHockey
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTotalGoalsOddEven
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTotalGoalsOverUnder
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTotalGoalsOverUnderFirstHalf
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTotalGoalsOverUnderIceHockey
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTotalGoalsOverUnderIncludingOvertime
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTotalGoalsOverUnderRounds
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTotalGoalsOverUnderSecondHalf
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTotalGoalsOverUnderSets
import com.belbetec.game.soccer.data.mapper.goalscorer.OddsMapperGoalscorerAnytimeGoal
import com.belbetec.game.soccer.data.mapper.goalscorer.OddsMapperGoalscorerFirstGoal
import com.belbetec.game.soccer.data.mapper.goalscorer.OddsMapperGoalscorerLastGoal
import com.belbetec.game.soccer.data.mapper.home.OddsMapperHomeBasketball
import com.belbetec.game.soccer.data.mapper.home.OddsMapperHomeFighting
import com.belbetec.game.soccer.data.mapper.home.OddsMapperHomeIceHockey
import com.belbetec.game.soccer.data.mapper.home.SportsHomeOddsMapper
import com.belbetec.game.soccer.data.mapper.results.OddsMapperAsianHandicapIncludingOvertime
import com.belbetec.game.soccer.data.mapper.results.OddsMapperCorrectScore
import com.belbetec.game.soccer.data.mapper.results.OddsMapperCorrectScoreTennis
import com.belbetec.game.soccer.data.mapper.results.OddsMapperDoubleChance
import com.belbetec.game.soccer.data.mapper.results.OddsMapperDoubleChanceFirstHalf
import com.belbetec.game.soccer.data.mapper.results.OddsMapperDoubleChanceSecondHalf
import com.belbetec.game.soccer.data.mapper.results.OddsMapperFirstTeamToScore
import com.belbetec.game.soccer.data.mapper.results.OddsMapperLastTeamToScore
import com.belbetec.game.soccer.data.mapper.results.OddsMapperMoneyLineThreeWayResult
import com.belbetec.game.soccer.data.mapper.results.OddsMapperMoneyLineThreeWayResultFirstHalf
import com.belbetec.game.soccer.data.mapper.results.OddsMapperMoneyLineThreeWayResultSecondHalf
import com.belbetec.game.soccer.data.mapper.results.OddsMapperMoneyLineTwoWayResult
import com.belbetec.game.soccer.data.mapper.results.OddsMapperMoneyLineTwoWayResultIncludingOvertime
import com.belbetec.game.soccer.data.mapper.results.OddsMapperWinningMargin

/**
 * Holds the two dependencies that the mappers it builds are constructed with. The holder itself
 * uses them only to pass them on to those mappers.
 */
class SportsOddMappersHolder(
    private val stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper,
) {

    /**
     * The map is keyed by SoccerOddType. mapOf keeps insertion order, and if a key is repeated the
     * last pair wins, so listing a type twice silently drops its first mapper. Key names and
     * mapper class names do not always match. TotalGoalsOverUnderOther uses
     * OddsMapperTotalGoalsOverUnder, TotalGoalsOverUnderBasketball uses
     * OddsMapperTotalGoalsOverUnderIncludingOvertime, and MoneyLineFirstHalf uses
     * OddsMapperMoneyLineThreeWayResultFirstHalf. Any type missing from this map is skipped by
     * both getMapper overloads.
     */
    private val mappers: Map<SoccerOddType, OddsMapperBase> = mapOf(
        MoneyLineTwoWayResult to OddsMapperMoneyLineTwoWayResult(stringsProvider, teamNameMapper),
        MoneyLineTwoWayResultIncludingOvertime to OddsMapperMoneyLineTwoWayResultIncludingOvertime(stringsProvider, teamNameMapper),
        AsianHandicapIncludingOvertime to OddsMapperAsianHandicapIncludingOvertime(stringsProvider, teamNameMapper),
        MoneyLineThreeWayResult to OddsMapperMoneyLineThreeWayResult(stringsProvider),
        DoubleChance to OddsMapperDoubleChance(stringsProvider),
        CorrectScore to OddsMapperCorrectScore(stringsProvider),
        CorrectScoreTennis to OddsMapperCorrectScoreTennis(stringsProvider),
        FirstTeamToScore to OddsMapperFirstTeamToScore(stringsProvider),
        LastTeamToScore to OddsMapperLastTeamToScore(stringsProvider),
        WinningMargin to OddsMapperWinningMargin(stringsProvider),
        TotalGoalsOverUnderRounds to OddsMapperTotalGoalsOverUnderRounds(stringsProvider, teamNameMapper),
        TotalGoalsOverUnderSets to OddsMapperTotalGoalsOverUnderSets(stringsProvider, teamNameMapper),
        TotalGoalsOverUnderOther to OddsMapperTotalGoalsOverUnder(stringsProvider, teamNameMapper),
        TotalGoalsOverUnderIceHockey to OddsMapperTotalGoalsOverUnderIceHockey(stringsProvider, teamNameMapper),
        TotalGoalsOverUnderBasketball to OddsMapperTotalGoalsOverUnderIncludingOvertime(stringsProvider, teamNameMapper),
        Team1GoalsOverUnder to OddsMapperTeam1GoalsOverUnder(stringsProvider, teamNameMapper),
        Team1GoalsOverUnderIceHockey to OddsMapperTeam1GoalsOverUnderIceHockey(stringsProvider, teamNameMapper),
        Team1GoalsOverUnderBasketball to OddsMapperTeam1GoalsOverUnderBasketball(stringsProvider, teamNameMapper),
        Team2GoalsOverUnder to OddsMapperTeam2GoalsOverUnder(stringsProvider, teamNameMapper),
        Team2GoalsOverUnderIceHockey to OddsMapperTeam2GoalsOverUnderIceHockey(stringsProvider, teamNameMapper),
        Team2GoalsOverUnderBasketball to OddsMapperTeam2GoalsOverUnderBasketball(stringsProvider, teamNameMapper),
        ExactTeamTotalAndMatchGoals to OddsMapperExactGoalsTotal(stringsProvider),
        ExactTeam1Goals to OddsMapperExactGoalsTeam1(stringsProvider),
        ExactTeam2Goals to OddsMapperExactGoalsTeam2(stringsProvider),
        TeamTotalOddEven to OddsMapperTotalGoalsOddEven(stringsProvider),
        Team1OddEven to OddsMapperTeam1GoalsOddEven(stringsProvider),
        Team2OddEven to OddsMapperTeam2GoalsOddEven(stringsProvider),
        BothTeamsToScore to OddsMapperBothTeamsToScore(stringsProvider),

        GoalScorerAnytimeGoal to OddsMapperGoalscorerAnytimeGoal(stringsProvider),
        GoalScorerFirstGoal to OddsMapperGoalscorerFirstGoal(stringsProvider),
        GoalScorerLastGoal to OddsMapperGoalscorerLastGoal(stringsProvider),

        MoneyLineFirstHalf to OddsMapperMoneyLineThreeWayResultFirstHalf(stringsProvider),
        MoneyLineSecondHalf to OddsMapperMoneyLineThreeWayResultSecondHalf(stringsProvider),
        DoubleChanceFirstHalf to OddsMapperDoubleChanceFirstHalf(stringsProvider),
        DoubleChanceSecondHalf to OddsMapperDoubleChanceSecondHalf(stringsProvider),
        TotalGoalsOverUnderFirstHalf to OddsMapperTotalGoalsOverUnderFirstHalf(stringsProvider, teamNameMapper),
        TotalGoalsOverUnderSecondHalf to OddsMapperTotalGoalsOverUnderSecondHalf(stringsProvider, teamNameMapper),
    )

    /**
     * This overload is an exact map lookup that returns the shared instance built above. It
     * returns null for any SoccerOddType not listed in mappers, so callers must handle null rather
     * than assume that every enum entry is mapped. The Market overload below instead scans all
     * enum entries on each call.
     */
    fun getMapper(oddType: SoccerOddType): OddsMapperBase? = mappers[oddType]

    /**
     * This scans SoccerOddType.entries in declaration order and takes the mapper of the first type
     * with this market that has one (the older types, e.g. MoneyLine, share markets with the types
     * mapped here). The result is null when no type of the market has a mapper.
     */
    fun getMapper(market: Market): OddsMapperBase? =
        SoccerOddType.entries.firstNotNullOfOrNull { type -> mappers[type]?.takeIf { type.market == market } }

    /**
     * Unlike the type mappers, each call constructs a new OddsMapperHomeBasketball, so the result
     * is not shared with other callers; it needs only the StringsProvider.
     */
    fun getHomeBasketballMapper(): SportsHomeOddsMapper = OddsMapperHomeBasketball(stringsProvider)

    /**
     * This also builds a fresh instance on every call, here OddsMapperHomeIceHockey, with only the
     * StringsProvider.
     */
    fun getHomeIceHockeyMapper(): SportsHomeOddsMapper = OddsMapperHomeIceHockey(stringsProvider)

    /**
     * This also builds a fresh instance on every call, here OddsMapperHomeFighting, with only the
     * StringsProvider.
     */
    fun getHomeFightingMapper(): SportsHomeOddsMapper = OddsMapperHomeFighting(stringsProvider)
}
