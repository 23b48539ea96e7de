/*
 * Models odds-list rows as a closed set of types: header rows carry only title strings, while bet
 * rows carry nullable OddInfo slots, so a when over OddListLine can be exhaustive.
 */
package com.belbetec.game.soccer.data

sealed class OddListLine {
    data class DoubleHeaderLine(
        val titleLeft: String,
        val titleRight: String,
    ) : OddListLine()

    data class TripleHeaderLine(
        val titleLeft: String,
        val titleCenter: String,
        val titleRight: String,
    ) : OddListLine()

    data class HeaderLine(
        val title: String,
    ) : OddListLine()

    data class ThreeBets(
        val oddLeft: OddInfo?,
        val oddCenter: OddInfo?,
        val oddRight: OddInfo?,
    ) : OddListLine()

    data class TwoBets(val oddLeft: OddInfo?, val oddRight: OddInfo?) : OddListLine()

    data class NameAndBet(val title: String, val odd: OddInfo?) : OddListLine()

    /**
     * Same fields as TripleHeaderLine, yet a distinct type, so a when can tell the two apart.
     */
    data class GoalscorerHeaders(
        val titleLeft: String,
        val titleCenter: String,
        val titleRight: String,
    ) : OddListLine()

    data class GoalscorerBets(
        val title: String,
        val oddLeft: OddInfo?,
        val oddCenter: OddInfo?,
        val oddRight: OddInfo?,
    ) : OddListLine()
}
