/*
 * Serializable launch mode for the mines screen; NormalFlow is its one case.
 */
package com.belbetec.game.mines.base

import java.io.Serializable

sealed class MinesActivityIntent : Serializable {
	data object NormalFlow : MinesActivityIntent()
}
