/*
 * Game-part enum keyed by a numeric code; fromValue does a linear search over the constants.
 */
package com.belbetec.common.api.model

import com.belbetec.base.util.orElse

enum class EventPart(val value: Int) {
    UNKNOWN(-1),

    ORDINARY_TIME(3),

    ORDINARY_TIME_FIRST_HALF(5),

    ORDINARY_TIME_SECOND_HALF(6)
    ;

    companion object {
        /**
         * find returns null when no constant has this code, and orElse is given UNKNOWN for that
         * case, e.g. 4 yields UNKNOWN.
         */
        fun fromValue(value: Int): EventPart {
            return EventPart.values()
                .find { it.value == value }
                .orElse(UNKNOWN)
        }
    }
}
