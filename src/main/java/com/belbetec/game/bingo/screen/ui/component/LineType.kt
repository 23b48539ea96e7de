/*
 * Lists the three directions a line on a bingo card can take.
 */
package com.belbetec.game.bingo.screen.ui.component

enum class LineType {
    HORIZONTAL, VERTICAL, DIAGONAL
}
