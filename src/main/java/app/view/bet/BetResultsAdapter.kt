/*
 * Shows a list of bets as rows, inflating one item_bet_result row for each Bet in wagers. The
 * adapter owns the list, the colour mode and two click callbacks, and the inner ViewHolder reads
 * all three when it binds. Binding fills the game title, stake and prize, picks a tint from
 * colorMode, then lays out up to three number badges according to the game type. Setting colorMode
 * rebinds every row, but assigning wagers has no setter, so the caller must notify the adapter
 * after replacing it.
 */
package app.view.bet

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
 * onBindViewHolder, getItemCount and getItem all index this one list, so they agree on positions
 * only as long as the list is swapped before a notify call.
 */
class BetResultsAdapter(
        var wagers: List<Bet> = listOf(),
) : BaseBetAdapter<Bet, BetResultsAdapter.ViewHolder>() {

    /**
     * The callbacks are read when a button is tapped, not when the row is bound, so assigning them
     * after rows are shown still takes effect; while a callback is null, a tap does nothing.
     */
    var onEditPressedListener: ((Bet) -> Unit)? = null
    var onDeletePressedListener: ((Bet) -> Unit)? = null

    /**
     * Lazy, so it is computed once, from whatever wagers holds on first access; it compares the
     * full BigDecimal, so a prize of 0.50 counts here.
     */
    private val hasPrize by lazy {
        wagers.any { it.prize > BigDecimal.ZERO }
    }

    /**
     * The setter calls notifyDataSetChanged, so every visible row rebinds and picks up the new
     * badge tint.
     */
    var colorMode: ColorMode = ColorMode.ALWAYS_DESATURATED
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_bet_result, parent, false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(wagers[position])
    }

    override fun getItemCount(): Int {
        return wagers.size
    }

    /**
     * Like onBindViewHolder, this throws IndexOutOfBoundsException for a position outside wagers.
     */
    override fun getItem(position: Int): Bet {
        return wagers[position]
    }

    /**
     * An inner class, because bind reads the adapter's colorMode and listener properties; child
     * views are found once in the constructor, so bind only sets text, visibility and tint.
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
            textViewGameMultiplayer.text = wager.multiplayer
            // The multiplayer text is hidden when it is null or empty, or when the title is
            // hidden, so it never shows without the game name.
            textViewGameName.visibility = if (wager.showTitle) VISIBLE else GONE
            textViewGameMultiplayer.visibility = if (wager.multiplayer.isNullOrEmpty() || !wager.showTitle) GONE else VISIBLE
            // The stake is shown as a whole number, because toInt drops the fraction: an amount of
            // 25.75 reads 25.
            textViewGamePoints.text = wager.amount.toInt().toString()

            // The edit and delete buttons are always hidden here, although their click listeners
            // are still set at the end of bind.
            buttonEdit.visibility = GONE
            buttonDelete.visibility = GONE

            // The win test uses only the integer part of the prize, so a prize of 0.50 shows a
            // dash with no icon.
            if (wager.prize.toInt() > 0) {
                textViewPrize.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.belbetec.base.R.drawable.ic_dollar_green, 0)
                textViewPrize.text = wager.prize.toMoneyFlooredFormat()
            } else {
                // Clears the icon explicitly, so that a reused row which last showed a win does
                // not keep the dollar drawable.
                textViewPrize.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                textViewPrize.text = " - "
            }

            // Resolves a colour resource id, which setBackgroundTint applies to each visible
            // badge. DEPENDS_ON_WIN uses the same integer-part test as the prize, so a prize of
            // 0.50 falls back to grey.
            val backgroundTintColor = when (colorMode) {
                ColorMode.ALWAYS_COLORED -> wager.game.colorRes
                ColorMode.ALWAYS_DESATURATED -> com.belbetec.base.R.color.cool_grey
                ColorMode.DEPENDS_ON_WIN -> if (wager.prize.toInt() > 0) wager.game.colorRes else com.belbetec.base.R.color.cool_grey
                ColorMode.HIGHLIGHT_FOR_HISTORY -> com.belbetec.base.R.color.keno_505358_background_grey
            }

            // Each listed game sets all four badge visibilities before filling in text, because
            // rows are reused and may still carry another game's layout. Game types with no branch
            // set none of the badges, so they keep the text, visibility and tint from the previous
            // bind. Numbers are zero-padded to the game's width, and padStart never truncates, so
            // a longer number shows in full.
            when (wager.game) {
                GameType.DEGI -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = GONE
                    textViewBet3.visibility = GONE
                    textViewBet4.visibility = GONE

                    textViewBet1.text = wager.betNumbers.firstNumber.toString()
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                }
                GameType.MARRIAGE -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = VISIBLE
                    textViewBet3.visibility = GONE
                    textViewBet4.visibility = GONE

                    // A pair of two-digit numbers, so 7 and 42 show as 07 and 42.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                    textViewBet2.setBackgroundTint(backgroundTintColor)
                }
                GameType.TROIS_CHIFFRES -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = GONE
                    textViewBet3.visibility = GONE
                    textViewBet4.visibility = GONE

                    // Padded to three digits, so 5 shows as 005.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                }
                GameType.QUATRE_CHIFFRES_1_2 -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = GONE
                    textViewBet3.visibility = GONE
                    textViewBet4.visibility = GONE

                    // All three QUATRE_CHIFFRES variants render alike: one badge padded to four
                    // digits, so 12 shows as 0012.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                }
                GameType.QUATRE_CHIFFRES_1_3 -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = GONE
                    textViewBet3.visibility = GONE
                    textViewBet4.visibility = GONE

                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                }
                GameType.QUATRE_CHIFFRES_2_3 -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = GONE
                    textViewBet3.visibility = GONE
                    textViewBet4.visibility = GONE

                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                }
                // A three-digit first number and a two-digit second number, so 12 and 3 show as
                // 012 and 03; EXTRA_3_3 below uses the same widths.
                GameType.EXTRA_3_2 -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = VISIBLE
                    textViewBet3.visibility = GONE
                    textViewBet4.visibility = GONE

                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                    textViewBet2.setBackgroundTint(backgroundTintColor)
                }
                GameType.EXTRA_3_3 -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = VISIBLE
                    textViewBet3.visibility = GONE
                    textViewBet4.visibility = GONE

                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                    textViewBet2.setBackgroundTint(backgroundTintColor)
                }
                // Three two-digit badges; badge 4 stays hidden.
                GameType.TRIPLE -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = VISIBLE
                    textViewBet3.visibility = VISIBLE
                    textViewBet4.visibility = GONE

                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet3.text = wager.betNumbers.thirdNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                    textViewBet2.setBackgroundTint(backgroundTintColor)
                    textViewBet3.setBackgroundTint(backgroundTintColor)
                }
                GameType.BORLETTE -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = GONE
                    textViewBet3.visibility = GONE
                    textViewBet4.visibility = GONE

                    // Borlette shows one number padded to two digits, so 9 shows as 09.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                }
                // This layout uses badges 1, 2 and 4 and hides badge 3, so the third number is
                // written into textViewBet4.
                GameType.SUPER_TRIPLE -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = VISIBLE
                    textViewBet3.visibility = GONE
                    textViewBet4.visibility = VISIBLE

                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet4.text = wager.betNumbers.thirdNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                    textViewBet2.setBackgroundTint(backgroundTintColor)
                    textViewBet4.setBackgroundTint(backgroundTintColor)
                }
                // The first number is padded to three digits and the second to four, so 45 and 678
                // show as 045 and 0678.
                GameType.SUPER_SEPT -> {
                    textViewBet1.visibility = VISIBLE
                    textViewBet2.visibility = VISIBLE
                    textViewBet3.visibility = GONE
                    textViewBet4.visibility = GONE

                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(backgroundTintColor)
                    textViewBet2.setBackgroundTint(backgroundTintColor)
                }
                else -> {}
            }

            // Each listener captures this bind's wager and replaces the listener from the previous
            // bind, so a tap reports the bet the row currently shows.
            buttonEdit.setOnClickListener { onEditPressedListener?.invoke(wager) }
            buttonDelete.setOnClickListener { onDeletePressedListener?.invoke(wager) }
        }
    }
}
