/*
 * Groups one nullable string per game kind into a single value object, and the data class gives
 * equality and copying over all thirteen fields.
 */
package com.belbetec.common.api.model

data class UnifiedConfigurationResponse(
    val lottery: String?,
    val keno: String?,
    val soccer: String?,
    val roulette: String?,
    val miniRoulette: String?,
    val grandou: String?,
    val woulib: String?,
    val slots: String?,
    val hilo: String?,
    val minesSocial: String?,
    val bingo: String?,
    val diceRoll: String?,
    val dominoes: String?,
)
