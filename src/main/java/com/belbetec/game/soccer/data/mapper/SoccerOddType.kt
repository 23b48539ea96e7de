/*
 * Lists the bet types an event can show as singleton objects of one sealed class, each pairing a
 * title string resource, a question string resource and the Market it stands for. The companion's
 * entries list gives them all in a fixed order for callers that scan by market. Several markets
 * belong to more than one type, so such a scan returns whichever is listed first: for
 * Market.GOAL_SCORER, a first-match search ends at GoalScorerFirstGoal and never reaches
 * GoalScorerAnytimeGoal or GoalScorerLastGoal. No object overrides the sport blacklist or
 * whitelist, so both stay empty for every type.
 */
package com.belbetec.game.soccer.data.mapper

import androidx.annotation.StringRes
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.R

/**
 * titleRes and question are Android string resource ids, not text, so the caller has to resolve
 * them. The same id may appear in several types, as with the odd/even question shared by three
 * objects below.
 */
sealed class SoccerOddType (@StringRes val titleRes: Int, @StringRes val question: Int, val market: Market) {

    /** Sports whose events never show this type. */
    open val sportsBlacklist: List<Sport> = emptyList()

    /** When not empty, the only sports whose events show this type. */
    open val sportsWhitelist: List<Sport> = emptyList()

