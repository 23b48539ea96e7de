/*
 * Declares the in-memory wager store behind bet placement. For each draw type it offers an
 * observable list and a snapshot list in two sort orders. It also has operations that add, merge,
 * edit, select, permutate and delete wagers, apply checkout results and clear them. The
 * autoMaryajMode switch changes how BORLETTE wagers are laid out and selected.
 */
package app.business.datasource.wager

import androidx.lifecycle.LiveData

import app.screen.placeabet.state.NewWagerForm

import com.belbetec.playerapp.base.api.model.CheckoutBetResponse
import com.belbetec.base.api.model.DrawType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.app.Wager
import com.belbetec.playerapp.base.api.model.app.WagerItem

import java.math.BigDecimal

interface WagersDataSource {
    fun wagerListForSortedByTimeStampObservable(drawType: DrawType): LiveData<WagersHolder>
    fun wagerListForSortedByTimeStamp(drawType: DrawType): WagersHolder
    fun wagerListForSortedByGameTypeObservable(drawType: DrawType): LiveData<WagersHolder>
    fun wagerListForSortedByGameType(drawType: DrawType): WagersHolder
    /**
     * maxBet is the limit on summed points; a wager over it is flagged wrong instead of being
     * refused.
     */
    fun addNewWager(newBet: NewWagerForm, maxBet: BigDecimal)
    fun generateAutoMaryajBets(points: BetValue, maxBet: BigDecimal)
    fun editWager(editedWager: Wager, maxBet: BigDecimal)
    fun selectWager(id: String, selected: Boolean)
    fun selectAll(selected: Boolean)
    fun permutateWager(wagerToSearch: WagerItem.Wager)
    fun deleteWager(wagerToSearch: WagerItem.Wager)
    fun getLastWagerPoints(gameType: GameType): BetValue?
    fun getWagerById(gameType: GameType, id: String): Wager
    fun processCheckoutResult(drawType: DrawType, betDetails:  Array<CheckoutBetResponse>)
    fun clearWagers()
    fun clearWagers(drawType: DrawType)
    var autoMaryajMode: Boolean

    /**
     * Chooses how game groups are ordered when a draw type's wagers are flattened into display
     * items.
     */
    enum class SortOrder {
        TIMESTAMP, GAME_TYPE
    }
}
