/*
 * Converts between server JSON and dice roll game objects with Moshi. Incoming text is parsed
 * twice: once into a base message to read its type string, then with the adapter for that type,
 * whose payload becomes a DiceRollGameEvent. Currency codes go through
 * BalancesDataSource.makeCurrency and symbol strings through DiceRollSymbolMapper on the way.
 * Outgoing bets take the reverse path through an extension function declared inside the mapper.
 */
package com.belbetec.game.dice_roll.manager

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.game.dice_roll.model.DiceRollBet
import com.belbetec.game.dice_roll.model.DiceRollGameEvent
import com.belbetec.game.dice_roll.model.DiceRollSymbolMapper
import com.belbetec.game.dice_roll.model.getDisplayName
import com.belbetec.game.dice_roll.model.messages.DiceRollBaseMessage
import com.belbetec.game.dice_roll.model.messages.DiceRollBetAcceptedMessage
import com.belbetec.game.dice_roll.model.messages.DiceRollBetRejectedMessage
import com.belbetec.game.dice_roll.model.messages.DiceRollGameEndedMessage
import com.belbetec.game.dice_roll.model.messages.DiceRollGameScheduledMessage
import com.belbetec.game.dice_roll.model.messages.DiceRollGameStartedMessage
import com.belbetec.game.dice_roll.model.messages.DiceRollPlaceABetMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class DiceRollMessageMapper(
    moshi: Moshi,
    private val balancesDataSource: BalancesDataSource
) {
    /**
     * Each string must equal the message's type field exactly; a type with no branch in map, or a
     * different spelling, ends up as AwaitingForEvent.
     */
    enum class EventType(val type: String) {
        GameStarted("game-started"),
        GameEnded("game-ended"),
        GameScheduled("game-scheduled"),
        BetAccepted("bet-accepted"),
        BetRejected("bet-rejected")
    }

    /**
     * Adapters are created once per mapper and reused for every message; the base adapter is only
     * used to read the type before the full parse.
     */
    private val adapterGameBase: JsonAdapter<DiceRollBaseMessage> = moshi.adapter(DiceRollBaseMessage::class.java)
    private val adapterGameStarted = moshi.adapter(DiceRollGameStartedMessage::class.java)
    private val adapterGameScheduled = moshi.adapter(DiceRollGameScheduledMessage::class.java)
    private val adapterGameEnded = moshi.adapter(DiceRollGameEndedMessage::class.java)
    private val adapterBetAccepted = moshi.adapter(DiceRollBetAcceptedMessage::class.java)
    private val adapterBetRejected = moshi.adapter(DiceRollBetRejectedMessage::class.java)
    private val adapterPlaceABet = moshi.adapter(DiceRollPlaceABetMessage::class.java)

    /**
     * Because this is a member extension, callers need the mapper in scope, for example
     * with(mapper) { message.map() }, to serialize a bet.
     */
    fun DiceRollPlaceABetMessage.map(): String {
        return adapterPlaceABet.toJson(this)
    }

    /**
     * Never returns null: a missing type, an unknown type or a null parse result all become
     * AwaitingForEvent. Malformed JSON is not caught here, so Moshi's exception reaches the
     * caller.
     */
    fun map(rawMessage: String): DiceRollGameEvent {
        val baseMessage = adapterGameBase.fromJson(rawMessage)
        // A null base message gives a null type, which matches no branch and falls to else.
        return when (baseMessage?.type) {
            EventType.BetAccepted.type -> {
                adapterBetAccepted.fromJson(rawMessage)
                    ?.let {
                        // Unlike GameStarted, the accepted bet keeps its user object whole instead
                        // of splitting it into id, display name and avatar.
                        val bet = it.payload.bet
                        DiceRollGameEvent.BetAccepted(
                            id = bet.betId,
                            user = bet.user,
                            amount = bet.amount,
                            prize = bet.prize,
                            currency = balancesDataSource.makeCurrency(bet.currency),
                            diceRollSide = DiceRollSymbolMapper.symbolToDiceSide(bet.details.symbol)
                        )
                    }
                    ?: DiceRollGameEvent.AwaitingForEvent
            }

            // A rejection carries only the reason and the side from its details, with no bet id or
            // amount.
            EventType.BetRejected.type ->
                adapterBetRejected.fromJson(rawMessage)
                    ?.let {
                        DiceRollGameEvent.BetRejected(
                            reason = it.payload.reason,
                            diceRollSide = DiceRollSymbolMapper.symbolToDiceSide(it.payload.details.symbol)
                        )
                    }
                    ?: DiceRollGameEvent.AwaitingForEvent

            EventType.GameStarted.type ->
                adapterGameStarted.fromJson(rawMessage)
                    ?.let {
                        // Every incoming bet becomes one DiceRollBet, so three bets in the payload
                        // give three entries and an empty list stays empty; closeTime and now both
                        // come from the same payload.
                        DiceRollGameEvent.GameStarted(
                            id = it.payload.gameId,
                            bets = it.payload.bets.map { bet ->
                                DiceRollBet(
                                    betId = bet.betId,
                                    userId = bet.user.userId,
                                    userName = bet.user.getDisplayName(),
                                    avatarUrl = bet.user.avatarUrl,
                                    wager = bet.amount,
                                    prize = bet.prize,
                                    currency = balancesDataSource.makeCurrency(bet.currency),
                                    diceRollSide = DiceRollSymbolMapper.symbolToDiceSide(bet.details.symbol)
                                )
                            },
                            closeTime = it.payload.closeTime,
                            now = it.payload.now
                        )
                    }
                    ?: DiceRollGameEvent.AwaitingForEvent

            EventType.GameEnded.type ->
                adapterGameEnded.fromJson(rawMessage)
                    ?.let {
                        // Result keeps the order of the symbols, one side per symbol, so two
                        // symbols give a two-element list; bets are passed through without
                        // mapping.
                        DiceRollGameEvent.GameEnded(
                            id = it.payload.gameId,
                            result = it.payload.gameResult.symbols.map { symbol ->
                                DiceRollSymbolMapper.symbolToDiceSide(symbol.name)
                            },
                            bets = it.payload.bets
                        )
                    }
                    ?: DiceRollGameEvent.AwaitingForEvent

            else -> DiceRollGameEvent.AwaitingForEvent
        }
    }
}
