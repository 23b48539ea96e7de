/*
 * Keeps only the given user's bets whose prize, passed through orZero, is strictly above zero.
 */
@file:JvmName("HiLoGameMapperKt")

package com.belbetec.game.hilo.manager

import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.hilo.HiLoGameEndedEvent
import java.math.BigDecimal

fun List<HiLoGameEndedEvent.Bet>.mapWinOffers(userId: Long) =
  filter { it.user.userId == userId && it.prize.orZero() > BigDecimal.ZERO }
