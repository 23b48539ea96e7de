/*
 * Serializable launch input for the game screen; NormalFlow is its only case.
 */
package com.belbetec.game.grandou.view

import java.io.Serializable

sealed class GrandouActivityIntent : Serializable {
    data object NormalFlow : GrandouActivityIntent()
}
