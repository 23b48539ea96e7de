/*
 * Serializable launch-flow marker passed to TirajMixActivity, and NormalFlow is its only case.
 */
package com.belbetec.game.tirajmix.screen

import java.io.Serializable

sealed class TirajMixActivityIntent : Serializable {

    object NormalFlow : TirajMixActivityIntent()
}
