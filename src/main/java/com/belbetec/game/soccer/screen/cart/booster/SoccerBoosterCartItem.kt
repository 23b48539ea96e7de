/*
 * Models the kinds of entries a booster cart can hold as one sealed hierarchy, so a `when` over
 * SoccerBoosterCartItem must cover every variant. Each variant is a data class, giving value
 * equality over its fields; only some also implement Serializable, while Draw, ReadyToAddBet and
 * GroupDivider do not.
 */
package com.belbetec.game.soccer.screen.cart.booster

import com.belbetec.game.soccer.data.manager.cart.SoccerBoosterDrawConfig
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBetEvent
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBet
import java.io.Serializable

sealed class SoccerBoosterCartItem {
    data class Draw(val draw: SoccerBoosterDrawConfig) : SoccerBoosterCartItem()
    data class Number(val bet: SoccerBoosterBet, val number: SoccerBoosterNumberBet) :
        SoccerBoosterCartItem(), Serializable
    /**
     * Same shape as Review but a separate type, so code matching on the variant can treat the two
     * differently.
     */
    data class Numbers(val bet: SoccerBoosterBet, val numbers: List<SoccerBoosterNumberBet>) :
        SoccerBoosterCartItem(), Serializable
    data class ReadyToAddBet(val bet: SoccerBoosterBet) : SoccerBoosterCartItem()
    data class Review(val bet: SoccerBoosterBet, val numbers: List<SoccerBoosterNumberBet>) :
        SoccerBoosterCartItem(), Serializable
    data class AfterCheckout(val bet: SoccerBoosterBet, val checkoutInfoBet: SoccerBoosterCheckoutInfoBet) :
        SoccerBoosterCartItem(), Serializable
    data class CheckoutInfo(val success: Boolean) : SoccerBoosterCartItem(), Serializable
    data class GroupDivider(val event: SoccerBoosterBetEvent) : SoccerBoosterCartItem()
}
