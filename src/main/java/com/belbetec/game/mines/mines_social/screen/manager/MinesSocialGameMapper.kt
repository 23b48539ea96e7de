/*
 * Turns incoming text messages of the social mines game into MinesSocialGameEvent values, and
 * turns outgoing bet and cash-out requests back into JSON. Each message is parsed twice: first
 * through the base adapter to read its type string, which is matched against MinesGameEventType,
 * then through the adapter for that type. The payload of that second parse is copied into the
 * matching event, and raw cell numbers are wrapped in MinesCell. An unknown type, or a parse that
 * returns null, gives AwaitingForEvent rather than an error.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.game.mines.base.model.event.MinesBaseEvent
import com.belbetec.game.mines.base.model.event.MinesBetAcceptedEvent
import com.belbetec.game.mines.base.model.event.MinesBetCashedOutEvent
import com.belbetec.game.mines.base.model.event.MinesBetRejectedEvent
import com.belbetec.game.mines.base.model.event.MinesCashOutRequest
import com.belbetec.game.mines.base.model.event.MinesGameEndedEvent
import com.belbetec.game.mines.base.model.event.MinesGameScheduledEvent
import com.belbetec.game.mines.base.model.event.MinesPlaceABetRequest
import com.belbetec.game.mines.base.model.event.MinesSocialCellSelectedEvent
import com.belbetec.game.mines.base.model.event.MinesSocialGameStartedEvent
import com.belbetec.game.mines.base.model.event.MinesSocialStepClosedEvent
import com.belbetec.game.mines.base.ui.component.MinesCell
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * All adapters are built once from the given Moshi instance when the mapper is created, and are
 * then reused for every message.
 */
class MinesSocialGameMapper(moshi: Moshi) {
    /**
     * Reads only the shared base shape, and is used only to find the type field that picks the
     * branch in map.
     */
    private val adapterGameBase: JsonAdapter<MinesBaseEvent> = moshi.adapter(MinesBaseEvent::class.java)
    private val adapterGameScheduled: JsonAdapter<MinesGameScheduledEvent> = moshi.adapter(MinesGameScheduledEvent::class.java)
    private val adapterGameStarted: JsonAdapter<MinesSocialGameStartedEvent> = moshi.adapter(MinesSocialGameStartedEvent::class.java)
    private val adapterGameEnded: JsonAdapter<MinesGameEndedEvent> = moshi.adapter(MinesGameEndedEvent::class.java)
    private val adapterBetAccepted: JsonAdapter<MinesBetAcceptedEvent> = moshi.adapter(MinesBetAcceptedEvent::class.java)
    private val adapterBetRejected: JsonAdapter<MinesBetRejectedEvent> = moshi.adapter(MinesBetRejectedEvent::class.java)
    private val adapterStepClosed: JsonAdapter<MinesSocialStepClosedEvent> = moshi.adapter(MinesSocialStepClosedEvent::class.java)
    private val adapterCellSelected: JsonAdapter<MinesSocialCellSelectedEvent> = moshi.adapter(MinesSocialCellSelectedEvent::class.java)
    private val adapterBetCashedOut: JsonAdapter<MinesBetCashedOutEvent> = moshi.adapter(MinesBetCashedOutEvent::class.java)
    /**
     * Used only by the request extension functions at the end of the class, never by map.
     */
    private val adapterPlaceABet: JsonAdapter<MinesPlaceABetRequest> = moshi.adapter(MinesPlaceABetRequest::class.java)
    private val adapterCashOut: JsonAdapter<MinesCashOutRequest> = moshi.adapter(MinesCashOutRequest::class.java)

