/*
 * Defines every outcome of validating a Tiraj Mix bet as a closed set, so a when over it is
 * exhaustive; the two limit failures carry the points limit that the amount broke.
 */
package com.belbetec.game.tirajmix.model

import java.math.BigDecimal

sealed class TirajMixBetValidation {
  object Valid : TirajMixBetValidation()
  object NoConfig : TirajMixBetValidation()
  object NoBets : TirajMixBetValidation()
  object NoPoints : TirajMixBetValidation()
  data class LessThanMinPointsAmount(val limit: BigDecimal) : TirajMixBetValidation()
  data class GreaterThanMaxPointsAmount(val limit: BigDecimal) : TirajMixBetValidation()
  object NoLottery1 : TirajMixBetValidation()
  object NoLottery2 : TirajMixBetValidation()
  object NoBet1 : TirajMixBetValidation()
  object NoBet2 : TirajMixBetValidation()
}
