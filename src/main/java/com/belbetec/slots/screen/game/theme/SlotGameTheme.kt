package com.belbetec.slots.screen.game.theme

/**
 * fromString matches names exactly and case-sensitively; renaming an entry sends stored names to
 * CLASSIC.
 */
enum class SlotGameTheme {
    CLASSIC,
    AIR_BIDEN;

    companion object {

        // Unknown names fall back to the classic theme.
        fun fromString(value: String): SlotGameTheme =
            values().firstOrNull { it.name == value } ?: CLASSIC
    }
}
