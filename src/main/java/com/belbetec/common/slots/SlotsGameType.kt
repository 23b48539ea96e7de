package com.belbetec.common.slots

@Suppress("unused")
enum class SlotsGameType {
    /** Fallback for names that match no other entry */
    UNKNOWN,
    SLOT_3,
    SLOT_4,
    SLOT_5;

    companion object {
        /**
         * Exact, case-sensitive match on the constant name; anything else yields UNKNOWN.
         */
        fun fromString(value: String): SlotsGameType {
            return values().find { it.name == value } ?: UNKNOWN
        }
    }
}
