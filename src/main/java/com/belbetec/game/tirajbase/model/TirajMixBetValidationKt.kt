/*
 * Checks a mix bet against the wager limits for one currency, with two overloads that run
 * identical checks on different configuration responses. Each looks up the currency's minimum and
 * maximum bet, then works through ordered checks (bet numbers, amount present, amount range, then
 * both lotteries) and returns the first failure found, or Valid when none fails.
 */
@file:JvmName("TirajMixBetValidationKt")

package com.belbetec.game.tirajbase.model

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.config.configForCurrency
import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusConfigurationResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixConfigurationResponse

fun TirajMixBet.validate(
    config: TirajMixConfigurationResponse,
    currency: CurrencyViewCurrency
): TirajMixBetValidation {
    // A missing minimum becomes zero, so any amount of zero or more passes the lower bound.
    val minBetLimit = config.wagerConfigurations.configForCurrency(currency).minBet.orZero()
    // Without a configured maximum, the limit is effectively unbounded
    val maxBetLimit = config.wagerConfigurations
        .configForCurrency(currency).maxBet
        .orElse(Int.MAX_VALUE.toBigDecimal())
    
    // Branches are tried top to bottom and the first match wins, so a bet with both numbers
    // invalid and no amount reports only NoBets.
    return when {
        !numberBet1.isValid() && !numberBet2.isValid() ->
            TirajMixBetValidation.NoBets
        !numberBet1.isValid() ->
            TirajMixBetValidation.NoBet1
        !numberBet2.isValid() ->
            TirajMixBetValidation.NoBet2
        amount == null ->
            TirajMixBetValidation.NoPoints
        // The minimum is inclusive: with minBet 10, an amount of 10 passes and 9.99 returns
        // LessThanMinPointsAmount(10).
        amount < minBetLimit ->
            TirajMixBetValidation.LessThanMinPointsAmount(minBetLimit)
        // The maximum is inclusive: with maxBet 500, an amount of 500 passes and 501 is rejected.
        amount > maxBetLimit ->
            TirajMixBetValidation.GreaterThanMaxPointsAmount(maxBetLimit)
        // Lotteries are checked only once the amount is in range, so a bet with no amount and no
        // lottery reports NoPoints.
        lotteryBet1 == null ->
            TirajMixBetValidation.NoLottery1
        lotteryBet2 == null ->
            TirajMixBetValidation.NoLottery2
        else ->
            TirajMixBetValidation.Valid
    }
}

/**
 * Runs the same ordered checks as the overload above, reading the limits from a MarriagePlus
 * configuration.
 */
fun TirajMixBet.validate(
    config: MarriagePlusConfigurationResponse,
    currency: CurrencyViewCurrency
): TirajMixBetValidation {
    val minBetLimit = config.wagerConfigurations.configForCurrency(currency).minBet.orZero()
    // Without a configured maximum, the limit is effectively unbounded
    val maxBetLimit = config.wagerConfigurations
        .configForCurrency(currency).maxBet
        .orElse(Int.MAX_VALUE.toBigDecimal())
    
    return when {
        !numberBet1.isValid() && !numberBet2.isValid() ->
            TirajMixBetValidation.NoBets
        !numberBet1.isValid() ->
            TirajMixBetValidation.NoBet1
        !numberBet2.isValid() ->
            TirajMixBetValidation.NoBet2
        amount == null ->
            TirajMixBetValidation.NoPoints
        amount < minBetLimit ->
            TirajMixBetValidation.LessThanMinPointsAmount(minBetLimit)
        amount > maxBetLimit ->
            TirajMixBetValidation.GreaterThanMaxPointsAmount(maxBetLimit)
        lotteryBet1 == null ->
            TirajMixBetValidation.NoLottery1
        lotteryBet2 == null ->
            TirajMixBetValidation.NoLottery2
        else ->
            TirajMixBetValidation.Valid
    }
}
