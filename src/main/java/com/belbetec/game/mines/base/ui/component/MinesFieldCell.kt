/*
 * Lists every display state a Mines field cell can take; Covered fills a new field's cells by
 * default, and the other states carry an amount, a countdown or display flags.
 */
package com.belbetec.game.mines.base.ui.component

sealed class MinesFieldCell {

    data object Covered : MinesFieldCell()

    data class Voting(val amount: Int) : MinesFieldCell()

    data class Voted(val amount: Int) : MinesFieldCell()

    data class OpeningCellTimer(
        val millisToOpen: Int
    ) : MinesFieldCell()

    data class Bomb(
        val animating: Boolean,
        val showImmediate: Boolean
    ) : MinesFieldCell()

    data class Flag(
        val showImmediate: Boolean
    ) : MinesFieldCell()


    data class Popular(val amount: Int) : MinesFieldCell()

    data object Timer : MinesFieldCell()

}
