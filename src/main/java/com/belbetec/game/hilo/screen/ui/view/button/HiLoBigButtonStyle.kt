/*
 * Selects which theme colors and which arrow icon HiLoBigButton uses.
 */
package com.belbetec.game.hilo.screen.ui.view.button

enum class HiLoBigButtonStyle {
    Low,
    High
}
