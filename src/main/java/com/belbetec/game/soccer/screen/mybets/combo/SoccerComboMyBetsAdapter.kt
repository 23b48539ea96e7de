/*
 * Shows paged soccer combo bets in a RecyclerView, where each row is a ComposeView filled with a
 * Compose item. The checkoutType given at construction chooses between the past-bet and
 * current-bet composables, so one adapter instance renders only one kind of bet. DiffEvaluator
 * matches rows by betTransactionId and rebinds a row when the model's equality check reports a
 * change. Cash-out requests from the current-bet item are passed to the onCashOutRequested
 * callback.
 */
package com.belbetec.game.soccer.screen.mybets.combo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.mybets.combo.compose.current.SoccerComboMyBetItemCurrentComposable
import com.belbetec.game.soccer.screen.mybets.combo.compose.past.SoccerComboMyBetItemPastComposable
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.playerapp.base.api.CheckoutType

class SoccerComboMyBetsAdapter(
    private val currency: CurrencyViewCurrency,
    private val checkoutType: CheckoutType,
    private val soccerOddMapper: SportsOddMapper,
    private val onCashOutRequested: (betTransactionId: Long) -> Unit,
) : PagingDataAdapter<SoccerComboCheckoutDetails, SoccerComboMyBetsAdapter.ViewHolder>(
    DiffEvaluator
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(com.belbetec.game.soccer.R.layout.item_soccer_combo_my_bet, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and the holder is then
        // left with whatever content it already had.
        getItem(position)?.let { holder.bind(it) }
    }

    object DiffEvaluator : DiffUtil.ItemCallback<SoccerComboCheckoutDetails>() {

        override fun areItemsTheSame(
            oldItem: SoccerComboCheckoutDetails,
            newItem: SoccerComboCheckoutDetails,
        ): Boolean {
            // Rows are matched by transaction id, so an updated bet counts as a change to the same
            // row rather than a removal and an insertion.
            return oldItem.betTransactionId == newItem.betTransactionId
        }

        override fun areContentsTheSame(
            oldItem: SoccerComboCheckoutDetails,
            newItem: SoccerComboCheckoutDetails,
        ): Boolean {
            // This relies on the model's equals, so a row is rebound whenever that check finds the
            // old and new items unequal.
            return oldItem == newItem
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The item_soccer_combo_my_bet layout root must be a ComposeView, or this cast throws when
         * the holder is created.
         */
        private val composeView: ComposeView = itemView as ComposeView

        fun bind(soccerMyBet: SoccerComboCheckoutDetails) {
            // setContent replaces the whole composition on each bind, so a recycled holder shows
            // only the newly bound bet.
            composeView.setContent {
                MBAppTheme(true) {
                    // The branch depends on the adapter-wide checkoutType, not on any field of the
                    // bet being bound.
                    when (checkoutType) {
                        CheckoutType.Past -> {
                            SoccerComboMyBetItemPastComposable(
                                soccerMyBet = soccerMyBet,
                                currency = currency,
                                soccerOddMapper = soccerOddMapper,
                            )
                        }

                        CheckoutType.Live -> {
                            SoccerComboMyBetItemCurrentComposable(
                                details = soccerMyBet,
                                currency = currency,
                                mapper = soccerOddMapper,
                                onCashOutRequested = onCashOutRequested,
                            )
                        }
                    }
                }
            }
        }
    }
}
