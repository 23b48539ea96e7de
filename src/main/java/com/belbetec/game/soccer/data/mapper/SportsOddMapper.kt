/*
 * Turns a raw bet record into the texts shown for a placed bet: a selection note, a market title,
 * a period or regulation label, and the unchanged status. The only public entry, map, switches on
 * the bet's market. It either builds the result inline or hands off to a private helper for that
 * family of markets, and each helper then switches on the outcome. Every unhandled market or
 * outcome yields null, and callers must expect that. All text comes from the injected
 * StringsProvider, team names from SoccerTeamsHolder and numeric lines from Bet. The mapper keeps
 * no mutable state, so calls do not depend on each other.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.mybets.model.SoccerTeamsHolder
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import java.math.BigDecimal

/**
 * Apart from the strings provider this holds no state, so one instance can map any number of bets
 * in any order.
 */
class SportsOddMapper(
    private val stringsProvider: StringsProvider
) {
    /**
     * Selects which draw text getDrawName returns: the full-match draw, the first-half draw or the
     * second-half draw.
     */
    private enum class ThreeWayResultType {
        Regular,
        FirstHalf,
        SecondHalf
    }

    /**
     * Period label for full-match markets. It returns the regulation text for Football and an
     * empty string for every other sport. Half-time markets in map skip this call and pass the
     * half labels instead.
     */
    private fun getRegulationInfo(teamHolder: SoccerTeamsHolder): String {
        return when (teamHolder.sport) {
            Sport.Football ->  stringsProvider.getString(R.string.soccer_bet_type_regulation_label)
            else -> ""
        }
    }
    /**
     * The when is used as the return expression over an enum with no else branch, so it must stay
     * exhaustive; a new Market constant needs a branch here before this compiles. A null result
     * means there is no display entry for this bet.
     */
    fun map(teamHolder: SoccerTeamsHolder, odd: Bet): BetInfo? {
        return when (odd.market) {
            // An unknown market returns null before any string lookup.
            Market.UNKNOWN -> null

            // Sets and rounds markets use fixed titles with no team argument and their own
            // over/under texts. The total is inserted in its toString form, so 2.5 becomes "2.5".
            Market.OVER_UNDER_SETS -> overUnderSets(
                odd,
                stringsProvider.getString(SoccerOddType.TotalGoalsOverUnderSets.titleRes),
                getRegulationInfo(teamHolder)
            )
            Market.OVER_UNDER_ROUNDS -> overUnderRounds(
                odd,
                stringsProvider.getString(SoccerOddType.TotalGoalsOverUnderRounds.titleRes),
                getRegulationInfo(teamHolder)
            )
            // Both two-way markets share twoWayResult and differ only in the title resource. The
            // regulation label is the same for both.
            Market.TWO_WAY_RESULT -> twoWayResult(
                teamHolder,
                odd,
                SoccerOddType.MoneyLineTwoWayResult,
                getRegulationInfo(teamHolder)
            )
            Market.TWO_WAY_RESULT_INCLUDING_OVERTIME -> twoWayResult(
                teamHolder,
                odd,
                SoccerOddType.MoneyLineTwoWayResultIncludingOvertime,
                getRegulationInfo(teamHolder)
            )
            // The helper picks basketball or non-basketball texts itself; only the title and
            // regulation label are decided here.
            Market.ASIAN_HANDICAP_INCLUDING_OVERTIME -> asianHandicapIncludingOvertime(
                teamHolder,
                odd,
                SoccerOddType.AsianHandicapIncludingOvertime,
                getRegulationInfo(teamHolder)
            )
            // The full-match three-way market uses the Regular draw text, while the half-time
            // variants further down pass FirstHalf or SecondHalf.
            Market.THREE_WAY_RESULT -> threeWayResult(
                teamHolder,
                odd,
                SoccerOddType.MoneyLineThreeWayResult,
                getRegulationInfo(teamHolder),
                ThreeWayResultType.Regular
            )
            Market.DOUBLE_CHANCE -> doubleChance(
                teamHolder,
                odd,
                SoccerOddType.DoubleChance,
                getRegulationInfo(teamHolder)
            )
            // Passing null as the fourth argument resolves to the overload with a nullable String
            // team, because null cannot match the non-null Boolean overload. The team placeholder
            // is then filled with nothing.
            Market.OVER_UNDER -> overUnder(
                odd,
                stringsProvider.getString(SoccerOddType.TotalGoalsOverUnderOther.titleRes),
                getRegulationInfo(teamHolder),
                null
            )

            // Hockey gets its own texts, and every other sport falls into overUnderBasketball with
            // a null team, so the including-overtime resources are used.
            Market.OVER_UNDER_INCLUDING_OVERTIME -> {
                if (teamHolder.sport == Sport.Hockey) {
                    overUnderIceHockey(
                        odd,
                        stringsProvider.getString(SoccerOddType.TotalGoalsOverUnderIceHockey.titleRes),
                        getRegulationInfo(teamHolder)
                    )
                } else {
                    overUnderBasketball(
                        odd,
                        stringsProvider.getString(SoccerOddType.TotalGoalsOverUnderBasketball.titleRes),
                        getRegulationInfo(teamHolder),
                        null
                    )
                }
            }

            // Home and away team totals put the team name into the title format and also into the
            // selection text through the team placeholder. For example, team1Name "Lions" with a
            // total of 1.5 fills "{team}" with "Lions" and "{total}" with "1.5".
            Market.HOME_TEAM_OVER_UNDER ->
                overUnder(
                    odd,
                    stringsProvider.getString(
                        SoccerOddType.Team1GoalsOverUnder.titleRes,
                        teamHolder.team1Name
                    ),
                    getRegulationInfo(teamHolder),
                    teamHolder.team1Name
                )

            Market.AWAY_TEAM_OVER_UNDER ->
                overUnder(
                    odd,
                    stringsProvider.getString(
                        SoccerOddType.Team2GoalsOverUnder.titleRes,
                        teamHolder.team2Name
                    ),
                    getRegulationInfo(teamHolder),
                    teamHolder.team2Name
                )
            // This uses the same hockey-or-other split as the match total. Here the team name goes
            // only into the title, because overUnderIceHockey takes no team and
            // overUnderBasketball receives null.
            Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> if (teamHolder.sport == Sport.Hockey) {
                overUnderIceHockey(
                    odd,
                    stringsProvider.getString(
                        SoccerOddType.Team1GoalsOverUnderIceHockey.titleRes,
                        teamHolder.team1Name
                    ),
                    getRegulationInfo(teamHolder)
                )
            } else {
                overUnderBasketball(
                    odd,
                    stringsProvider.getString(
                        SoccerOddType.Team1GoalsOverUnderBasketball.titleRes,
                        teamHolder.team1Name
                    ),
                    getRegulationInfo(teamHolder),
                    null
                )
            }

            Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> {
                if (teamHolder.sport == Sport.Hockey) {
                    overUnderIceHockey(
                        odd,
                        stringsProvider.getString(
                            SoccerOddType.Team2GoalsOverUnderIceHockey.titleRes,
                            teamHolder.team2Name
                        ),
                        getRegulationInfo(teamHolder)
                    )
                } else {
                    overUnderBasketball(
                        odd,
                        stringsProvider.getString(
                            SoccerOddType.Team2GoalsOverUnderBasketball.titleRes,
                            teamHolder.team2Name
                        ),
                        getRegulationInfo(teamHolder),
                        null
                    )
                }
            }
            // Tennis uses a separate title resource, and every other sport shares the generic
            // correct-score title.
            Market.CORRECT_SCORE -> {
                val type =
                    if (teamHolder.sport == Sport.Tennis)
                        SoccerOddType.CorrectScoreTennis
                    else
                        SoccerOddType.CorrectScore

                // Only HOME, DRAW and AWAY give a result, and all three build the same text. The
                // score comes from the bet's own score fields, not from the outcome.
                when (odd.outcome) {
                    Outcome.HOME, Outcome.DRAW, Outcome.AWAY -> {
                        // The score sits between the team names in home:away order. Teams A and B
                        // with homeScore 2 and awayScore 1 give "A 2:1 B".
                        BetInfo(
                            "${teamHolder.team1Name} ${odd.homeScore}:${odd.awayScore} ${teamHolder.team2Name}",
                            stringsProvider.getString(type.titleRes),
                            getRegulationInfo(teamHolder),
                            odd.status
                        )
                    }
                    else -> null
                }
            }
            Market.TEAM_TO_SCORE_FIRST -> firstTeamToScore(
                teamHolder,
                odd,
                getRegulationInfo(teamHolder)
            )

            Market.TEAM_TO_SCORE_LAST -> lastTeamToScore(
                teamHolder,
                odd,
                getRegulationInfo(teamHolder)
            )

            // Home and away margins format the margin count and the team name into their
            // resources, and a null margin is shown as 0 through orZero. The two draw outcomes use
            // fixed texts, and any other outcome returns null.
            Market.WINNING_MARGIN -> {
                when (odd.outcome) {
                    Outcome.HOME -> BetInfo(
                        stringsProvider.getString(
                            R.string.soccer_bet_type_winning_margin_home_cart,
                            odd.margin.orZero(),
                            teamHolder.team1Name
                        ),
                        stringsProvider.getString(SoccerOddType.WinningMargin.titleRes),
                        getRegulationInfo(teamHolder),
                        odd.status
                    )

                    Outcome.AWAY -> BetInfo(
                        stringsProvider.getString(
                            R.string.soccer_bet_type_winning_margin_away_cart,
                            odd.margin.orZero(),
                            teamHolder.team2Name
                        ),
                        stringsProvider.getString(SoccerOddType.WinningMargin.titleRes),
                        getRegulationInfo(teamHolder),
                        odd.status
                    )

                    // DRAW_WITH_SCORE and DRAW_NO_GOAL separate a scoring draw from a goalless
                    // one, each with its own fixed text.
                    Outcome.DRAW_WITH_SCORE -> BetInfo(
                        stringsProvider.getString(R.string.soccer_bet_type_winning_margin_with_score),
                        stringsProvider.getString(SoccerOddType.WinningMargin.titleRes),
                        getRegulationInfo(teamHolder),
                        odd.status
                    )
                    Outcome.DRAW_NO_GOAL -> BetInfo(
                        stringsProvider.getString(R.string.soccer_bet_type_winning_margin_no_goal),
                        stringsProvider.getString(SoccerOddType.WinningMargin.titleRes),
                        getRegulationInfo(teamHolder),
                        odd.status
                    )
                    else -> null
                }
            }
            // Match exact goals truncates the total to an Int and shows 0 when the total is
            // missing, so 3.0 becomes "3" and null becomes "0".
            Market.EXACT_GOALS -> exactGoals(
                odd,
                stringsProvider.getString(
                    R.string.soccer_bet_type_goals_exact_bet_name,
                    odd.total?.toInt().orZero().toString()
                ),
                stringsProvider.getString(SoccerOddType.ExactTeamTotalAndMatchGoals.titleRes),
                getRegulationInfo(teamHolder)
            )

            // The team variants show "-" instead of 0 when the total is missing. toInt truncates
            // toward zero, so 2.9 would display as "2".
            Market.HOME_TEAM_EXACT_GOALS -> {
                exactGoals(
                    odd,
                    stringsProvider.getString(
                        R.string.soccer_bet_type_goals_exact_bet_name,
                        odd.total?.toInt()?.toString() ?: "-"
                    ),
                    stringsProvider.getString(
                        SoccerOddType.ExactTeam1Goals.titleRes,
                        teamHolder.team1Name
                    ),
                    getRegulationInfo(teamHolder)
                )
            }

            Market.AWAY_TEAM_EXACT_GOALS -> exactGoals(
                odd,
                stringsProvider.getString(
                    R.string.soccer_bet_type_goals_exact_bet_name,
                    odd.total?.toInt()?.toString() ?: "-"
                ),
                stringsProvider.getString(
                    SoccerOddType.ExactTeam2Goals.titleRes,
                    teamHolder.team2Name
                ),
                getRegulationInfo(teamHolder)
            )

            // A null name makes oddEven use its team-less texts; the team variants below pass a
            // name to get the team texts.
            Market.TOTAL_GOALS_ODD_EVEN -> oddEven(
                odd,
                stringsProvider.getString(SoccerOddType.TeamTotalOddEven.titleRes),
                null,
                getRegulationInfo(teamHolder)
            )

            // The team name is passed twice: once as the format argument for the title, and once
            // as the name that switches oddEven to its team texts.
            Market.HOME_TEAM_GOALS_ODD_EVEN -> oddEven(
                odd,
                stringsProvider.getString(
                    SoccerOddType.Team1OddEven.titleRes,
                    teamHolder.team1Name
                ),
                teamHolder.team1Name,
                getRegulationInfo(teamHolder)
            )

            Market.AWAY_TEAM_GOALS_ODD_EVEN -> oddEven(
                odd,
                stringsProvider.getString(
                    SoccerOddType.Team2OddEven.titleRes,
                    teamHolder.team2Name
                ),
                teamHolder.team2Name,
                getRegulationInfo(teamHolder)
            )

            // Only YES and NO are mapped; any other outcome gives null.
            Market.BOTH_TEAMS_TO_SCORE -> {
                when (odd.outcome) {
                    Outcome.YES -> BetInfo(
                        stringsProvider.getString(R.string.soccer_bet_type_both_teams_to_score_yes),
                        stringsProvider.getString(SoccerOddType.BothTeamsToScore.titleRes),
                        getRegulationInfo(teamHolder),
                        odd.status
                    )
                    Outcome.NO -> BetInfo(
                        stringsProvider.getString(R.string.soccer_bet_type_both_teams_to_score_no),
                        stringsProvider.getString(SoccerOddType.BothTeamsToScore.titleRes),
                        getRegulationInfo(teamHolder),
                        odd.status
                    )
                    else -> null
                }
            }

            // The selection text is the player's name, with "n/a" given to orElse as the fallback.
            // The outcome decides between the first, last and anytime scorer titles, and any other
            // outcome gives null.
            Market.GOAL_SCORER -> {
                when (odd.outcome) {
                    Outcome.GOAL_SCORER_FIRST ->
                        BetInfo(
                            odd.playerName.orElse("n/a"),
                            stringsProvider.getString(SoccerOddType.GoalScorerFirstGoal.titleRes),
                            getRegulationInfo(teamHolder),
                            odd.status
                        )

                    Outcome.GOAL_SCORER_LAST ->
                        BetInfo(
                            odd.playerName.orElse("n/a"),
                            stringsProvider.getString(SoccerOddType.GoalScorerLastGoal.titleRes),
                            getRegulationInfo(teamHolder),
                            odd.status
                        )

                    Outcome.GOAL_SCORER_ANY_TIME ->
                        BetInfo(
                            odd.playerName.orElse("n/a"),
                            stringsProvider.getString(SoccerOddType.GoalScorerAnytimeGoal.titleRes),
                            getRegulationInfo(teamHolder),
                            odd.status
                        )
                    else -> null
                }
            }

            // Half-time markets pass the half label in place of getRegulationInfo, so they never
            // carry the regulation text, even for Football.
            Market.THREE_WAY_RESULT_FIRST_HALF -> threeWayResult(
                teamHolder,
                odd,
                SoccerOddType.MoneyLineFirstHalf,
                stringsProvider.getString(R.string.soccer_section_first_half),
                ThreeWayResultType.FirstHalf
            )

            Market.THREE_WAY_RESULT_SECOND_HALF -> threeWayResult(
                teamHolder,
                odd,
                SoccerOddType.MoneyLineSecondHalf,
                stringsProvider.getString(R.string.soccer_section_second_half),
                ThreeWayResultType.SecondHalf
            )

            Market.DOUBLE_CHANCE_FIRST_HALF -> doubleChance(
                teamHolder,
                odd,
                SoccerOddType.DoubleChanceFirstHalf,
                stringsProvider.getString(R.string.soccer_section_first_half)
            )

            Market.DOUBLE_CHANCE_SECOND_HALF -> doubleChance(
                teamHolder,
                odd,
                SoccerOddType.DoubleChanceSecondHalf,
                stringsProvider.getString(R.string.soccer_section_second_half)
            )

            // Passing true selects the Boolean overload and its first-half texts. The title is
            // formatted with team1Name as its argument.
            Market.OVER_UNDER_FIRST_HALF -> overUnder(
                odd,
                stringsProvider.getString(
                    SoccerOddType.TotalGoalsOverUnderFirstHalf.titleRes,
                    teamHolder.team1Name
                ),
                stringsProvider.getString(R.string.soccer_section_first_half),
                true
            )

            // Passing false selects the second-half texts in the same overload.
            Market.OVER_UNDER_SECOND_HALF -> overUnder(
                odd,
                stringsProvider.getString(
                    SoccerOddType.TotalGoalsOverUnderSecondHalf.titleRes,
                    teamHolder.team1Name
                ),
                stringsProvider.getString(R.string.soccer_section_second_half),
                false
            )
        }
    }

    /**
     * This is the shape shared by all over/under helpers: OVER and UNDER each pick a resource with
     * the total as the format argument, and every other outcome returns null.
     */
    private fun overUnderRounds(
        odd: Bet,
        groupName: String,
        betInfo: String
    ): BetInfo? {
        return when (odd.outcome) {
            Outcome.OVER -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_over_under_rounds_over,
                    odd.total.toString()
                ),
                groupName,
                betInfo,
                odd.status
            )
            Outcome.UNDER -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_over_under_rounds_under,
                    odd.total.toString()
                ),
                groupName,
                betInfo,
                odd.status
            )
            else -> null
        }
    }

    /**
     * Matches overUnderRounds except for the two resources it formats.
     */
    private fun overUnderSets(
        odd: Bet,
        groupName: String,
        betInfo: String
    ): BetInfo? {
        return when (odd.outcome) {
            Outcome.OVER -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_over_under_sets_over,
                    odd.total.toString()
                ),
                groupName,
                betInfo,
                odd.status
            )
            Outcome.UNDER -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_over_under_sets_under,
                    odd.total.toString()
                ),
                groupName,
                betInfo,
                odd.status
            )
            else -> null
        }
    }

    /**
     * The placeholders are replaced literally with String.replace, not through format arguments.
     * The resource text must therefore contain "{total}" and, for team bets, "{team}". With a null
     * team, "{team}" is filled with nothing.
     */
    private fun overUnder(
        odd: Bet,
        groupName: String,
        betInfo: String,
        team: String?
    ): BetInfo? {
        // A null team is the match-wide case from OVER_UNDER, and a non-null team comes from the
        // home or away team markets. The two branches differ only in what replaces "{team}".
        return if (team == null) {
            when (odd.outcome) {
                Outcome.OVER -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_over_under_over)
                        .replace("{team}", "")
                        .replace("{total}", odd.total.toString()),
                    groupName,
                    betInfo,
                    odd.status
                )
                Outcome.UNDER -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_over_under_under)
                        .replace("{team}", "")
                        .replace("{total}", odd.total.toString()),
                    groupName,
                    betInfo,
                    odd.status
                )
                else -> null
            }
        } else {
            when (odd.outcome) {
                Outcome.OVER -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_over_under_over)
                        .replace("{team}", team)
                        .replace("{total}", odd.total.toString()),
                    groupName,
                    betInfo,
                    odd.status
                )
                Outcome.UNDER -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_over_under_under)
                        .replace("{team}", team)
                        .replace("{total}", odd.total.toString()),
                    groupName,
                    betInfo,
                    odd.status
                )
                else -> null
            }
        }
    }

    /**
     * Takes no team, so for the hockey team markets the team name appears only in the group title
     * passed by map. Only the two resources differ from the other over/under helpers.
     */
    private fun overUnderIceHockey(
        odd: Bet,
        groupName: String,
        betInfo: String
    ): BetInfo? {

        return when (odd.outcome) {
            Outcome.OVER -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_over_under_over_ice_hockey,
                    odd.total.toString()
                ),
                groupName,
                betInfo,
                odd.status
            )
            Outcome.UNDER -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_over_under_under_ice_hockey,
                    odd.total.toString()
                ),
                groupName,
                betInfo,
                odd.status
            )
            else -> null
        }
    }

    /**
     * Kotlin picks this overload only when a Boolean is passed, which the two half-time over/under
     * markets do. Passing null picks the String? overload instead.
     */
    private fun overUnder(
        odd: Bet,
        groupName: String,
        betInfo: String,
        firstHalf: Boolean
    ): BetInfo? {
        // Both resources are chosen up front, so the outcome switch below is the same for either
        // half.
        val overRes =
            if (firstHalf)
                R.string.soccer_bet_type_over_under_over_first_half
            else R.string.soccer_bet_type_over_under_over_second_half

        val underRes =
            if (firstHalf)
                R.string.soccer_bet_type_over_under_under_first_half
            else R.string.soccer_bet_type_over_under_under_second_half

        return when (odd.outcome) {
            Outcome.OVER -> BetInfo(
                stringsProvider.getString(overRes, odd.total.toString()),
                groupName,
                betInfo,
                odd.status
            )
            Outcome.UNDER -> BetInfo(
                stringsProvider.getString(underRes, odd.total.toString()),
                groupName,
                betInfo,
                odd.status
            )
            else -> null
        }
    }

    /**
     * With a null team, the including-overtime resources are formatted with the total as argument.
     * With a team, the generic over/under text is filled by literal placeholder replacement, as in
     * the String? overUnder.
     */
    private fun overUnderBasketball(
        odd: Bet,
        groupName: String,
        betInfo: String,
        team: String?
    ): BetInfo? {
        return if (team == null) {
            when (odd.outcome) {
                Outcome.OVER -> BetInfo(
                    stringsProvider.getString(
                        R.string.soccer_bet_type_over_under_over_including_overtime,
                        odd.total.toString()
                    ),
                    groupName,
                    betInfo,
                    odd.status
                )
                Outcome.UNDER -> BetInfo(
                    stringsProvider.getString(
                        R.string.soccer_bet_type_over_under_under_including_overtime,
                        odd.total.toString()
                    ),
                    groupName,
                    betInfo,
                    odd.status
                )
                else -> null
            }
        } else {
            when (odd.outcome) {
                Outcome.OVER -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_over_under_over)
                        .replace("{team}", team)
                        .replace("{total}", odd.total.toString()),
                    groupName,
                    betInfo,
                    odd.status
                )
                Outcome.UNDER -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_over_under_under)
                        .replace("{team}", team)
                        .replace("{total}", odd.total.toString()),
                    groupName,
                    betInfo,
                    odd.status
                )
                else -> null
            }
        }
    }

    /**
     * Each two-outcome combination maps to its own resource. Home-or-draw takes team1Name,
     * away-or-draw takes team2Name, and home-or-away takes both in that order. The title comes
     * from oddType, so the full-match and half-time variants share this code.
     */
    private fun doubleChance(
        checkout: SoccerTeamsHolder,
        odd: Bet,
        oddType: SoccerOddType,
        betInfo: String
    ): BetInfo? {
        val team1Name = checkout.team1Name
        val team2Name = checkout.team2Name
        return when (odd.outcome) {
            Outcome.HOME_OR_DRAW -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_double_chance_home_or_draw,
                    team1Name
                ),
                stringsProvider.getString(oddType.titleRes),
                betInfo,
                odd.status
            )
            Outcome.AWAY_OR_DRAW -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_double_chance_away_or_draw,
                    team2Name
                ),
                stringsProvider.getString(oddType.titleRes),
                betInfo,
                odd.status
            )
            Outcome.HOME_OR_AWAY -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_double_chance_home_or_away,
                    team1Name,
                    team2Name
                ),
                stringsProvider.getString(oddType.titleRes),
                betInfo,
                odd.status
            )
            else -> null
        }
    }

    /**
     * Chooses a pair of texts by sport, then formats a team name and a signed handicap into the
     * text for the outcome. Outcomes other than HOME and AWAY return null.
     */
    private fun asianHandicapIncludingOvertime(
        checkout: SoccerTeamsHolder,
        odd: Bet,
        oddType: SoccerOddType,
        betInfo: String
    ): BetInfo? {
        // Each side switches on sport separately. Only Basketball has its own texts; every other
        // sport shares the non-basketball pair.
        val homeRes = when (checkout.sport) {
            Sport.Basketball -> R.string.soccer_bet_type_asian_handicap_including_overtime_bet_button_home_basketball
            else -> R.string.soccer_bet_type_asian_handicap_including_overtime_bet_button_home_non_basketball
        }
        val awayRes = when (checkout.sport) {
            Sport.Basketball -> R.string.soccer_bet_type_asian_handicap_including_overtime_bet_button_away_basketball
            else -> R.string.soccer_bet_type_asian_handicap_including_overtime_bet_button_away_non_basketball
        }
        return when (odd.outcome) {
            // A negative handicap already carries its minus sign from toString, and a zero or
            // positive one gets a leading plus. So -1.5 stays "-1.5" and 2.25 becomes "+2.25". The
            // comparison uses orZero, so a null handicap takes the plus branch.
            Outcome.HOME -> BetInfo(
                stringsProvider
                    .getString(
                        homeRes,
                        checkout.team2Name,
                        if (odd.handicap.orZero() < BigDecimal.ZERO)
                            odd.handicap.toString()
                        else "+${odd.handicap}"
                    ),
                stringsProvider.getString(oddType.titleRes),
                betInfo,
                odd.status
            )
            Outcome.AWAY -> BetInfo(
                stringsProvider.getString(
                    awayRes,
                    checkout.team1Name,
                    if (odd.handicap.orZero() < BigDecimal.ZERO)
                        odd.handicap.toString()
                    else "+${odd.handicap}"
                ),
                stringsProvider.getString(oddType.titleRes),
                betInfo,
                odd.status
            )
            else -> null
        }
    }

    /**
     * Only HOME and AWAY are mapped, and the selection text is the bare team name with no
     * resource. DRAW and every other outcome return null here.
     */
    private fun twoWayResult(
        checkout: SoccerTeamsHolder,
        odd: Bet,
        oddType: SoccerOddType,
        betInfo: String
    ): BetInfo? {
        return when (odd.outcome) {
            Outcome.HOME -> BetInfo(
                checkout.team1Name,
                stringsProvider.getString(oddType.titleRes),
                betInfo,
                odd.status
            )

            Outcome.AWAY -> BetInfo(
                checkout.team2Name,
                stringsProvider.getString(oddType.titleRes),
                betInfo,
                odd.status
            )

            else -> null
        }
    }

    /**
     * Works like twoWayResult, with an extra DRAW branch whose text depends on the period type
     * passed by map.
     */
    private fun threeWayResult(
        checkout: SoccerTeamsHolder,
        odd: Bet,
        oddType: SoccerOddType,
        betInfo: String,
        type: ThreeWayResultType
    ): BetInfo? {
        return when (odd.outcome) {
            Outcome.HOME -> BetInfo(
                checkout.team1Name,
                stringsProvider.getString(oddType.titleRes),
                betInfo,
                odd.status
            )

            // The draw text is chosen by period through getDrawName; this mapper is passed in, so
            // the text comes from the same strings provider.
            Outcome.DRAW -> BetInfo(
                getDrawName(type, this),
                stringsProvider.getString(oddType.titleRes),
                betInfo,
                odd.status
            )

            Outcome.AWAY -> BetInfo(
                checkout.team2Name,
                stringsProvider.getString(oddType.titleRes),
                betInfo,
                odd.status
            )

            else -> null
        }
    }

    /**
     * Reads strings through the mapper it is given rather than through the field directly. The
     * when is exhaustive over the private enum, so a new period type must add a branch here.
     */
    private fun getDrawName(type: ThreeWayResultType, mapper: SportsOddMapper): String {
        return when (type) {
            ThreeWayResultType.Regular ->
                mapper.stringsProvider.getString(R.string.soccer_bet_type_money_line_draw)

            ThreeWayResultType.FirstHalf ->
                mapper.stringsProvider.getString(R.string.soccer_bet_type_money_line_draw_1)

            ThreeWayResultType.SecondHalf ->
                mapper.stringsProvider.getString(R.string.soccer_bet_type_money_line_draw_2)
        }
    }

    /**
     * Unlike the other helpers, this always returns a result. The outcome is ignored, and the
     * title built by map becomes the selection text.
     */
    private fun exactGoals(
        odd: Bet,
        title: String,
        groupName: String,
        betInfo: String
    ): BetInfo {
        return BetInfo(
            title,
            groupName,
            betInfo,
            odd.status
        )
    }

    /**
     * The name decides between the team-less and the team texts. Note the parameter order: the
     * regulation label comes last here, unlike in the other helpers.
     */
    private fun oddEven(
        odd: Bet,
        groupTitle: String,
        name: String?,
        regulationInfo: String
    ): BetInfo? {
        // In either branch, only TOTAL_GOALS_ODD and TOTAL_GOALS_EVEN give a result; everything
        // else returns null.
        if (name == null) {
            return when (odd.outcome) {
                Outcome.TOTAL_GOALS_ODD -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_odd_even_odd),
                    groupTitle,
                    regulationInfo,
                    odd.status
                )
                Outcome.TOTAL_GOALS_EVEN -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_odd_even_even),
                    groupTitle,
                    regulationInfo,
                    odd.status
                )
                else -> null
            }
        } else {
            return when (odd.outcome) {
                Outcome.TOTAL_GOALS_ODD -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_odd_even_odd_team, name),
                    groupTitle,
                    regulationInfo,
                    odd.status
                )
                Outcome.TOTAL_GOALS_EVEN -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_odd_even_even_team, name),
                    groupTitle,
                    regulationInfo,
                    odd.status
                )
                else -> null
            }
        }
    }

    /**
     * The first- and last-to-score helpers share the no-goal text; they differ only in the team
     * text and the title.
     */
    private fun firstTeamToScore(
        checkout: SoccerTeamsHolder,
        odd: Bet,
        betInfo: String
    ): BetInfo? {
        val team1Name = checkout.team1Name
        val team2Name = checkout.team2Name
        return when (odd.outcome) {
            Outcome.HOME -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_first_team_to_score, team1Name),
                stringsProvider.getString(SoccerOddType.FirstTeamToScore.titleRes),
                betInfo,
                odd.status
            )
            Outcome.AWAY -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_first_team_to_score, team2Name),
                stringsProvider.getString(SoccerOddType.FirstTeamToScore.titleRes),
                betInfo,
                odd.status
            )
            // NO_GOALS uses the same text as lastTeamToScore under the first-to-score title.
            Outcome.NO_GOALS -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_first_last_team_no_goal),
                stringsProvider.getString(SoccerOddType.FirstTeamToScore.titleRes),
                betInfo,
                odd.status
            )
            else -> null
        }
    }

    /**
     * Mirrors firstTeamToScore, using the last-team text and the LastTeamToScore title.
     */
    private fun lastTeamToScore(
        checkout: SoccerTeamsHolder,
        odd: Bet,
        betInfo: String
    ): BetInfo? {
        val team1Name = checkout.team1Name
        val team2Name = checkout.team2Name
        return when (odd.outcome) {
            Outcome.HOME -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_last_team_to_score, team1Name),
                stringsProvider.getString(SoccerOddType.LastTeamToScore.titleRes),
                betInfo,
                odd.status
            )
            Outcome.AWAY -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_last_team_to_score, team2Name),
                stringsProvider.getString(SoccerOddType.LastTeamToScore.titleRes),
                betInfo,
                odd.status
            )
            Outcome.NO_GOALS -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_first_last_team_no_goal),
                stringsProvider.getString(SoccerOddType.LastTeamToScore.titleRes),
                betInfo,
                odd.status
            )
            else -> null
        }
    }

    /**
     * Raw input for map. Only market and status are non-null. Each nullable field is read only by
     * the markets that need it: total for over/under and exact goals, the two scores for correct
     * score, margin for winning margin, playerName for scorers, and handicap for the Asian
     * handicap.
     */
    data class Bet(
        val market: Market,
        val outcome: Outcome?,
        val total: Double?,
        val status: SoccerCheckoutBetStatus,
        val awayScore: Int?,
        val homeScore: Int?,
        val margin: Int?,
        val playerName: String?,
        val handicap: BigDecimal?
    )

    /**
     * Display result of map. receiptNote holds the selection text, market holds the group title,
     * regulationInfo holds the period label (empty for non-football full-match bets), and status
     * is passed through from the input unchanged.
     */
    data class BetInfo(
        val receiptNote: String,
        val market: String,
        val regulationInfo: String,
        val status: SoccerCheckoutBetStatus
    )
}
