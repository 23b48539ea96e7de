/*
 * Serializable flow choice sent as an intent extra to MarriagePlusActivity.
 */
package com.belbetec.game.marriageplus.screen

import java.io.Serializable

sealed class MarriagePlusActivityIntent : Serializable {
  data object NormalFlow : MarriagePlusActivityIntent()
}
