/*
 * Shows a list of Bet objects as list rows: each row is inflated from item_wager, and its
 * ViewHolder fills in the game name, points, prize and up to four number slots laid out by game
 * type. The adapter's colorMode picks the tint for the number slots at bind time, so changing it
 * rebinds every row. Edit and delete clicks are forwarded to optional callbacks stored on the
 * adapter.
 */
package app.view.bet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.util.setBackgroundTint
import app.view.bet.base.BaseBetAdapter
import com.belbetec.playerapp.base.api.model.Bet
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.common.BaseViewHolder
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.playerapp.R
import java.math.BigDecimal

/**
 * getItem, getItemCount and onBindViewHolder read this list directly, and assigning a new list
 * sends no change notification, so the caller has to refresh the adapter afterwards.
 */
class BetsAdapter(
  var wagers: List<Bet> = emptyList(),
) : BaseBetAdapter<Bet, BetsAdapter.ViewHolder>() {

  /**
   * The callback is read when the button is clicked, not at bind time, so a listener set after
   * rows are bound still receives clicks; while it is null, clicks do nothing.
   */
  var onEditPressedListener: ((bet: Bet) -> Unit)? = null
  var onDeletePressedListener: ((bet: Bet) -> Unit)? = null
  private val hasPrize by lazy { wagers.any { it.prize > BigDecimal.ZERO } }

  /**
   * Defaults to the grey tint for every row; the setter rebinds all rows because the tint is only
   * applied inside bind.
   */
  var colorMode: ColorMode = ColorMode.ALWAYS_DESATURATED
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun getItem(position: Int): Bet {
    return wagers[position]
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.item_wager, parent, false))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(wagers[position])
  }

  override fun getItemCount(): Int {
    return wagers.size
  }

  /**
   * Inner so that bind can read the adapter's colorMode and listeners; the view lookups happen
   * once per holder, and holders are reused across positions, so bind has to overwrite whatever
   * the previous bet left behind.
   */
  inner class ViewHolder(itemView: View) : BaseViewHolder<Bet>(itemView) {

    private val textViewGameName: TextView = itemView.findViewById(R.id.textViewGameName)
    private val textViewGameMultiplayer: TextView = itemView.findViewById(R.id.textViewGameMultiplayer)
    private val textViewGamePoints: TextView = itemView.findViewById(R.id.textViewPoints)
    private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
    private val textViewBet1: TextView = itemView.findViewById(R.id.textViewBet1)
    private val textViewBet2: TextView = itemView.findViewById(R.id.textViewBet2)
    private val textViewBet3: TextView = itemView.findViewById(R.id.textViewBet3)
    private val textViewBet4: TextView = itemView.findViewById(R.id.textViewBet4)
    private val buttonEdit: ImageButton = itemView.findViewById(R.id.buttonEdit)
    private val buttonDelete: ImageButton = itemView.findViewById(R.id.buttonDelete)

    override fun bind(wager: Bet) {
      textViewGameName.setText(wager.game.nameResource)
      textViewGameMultiplayer.setText(wager.multiplayer)
      // The title is collapsed with GONE rather than hidden in place, so rows without a title take
      // no space for it.
      textViewGameName.setVisibility(
          if (wager.showTitle) View.VISIBLE
          else View.GONE)
      textViewGamePoints.setText(wager.amount.toInt().toString())

      buttonEdit.setVisibility(View.GONE)
      buttonDelete.setVisibility(View.GONE)

      // Only the integer part counts as a prize: 0.75 truncates to 0 and shows " - " with no icon,
      // while 3.40 shows the floored money text with the green dollar icon at the end.
      if (wager.prize.toInt() > 0) {
        textViewPrize.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.belbetec.base.R.drawable.ic_dollar_green, 0)
        textViewPrize.setText(wager.prize.toMoneyFlooredFormat())
      } else {
        // Clearing the drawable matters because a recycled row may still carry the icon from a
        // winning bet.
        textViewPrize.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        textViewPrize.setText(" - ")
      }

      // DEPENDS_ON_WIN uses the same integer-part test as the prize text, so such a row gets the
      // game colour exactly when it shows a prize amount; the other modes ignore the bet's result.
      val color = when(colorMode) {
        ColorMode.DEPENDS_ON_WIN -> if (wager.prize.toInt() > 0) wager.game.colorRes else com.belbetec.base.R.color.cool_grey
        ColorMode.ALWAYS_COLORED -> wager.game.colorRes
        ColorMode.ALWAYS_DESATURATED -> com.belbetec.base.R.color.cool_grey
        ColorMode.HIGHLIGHT_FOR_HISTORY -> com.belbetec.base.R.color.keno_505358_background_grey
      }

      // Each game type decides how many number slots show and how many digits each one is
      // zero-padded to; every listed branch sets all four visibilities so slots from a previously
      // bound game don't linger.
      when (wager.game) {
        GameType.DEGI -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.GONE)
          textViewBet3.setVisibility(View.GONE)
          textViewBet4.setVisibility(View.GONE)
          // Shown without padding, unlike the other games.
          textViewBet1.setText(wager.betNumbers.firstNumber.toString())
          textViewBet1.setBackgroundTint(color)
        }
        GameType.BORLETTE -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.GONE)
          textViewBet3.setVisibility(View.GONE)
          textViewBet4.setVisibility(View.GONE)
          // Padded to two digits, so 7 becomes "07".
          textViewBet1.setText(wager.betNumbers.firstNumber.toString().padStart(2, '0'))
          textViewBet1.setBackgroundTint(color)
        }
        GameType.MARRIAGE -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.VISIBLE)
          textViewBet3.setVisibility(View.GONE)
          textViewBet4.setVisibility(View.GONE)
          textViewBet1.setText(wager.betNumbers.firstNumber.toString().padStart(2, '0'))
          textViewBet2.setText(wager.betNumbers.secondNumber.toString().padStart(2, '0'))
          textViewBet1.setBackgroundTint(color)
          textViewBet2.setBackgroundTint(color)
        }
        GameType.SUPER_SEPT -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.VISIBLE)
          textViewBet3.setVisibility(View.GONE)
          textViewBet4.setVisibility(View.GONE)
          textViewBet1.setText(wager.betNumbers.firstNumber.toString().padStart(3, '0'))
          // The two numbers use different widths: 5 and 42 show as "005" and "0042".
          textViewBet2.setText(wager.betNumbers.secondNumber.toString().padStart(4, '0'))
          textViewBet1.setBackgroundTint(color)
          textViewBet2.setBackgroundTint(color)
        }
        GameType.TROIS_CHIFFRES -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.GONE)
          textViewBet3.setVisibility(View.GONE)
          textViewBet4.setVisibility(View.GONE)
          textViewBet1.setText(wager.betNumbers.firstNumber.toString().padStart(3, '0'))
          textViewBet1.setBackgroundTint(color)
        }
        GameType.TRIPLE -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.VISIBLE)
          textViewBet3.setVisibility(View.VISIBLE)
          textViewBet4.setVisibility(View.GONE)
          textViewBet1.setText(wager.betNumbers.firstNumber.toString().padStart(2, '0'))
          textViewBet2.setText(wager.betNumbers.secondNumber.toString().padStart(2, '0'))
          textViewBet3.setText(wager.betNumbers.thirdNumber.toString().padStart(2, '0'))
          textViewBet1.setBackgroundTint(color)
          textViewBet2.setBackgroundTint(color)
          textViewBet3.setBackgroundTint(color)
        }
        GameType.SUPER_TRIPLE -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.VISIBLE)
          textViewBet3.setVisibility(View.GONE)
          // Slot three stays hidden and the third number is written to slot four instead.
          textViewBet4.setVisibility(View.VISIBLE)
          textViewBet1.setText(wager.betNumbers.firstNumber.toString().padStart(2, '0'))
          textViewBet2.setText(wager.betNumbers.secondNumber.toString().padStart(2, '0'))
          textViewBet4.setText(wager.betNumbers.thirdNumber.toString().padStart(2, '0'))
          textViewBet1.setBackgroundTint(color)
          textViewBet2.setBackgroundTint(color)
          textViewBet4.setBackgroundTint(color)
        }
        // The three QUATRE_CHIFFRES variants render the same way: one four-digit slot, so 12
        // becomes "0012".
        GameType.QUATRE_CHIFFRES_1_2 -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.GONE)
          textViewBet3.setVisibility(View.GONE)
          textViewBet4.setVisibility(View.GONE)
          textViewBet1.setText(wager.betNumbers.firstNumber.toString().padStart(4, '0'))
          textViewBet1.setBackgroundTint(color)
        }
        GameType.QUATRE_CHIFFRES_1_3 -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.GONE)
          textViewBet3.setVisibility(View.GONE)
          textViewBet4.setVisibility(View.GONE)
          textViewBet1.setText(wager.betNumbers.firstNumber.toString().padStart(4, '0'))
          textViewBet1.setBackgroundTint(color)
        }
        GameType.QUATRE_CHIFFRES_2_3 -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.GONE)
          textViewBet3.setVisibility(View.GONE)
          textViewBet4.setVisibility(View.GONE)
          textViewBet1.setText(wager.betNumbers.firstNumber.toString().padStart(4, '0'))
          textViewBet1.setBackgroundTint(color)
        }
        // EXTRA_3_3 and EXTRA_3_2 render alike: a three-digit slot followed by a two-digit slot.
        GameType.EXTRA_3_3 -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.VISIBLE)
          textViewBet3.setVisibility(View.GONE)
          textViewBet4.setVisibility(View.GONE)
          textViewBet1.setText(wager.betNumbers.firstNumber.toString().padStart(3, '0'))
          textViewBet2.setText(wager.betNumbers.secondNumber.toString().padStart(2, '0'))
          textViewBet1.setBackgroundTint(color)
          textViewBet2.setBackgroundTint(color)
        }
        GameType.EXTRA_3_2 -> {
          textViewBet1.setVisibility(View.VISIBLE)
          textViewBet2.setVisibility(View.VISIBLE)
          textViewBet3.setVisibility(View.GONE)
          textViewBet4.setVisibility(View.GONE)
          textViewBet1.setText(wager.betNumbers.firstNumber.toString().padStart(3, '0'))
          textViewBet2.setText(wager.betNumbers.secondNumber.toString().padStart(2, '0'))
          textViewBet1.setBackgroundTint(color)
          textViewBet2.setBackgroundTint(color)
        }
        else -> {}
      }

      // The click handlers are reassigned on every bind so that a reused holder reports the bet it
      // currently shows, not the bet from an earlier position.
      buttonEdit.setOnClickListener {
        onEditPressedListener?.invoke(wager)
      }

      buttonDelete.setOnClickListener {
        onDeletePressedListener?.invoke(wager)
      }
    }

  }

}