    // Reads only the event type first, then parses the full message with the matching adapter.
    fun map(data: String): MinesSocialGameEvent {
        // A null base result or a type string outside the enum goes to the else branch. Malformed
        // JSON is not caught here, so whatever Moshi throws reaches the caller.
        return when (adapterGameBase.fromJson(data)?.type) {
            MinesGameEventType.GameStarted.type -> {
                // Each element of openedCells becomes its own MinesCell, and the order of the list
                // is kept. The bets and step fields are passed through unchanged.
                adapterGameStarted.fromJson(data)?.let {
                    MinesSocialGameEvent.GameStarted(
                        gameId = it.payload.gameId,
                        openedCells = it.payload.openedCells.map { numberElement -> MinesCell(numberElement) },
                        bets = it.payload.bets,
                        step = it.payload.step,
                        now = it.payload.now
                    )
                } ?: MinesSocialGameEvent.AwaitingForEvent
            }

            MinesGameEventType.GameScheduled.type -> {
                adapterGameScheduled.fromJson(data)?.let {
                    // startIn is the gap between the two .time values divided by 1000 and
                    // truncated by Long division. For example, values 10500 apart give 10. A start
                    // time earlier than now gives a negative count.
                    MinesSocialGameEvent.GameScheduled(
                        nextGameId = it.payload.gameId,
                        startAt = it.payload.startTime,
                        startIn = ((it.payload.startTime.time - it.payload.now.time) / 1000).toInt(),
                        bets = it.payload.bets
                    )
                } ?: MinesSocialGameEvent.AwaitingForEvent
            }

            MinesGameEventType.GameEnded.type -> {
                adapterGameEnded.fromJson(data)?.let {
                    // The mines list comes from the nested result object and is wrapped cell by
                    // cell, in the same way as openedCells in GameStarted.
                    MinesSocialGameEvent.GameEnded(
                        id = it.payload.gameId,
                        multiplier = it.payload.multiplier,
                        mines = it.payload.result.mines.map { numberElement -> MinesCell(numberElement) }
                    )
                } ?: MinesSocialGameEvent.AwaitingForEvent
            }

            MinesGameEventType.BetAccepted.type -> {
                adapterBetAccepted.fromJson(data)?.let {
                    // The fields are flattened from the nested bet object. externalId is kept so
                    // the event can be paired with the request that produced it, just as
                    // BetRejected carries it.
                    MinesSocialGameEvent.BetAccepted(
                        id = it.payload.bet.id,
                        user = it.payload.bet.user,
                        amount = it.payload.bet.amount,
                        multiplier = it.payload.bet.multiplier,
                        prize = it.payload.bet.prize,
                        currency = it.payload.bet.currency,
                        externalId = it.payload.bet.externalId
                    )
                } ?: MinesSocialGameEvent.AwaitingForEvent
            }

            MinesGameEventType.BetRejected.type -> {
                adapterBetRejected.fromJson(data)?.let {
                    MinesSocialGameEvent.BetRejected(
                        reason = it.payload.reason,
                        externalId = it.payload.externalId
                    )
                } ?: MinesSocialGameEvent.AwaitingForEvent
            }

            MinesGameEventType.CellSelected.type -> {
                adapterCellSelected.fromJson(data)?.let {
                    // A single cell number is wrapped. CellSelected and StepClosed build their
                    // cell the same way.
                    MinesSocialGameEvent.CellSelected(
                        number = it.payload.number,
                        cell = MinesCell(it.payload.cell)
                    )
                } ?: MinesSocialGameEvent.AwaitingForEvent
            }

            MinesGameEventType.StepClosed.type -> {
                adapterStepClosed.fromJson(data)?.let {
                    MinesSocialGameEvent.StepClosed(
                        number = it.payload.number,
                        cell = MinesCell(it.payload.cell),
                        multiplier = it.payload.multiplier,
                        multiplierNext = it.payload.multiplierNext,
                        mine = it.payload.mine,
                        mineRisk = it.payload.mineRisk,
                        nextStepCloseTime = it.payload.nextStepCloseTime
                    )
                } ?: MinesSocialGameEvent.AwaitingForEvent
            }

            MinesGameEventType.BetCashedOut.type -> {
                adapterBetCashedOut.fromJson(data)?.let {
                    MinesSocialGameEvent.BetCashedOut(
                        betId = it.payload.id,
                        multiplier = it.payload.multiplier,
                        prize = it.payload.prize
                    )
                } ?: MinesSocialGameEvent.AwaitingForEvent

            }

            else -> MinesSocialGameEvent.AwaitingForEvent
        }
    }

    /**
     * These are member extensions, so they can be called only where a mapper instance is in scope,
     * for example inside with(mapper).
     */
    fun MinesPlaceABetRequest.map(): String = adapterPlaceABet.toJson(this)
    fun MinesCashOutRequest.map(): String = adapterCashOut.toJson(this)

    /**
     * Each type string must equal the incoming type field exactly. A server string not listed here
     * is treated as AwaitingForEvent by map.
     */
    enum class MinesGameEventType(val type: String) {
        GameScheduled("game-scheduled"),
        GameStarted("game-started"),
        GameEnded("game-ended"),
        StepClosed("step-closed"),
        CellSelected("cell-selected"),
        BetAccepted("bet-accepted"),
        BetRejected("bet-rejected"),
        BetCashedOut("bet-cashedout")
    }
}