    /**
     * The only type on Market.EXACT_GOALS; the per-team exact-goals types below use their own home
     * and away markets.
     */
    object ExactTeamTotalAndMatchGoals: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_exact_team,
        question = R.string.soccer_bet_type_total_goal_total_exact_question,
        market = Market.EXACT_GOALS,
    )

    /**
     * Team 1 here is the home side: its market is HOME_TEAM_EXACT_GOALS, while ExactTeam2Goals
     * takes the away market.
     */
    object ExactTeam1Goals: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_exact_team1,
        question = R.string.soccer_bet_type_total_goal_total_exact_team_1_question,
        market = Market.HOME_TEAM_EXACT_GOALS,
    )

    object ExactTeam2Goals: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_exact_team2,
        question = R.string.soccer_bet_type_total_goal_total_exact_team_2_question,
        market = Market.AWAY_TEAM_EXACT_GOALS,
    )

    /**
     * Shares title, question and market with MoneyLineThreeWayResult further down. Because it
     * comes earlier in entries, this is the one a first-match search on THREE_WAY_RESULT returns.
     */
    object MoneyLine: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_money_line,
        question = R.string.soccer_bet_type_money_line_question,
        market = Market.THREE_WAY_RESULT,
    )

    /**
     * The half-time variants of money line, total goals and double chance each carry their own
     * market, so none of them collides with its full-match type.
     */
    object MoneyLineFirstHalf: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_money_line_first_half,
        question = R.string.soccer_bet_type_money_line_question_first_half,
        market = Market.THREE_WAY_RESULT_FIRST_HALF,
    )

    object MoneyLineSecondHalf: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_money_line_second_half,
        question = R.string.soccer_bet_type_money_line_question_second_half,
        market = Market.THREE_WAY_RESULT_SECOND_HALF,
    )

    /**
     * Has the same title, question and market as TotalGoalsOverUnderOther below, so only object
     * identity tells the two apart.
     */
    object TotalGoalsOverUnder: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_total_goals,
        question = R.string.soccer_bet_type_total_goals_question,
        market = Market.OVER_UNDER,
    )

    object TotalGoalsOverUnderFirstHalf: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_total_goals_first_half,
        question = R.string.soccer_bet_type_total_goals_question_first_half,
        market = Market.OVER_UNDER_FIRST_HALF,
    )

    object TotalGoalsOverUnderSecondHalf: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_total_goals_second_half,
        question = R.string.soccer_bet_type_total_goals_question_second_half,
        market = Market.OVER_UNDER_SECOND_HALF,
    )

    /**
     * For soccer, team 1 maps to the home market and team 2 to the away market, the reverse of the
     * basketball and ice hockey team types further down.
     */
    object Team1GoalsOverUnder: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_team_1_goals,
        question = R.string.soccer_bet_type_total_goals_question_first_team,
        market = Market.HOME_TEAM_OVER_UNDER,
    )

    object Team2GoalsOverUnder: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_team_2_goals,
        question = R.string.soccer_bet_type_total_goals_question_second_team,
        market = Market.AWAY_TEAM_OVER_UNDER,
    )

    /**
     * TeamTotalOddEven, Team1OddEven and Team2OddEven share one question resource and differ in
     * title and market (total, home and away odd/even).
     */
    object TeamTotalOddEven: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_team_total,
        question = R.string.soccer_bet_type_goals_team_total_question,
        market = Market.TOTAL_GOALS_ODD_EVEN,
    )

    object Team1OddEven: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_team_total_first_half,
        question = R.string.soccer_bet_type_goals_team_total_question,
        market = Market.HOME_TEAM_GOALS_ODD_EVEN,
    )

    object Team2OddEven: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_team_total_second_half,
        question = R.string.soccer_bet_type_goals_team_total_question,
        market = Market.AWAY_TEAM_GOALS_ODD_EVEN,
    )

    object BothTeamsToScore: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_both_teams_to_score,
        question = R.string.soccer_bet_type_goals_both_teams_to_score_question,
        market = Market.BOTH_TEAMS_TO_SCORE,
    )

    object DoubleChance: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_double_chance,
        question = R.string.soccer_bet_type_double_chance_question,
        market = Market.DOUBLE_CHANCE,
    )

    object DoubleChanceFirstHalf: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_double_chance_first_half,
        question = R.string.soccer_bet_type_double_chance_question_first_half,
        market = Market.DOUBLE_CHANCE_FIRST_HALF,
    )

    object DoubleChanceSecondHalf: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_double_chance_second_half,
        question = R.string.soccer_bet_type_double_chance_question_second_half,
        market = Market.DOUBLE_CHANCE_SECOND_HALF,
    )

    object FirstTeamToScore: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_first_team_to_score,
        question = R.string.soccer_bet_type_first_team_question,
        market = Market.TEAM_TO_SCORE_FIRST,
    )

    object LastTeamToScore: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_last_team_to_score,
        question = R.string.soccer_bet_type_last_team_question,
        market = Market.TEAM_TO_SCORE_LAST,
    )

    /**
     * CORRECT_SCORE is also the market of CorrectScoreTennis, which has its own title and question
     * but is listed after this one in entries.
     */
    object CorrectScore: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_correct_score,
        question = R.string.soccer_bet_type_correct_score_question,
        market = Market.CORRECT_SCORE,
    )

    object WinningMargin: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_winning_margin,
        question = R.string.soccer_bet_type_winning_margin_question,
        market = Market.WINNING_MARGIN,
    )

    /**
     * The three goal-scorer types share Market.GOAL_SCORER and differ only in their title and
     * question resources, so the market alone cannot tell which of them a selection belongs to.
     */
    object GoalScorerFirstGoal: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goalscorer_first_goal,
        question = R.string.soccer_bet_type_goalscorer_first_goal_question,
        market = Market.GOAL_SCORER,
    )

    object GoalScorerAnytimeGoal: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goalscorer_anytime_goal,
        question = R.string.soccer_bet_type_goalscorer_anytime_goal_question,
        market = Market.GOAL_SCORER,
    )

    object GoalScorerLastGoal: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goalscorer_last_goal,
        question = R.string.soccer_bet_type_goalscorer_last_goal_question,
        market = Market.GOAL_SCORER,
    )

    // The types of the other sports (basketball and ice hockey list the away team first, so their
    // team 1 is the away team), read by their mappers.

    object MoneyLineThreeWayResult: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_money_line,
        question = R.string.soccer_bet_type_money_line_question,
        market = Market.THREE_WAY_RESULT,
    )

    object MoneyLineTwoWayResult: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_money_line_two_way_result,
        question = R.string.soccer_bet_type_money_line_two_way_result_question,
        market = Market.TWO_WAY_RESULT,
    )

    /**
     * Shows the same title and question as MoneyLineTwoWayResult but reads
     * TWO_WAY_RESULT_INCLUDING_OVERTIME, so the market is what separates them.
     */
    object MoneyLineTwoWayResultIncludingOvertime: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_money_line_two_way_result,
        question = R.string.soccer_bet_type_money_line_two_way_result_question,
        market = Market.TWO_WAY_RESULT_INCLUDING_OVERTIME,
    )

    /**
     * The only type on ASIAN_HANDICAP_INCLUDING_OVERTIME; its question resource is the basketball
     * one.
     */
    object AsianHandicapIncludingOvertime: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_asian_handicap_including_overtime,
        question = R.string.soccer_bet_type_asian_handicap_including_overtime_question_basketball,
        market = Market.ASIAN_HANDICAP_INCLUDING_OVERTIME,
    )

    object CorrectScoreTennis: SoccerOddType(
        titleRes = R.string.soccer_bet_type_results_correct_score_tennis,
        question = R.string.soccer_bet_type_correct_score_question_tennis,
        market = Market.CORRECT_SCORE,
    )

    object TotalGoalsOverUnderOther: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_total_goals,
        question = R.string.soccer_bet_type_total_goals_question,
        market = Market.OVER_UNDER,
    )

    /**
     * TotalGoalsOverUnderBasketball and TotalGoalsOverUnderIceHockey share
     * OVER_UNDER_INCLUDING_OVERTIME and differ only in title and question, so a first-match search
     * on that market returns the basketball one.
     */
    object TotalGoalsOverUnderBasketball: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_total_goals_including_overtime,
        question = R.string.soccer_bet_type_total_goals_including_overtime_question,
        market = Market.OVER_UNDER_INCLUDING_OVERTIME,
    )

    object TotalGoalsOverUnderIceHockey: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_total_goals_ice_hockey,
        question = R.string.soccer_bet_type_total_goals_question_ice_hockey,
        market = Market.OVER_UNDER_INCLUDING_OVERTIME,
    )

    /**
     * Rounds and sets each have their own market, so neither collides with another type.
     */
    object TotalGoalsOverUnderRounds: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_total_goals_over_under_rounds,
        question = R.string.soccer_bet_type_total_goals_question_over_under_rounds,
        market = Market.OVER_UNDER_ROUNDS,
    )

    object TotalGoalsOverUnderSets: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_total_goals_over_under_sets,
        question = R.string.soccer_bet_type_total_goals_question_over_under_sets,
        market = Market.OVER_UNDER_SETS,
    )

    /**
     * Team 1 reads the away-team market including overtime and Team 2 below reads the home one,
     * unlike the soccer Team1GoalsOverUnder, which is on HOME_TEAM_OVER_UNDER.
     */
    object Team1GoalsOverUnderBasketball: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_team_1_goals_basketball,
        question = R.string.soccer_bet_type_total_goals_question_first_team_basketball,
        market = Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME,
    )

    object Team2GoalsOverUnderBasketball: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_team_2_goals_basketball,
        question = R.string.soccer_bet_type_total_goals_question_second_team_basketball,
        market = Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME,
    )

    /**
     * Uses the same two markets as the basketball pair above, with hockey strings. Basketball
     * comes first in entries, so it wins a first-match search on either market.
     */
    object Team1GoalsOverUnderIceHockey: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_team_1_goals_hockey,
        question = R.string.soccer_bet_type_total_goals_question_first_team_hockey,
        market = Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME,
    )

    object Team2GoalsOverUnderIceHockey: SoccerOddType(
        titleRes = R.string.soccer_bet_type_goals_team_2_goals_hockey,
        question = R.string.soccer_bet_type_total_goals_question_second_team_hockey,
        market = Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME,
    )

    /**
     * entries has a custom getter, so each read builds a new list. Since the list is written by
     * hand, a new object must be added here too, or it never appears in entries.
     */
    companion object {
        /**
         * Every type in declaration order, so that a lookup by market finds the first type that
         * declares it.
         */
        val entries: List<SoccerOddType>
            get() = listOf(
                ExactTeamTotalAndMatchGoals,
                ExactTeam1Goals,
                ExactTeam2Goals,
                MoneyLine,
                MoneyLineFirstHalf,
                MoneyLineSecondHalf,
                TotalGoalsOverUnder,
                TotalGoalsOverUnderFirstHalf,
                TotalGoalsOverUnderSecondHalf,
                Team1GoalsOverUnder,
                Team2GoalsOverUnder,
                TeamTotalOddEven,
                Team1OddEven,
                Team2OddEven,
                BothTeamsToScore,
                DoubleChance,
                DoubleChanceFirstHalf,
                DoubleChanceSecondHalf,
                FirstTeamToScore,
                LastTeamToScore,
                CorrectScore,
                WinningMargin,
                GoalScorerFirstGoal,
                GoalScorerAnytimeGoal,
                GoalScorerLastGoal,
                MoneyLineThreeWayResult,
                MoneyLineTwoWayResult,
                MoneyLineTwoWayResultIncludingOvertime,
                AsianHandicapIncludingOvertime,
                CorrectScoreTennis,
                TotalGoalsOverUnderOther,
                TotalGoalsOverUnderBasketball,
                TotalGoalsOverUnderIceHockey,
                TotalGoalsOverUnderRounds,
                TotalGoalsOverUnderSets,
                Team1GoalsOverUnderBasketball,
                Team2GoalsOverUnderBasketball,
                Team1GoalsOverUnderIceHockey,
                Team2GoalsOverUnderIceHockey
            )
    }
}
