/*
 * Checks whether a wager is valid and builds digit-permutation sets, each of which includes the
 * input itself.
 */
package com.belbetec.playerapp.base.api.model.app

import com.belbetec.playerapp.base.util.Permutations

val Wager.isValid: Boolean
    get() = id.isNotEmpty() && !bet.isEmpty() && !points.isEmpty() && points.intValue > 0

internal fun generatePermutationsForBorlette(value: String): Set<String> {
    // For "12" this gives {"12", "21"}; for "33" both entries are equal, so the set holds one.
    return setOf(value, "${value[1]}${value[0]}")
}

internal fun generatePermutationsForTroisChiffres(value: String): Set<String> {
    // linkedSetOf keeps the input first and drops repeated permutations.
    return linkedSetOf(value).apply { addAll(Permutations.permutation(value)) }
}

/**
 * For "1234" this gives {"1234", "3412"}.
 */
internal fun generatePermutationsForQuatreChiffres(value: String): Set<String> {
    // Swaps the first two digits with the last two
    return setOf(value, "${value[2]}${value[3]}${value[0]}${value[1]}")
}
