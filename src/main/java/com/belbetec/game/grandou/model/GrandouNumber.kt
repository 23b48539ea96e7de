/*
 * Lists the Grandou bet symbols, each with display text, a numeric value and an optional icon.
 */
package com.belbetec.game.grandou.model

import com.belbetec.game.grandou.R

/**
 * Belbetec and BooBool share the value 48, so only number identifies an entry.
 */
enum class GrandouNumber(val number: String, val value: Int, val iconId: Int? = null) {
    N2(number = "2", value = 2),
    N4(number = "4", value = 4),
    N6(number = "6", value = 6),
    N12(number = "12", value = 12),
    N24(number = "24", value = 24),
    Belbetec(number = "Belbetec", value = 48, iconId = R.drawable.ic_belbetec),
    BooBool(number = "Boobool", value = 48, iconId = R.drawable.ic_boobool);

    companion object {
        /**
         * Matches raw symbol text against number exactly and case-sensitively, so "Boobool"
         * resolves but "BooBool" or unknown text returns null.
         */
        fun fromValue(value: String) = entries.firstOrNull { it.number == value }
    }
}
