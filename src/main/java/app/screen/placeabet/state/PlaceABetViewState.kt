/*
 * Lists the states of the bet-placing screen, from progress and lottery choice through the PIN
 * prompt to a successful checkout or one of several failures. Only some states carry data; the
 * rest are singletons.
 */
package app.screen.placeabet.state

import app.screen.placeabet.AcceptedDraw
import app.screen.placeabet.CheckoutInfo

import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest

import java.math.BigDecimal

sealed class PlaceABetViewState {
    object InProgress : PlaceABetViewState()
    object PlacingABet : PlaceABetViewState()
    data class SelectLottery(val isPaperSale: Boolean) : PlaceABetViewState()
    /**
     * The executed flag is mutable and starts false, so one instance can be marked handled without
     * replacing it.
     */
    data class AskPin(val wagerTotal: BigDecimal, val balance: BigDecimal, var executed: Boolean = false): PlaceABetViewState()
    /**
     * The receipt format defaults to printable, and the receipt text may be null.
     */
    data class SucceedCheckout(val receiptType: CreateReceiptsRequest.Format = CreateReceiptsRequest.Format.PRINTABLE, val checkoutInfos: List<CheckoutInfo>, val receipt: String?, val draws: List<AcceptedDraw>): PlaceABetViewState()
    object NotEnoughPoints: PlaceABetViewState()
    object InvalidCombinations : PlaceABetViewState()
    object WrongGameTime: PlaceABetViewState()
    /**
     * As a plain class rather than a data class, two Failed states compare equal only when they
     * are the same instance.
     */
    class Failed(val error: Throwable): PlaceABetViewState()
}
