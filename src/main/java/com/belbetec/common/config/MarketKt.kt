@file:JvmName("MarketKt")

package com.belbetec.common.config

/**
 * Ranks used to order markets. The when has no else branch, so adding a Market entry forces a rank
 * to be chosen here. Several markets share a rank, so the rank alone does not fix their relative
 * order.
 */
val Market.sortOrder: Int get() = when (this) {
    // 1 X 2
    Market.THREE_WAY_RESULT,
    Market.TWO_WAY_RESULT_INCLUDING_OVERTIME,
    Market.THREE_WAY_RESULT_FIRST_HALF,
    Market.TWO_WAY_RESULT -> 1

    // Handicap
    Market.ASIAN_HANDICAP_INCLUDING_OVERTIME,
    Market.DOUBLE_CHANCE,
    Market.DOUBLE_CHANCE_FIRST_HALF,
    Market.OVER_UNDER_ROUNDS -> 2

    Market.OVER_UNDER,
    Market.OVER_UNDER_FIRST_HALF,
    Market.OVER_UNDER_SETS -> 3

    Market.HOME_TEAM_OVER_UNDER,
    Market.THREE_WAY_RESULT_SECOND_HALF,
    Market.OVER_UNDER_INCLUDING_OVERTIME -> 4

    Market.AWAY_TEAM_OVER_UNDER,
    Market.DOUBLE_CHANCE_SECOND_HALF,
    Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> 5

    // Correct score
    Market.CORRECT_SCORE,
    Market.OVER_UNDER_SECOND_HALF,
    Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME-> 6

    // Equipe qui marquera le premier but
    Market.TEAM_TO_SCORE_FIRST-> 7

    // Equipe qui marquera le DERNIER but
    Market.TEAM_TO_SCORE_LAST -> 8

    // "Ecart entre les buts de chaque équipe"
    Market.WINNING_MARGIN -> 9

    // Nombre exact de buts"
    Market.EXACT_GOALS -> 10

    // Nbr BUTS HOME TEAM---ÉQUIPE À DOMICILE
    Market.HOME_TEAM_EXACT_GOALS -> 11

    // Nombre de buts AWAY_TEAM --- dans l'équipe en déplacement.
    Market.AWAY_TEAM_EXACT_GOALS -> 12

//    "Nombre total de buts (impairs/pairs)"
    Market.TOTAL_GOALS_ODD_EVEN -> 13

    //    "Nombre de buts (impairs/pairs) Home Team---ÉQUIPE À DOMICILE marqués "
    Market.HOME_TEAM_GOALS_ODD_EVEN-> 14

    //    "Nombre de buts (impairs/pairs) Away_Team---Nombre de buts marqués par l'équipe visiteuse"
    Market.AWAY_TEAM_GOALS_ODD_EVEN-> 15

    //    "Les deux équipes marquent"
    Market.BOTH_TEAMS_TO_SCORE -> 16

    // "Buteur"
    Market.GOAL_SCORER -> 17

    // -1 is below every real rank (1 to 17), so in an ascending sort UNKNOWN comes first.
    Market.UNKNOWN -> -1
}
