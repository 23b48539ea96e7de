/*
 * Serializable outcome of the mines screen: nothing, or navigate to top-up.
 */
package com.belbetec.game.mines.base

import java.io.Serializable

sealed class MinesActivityResult : Serializable {
	
	data object Nothing : MinesActivityResult()
	
	data object NavigateToTopUp : MinesActivityResult()
}
