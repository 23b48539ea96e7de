/*
 * Lists the states a soccer checkout bet can take and parses stored names back into them.
 */
package com.belbetec.playerapp.base.db.entity

enum class SoccerCheckoutBetStatus {
    UNKNOWN,
    ACCEPTED,
    ODD_CHANGED,
    REJECTED,
    CASHED_OUT,
    CONFIRMING_ODD,
    PROCESSED,
    REFUNDED;

    companion object {
        // Unrecognised names map to UNKNOWN instead of throwing
        fun fromValue(name: String): SoccerCheckoutBetStatus {
            return try {
                // valueOf needs an exact, case-sensitive name, so "accepted" or " ACCEPTED" fall
                // through to UNKNOWN.
                valueOf(name)
            } catch (unknownStatus: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
