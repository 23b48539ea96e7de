/*
 * Enumerates checkout states and turns a stored name back into one of them.
 */
package com.belbetec.playerapp.base.db.entity

enum class SoccerCheckoutStatus {
    UNKNOWN,
    NEW,
    ODDS_CONFIRMED,
    ACCEPTED,
    REJECTED,
    PROCESSED,
    ROLLED_BACK,
    REFUNDED,
    CASHED_OUT;

    companion object {
        /**
         * Matching is exact and case-sensitive; any name with no matching constant yields UNKNOWN.
         */
        fun fromValue(name: String): SoccerCheckoutStatus {
            return try {
                valueOf(name)
            } catch (ignore: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
