/*
 * Shows a paged list of soccer solo bets, where each row is a ComposeView whose content is rebuilt
 * on every bind. The adapter-wide checkoutType decides whether all rows use the past or the
 * current bet composable. Paging hands items in, and DiffEvaluator decides which rows stay and
 * which redraw. The cash-out callback reaches only the current (Live) rows, which can invoke it
 * with a bet slip id and minor amount.
 */
package com.belbetec.game.soccer.screen.mybets.solo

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
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.solo.compose.current.SoccerSoloMyBetItemCurrentComposable
import com.belbetec.game.soccer.screen.mybets.solo.compose.past.SoccerSoloMyBetItemPastComposable
import com.belbetec.playerapp.base.api.CheckoutType

class SoccerSoloMyBetsAdapter(
    private val currency: CurrencyViewCurrency,
    private val checkoutType: CheckoutType,
    private val soccerOddMapper: SportsOddMapper,
    private val onCashOutRequested: (betSlipId: Long, cashOutMinorAmount: Long) -> Unit
) : PagingDataAdapter<SoccerSoloCheckoutDetails, SoccerSoloMyBetsAdapter.ViewHolder>(DiffEvaluator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout's root view must be a ComposeView, because ViewHolder casts itemView to one;
        // any other root fails at that cast.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_soccer_solo_my_bet, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded; the holder is then left unbound
        // and keeps whatever content it showed before.
        getItem(position)?.let { soccerMyBet ->
            holder.bind(soccerMyBet)
        }
    }

    /**
     * Rows share an identity when betTransactionId matches, and redraw only when the whole details
     * object differs by equality. A changed status on the same transaction therefore updates that
     * row in place.
     */
    object DiffEvaluator : DiffUtil.ItemCallback<SoccerSoloCheckoutDetails>() {
        override fun areItemsTheSame(
            oldItem: SoccerSoloCheckoutDetails,
            newItem: SoccerSoloCheckoutDetails
        ): Boolean = oldItem.betTransactionId == newItem.betTransactionId

        override fun areContentsTheSame(
            oldItem: SoccerSoloCheckoutDetails,
            newItem: SoccerSoloCheckoutDetails
        ): Boolean = oldItem == newItem
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val composeView = itemView as ComposeView

        fun bind(soccerMyBet: SoccerSoloCheckoutDetails) {
            // setContent replaces the previous composition, so a recycled holder shows only the
            // latest bet, with the theme and checkoutType branch applied anew each time.
            composeView.setContent {
                MBAppTheme(true) {
                    when (checkoutType) {
                        CheckoutType.Past -> {
                            SoccerSoloMyBetItemPastComposable(
                                soccerMyBet,
                                currency,
                                soccerOddMapper
                            )
                        }
                        CheckoutType.Live -> {
                            SoccerSoloMyBetItemCurrentComposable(
                                soccerMyBet,
                                currency,
                                soccerOddMapper,
                                onCashOutRequested
                            )
                        }
                    }
                }
            }
        }

    }
}
