/*
 * Fills a RecyclerView with one row per game result, each showing the game's name, a tinted logo
 * and up to seven drawn values arranged in three prize groups. GamesAdapter inflates a light or
 * dark row layout according to its Style. Each ViewHolder looks up its views once. On every bind
 * it first decides, per GameResult subtype, which value cells and spacers are shown and how they
 * are tinted, then writes the prize numbers into the shown cells. In win mode a cell whose prize
 * was not won is tinted grey, otherwise every shown cell takes the game type's color.
 */
package app.screen.main.tab.balance.history.detail.win

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.setBackgroundTint
import com.belbetec.playerapp.base.api.model.app.GameResult
import com.belbetec.playerapp.R

/**
 * games is a plain var, so assigning a new array changes what getItemCount and onBindViewHolder
 * read but does not notify the RecyclerView; the caller has to request a refresh after replacing
 * it. style and winMode are fixed for the adapter's lifetime, and the defaults give dark rows with
 * no grey marking.
 */
class GamesAdapter(
    var games: Array<GameResult> = emptyArray(),
    private val style: Style = Style.DARK,
    private val winMode: Boolean = false
) : RecyclerView.Adapter<GamesAdapter.ViewHolder>() {

    /**
     * viewType is ignored, so every row from one adapter uses the same layout, chosen only by
     * style; mixing light and dark rows would need two adapters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false lets the layout params from the XML be resolved,
        // while the RecyclerView itself attaches the view later.
        val itemView = LayoutInflater.from(parent.context).inflate(
            when (style) {
                Style.LIGHT -> R.layout.item_game_light
                Style.DARK -> R.layout.item_game_dark
            },
            parent, false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so direct indexing stays in
        // range as long as games is not swapped without notifying the adapter.
        holder.bind(games[position])
    }

    override fun getItemCount() = games.size

    /**
     * Declared inner so the binding code can read winMode from the enclosing adapter. Every view
     * is found once, when the holder is created, and then reused for each result the holder is
     * bound to.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewGameName = itemView.findViewById<TextView>(R.id.textViewGameName)
        /**
         * This id is resolved from a different module's R class than the other ids, and it still
         * has to match a view present in both item layouts.
         */
        private val imageViewGameLogo =
            itemView.findViewById<AppCompatImageView>(com.belbetec.keno.R.id.imageViewGameLogo)

        /**
         * Going by how bind fills them, cells 1 to 3 hold the first prize, cells 4 and 5 the
         * second and cells 6 and 7 the third.
         */
        private val textViewGameValue1 =
            itemView.findViewById<TextView>(R.id.textViewGameResultValue1)
        private val textViewGameValue2 =
            itemView.findViewById<TextView>(R.id.textViewGameResultValue2)
        private val textViewGameValue3 =
            itemView.findViewById<TextView>(R.id.textViewGameResultValue3)
        private val textViewGameValue4 =
            itemView.findViewById<TextView>(R.id.textViewGameResultValue4)
        private val textViewGameValue5 =
            itemView.findViewById<TextView>(R.id.textViewGameResultValue5)
        private val textViewGameValue6 =
            itemView.findViewById<TextView>(R.id.textViewGameResultValue6)
        private val textViewGameValue7 =
            itemView.findViewById<TextView>(R.id.textViewGameResultValue7)

        /**
         * Spacers are switched on and off together with the cells in every branch. No spacer
         * exists between cells 3 and 4 or between cells 5 and 6.
         */
        private val spaceValue1Value2: Space = itemView.findViewById(R.id.spaceValue1Value2)
        private val spaceValue2Value3: Space = itemView.findViewById(R.id.spaceValue2Value3)
        private val spaceValue4Value5: Space = itemView.findViewById(R.id.spaceValue4Value5)
        private val spaceValue6Value7: Space = itemView.findViewById(R.id.spaceValue6Value7)

        /**
         * This is a color resource id, not a resolved color, so both outcomes of each tint choice
         * pass setBackgroundTint the same kind of value as gameType.colorRes.
         */
        private val greyColorRes: Int = com.belbetec.base.R.color.cool_grey

        /**
         * Layout and tint are set first, then text. Only cells shown for the subtype get new text.
         * Hidden cells keep the text of whatever result the recycled holder showed before, so any
         * branch that makes a cell visible must also write that cell's text here.
         */
        fun bind(gameResult: GameResult) {
            setupCellAccordingToType(gameResult)
            // Each branch reads exactly the prizes and bets whose cells setupCellAccordingToType
            // made visible. A new subtype needs matching branches in both methods, or its cells
            // show stale or empty text.
            when (gameResult) {
                is GameResult.Degi -> {
                    // A single number from the first prize goes into cell 1. Degi, TroisChiffres
                    // and the three QuatreChiffres subtypes all follow this pattern.
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                }
                is GameResult.Borlette -> {
                    // One number per prize, placed in the first cell of each group: cells 1, 4 and
                    // 6.
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                    textViewGameValue4.text = gameResult.secondPrize.bet1.toString()
                    textViewGameValue6.text = gameResult.thirdPrize.bet1.toString()
                }
                is GameResult.Marriage -> {
                    // Two numbers per prize fill both first-prize cells (1 and 2) and the full
                    // second-prize (4, 5) and third-prize (6, 7) groups.
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                    textViewGameValue2.text = gameResult.firstPrize.bet2.toString()
                    textViewGameValue4.text = gameResult.secondPrize.bet1.toString()
                    textViewGameValue5.text = gameResult.secondPrize.bet2.toString()
                    textViewGameValue6.text = gameResult.thirdPrize.bet1.toString()
                    textViewGameValue7.text = gameResult.thirdPrize.bet2.toString()
                }
                is GameResult.TroisChiffres -> {
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                }
                is GameResult.QuatreChiffres12 -> {
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                }
                is GameResult.QuatreChiffres13 -> {
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                }
                is GameResult.QuatreChiffres23 -> {
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                }
                is GameResult.ExtraPlus2Eme -> {
                    // Two numbers, both from the first prize; ExtraPlus3Eme and SuperSept fill the
                    // same two cells.
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                    textViewGameValue2.text = gameResult.firstPrize.bet2.toString()
                }
                is GameResult.ExtraPlus3Eme -> {
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                    textViewGameValue2.text = gameResult.firstPrize.bet2.toString()
                }
                is GameResult.Triple -> {
                    // Three first-prize numbers fill cells 1 to 3, the only layout besides
                    // SuperTriple that uses cell 3.
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                    textViewGameValue2.text = gameResult.firstPrize.bet2.toString()
                    textViewGameValue3.text = gameResult.firstPrize.bet3.toString()
                }
                is GameResult.SuperTriple -> {
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                    textViewGameValue2.text = gameResult.firstPrize.bet2.toString()
                    textViewGameValue3.text = gameResult.firstPrize.bet3.toString()
                }
                is GameResult.SuperSept -> {
                    textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
                    textViewGameValue2.text = gameResult.firstPrize.bet2.toString()
                }
            }
        }

        /**
         * Holders are recycled, so every branch sets all seven cells and all four spacers
         * explicitly rather than relying on XML defaults. This stops a cell shown for a previous,
         * larger result from staying visible. The name, logo tint and logo image are then set
         * after the when, whatever the subtype.
         */
        private fun setupCellAccordingToType(gameResult: GameResult) {
            when (gameResult) {
                is GameResult.Degi -> {
                    // Single-value layout: only cell 1 is shown and every spacer is gone.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.GONE
                    textViewGameValue3.visibility = View.GONE
                    textViewGameValue4.visibility = View.GONE
                    textViewGameValue5.visibility = View.GONE
                    textViewGameValue6.visibility = View.GONE
                    textViewGameValue7.visibility = View.GONE

                    spaceValue1Value2.visibility = View.GONE
                    spaceValue2Value3.visibility = View.GONE
                    spaceValue4Value5.visibility = View.GONE
                    spaceValue6Value7.visibility = View.GONE

                    // The cell turns grey only when winMode is on and firstWin is false. For
                    // example, winMode true with firstWin false gives greyColorRes, while winMode
                    // false with firstWin false still gives gameType.colorRes, because outside win
                    // mode the flag is ignored.
                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )

                }
                is GameResult.Borlette -> {
                    // Borlette shows cells 1, 4 and 6, the first cell of each prize group.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.GONE
                    textViewGameValue3.visibility = View.GONE
                    textViewGameValue4.visibility = View.VISIBLE
                    textViewGameValue5.visibility = View.GONE
                    textViewGameValue6.visibility = View.VISIBLE
                    textViewGameValue7.visibility = View.GONE

                    // spaceValue1Value2 stays visible even though cell 2 is gone, so a gap still
                    // follows cell 1 before cell 4. spaceValue2Value3 is hidden.
                    spaceValue1Value2.visibility = View.VISIBLE
                    spaceValue2Value3.visibility = View.GONE
                    spaceValue4Value5.visibility = View.VISIBLE
                    spaceValue6Value7.visibility = View.VISIBLE

                    // Each prize cell is tinted from its own flag. For example, with winMode true,
                    // firstWin true, secondWin false and thirdWin true, cells 1 and 6 take the
                    // game color and cell 4 turns grey.
                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue4.setBackgroundTint(
                        if (winMode && !gameResult.secondWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue6.setBackgroundTint(
                        if (winMode && !gameResult.thirdWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                }
                is GameResult.Marriage -> {
                    // Marriage shows six of the seven cells; only cell 3 and the spacer before it
                    // are hidden.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.VISIBLE
                    textViewGameValue3.visibility = View.GONE
                    textViewGameValue4.visibility = View.VISIBLE
                    textViewGameValue5.visibility = View.VISIBLE
                    textViewGameValue6.visibility = View.VISIBLE
                    textViewGameValue7.visibility = View.VISIBLE

                    // Every spacer except the one between cells 2 and 3 is shown, separating the
                    // two numbers inside each pair.
                    spaceValue1Value2.visibility = View.VISIBLE
                    spaceValue2Value3.visibility = View.GONE
                    spaceValue4Value5.visibility = View.VISIBLE
                    spaceValue6Value7.visibility = View.VISIBLE

                    // Both cells of a pair read the same prize flag, so a pair is always greyed or
                    // colored as a unit. Here cells 1 and 2 both follow firstWin.
                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue2.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    // Cells 4 and 5 both follow secondWin.
                    textViewGameValue4.setBackgroundTint(
                        if (winMode && !gameResult.secondWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue5.setBackgroundTint(
                        if (winMode && !gameResult.secondWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    // Cells 6 and 7 both follow thirdWin.
                    textViewGameValue6.setBackgroundTint(
                        if (winMode && !gameResult.thirdWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue7.setBackgroundTint(
                        if (winMode && !gameResult.thirdWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                }
                is GameResult.TroisChiffres -> {
                    // Same single-cell layout and firstWin tint as Degi.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.GONE
                    textViewGameValue3.visibility = View.GONE
                    textViewGameValue4.visibility = View.GONE
                    textViewGameValue5.visibility = View.GONE
                    textViewGameValue6.visibility = View.GONE
                    textViewGameValue7.visibility = View.GONE

                    spaceValue1Value2.visibility = View.GONE
                    spaceValue2Value3.visibility = View.GONE
                    spaceValue4Value5.visibility = View.GONE
                    spaceValue6Value7.visibility = View.GONE

                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                }
                is GameResult.QuatreChiffres12 -> {
                    // Same single-cell layout and firstWin tint as Degi.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.GONE
                    textViewGameValue3.visibility = View.GONE
                    textViewGameValue4.visibility = View.GONE
                    textViewGameValue5.visibility = View.GONE
                    textViewGameValue6.visibility = View.GONE
                    textViewGameValue7.visibility = View.GONE

                    spaceValue1Value2.visibility = View.GONE
                    spaceValue2Value3.visibility = View.GONE
                    spaceValue4Value5.visibility = View.GONE
                    spaceValue6Value7.visibility = View.GONE

                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                }
                is GameResult.QuatreChiffres13 -> {
                    // Same single-cell layout and firstWin tint as Degi.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.GONE
                    textViewGameValue3.visibility = View.GONE
                    textViewGameValue4.visibility = View.GONE
                    textViewGameValue5.visibility = View.GONE
                    textViewGameValue6.visibility = View.GONE
                    textViewGameValue7.visibility = View.GONE

                    spaceValue1Value2.visibility = View.GONE
                    spaceValue2Value3.visibility = View.GONE
                    spaceValue4Value5.visibility = View.GONE
                    spaceValue6Value7.visibility = View.GONE

                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                }
                is GameResult.QuatreChiffres23 -> {
                    // Same single-cell layout and firstWin tint as Degi.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.GONE
                    textViewGameValue3.visibility = View.GONE
                    textViewGameValue4.visibility = View.GONE
                    textViewGameValue5.visibility = View.GONE
                    textViewGameValue6.visibility = View.GONE
                    textViewGameValue7.visibility = View.GONE

                    spaceValue1Value2.visibility = View.GONE
                    spaceValue2Value3.visibility = View.GONE
                    spaceValue4Value5.visibility = View.GONE
                    spaceValue6Value7.visibility = View.GONE

                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                }
                is GameResult.ExtraPlus2Eme -> {
                    // Two-cell layout: cells 1 and 2 with the spacer between them, and everything
                    // else gone.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.VISIBLE
                    textViewGameValue3.visibility = View.GONE
                    textViewGameValue4.visibility = View.GONE
                    textViewGameValue5.visibility = View.GONE
                    textViewGameValue6.visibility = View.GONE
                    textViewGameValue7.visibility = View.GONE

                    spaceValue1Value2.visibility = View.VISIBLE
                    spaceValue2Value3.visibility = View.GONE
                    spaceValue4Value5.visibility = View.GONE
                    spaceValue6Value7.visibility = View.GONE

                    // Both cells follow firstWin, because the two numbers belong to the same first
                    // prize.
                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue2.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                }
                is GameResult.ExtraPlus3Eme -> {
                    // Identical to ExtraPlus2Eme in visibility and tint.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.VISIBLE
                    textViewGameValue3.visibility = View.GONE
                    textViewGameValue4.visibility = View.GONE
                    textViewGameValue5.visibility = View.GONE
                    textViewGameValue6.visibility = View.GONE
                    textViewGameValue7.visibility = View.GONE

                    spaceValue1Value2.visibility = View.VISIBLE
                    spaceValue2Value3.visibility = View.GONE
                    spaceValue4Value5.visibility = View.GONE
                    spaceValue6Value7.visibility = View.GONE

                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue2.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                }
                is GameResult.Triple -> {
                    // Three-cell layout: cells 1 to 3 with both first-group spacers shown.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.VISIBLE
                    textViewGameValue3.visibility = View.VISIBLE
                    textViewGameValue4.visibility = View.GONE
                    textViewGameValue5.visibility = View.GONE
                    textViewGameValue6.visibility = View.GONE
                    textViewGameValue7.visibility = View.GONE

                    spaceValue1Value2.visibility = View.VISIBLE
                    spaceValue2Value3.visibility = View.VISIBLE
                    spaceValue4Value5.visibility = View.GONE
                    spaceValue6Value7.visibility = View.GONE

                    // All three cells share firstWin, so the whole row of numbers greys out
                    // together when the first prize was not won in win mode.
                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue2.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue3.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                }
                is GameResult.SuperTriple -> {
                    // Identical to Triple in visibility and tint.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.VISIBLE
                    textViewGameValue3.visibility = View.VISIBLE
                    textViewGameValue4.visibility = View.GONE
                    textViewGameValue5.visibility = View.GONE
                    textViewGameValue6.visibility = View.GONE
                    textViewGameValue7.visibility = View.GONE

                    spaceValue1Value2.visibility = View.VISIBLE
                    spaceValue2Value3.visibility = View.VISIBLE
                    spaceValue4Value5.visibility = View.GONE
                    spaceValue6Value7.visibility = View.GONE

                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue2.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue3.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                }
                is GameResult.SuperSept -> {
                    // Same two-cell layout and firstWin tint as the ExtraPlus subtypes.
                    textViewGameValue1.visibility = View.VISIBLE
                    textViewGameValue2.visibility = View.VISIBLE
                    textViewGameValue3.visibility = View.GONE
                    textViewGameValue4.visibility = View.GONE
                    textViewGameValue5.visibility = View.GONE
                    textViewGameValue6.visibility = View.GONE
                    textViewGameValue7.visibility = View.GONE

                    spaceValue1Value2.visibility = View.VISIBLE
                    spaceValue2Value3.visibility = View.GONE
                    spaceValue4Value5.visibility = View.GONE
                    spaceValue6Value7.visibility = View.GONE

                    textViewGameValue1.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                    textViewGameValue2.setBackgroundTint(
                        if (winMode && !gameResult.firstWin) greyColorRes
                        else gameResult.gameType.colorRes
                    )
                }
            }

            // These header views are set for every subtype after the branch, so a recycled row
            // always shows the current game's name and logo.
            textViewGameName.setText(gameResult.gameType.nameRes)
            // The logo always takes the game type's color, even in win mode; only the value cells
            // can turn grey.
            imageViewGameLogo.setBackgroundTint(gameResult.gameType.colorRes)
            imageViewGameLogo.setImageResource(gameResult.gameType.logoRes)
        }
    }

    /**
     * Chosen once per adapter in onCreateViewHolder. Both layouts must contain every id the
     * ViewHolder looks up, because the view fields are declared as non-null.
     */
    enum class Style {
        LIGHT, DARK
    }
}
