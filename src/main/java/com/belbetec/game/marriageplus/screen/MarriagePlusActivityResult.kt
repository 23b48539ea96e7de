/*
 * Serializable outcomes for the "result" extra; the activity itself sets only NavigateToTirajMix.
 */
package com.belbetec.game.marriageplus.screen

import java.io.Serializable

sealed class MarriagePlusActivityResult : Serializable {
  data object Nothing : MarriagePlusActivityResult()
  data object NavigateToTopUp : MarriagePlusActivityResult()
  data object NavigateToTirajMix : MarriagePlusActivityResult()
  data object NavigateToSportGames : MarriagePlusActivityResult()
}
