/*
 * Lists four colour modes for bets, including one depending on a win.
 */
package com.belbetec.playerapp.mybets

enum class ColorMode {
    ALWAYS_COLORED,
    ALWAYS_DESATURATED,
    DEPENDS_ON_WIN,
    HIGHLIGHT_FOR_HISTORY
}
