/*
 * Matches the uppercased input against entry names; null or unmatched input leaves find with
 * nothing, handed to orElse(UNKNOWN).
 */
package com.belbetec.common.api.model

import com.belbetec.base.util.orElse

enum class SoccerBetResult {
    UNKNOWN,
    HAPPENED,
    DID_NOT_HAPPEN,
    VOID;

    companion object {
        fun fromValue(value : String?) =
                entries.find { it.name == value?.uppercase() }.orElse(UNKNOWN)
    }
}
