/*
 * Parses a checkout status by exact, case-sensitive entry name; any name valueOf rejects yields
 * UNKNOWN instead of throwing.
 */
package com.belbetec.common.api.model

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
        fun fromValue(name: String) = try {
            valueOf(name)
        } catch (e: IllegalArgumentException) {
            UNKNOWN
        }
    }
}
