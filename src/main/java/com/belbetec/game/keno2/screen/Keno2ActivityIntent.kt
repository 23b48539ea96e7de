/*
 * Serializable launch input for the Keno screen, where NormalFlow is the only variant.
 */
package com.belbetec.game.keno2.screen

import java.io.Serializable

sealed class Keno2ActivityIntent : Serializable {
    data object NormalFlow : Keno2ActivityIntent()
}
