/*
 * Checks a new lottery wager form against a minimum bet and a maximum bet, and returns one of
 * three sealed outcomes. The minimum comes from the wager config for the given currency, and the
 * maximum is passed in by the caller. Empty fields are checked before the range check.
 */
package com.belbetec.game.lottery

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.configForCurrency
import com.belbetec.game.lottery.state.LotteryNewWagerForm
import java.math.BigDecimal

class LotteryActivityFormValidation {

    companion object {
        fun validateForm(
            gameSettingsResponse: GameSettingsResponse,
            form: LotteryNewWagerForm,
            maxBet: BigDecimal,
            currency: CurrencyViewCurrency
        ): FormValidation {
            val config = gameSettingsResponse.wagerConfigurations.configForCurrency(currency)
            val minBet = config.minBet ?: GameSettingsResponse.DEFAULT_MIN_VALUE

            return when {
                // Both flags are reported so each empty field can be flagged separately. For
                // example, an empty bet with zero points gives FieldsAreRequired(true, true).
                form.bet.isEmpty() || form.points.intValue == 0 -> FormValidation.FieldsAreRequired(
                    form.bet.isEmpty(),
                    form.points.intValue == 0
                )

                // Both bounds are inclusive. With a minimum of 1 and a maximum of 100, points of
                // 100 give Valid and points of 101 give InvalidPoints(1, 100).
                !form.bet.isEmpty() && form.points.bigDecimal >= minBet && form.points.bigDecimal <= maxBet -> FormValidation.Valid

                else -> FormValidation.InvalidPoints(minBet, maxBet)
            }
        }
    }

    sealed class FormValidation {
        data class FieldsAreRequired(
            val betIsRequired: Boolean,
            val pointsIsRequired: Boolean
        ) : FormValidation()

        data class InvalidPoints(
            val min: BigDecimal,
            val max: BigDecimal,
        ) : FormValidation()

        object Valid : FormValidation()
    }
}
