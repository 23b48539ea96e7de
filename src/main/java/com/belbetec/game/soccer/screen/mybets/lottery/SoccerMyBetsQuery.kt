/*
 * Pairs a checkout type with a period; equal fields make equal queries.
 */
package com.belbetec.game.soccer.screen.mybets.lottery

import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.period.PeriodHolder

data class SoccerMyBetsQuery(val checkoutType: CheckoutType, val periodHolder: PeriodHolder)
