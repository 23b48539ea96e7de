/*
 * A bet amount kept as text, with integer and BigDecimal views. Equality and hashing go by the
 * integer, so "", "0" and any unparseable text are all equal.
 */
package com.belbetec.common.config

import java.math.BigDecimal

data class BetValue(var value: String = "") {
	var intValue: Int
		get() = value.toIntOrNull() ?: 0
		set(v) { value = v.toString() }

	var bigDecimal: BigDecimal
        get() = BigDecimal.valueOf(intValue.toLong())
		set(v) { value = v.toLong().toString() }

    override fun toString() = value

    fun isEmpty(): Boolean = value.isEmpty()

    /**
     * The sum goes through fromValue, so "3" + "" gives "3", and a sum of 0 or less gives empty.
     */
    operator fun plus(bet: BetValue) = fromValue(intValue + bet.intValue)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetValue) return false

        return intValue == other.intValue
    }

    // Must agree with equals, which compares the numeric value.
    override fun hashCode() = intValue.hashCode()

    companion object {
		// Amounts of zero or less become empty, so fromValue(0) and fromValue(-5) both hold "".
		fun fromValue(value: Int) = BetValue(if (value > 0) value.toString() else "")
        fun fromValue(value: BigDecimal) = BetValue(if (value > BigDecimal.ZERO) value.toInt().toString() else "")
    }
}
