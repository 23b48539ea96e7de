package com.belbetec.playerapp.base.api.model.soccer.combo

/**
 * An enumeration defining different types of preset bets available in the system.
 *
 * This type defines whether a preset bet is a simple bet or a combination (combo) of multiple bets,
 * which allows for distinct handling and display in the UI based on their composition.
 *
 * @property SIMPLE Represents a single, straightforward bet with no combinations.
 * @property COMBO Represents a bet composed of multiple individual bets combined together.
 */
enum class PresetBetType {
    /**
     * Moshi's enum adapter matches these constant names to JSON strings, so renaming one changes
     * which values parse.
     */
    SIMPLE,
    COMBO
}
