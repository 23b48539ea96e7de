/*
 * Feeds paged booster checkout details into a RecyclerView, with one Compose-hosted row per
 * checkout. PagingDataAdapter uses DiffEvaluator to match rows across updates. Each new holder
 * inflates a layout whose root must be a ComposeView. On bind, the holder sets Compose content
 * that converts the checkout's bets with toMyPastBet. It then shows the current or the past item
 * composable, chosen by the adapter-wide checkoutType.
 */
package com.belbetec.game.soccer.screen.mybets.booster

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.mybets.booster.compose.current.SoccerBoosterMyBetItemCurrentComposable
import com.belbetec.game.soccer.screen.mybets.booster.compose.past.SoccerBoosterMyBetItemPastComposable
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails
import com.belbetec.playerapp.base.api.CheckoutType

internal class SoccerBoosterMyBetsAdapter(private val currency: CurrencyViewCurrency,
                                          private val checkoutType: CheckoutType,
                                          private val soccerOddMapper: SportsOddMapper,
                                          private val marketConfigurationManager: SoccerMarketConfigurationManager)
    : PagingDataAdapter<SoccerBoosterCheckoutDetails, SoccerBoosterMyBetsAdapter.ViewHolder>(DiffEvaluator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_soccer_my_bet_booster, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder position, and such a holder is left unbound, so
        // it keeps whatever content it had before.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    object DiffEvaluator : DiffUtil.ItemCallback<SoccerBoosterCheckoutDetails>() {
        /**
         * Rows count as the same item when their betTransactionId matches, so an updated checkout
         * with that id is redrawn in place and not removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: SoccerBoosterCheckoutDetails, newItem: SoccerBoosterCheckoutDetails) = oldItem.betTransactionId == newItem.betTransactionId

        /**
         * Contents are compared with equals, and any difference makes the adapter rebind that row.
         */
        override fun areContentsTheSame(oldItem: SoccerBoosterCheckoutDetails, newItem: SoccerBoosterCheckoutDetails) = oldItem == newItem
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast requires the inflated layout's root to be a ComposeView, otherwise creating the
         * holder throws ClassCastException.
         */
        private val composeView = itemView as ComposeView

        fun bind(soccerMyBet: SoccerBoosterCheckoutDetails) {
            // setContent replaces the previous composition, so a recycled holder shows only the
            // newly bound checkout.
            composeView.setContent {
                MBAppTheme(true) {
                    // checkoutType is fixed for the whole adapter, so every row uses the same
                    // composable. Both branches receive the same converted bets and the same
                    // currency.
                    when (checkoutType) {
                        CheckoutType.Live -> SoccerBoosterMyBetItemCurrentComposable(
                            soccerMyBet,
                            soccerMyBet.bets.toMyPastBet(itemView.context, marketConfigurationManager, soccerOddMapper, soccerMyBet),
                            currency = currency,
                        )
                        CheckoutType.Past -> SoccerBoosterMyBetItemPastComposable(
                            soccerMyBet,
                            soccerMyBet.bets.toMyPastBet(itemView.context, marketConfigurationManager, soccerOddMapper, soccerMyBet),
                            currency = currency,
                        )
                    }
                }
            }
        }
    }

}
