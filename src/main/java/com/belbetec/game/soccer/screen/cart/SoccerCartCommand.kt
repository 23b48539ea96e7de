/*
 * Four request cases, each carrying the cart entry it applies to: a solo bet, one combo item, a
 * whole combo wager, or a booster number.
 */
package com.belbetec.game.soccer.screen.cart

import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.combo.edit.SoccerComboBetWager
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

sealed class SoccerCartCommand {

    data class RequestSoloBetEdit(val odd: SoccerBet) : SoccerCartCommand()
    data class RequestComboBetItemView(val odd: SoccerComboBetItem) : SoccerCartCommand()
    /**
     * This case carries the whole combo wager rather than a single combo item.
     */
    data class RequestComboBetEdit(val wager: SoccerComboBetWager) : SoccerCartCommand()
    /**
     * Only the Number case of SoccerBoosterCartItem can be passed here.
     */
    data class RequestBoosterBetEditView(val odd: SoccerBoosterCartItem.Number) : SoccerCartCommand()
}
