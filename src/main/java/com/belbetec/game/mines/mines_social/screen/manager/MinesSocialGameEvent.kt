/*
 * Models the events of a social mines game round as one sealed hierarchy, so a `when` over
 * MinesSocialGameEvent can be exhaustive. Each subclass carries only the data for one moment:
 * scheduling, start, step results, a cell choice, bet outcomes and the end.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.game.mines.base.model.MinesUser
import com.belbetec.game.mines.base.model.event.MinesGameScheduledEvent
import com.belbetec.game.mines.base.model.event.MinesSocialGameStartedEvent
import com.belbetec.game.mines.base.ui.component.MinesCell
import java.math.BigDecimal
import java.util.Date

sealed class MinesSocialGameEvent {

    /**
     * Carries no data, so it is a single shared instance with data-object equality and toString.
     */
    data object AwaitingForEvent : MinesSocialGameEvent()

    /**
     * Holds both an absolute start Date and a separate Int countdown, and nothing here ties the
     * two together.
     */
    data class GameScheduled(
        val startAt: Date,
        val startIn: Int,
        val nextGameId: String,
        val bets: List<MinesGameScheduledEvent.Payload.Bet>,
    ) : MinesSocialGameEvent()

    /**
     * Carries its own now timestamp alongside the current step and the cells already opened.
     */
    data class GameStarted(
        val gameId: String,
        val openedCells: List<MinesCell>,
        val bets: List<MinesSocialGameStartedEvent.Payload.Bet>,
        val step: MinesSocialGameStartedEvent.Payload.Step,
        val now: Date,
    ) : MinesSocialGameEvent()

    /**
     * mineRisk and nextStepCloseTime are nullable, so any reader must handle their absence.
     */
    data class StepClosed(
        val number: Int,
        val cell: MinesCell,
        val multiplier: BigDecimal,
        val multiplierNext: BigDecimal,
        val mine: Boolean,
        val mineRisk: BigDecimal?,
        val nextStepCloseTime: Date?,
    ) : MinesSocialGameEvent()

    data class CellSelected(
        val number: Int,
        val cell: MinesCell,
    ) : MinesSocialGameEvent()

    /**
     * user, multiplier, prize and externalId may all be null, while amount and currency are always
     * present.
     */
    data class BetAccepted(
        val id: String,
        val user: MinesUser?,
        val amount: BigDecimal,
        val multiplier: BigDecimal?,
        val prize: BigDecimal?,
        val currency: String,
        val externalId: String?,
    ) : MinesSocialGameEvent()

    data class BetRejected(
        val reason: String,
        val externalId: String?,
    ) : MinesSocialGameEvent()

    data class BetCashedOut(
        val betId: String,
        val multiplier: BigDecimal,
        val prize: BigDecimal?,
    ) : MinesSocialGameEvent()

    /**
     * The mines list is not checked against any earlier event.
     */
    data class GameEnded(
        val id: String,
        val multiplier: BigDecimal,
        val mines: List<MinesCell>,
    ) : MinesSocialGameEvent()
}
