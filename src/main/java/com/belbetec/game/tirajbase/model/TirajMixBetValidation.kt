/*
 * Lists every outcome of checking a mix bet: one case for each missing part or out-of-range
 * amount, plus Valid, and the amount cases carry the limit that was crossed.
 */
package com.belbetec.game.tirajbase.model

import java.math.BigDecimal

sealed class TirajMixBetValidation {
    object NoConfig : TirajMixBetValidation()
    object NoBet1 : TirajMixBetValidation()
    object NoBet2 : TirajMixBetValidation()
    object NoBets : TirajMixBetValidation()
    object NoPoints : TirajMixBetValidation()
    data class LessThanMinPointsAmount(val limit: BigDecimal) : TirajMixBetValidation()
    data class GreaterThanMaxPointsAmount(val limit: BigDecimal) : TirajMixBetValidation()
    object NoLottery1 : TirajMixBetValidation()
    object NoLottery2 : TirajMixBetValidation()
    object Valid : TirajMixBetValidation()
}
