/*
 * Pairs a checkout type with a period holder into one value compared by its fields.
 */
package com.belbetec.game.marriageplus.screen.mybets

import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.period.PeriodHolder

data class TirajPlusMyBetsQuery(
    val checkoutType: CheckoutType,
    val periodHolder: PeriodHolder
)
