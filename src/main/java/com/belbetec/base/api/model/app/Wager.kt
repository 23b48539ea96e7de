/*
 * Pairs a game bet with its points, timestamp and status flags, and lazily derives the set of
 * digit permutations of the bet's first value for the Borlette, Trois Chiffres and Quatre Chiffres
 * game types.
 */
package com.belbetec.base.api.model.app

data class Wager(
    val id: String,
    val bet: GameBet,
    val points: BetValue,
    val addedTimeStamp: Long,
    var wrong: Boolean,
    var checked: Boolean,
    var isPermutationsAvailable: Boolean
) {

    fun isCombinationsAvailable(): Boolean {
        // Other game types get an empty set, so this is false for them.
        return possiblePermutations.size > 1
    }

    /**
     * Computed once on first access and then cached, which works because bet is read-only.
     */
    val possiblePermutations: Set<String> by lazy {
        when (bet.gameType) {
            // A null first value falls back to a zero string of the game's digit length.
            GameType.BORLETTE -> generatePermutationsForBorlette(bet.firstValue ?: "00")
            GameType.TROIS_CHIFFRES -> generatePermutationsForTroisChiffres(bet.firstValue ?: "000")
            GameType.QUATRE_CHIFFRES_1_2 -> generatePermutationsForQuatreChiffres(
                bet.firstValue ?: "0000"
            )

            // All three Quatre Chiffres variants share one generator, so their sets depend only on
            // the value.
            GameType.QUATRE_CHIFFRES_1_3 -> generatePermutationsForQuatreChiffres(
                bet.firstValue ?: "0000"
            )

            GameType.QUATRE_CHIFFRES_2_3 -> generatePermutationsForQuatreChiffres(
                bet.firstValue ?: "0000"
            )

            else -> {
                emptySet()
            }
        }
    }
}
