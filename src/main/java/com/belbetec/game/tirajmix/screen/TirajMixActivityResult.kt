/*
 * Serializable outcomes that TirajMixActivity hands back to its caller, where Nothing means there
 * is no usable result.
 */
package com.belbetec.game.tirajmix.screen

import java.io.Serializable

sealed class TirajMixActivityResult : Serializable {

    object Nothing : TirajMixActivityResult()

    object NavigateToSportGames : TirajMixActivityResult()

    object NavigateToTopUp : TirajMixActivityResult()
}
