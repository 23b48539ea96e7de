/*
 * Turns one placed soccer bet into four display fields: a receipt line naming the selection, the
 * localized market title, a period label and the bet's status, which is copied unchanged. The
 * public map call switches on the bet's market. It hands each family of markets (three-way result,
 * double chance, over/under, odd/even, exact goals, first or last team to score) to a private
 * helper and builds the one-off markets inline. Every string comes from the injected strings
 * provider, with team names from the teams holder put into the format resources. The unknown
 * market, and any outcome that does not fit its market, yield null, so callers must be ready to
 * skip that bet.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.mybets.model.SoccerTeamsHolder
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.util.orElse
import com.belbetec.util.orZero

/**
 * Holds only the strings provider and no mutable state, so one instance can map any number of bets
 * in any order.
 */
class SoccerOddMapper(private val stringsProvider: StringsProvider) {

    /**
     * Returns null for Market.UNKNOWN and for every outcome not listed under its market.
     * Exact-goals markets are the exception: they never look at the outcome and so always produce
     * a value. Full-match markets put the regulation label into regulationInfo, while the
     * half-time markets put the first-half or second-half section label there instead.
     */
    fun map(teamHolder: SoccerTeamsHolder, odd: Bet): BetInfo? = when (odd.market) {
        Market.UNKNOWN -> null
        // Three-way and double-chance calls pass the odd type so the helper can fetch its title
        // itself. The over/under and odd/even calls below pass a title string that is already
        // formatted.
        Market.THREE_WAY_RESULT -> threeWayResult(
            teamHolder,
            odd,
            SoccerOddType.MoneyLine,
            stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
            ThreeWayResultType.Regular
        )

        Market.DOUBLE_CHANCE -> doubleChance(
            teamHolder,
            odd,
            SoccerOddType.DoubleChance,
            stringsProvider.getString(R.string.soccer_bet_type_regulation_label)
        )

        // Passing a literal null as the fourth argument selects the team-name overload of
        // overUnder, because null cannot be a Boolean. The half-time markets further down select
        // the other overload through the named firstHalf argument.
        Market.OVER_UNDER -> overUnder(
            odd,
            stringsProvider.getString(SoccerOddType.TotalGoalsOverUnder.titleRes),
            stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
            null
        )

        // The home team name is used twice: as the argument of the group title, and as the
        // non-null team that switches overUnder to its with-team receipt strings.
        Market.HOME_TEAM_OVER_UNDER -> overUnder(
            odd,
            stringsProvider.getString(
                SoccerOddType.Team1GoalsOverUnder.titleRes,
                teamHolder.homeTeamName
            ),
            stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
            teamHolder.homeTeamName
        )

        Market.AWAY_TEAM_OVER_UNDER -> overUnder(
            odd,
            stringsProvider.getString(
                SoccerOddType.Team2GoalsOverUnder.titleRes,
                teamHolder.awayTeamName
            ),
            stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
            teamHolder.awayTeamName
        )

        // The receipt is built by string interpolation, not from a resource. For example, home
        // "A", home score 2, away score 1 and away "B" give "A 2:1 B". The outcome only decides
        // whether a value is produced; home, draw and away all give the same layout.
        Market.CORRECT_SCORE -> when (odd.outcome) {
            Outcome.HOME, Outcome.DRAW, Outcome.AWAY -> BetInfo(
                "${teamHolder.homeTeamName} ${odd.homeScore}:${odd.awayScore} ${teamHolder.awayTeamName}",
                stringsProvider.getString(SoccerOddType.CorrectScore.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            else -> null
        }

        Market.TEAM_TO_SCORE_FIRST -> firstTeamToScore(teamHolder, odd)
        Market.TEAM_TO_SCORE_LAST -> lastTeamToScore(teamHolder, odd)
        // Home and away put the margin and the winning team's name into their resources. The two
        // draw outcomes use fixed strings with no arguments, and any other outcome gives null.
        Market.WINNING_MARGIN -> when (odd.outcome) {
            Outcome.HOME -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_winning_margin_home_cart,
                    odd.margin.orZero(),
                    teamHolder.homeTeamName
                ),
                stringsProvider.getString(SoccerOddType.WinningMargin.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            Outcome.AWAY -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_winning_margin_away_cart,
                    odd.margin.orZero(),
                    teamHolder.awayTeamName
                ),
                stringsProvider.getString(SoccerOddType.WinningMargin.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            Outcome.DRAW_WITH_SCORE -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_winning_margin_with_score),
                stringsProvider.getString(SoccerOddType.WinningMargin.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            Outcome.DRAW_NO_GOAL -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_winning_margin_no_goal),
                stringsProvider.getString(SoccerOddType.WinningMargin.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            else -> null
        }

        // The total is converted with toInt, which cuts toward zero, so 3.0 prints as "3" and so
        // would 3.7. Over/under, by contrast, prints the Double as it is.
        Market.EXACT_GOALS -> exactGoals(
            odd,
            stringsProvider.getString(
                R.string.soccer_bet_type_goals_exact_bet_name,
                odd.total?.toInt().orZero().toString()
            ),
            stringsProvider.getString(SoccerOddType.ExactTeamTotalAndMatchGoals.titleRes)
        )

        // The team name goes into both the receipt and the group title. The receipt resource takes
        // the name first and the goal count second.
        Market.HOME_TEAM_EXACT_GOALS -> exactGoals(
            odd,
            stringsProvider.getString(
                R.string.soccer_bet_type_goals_exact_bet_name_with_team,
                teamHolder.homeTeamName,
                odd.total?.toInt().orZero().toString()
            ),
            stringsProvider.getString(
                SoccerOddType.ExactTeam1Goals.titleRes,
                teamHolder.homeTeamName
            )
        )

        Market.AWAY_TEAM_EXACT_GOALS -> exactGoals(
            odd,
            stringsProvider.getString(
                R.string.soccer_bet_type_goals_exact_bet_name_with_team,
                teamHolder.awayTeamName,
                odd.total?.toInt().orZero().toString()
            ),
            stringsProvider.getString(
                SoccerOddType.ExactTeam2Goals.titleRes,
                teamHolder.awayTeamName
            )
        )

        // A null name makes oddEven use the plain odd/even strings. The two team variants below
        // pass the team name, which selects the with-team strings.
        Market.TOTAL_GOALS_ODD_EVEN -> oddEven(
            odd,
            stringsProvider.getString(SoccerOddType.TeamTotalOddEven.titleRes),
            null
        )

        Market.HOME_TEAM_GOALS_ODD_EVEN -> oddEven(
            odd,
            stringsProvider.getString(
                SoccerOddType.Team1OddEven.titleRes,
                teamHolder.homeTeamName
            ),
            teamHolder.homeTeamName
        )

        Market.AWAY_TEAM_GOALS_ODD_EVEN -> oddEven(
            odd,
            stringsProvider.getString(
                SoccerOddType.Team2OddEven.titleRes,
                teamHolder.awayTeamName
            ),
            teamHolder.awayTeamName
        )

        // Only YES and NO map; each has its own receipt string under the same title.
        Market.BOTH_TEAMS_TO_SCORE -> when (odd.outcome) {
            Outcome.YES -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_both_teams_to_score_yes),
                stringsProvider.getString(SoccerOddType.BothTeamsToScore.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            Outcome.NO -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_both_teams_to_score_no),
                stringsProvider.getString(SoccerOddType.BothTeamsToScore.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            else -> null
        }

        // Each scorer outcome pairs its own receipt format with its own group title. The player
        // name is given to orElse with "n/a" as the fallback before formatting.
        Market.GOAL_SCORER -> when (odd.outcome) {
            Outcome.GOAL_SCORER_FIRST -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_goal_scorer_first,
                    odd.playerName.orElse("n/a")
                ),
                stringsProvider.getString(SoccerOddType.GoalScorerFirstGoal.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            Outcome.GOAL_SCORER_LAST -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_goal_scorer_last,
                    odd.playerName.orElse("n/a")
                ),
                stringsProvider.getString(SoccerOddType.GoalScorerLastGoal.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            Outcome.GOAL_SCORER_ANY_TIME -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_goal_scorer_any_time,
                    odd.playerName.orElse("n/a")
                ),
                stringsProvider.getString(SoccerOddType.GoalScorerAnytimeGoal.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            else -> null
        }

        // ThreeWayResultType picks the period-specific team and draw strings, and the section
        // label takes the place of the regulation label.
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

        // The half-time double-chance markets reuse the full-match receipt strings; only the title
        // and the period label differ.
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

        // The named firstHalf argument selects the Boolean overload, which chooses the
        // half-specific over/under resources. The title is formatted with the home team name as
        // its argument.
        Market.OVER_UNDER_FIRST_HALF -> overUnder(
            odd,
            stringsProvider.getString(
                SoccerOddType.TotalGoalsOverUnderFirstHalf.titleRes,
                teamHolder.homeTeamName
            ),
            stringsProvider.getString(R.string.soccer_section_first_half),
            firstHalf = true
        )

        Market.OVER_UNDER_SECOND_HALF -> overUnder(
            odd,
            stringsProvider.getString(
                SoccerOddType.TotalGoalsOverUnderSecondHalf.titleRes,
                teamHolder.homeTeamName
            ),
            stringsProvider.getString(R.string.soccer_section_second_half),
            firstHalf = false
        )
    }

    /**
     * The receipt shows the total through Double.toString, so 2.5 prints as "2.5" and 3.0 as
     * "3.0". With a team, the name comes before the total in the format arguments. Outcomes other
     * than OVER and UNDER give null, and groupName and betInfo are copied into the result
     * unchanged.
     */
    private fun overUnder(odd: Bet, groupName: String, betInfo: String, team: String?) = if (team == null) {
        when (odd.outcome) {
            Outcome.OVER -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_over_under_over,
                    odd.total.toString()
                ),
                groupName,
                betInfo,
                odd.status
            )

            Outcome.UNDER -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_over_under_under,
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
                stringsProvider.getString(
                    R.string.soccer_bet_type_over_under_over_with_team,
                    team,
                    odd.total.toString()
                ),
                groupName,
                betInfo,
                odd.status
            )

            Outcome.UNDER -> BetInfo(
                stringsProvider.getString(
                    R.string.soccer_bet_type_over_under_under_with_team,
                    team,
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
     * Both resources are chosen up front from firstHalf: true gives the first-half over and under
     * strings, false the second-half ones. No team name is involved, and the total is formatted
     * the same way as in the other overload.
     */
    private fun overUnder(odd: Bet, groupName: String, betInfo: String, firstHalf: Boolean): BetInfo? {
        val overStringRes: Int = if (firstHalf) {
            R.string.soccer_bet_type_over_under_over_first_half
        } else {
            R.string.soccer_bet_type_over_under_over_second_half
        }
        val underStringRes: Int = if (firstHalf) {
            R.string.soccer_bet_type_over_under_under_first_half
        } else {
            R.string.soccer_bet_type_over_under_under_second_half
        }
        // As in the team overload, only OVER and UNDER map; every other outcome, including null,
        // falls to the null branch.
        return when (odd.outcome) {
            Outcome.OVER -> {
                BetInfo(
                    stringsProvider.getString(overStringRes, odd.total.toString()),
                    groupName,
                    betInfo,
                    odd.status
                )
            }

            Outcome.UNDER -> {
                BetInfo(
                    stringsProvider.getString(underStringRes, odd.total.toString()),
                    groupName,
                    betInfo,
                    odd.status
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * The let blocks only bind the two team names. Home-or-draw names only the home team,
     * away-or-draw only the away team, and home-or-away takes both, home first. Outcomes outside
     * these three give null.
     */
    private fun doubleChance(
        checkout: SoccerTeamsHolder,
        odd: Bet,
        oddType: SoccerOddType,
        betInfo: String
    ) = checkout.homeTeamName.let { homeTeamName ->
        checkout.awayTeamName.let { awayTeamName ->
            when (odd.outcome) {
                Outcome.HOME_OR_DRAW -> BetInfo(
                    stringsProvider.getString(
                        R.string.soccer_bet_type_double_chance_home_or_draw,
                        homeTeamName
                    ),
                    stringsProvider.getString(oddType.titleRes),
                    betInfo,
                    odd.status
                )

                Outcome.AWAY_OR_DRAW -> BetInfo(
                    stringsProvider.getString(
                        R.string.soccer_bet_type_double_chance_away_or_draw,
                        awayTeamName
                    ),
                    stringsProvider.getString(oddType.titleRes),
                    betInfo,
                    odd.status
                )

                Outcome.HOME_OR_AWAY -> BetInfo(
                    stringsProvider.getString(
                        R.string.soccer_bet_type_double_chance_home_or_away,
                        homeTeamName,
                        awayTeamName
                    ),
                    stringsProvider.getString(oddType.titleRes),
                    betInfo,
                    odd.status
                )

                else -> null
            }
        }
    }

    /**
     * Reaches the strings provider through the mapper argument; every caller passes this, so it is
     * the same provider. Each period has its own team resource. The when covers the enum
     * exhaustively, so adding a period forces a new branch here and in threeWayResultDrawName.
     */
    private fun threeWayResultTeamName(
        type: ThreeWayResultType,
        mapper: SoccerOddMapper,
        teamName: String
    ): String = when (type) {
        ThreeWayResultType.Regular -> mapper.stringsProvider.getString(
            R.string.soccer_bet_type_money_line_team,
            teamName
        )

        ThreeWayResultType.FirstHalf -> mapper.stringsProvider.getString(
            R.string.soccer_bet_type_money_line_team_1,
            teamName
        )

        ThreeWayResultType.SecondHalf -> mapper.stringsProvider.getString(
            R.string.soccer_bet_type_money_line_team_2,
            teamName
        )
    }

    /**
     * Gives the draw text for each period; unlike the team variant it takes no team name.
     */
    private fun threeWayResultDrawName(
        type: ThreeWayResultType,
        mapper: SoccerOddMapper
    ): String = when (type) {
        ThreeWayResultType.Regular -> mapper.stringsProvider.getString(R.string.soccer_bet_type_money_line_draw)
        ThreeWayResultType.FirstHalf -> mapper.stringsProvider.getString(R.string.soccer_bet_type_money_line_draw_1)
        ThreeWayResultType.SecondHalf -> mapper.stringsProvider.getString(R.string.soccer_bet_type_money_line_draw_2)
    }

    /**
     * Home and away share the team-name helper with different team names, and draw uses the draw
     * helper. The title comes from the odd type's resource, and any other outcome gives null.
     */
    private fun threeWayResult(
        checkout: SoccerTeamsHolder,
        odd: Bet,
        oddType: SoccerOddType,
        betInfo: String,
        type: ThreeWayResultType
    ) = when (odd.outcome) {
        Outcome.HOME -> BetInfo(
            threeWayResultTeamName(type, this, checkout.homeTeamName),
            stringsProvider.getString(oddType.titleRes),
            betInfo,
            odd.status
        )

        Outcome.DRAW -> BetInfo(
            threeWayResultDrawName(type, this),
            stringsProvider.getString(oddType.titleRes),
            betInfo,
            odd.status
        )

        Outcome.AWAY -> BetInfo(
            threeWayResultTeamName(type, this, checkout.awayTeamName),
            stringsProvider.getString(oddType.titleRes),
            betInfo,
            odd.status
        )

        else -> null
    }

    /**
     * The outcome is never inspected, so every exact-goals bet produces a BetInfo. The formatted
     * title becomes the receipt, groupName becomes the market field, and the regulation label is
     * always used.
     */
    private fun exactGoals(odd: Bet, title: String, groupName: String) = BetInfo(
        title,
        groupName,
        stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
        odd.status
    )

    /**
     * A null name selects the plain odd/even strings; otherwise the name is put into the team
     * variants. The groupTitle arrives already formatted and is used as is. Outcomes other than
     * odd and even give null, and the regulation label is always used.
     */
    private fun oddEven(odd: Bet, groupTitle: String, name: String?): BetInfo? {
        return if (name == null) {
            when (odd.outcome) {
                Outcome.TOTAL_GOALS_ODD -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_odd_even_odd),
                    groupTitle,
                    stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                    odd.status
                )

                Outcome.TOTAL_GOALS_EVEN -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_odd_even_even),
                    groupTitle,
                    stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                    odd.status
                )

                else -> null
            }
        } else {
            when (odd.outcome) {
                Outcome.TOTAL_GOALS_ODD -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_odd_even_odd_team, name),
                    groupTitle,
                    stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                    odd.status
                )

                Outcome.TOTAL_GOALS_EVEN -> BetInfo(
                    stringsProvider.getString(R.string.soccer_bet_type_odd_even_even_team, name),
                    groupTitle,
                    stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                    odd.status
                )

                else -> null
            }
        }
    }

    /**
     * Home and away format the same resource with their team name. NO_GOALS uses the no-goal
     * string that lastTeamToScore also uses, so only the group title tells the two markets apart.
     */
    private fun firstTeamToScore(checkout: SoccerTeamsHolder, odd: Bet): BetInfo? {
        val homeTeamName = checkout.homeTeamName
        val awayTeamName = checkout.awayTeamName
        return when (odd.outcome) {
            Outcome.HOME -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_first_team_to_score, homeTeamName),
                stringsProvider.getString(SoccerOddType.FirstTeamToScore.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            Outcome.AWAY -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_first_team_to_score, awayTeamName),
                stringsProvider.getString(SoccerOddType.FirstTeamToScore.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            Outcome.NO_GOALS -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_first_last_team_no_goal),
                stringsProvider.getString(SoccerOddType.FirstTeamToScore.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            else -> null
        }
    }

    /**
     * Mirrors firstTeamToScore, using the last-team resource and the LastTeamToScore title; the
     * no-goal receipt text is identical for both markets.
     */
    private fun lastTeamToScore(checkout: SoccerTeamsHolder, odd: Bet): BetInfo? {
        val homeTeamName = checkout.homeTeamName
        val awayTeamName = checkout.awayTeamName
        return when (odd.outcome) {
            Outcome.HOME -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_last_team_to_score, homeTeamName),
                stringsProvider.getString(SoccerOddType.LastTeamToScore.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            Outcome.AWAY -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_last_team_to_score, awayTeamName),
                stringsProvider.getString(SoccerOddType.LastTeamToScore.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            Outcome.NO_GOALS -> BetInfo(
                stringsProvider.getString(R.string.soccer_bet_type_first_last_team_no_goal),
                stringsProvider.getString(SoccerOddType.LastTeamToScore.titleRes),
                stringsProvider.getString(R.string.soccer_bet_type_regulation_label),
                odd.status
            )

            else -> null
        }
    }

    /**
     * Selects which set of team and draw resources the three-way helpers use: full match, first
     * half or second half.
     */
    private enum class ThreeWayResultType { Regular, FirstHalf, SecondHalf }

    /**
     * Input to map. The market picks the branch, and the outcome is checked by every branch except
     * exact goals. The total is read by over/under and exact goals, the two scores only by correct
     * score, margin only by winning margin, and playerName only by goal scorer. Status is copied
     * into every result.
     */
    data class Bet(
        val market: Market,
        val outcome: Outcome?,
        val total: Double?,
        val status: SoccerCheckoutBetStatus,
        val awayScore: Int?,
        val homeScore: Int?,
        val margin: Int?,
        val playerName: String?
    )

    /**
     * Output of map. receiptNote is the selection line, and market holds the localized market
     * title rather than the Market enum. regulationInfo holds either the regulation label or a
     * half-time section label, and status comes straight from the Bet.
     */
    data class BetInfo(
        val receiptNote: String,
        val market: String,
        val regulationInfo: String,
        val status: SoccerCheckoutBetStatus
    )
}
