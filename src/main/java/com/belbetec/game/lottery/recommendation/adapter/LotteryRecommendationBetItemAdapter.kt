/*
 * Renders each bet of one game as a row showing its amount and up to three number chips.
 * onBindViewHolder picks the bet by position. bind then chooses, per game type, which chips are
 * visible and how many digits each number is zero-padded to, and tints them with the game's color.
 * Chip four is hidden in every branch.
 */
package com.belbetec.game.lottery.recommendation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.common.config.GameType
import com.belbetec.game.lottery.R
import com.belbetec.util.setBackgroundTint

class LotteryRecommendationBetItemAdapter(
    var bets: List<LotteryRecommendationBet> = emptyList()
) :
    RecyclerView.Adapter<LotteryRecommendationBetItemAdapter.ViewHolder>() {

    /**
     * Looks up the row's views once, when the holder is created; bind may run again on the same
     * holder for a different bet as rows are recycled.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewGamePoints: TextView = itemView.findViewById(R.id.textViewPoints)
        private val textViewBet1: TextView = itemView.findViewById(R.id.textViewBet1)
        private val textViewBet2: TextView = itemView.findViewById(R.id.textViewBet2)
        private val textViewBet3: TextView = itemView.findViewById(R.id.textViewBet3)
        private val textViewBet4: TextView = itemView.findViewById(R.id.textViewBet4)

        @SuppressLint("SetTextI18n")
        fun bind(bet: LotteryRecommendationBet) {
            // toInt drops any fraction of the BigDecimal amount, so 12.75 is shown as 12.
            textViewGamePoints.text = bet.amount.toInt().toString()

            // Color resource of the game, applied as the background tint of every visible chip.
            val color = bet.game.colorRes

            // Every branch sets the visibility of all four chips, because a recycled holder may
            // still show chips left visible by a bet of another game. A game type without a branch
            // here would leave the holder showing what it showed before.
            when (bet.game) {
                GameType.DEGI -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE

                    // The single number is shown without padding, unlike in every other branch.
                    textViewBet1.text = "${bet.betNumbers.firstNumber}"
                    textViewBet1.setBackgroundTint(color)
                }

                GameType.MARRIAGE -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE

                    // padStart only lengthens: 7 becomes 07, while a number that already has two
                    // or more digits, such as 123, is shown whole.
                    textViewBet1.text = "${bet.betNumbers.firstNumber}".padStart(2, '0')
                    textViewBet2.text = "${bet.betNumbers.secondNumber}".padStart(2, '0')
                    textViewBet1.setBackgroundTint(color)
                    textViewBet2.setBackgroundTint(color)
                }

                GameType.TROIS_CHIFFRES -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE

                    // Three-digit width: 5 becomes 005.
                    textViewBet1.text = "${bet.betNumbers.firstNumber}".padStart(3, '0')
                    textViewBet1.setBackgroundTint(color)
                }

                GameType.QUATRE_CHIFFRES_1_2 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE

                    // Four-digit width: 42 becomes 0042; the two branches below format the same
                    // way.
                    textViewBet1.text = "${bet.betNumbers.firstNumber}".padStart(4, '0')
                    textViewBet1.setBackgroundTint(color)
                }

                GameType.QUATRE_CHIFFRES_1_3 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE

                    textViewBet1.text = "${bet.betNumbers.firstNumber}".padStart(4, '0')
                    textViewBet1.setBackgroundTint(color)
                }

                GameType.QUATRE_CHIFFRES_2_3 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE

                    textViewBet1.text = "${bet.betNumbers.firstNumber}".padStart(4, '0')
                    textViewBet1.setBackgroundTint(color)
                }

                GameType.EXTRA_3_2 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE

                    // The two numbers use different widths, three then two: 7 and 4 show as 007
                    // and 04.
                    textViewBet1.text = "${bet.betNumbers.firstNumber}".padStart(3, '0')
                    textViewBet2.text = "${bet.betNumbers.secondNumber}".padStart(2, '0')
                    textViewBet1.setBackgroundTint(color)
                    textViewBet2.setBackgroundTint(color)
                }

                GameType.EXTRA_3_3 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE

                    textViewBet1.text = "${bet.betNumbers.firstNumber}".padStart(3, '0')
                    textViewBet2.text = "${bet.betNumbers.secondNumber}".padStart(2, '0')
                    textViewBet1.setBackgroundTint(color)
                    textViewBet2.setBackgroundTint(color)
                }

                GameType.TRIPLE -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.VISIBLE
                    textViewBet4.visibility = View.GONE

                    // Three numbers, each padded to two digits, fill chips one to three.
                    textViewBet1.text = "${bet.betNumbers.firstNumber}".padStart(2, '0')
                    textViewBet2.text = "${bet.betNumbers.secondNumber}".padStart(2, '0')
                    textViewBet3.text = "${bet.betNumbers.thirdNumber}".padStart(2, '0')
                    textViewBet1.setBackgroundTint(color)
                    textViewBet2.setBackgroundTint(color)
                    textViewBet3.setBackgroundTint(color)
                }

                GameType.BORLETTE -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE

                    // One number padded to two digits, like the first number of MARRIAGE.
                    textViewBet1.text = "${bet.betNumbers.firstNumber}".padStart(2, '0')
                    textViewBet1.setBackgroundTint(color)
                }
            }
        }
    }

    /**
     * Inflates a fresh row layout without attaching it; RecyclerView adds it to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_bet_recommendation_bet,
                parent,
                false
            )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the list given at construction or assigned later to bets; position stays below
        // getItemCount, which counts the same list.
        val bet = bets[position]
        holder.bind(bet)
    }

    override fun getItemCount() = bets.count()
}
