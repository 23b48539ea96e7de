/*
 * Holds a bet number as its entered text and derives Int and BigDecimal views from it. Equality
 * and hashing follow the Int view, so the two stay consistent.
 */
package com.belbetec.base.api.model.app

import java.math.BigDecimal

data class BetValue(var value: String = "") {

    companion object {
        fun fromValue(value: Int): BetValue {
            // Zero and negative numbers become the empty string.
            return BetValue(if (value > 0) value.toString() else "")
        }
    }

    /**
     * Empty or unparsable text reads as 0.
     */
    var intValue: Int
        get() = value.toIntOrNull() ?: 0
        set(newValue) {
            value= newValue.toString()
        }

    var bigDecimal: BigDecimal
        get() = intValue.toLong().toBigDecimal()
        set(newBigDecimal) {
            // Drops any fraction, so 12.9 is stored as "12".
            value = newBigDecimal.toLong().toString()
        }

    override fun toString(): String = value

    fun isEmpty(): Boolean = value.isEmpty()

    /**
     * "3" plus "" gives "3", and a sum of zero gives an empty value.
     */
    operator fun plus(bet: BetValue): BetValue = (intValue + bet.intValue).let { fromValue(it) }

    // Values are compared by their numeric value, so "05" equals "5"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetValue) return false

        return intValue == other.intValue
    }

    override fun hashCode(): Int = intValue.hashCode()
}
