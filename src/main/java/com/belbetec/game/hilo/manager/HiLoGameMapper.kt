/*
 * Converts incoming hi-lo game messages, given as JSON strings, into HiLoGameEvent values, and
 * serializes bet requests back to JSON. It uses Moshi adapters built once per instance. The map
 * function sends each message type to one of four typed adapters. Each branch then enriches the
 * parsed payload: currencies pass through BalancesDataSource, bet details through mapToHiLoKey,
 * and a game start's offers become an ordered list of bet buttons via mapBetOffers.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.model.hilo.HiLoBaseEvent
import com.belbetec.common.api.model.hilo.HiLoBetAcceptedEvent
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.api.model.hilo.HiLoBetOffer
import com.belbetec.common.api.model.hilo.HiLoBetRejectedEvent
import com.belbetec.common.api.model.hilo.HiLoGameEndedEvent
import com.belbetec.common.api.model.hilo.HiLoGameStartedEvent
import com.belbetec.common.api.model.hilo.HiLoPlaceABetRequest
import com.belbetec.common.api.model.hilo.getDisplayName
import com.belbetec.common.api.model.hilo.mapToHiLoKey
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.game.hilo.model.HiLoBetButtonOffer
import com.belbetec.game.hilo.model.HiLoBetOffersState
import com.belbetec.game.hilo.model.HiLoGameEvent
import com.belbetec.game.hilo.model.HiLoGameEvent.AwaitingForEvent
import com.belbetec.game.hilo.model.HiLoGameEvent.BetAccepted
import com.belbetec.game.hilo.model.HiLoGameEvent.BetRejected
import com.belbetec.game.hilo.model.HiLoGameEvent.GameEnded
import com.belbetec.game.hilo.model.HiLoGameEvent.GameStarted
import com.belbetec.playerapp.base.api.model.hilo.HiLoBet
import com.squareup.moshi.Moshi
import java.util.Date
import java.util.UUID

class HiLoGameMapper(
  moshi: Moshi,
  private val balancesDataSource: BalancesDataSource,
  private val sessionManager: SessionManager
) {

  /**
   * The base adapter only reads the event type before the full parse; all adapters are reused for
   * every message.
   */
  private val adapterGameBase = moshi.adapter(HiLoBaseEvent::class.java)
  private val adapterGameStarted = moshi.adapter(HiLoGameStartedEvent::class.java)
  private val adapterGameEnded = moshi.adapter(HiLoGameEndedEvent::class.java)
  private val adapterBetAccepted = moshi.adapter(HiLoBetAcceptedEvent::class.java)
  private val adapterBetRejected = moshi.adapter(HiLoBetRejectedEvent::class.java)
  private val adapterPlaceABet = moshi.adapter(HiLoPlaceABetRequest::class.java)

  /**
   * Each message is parsed twice, first for its type and then fully by the matching adapter. A
   * null parse result and an unrecognised type both yield AwaitingForEvent.
   */
  fun map(data: String): HiLoGameEvent =
    when (adapterGameBase.fromJson(data)?.type) {
      // The previous card is found by uppercasing the symbol's name and calling
      // PlayingCard.valueOf. A name with no matching constant throws IllegalArgumentException
      // rather than yielding AwaitingForEvent.
      HiLoGameEventType.GameStarted.type -> {
        adapterGameStarted
          .fromJson(data)
          ?.let { event ->
            GameStarted(
              event.payload.id,
              event.payload.bets.map {
                // The two trailing nulls fill HiLoBet's last two parameters, which this event does
                // not supply.
                HiLoBet(
                  it.id,
                  it.user.userId,
                  it.user.getDisplayName(),
                  it.user.avatarUrl,
                  it.amount,
                  it.odd,
                  it.prize,
                  balancesDataSource.makeCurrency(it.currency),
                  it.status,
                  it.externalId,
                  it.created,
                  it.details.mapToHiLoKey(),
                  null,
                  null
                )
              },
              prevGameResult = PlayingCard.valueOf(event.payload.prevGameResult.symbol.name.uppercase()),
              closeTime = event.payload.closeTime,
              betOffers = mapBetOffers(event.payload.betOffers),
            )
          }
          ?: AwaitingForEvent
      }

      // created is the local time of parsing, not a payload value. winBets holds every bet of the
      // ended game unfiltered; mapWinOffers can narrow them to one user's winners.
      HiLoGameEventType.GameEnded.type -> {
        adapterGameEnded
          .fromJson(data)
          ?.let { event ->
            GameEnded(
              event.payload.id,
              PlayingCard.valueOf(event.payload.gameResult.symbol.name.uppercase()),
              created = Date(),
              winBets = event.payload.bets
            )
          }
          ?: AwaitingForEvent
      }

      // The user object is passed through whole here, whereas GameStarted splits it into id,
      // display name and avatar.
      HiLoGameEventType.BetAccepted.type -> {
        adapterBetAccepted
          .fromJson(data)
          ?.let {
            BetAccepted(
              it.payload.bet.id,
              it.payload.bet.user,
              it.payload.bet.amount,
              it.payload.bet.odd,
              it.payload.bet.prize,
              it.payload.bet.status,
              it.payload.bet.created,
              balancesDataSource.makeCurrency(it.payload.bet.currency),
              it.payload.bet.externalId,
              it.payload.bet.details.mapToHiLoKey()
            )
          }
          ?: AwaitingForEvent
      }

      // Only the payload's reason and externalId are kept.
      HiLoGameEventType.BetRejected.type -> {
        adapterBetRejected.fromJson(data)
          ?.let { BetRejected(it.payload.reason, it.payload.externalId) }
          ?: AwaitingForEvent
      }

      else -> AwaitingForEvent
    }

  /**
   * As a member extension, this is callable only with the mapper in scope, for example inside
   * with(mapper) { request.map() }.
   */
  fun HiLoPlaceABetRequest.map(): String {
    return adapterPlaceABet.toJson(this)
  }

  // One button per known offer kind; offers missing from the list are skipped.
  private fun mapBetOffers(betOffers: List<HiLoBetOffer>): HiLoBetOffersState {
    // Buttons come in a fixed order: Joker, Ace, faces, numbers, red, black, higher, lower, at
    // most eight. For each kind only the first matching offer counts. For example, offers
    // [VALUE_LOWER, HAS_PROPERTY RED] give RED then LOW, and an empty list gives no buttons.
    return HiLoBetOffersState(
      offers = listOfNotNull(
        betOffers.firstOrNull { it.property == "JOKER" && it.type == "HAS_PROPERTY" }?.let {
          // Every button starts Available and gets a fresh random UUID on each call, so the same
          // offer in two events gets different ids.
          HiLoBetButtonOffer(HiLoBetKey.JOKER, it, HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString())
        },
        betOffers.firstOrNull { it.property == "A" && it.type == "HAS_PROPERTY" }?.let {
          HiLoBetButtonOffer(HiLoBetKey.ACE, it, HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString())
        },
        betOffers.firstOrNull { it.property == "FACE" && it.type == "HAS_PROPERTY" }?.let {
          HiLoBetButtonOffer(HiLoBetKey.FACES, it, HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString())
        },
        betOffers.firstOrNull { it.property == "NUMBER" && it.type == "HAS_PROPERTY" }?.let {
          HiLoBetButtonOffer(HiLoBetKey.NUMBERS, it, HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString())
        },
        betOffers.firstOrNull { it.property == "RED" && it.type == "HAS_PROPERTY" }?.let {
          HiLoBetButtonOffer(HiLoBetKey.RED, it, HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString())
        },
        betOffers.firstOrNull { it.property == "BLACK" && it.type == "HAS_PROPERTY" }?.let {
          HiLoBetButtonOffer(HiLoBetKey.BLACK, it, HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString())
        },
        betOffers.firstOrNull { it.type == "VALUE_HIGHER" }?.let {
          HiLoBetButtonOffer(HiLoBetKey.HIGH, it, HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString())
        },
        betOffers.firstOrNull { it.type == "VALUE_LOWER" }?.let {
          HiLoBetButtonOffer(HiLoBetKey.LOW, it, HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString())
        }
      )
    )
  }

  /**
   * These strings are compared against the type field read by the base adapter; any other type
   * maps to AwaitingForEvent.
   */
  enum class HiLoGameEventType(val type: String) {
    GameStarted("game-started"),
    GameEnded("game-ended"),
    BetAccepted("bet-accepted"),
    BetRejected("bet-rejected")
  }
}
