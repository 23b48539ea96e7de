/*
 * Bundles a checkout type and a period holder into one value that is compared by content.
 */
package com.belbetec.game.tirajmix.screen.mybets

import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.period.PeriodHolder

data class TirajMixMyBetsQuery(
    val checkoutType: CheckoutType,
    val periodHolder: PeriodHolder
)
