/*
 * Shows one row per bet from a Woulib checkout in a RecyclerView, with the floored stake, the
 * multiplier, the crash multiplier and the payout. onCreateViewHolder inflates the row layout.
 * onBindViewHolder passes the bet at that position to ViewHolder.bind, which fills the text views
 * and hands the payout cell to setupPayoutTextLabel. The currency given to the constructor is
 * applied to every row.
 */
package com.belbetec.game.woulib.mybets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.common.util.toMultiplierFormat
import com.belbetec.game.woulib.R
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetails
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.util.orElse
import com.belbetec.util.orZero
import java.math.BigDecimal

class WoulibMyBetsItemsAdapter(
  private val currency: CurrencyViewCurrency,
  private var items: List<WoulibCheckoutDetails.Bet>
) : RecyclerView.Adapter<WoulibMyBetsItemsAdapter.ViewHolder>() {

  /**
   * Inner, so bind can read the adapter's currency. Each view is looked up once per holder and
   * reused on every later bind.
   */
  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val textViewBet: TextView = itemView.findViewById(R.id.textViewBet)
    private val textViewMultiplier: TextView = itemView.findViewById(R.id.textViewMultiplier)
    private val textViewCrashedMultiplier: TextView =
      itemView.findViewById(R.id.textViewCrashedMultiplier)
    private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
    private val viewCurrency: CurrencyView = itemView.findViewById(R.id.viewCurrency)

    fun bind(item: WoulibCheckoutDetails.Bet) {
      // The stake uses the floored money format. The balance in WoulibActivity uses the same
      // format.
      textViewBet.text = item.amount.toMoneyFlooredFormat()
      // A null multiplier makes the safe call yield null, and orElse puts "-" in the cell instead.
      textViewMultiplier.text = item.multiplier?.toMultiplierFormat() orElse "-"
      textViewCrashedMultiplier.text = item.crashMultiplier?.toMultiplierFormat() orElse "-"
      // A null prize becomes zero through orZero, so a bet with no prize shows as an unpaid "-"
      // row.
      setupPayoutTextLabel(currency, textViewPrize, viewCurrency, item.prize.orZero())
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val itemView = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_woulib_my_bet_bet, parent, false)
    return ViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * A positive prize is shown formatted and in green. Zero or a negative prize shows "-" in the
   * dark text colour. For example, 0 gives a dark "-" and 12.5 gives green text. Both branches set
   * the tint and the text colour because rows are recycled. Setting only the green case would
   * leave an earlier row's green on an unpaid bet.
   */
  fun setupPayoutTextLabel(
    currency: CurrencyViewCurrency,
    text: TextView,
    viewCurrency: CurrencyView,
    prize: BigDecimal
  ) {
    text.setText(
      if (prize > BigDecimal.ZERO) prize.toMoneyFormat() else "-"
    )

    if (prize > BigDecimal.ZERO) {
      viewCurrency.setTint(
        ContextCompat.getColor(text.context, com.belbetec.common.R.color.cool_green)
      )
      text.setTextColor(
        ContextCompat.getColor(text.context, com.belbetec.common.R.color.cool_green)
      )
    } else {
      viewCurrency.setTint(ContextCompat.getColor(text.context, R.color.woulib_text_dark))
      text.setTextColor(ContextCompat.getColor(text.context, R.color.woulib_text_dark))
    }
    // The currency is set again on every bind, because a recycled row's view has no guaranteed
    // state.
    viewCurrency.setCurrency(currency)
  }
}
