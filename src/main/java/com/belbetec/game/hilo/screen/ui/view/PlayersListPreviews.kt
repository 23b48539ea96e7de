package com.belbetec.game.hilo.screen.ui.view

import androidx.compose.runtime.Composable
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.api.model.hilo.HiLoBetStatus
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.game.hilo.model.HiLoBetItem
import java.math.BigDecimal
import java.util.Date

/**
 * Composable singletons/lambdas for class: PlayersListKt to be used by
 * Compose compiler to optimize recompositions by providing a singleton instance
 * for composable lambdas that cannot capture any values/parameters.
 */
internal object PlayersListPreviews {

  /**
   * Sample list of ten bets that are identical apart from id, shown with index 5.
   */
  internal var playersListPreview: @Composable () -> Unit =
      {
    PlayersList(playersList = buildList(10) {
      repeat(10) {
        // The repeat counter (0..9) becomes the id, so every item has a distinct id even though
        // all other fields match.
        add(
          
          HiLoBetItem.Bet(
            id = it.toString(),
            userId = 1,
            userName = "Test Player",
            userAvatar = "https://avatar.example/player.png",
            winAmount = BigDecimal.TEN,
            betAmount = BigDecimal.ONE,
            repeatedBetAmount = BigDecimal.ZERO,
            currency = CurrencyViewCurrency.Points,
            status = HiLoBetStatus.ACCEPTED,
            bet = HiLoBetKey.ACE,
            acceptedAt = Date(),
            playingCard = PlayingCard.A1,
            userCard = PlayingCard.A1
          ),
        )
      }
    }, index = 5)
  }
}
