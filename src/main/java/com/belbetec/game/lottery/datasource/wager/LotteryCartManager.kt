/*
 * Describes what the lottery cart does: it lists the wagers in two orders, each as a snapshot and
 * as LiveData. It also handles selection, adding, editing, permuting and deleting wagers, the
 * auto-maryaj mode, checkout results and clearing the cart.
 */
package com.belbetec.game.lottery.datasource.wager

import androidx.lifecycle.LiveData
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType
import com.belbetec.game.lottery.state.LotteryNewWagerForm
import com.belbetec.playerapp.base.api.model.CheckoutBetResponse
import com.belbetec.playerapp.base.api.model.app.Wager
import com.belbetec.playerapp.base.api.model.app.WagerItem
import java.math.BigDecimal

/**
 * The lottery cart: wagers by game type, with changes limited by a maximum bet.
 */
interface LotteryCartManager {
    /**
     * The snapshot may be null, but the LiveData is declared with a non-null element type.
     */
    fun wagerListForSortedByTimeStamp(): LotteryWagersHolder?
    fun wagerListForSortedByTimeStampObservable(): LiveData<LotteryWagersHolder>
    fun wagerListForSortedByGameType(): LotteryWagersHolder?
    fun wagerListForSortedByGameTypeObservable(): LiveData<LotteryWagersHolder>
    fun selectAll(selected: Boolean)
    fun selectWager(id: String, selected: Boolean)
    var autoMaryajMode: Boolean
    fun addBet(newBet: GameBet, points: BetValue)
    /**
     * Adding and editing a wager take a maximum bet, as does generating auto-maryaj bets.
     */
    fun addNewWager(newBet: LotteryNewWagerForm, maxBet: BigDecimal)
    fun permuteWager(wagerToSearch: WagerItem.Wager)
    fun deleteWager(wagerToSearch: WagerItem.Wager)
    fun getLastWagerPoints(gameType: GameType): BetValue
    fun getWagerById(gameType: GameType, id: String): Wager?
    fun editWager(editedWager: Wager, maxBet: BigDecimal)
    /**
     * Takes the checkout responses as an array, one entry per response.
     */
    fun processCheckoutResult(betDetails: Array<CheckoutBetResponse>)
    fun clearWagers()
    fun generateAutoMaryajBets(points: BetValue, maxBet: BigDecimal)

    /**
     * The two orders match the two pairs of list methods.
     */
    enum class SortOrder {
        TIMESTAMP, GAME_TYPE
    }
}
