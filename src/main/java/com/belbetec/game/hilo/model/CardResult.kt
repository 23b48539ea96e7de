/*
 * Defines three card result constants: two directions and NONE.
 */
package com.belbetec.game.hilo.model

enum class CardResult {
    LOWER, HIGHER, NONE
}
