/*
 * Feeds a RecyclerView of betting lines, where each OddListLine reports a layout resource that
 * doubles as the view type and decides which holder is inflated and bound. submitData replaces the
 * lines and, while the multiplier store is still empty, records every odd's current multiplier so
 * the first binding shows no change. Each later binding of a bet button compares the stored
 * multiplier with the new one, flashes the button red or green for three seconds, and then stores
 * the new value, keyed by fixture id and odd id. submitBets swaps in the cart bets used to show
 * staked points, and both submit calls redraw the whole list.
 */
package com.belbetec.game.soccer.view.bet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SoccerOddButtonHighlight
import com.belbetec.game.soccer.data.manager.cart.CartBet
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsMultiplierDiffStorage
import com.belbetec.game.soccer.view.SoccerOddButton
import com.belbetec.game.soccer.view.toOddInfo
import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import java.math.BigDecimal

/**
 * Holders are inner classes so that they share this adapter's multiplier store, which lives as
 * long as the adapter and is never cleared here.
 */
class BetSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Indexed directly by adapter position, so it is replaced only through submitData, which
     * redraws the list afterwards.
     */
    private var items: List<OddListLine> = emptyList()

    /**
     * Passed unchanged to every bind; until submitBets is called it stays empty and no button
     * finds a staked amount.
     */
    private var bets: List<CartBet> = emptyList()

    /**
     * Holds, per FixtureOddKey, the multiplier last passed to setDifference, which is the last one
     * seeded or bound.
     */
    private val betsMultiplierDiffStorage = SoccerBetsMultiplierDiffStorage()

    /**
     * These lambdas are copied into holders when the holders are created, so they need to be set
     * before the list first lays out; a later assignment reaches only holders created after it.
     */
    var onOddClickListener: (OddInfo) -> Unit = {}
    var onShowMoreClickListener: () -> Unit = {}

    fun submitData(newItems: List<OddListLine>) {
        items = newItems

        // Seeding runs only while the store is empty, so later submissions keep the old
        // multipliers and bindings can detect changes against them.
        if (betsMultiplierDiffStorage.isEmpty()) {
            items.forEach { item ->
                when (item) {
                    is OddListLine.GoalscorerBets -> {
                        setOddInfoData(item.oddLeft)
                        setOddInfoData(item.oddCenter)
                        setOddInfoData(item.oddRight)
                    }

                    is OddListLine.GoalscorerHeaders -> Unit

                    is OddListLine.HeaderLine -> Unit

                    is OddListLine.NameAndBet -> {
                        setOddInfoData(item.odd)
                    }

                    OddListLine.ShowMore -> Unit

                    is OddListLine.TreeBets -> {
                        setOddInfoData(item.oddLeft)
                        setOddInfoData(item.oddCenter)
                        setOddInfoData(item.oddRight)
                    }

                    is OddListLine.TripleHeaderLine -> Unit

                    is OddListLine.TwoBets -> {
                        setOddInfoData(item.oddLeft)
                        setOddInfoData(item.oddRight)
                    }
                }
            }
        }

        // Every data change rebinds all visible rows, which runs the multiplier comparison for
        // each visible button.
        notifyDataSetChanged()
    }

    /**
     * Empty odd slots are skipped and get no stored entry, so a later non-null odd in that slot
     * starts with no highlight.
     */
    private fun setOddInfoData(oddInfo: OddInfo?) {
        if (oddInfo == null) {
            return
        }

        // Uses the same key that setupBetButton reads, so the seeded value is what the first
        // binding compares against.
        betsMultiplierDiffStorage.setDifference(FixtureOddKey(oddInfo.fixtureId, oddInfo.odd.id), oddInfo.multiplier)
    }

    /**
     * Returning the layout resource means onCreateViewHolder gets it back as viewType and can
     * inflate it directly.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].layoutRes
    }

    /**
     * Inflates against the parent for layout params without attaching; a layout resource not
     * listed below throws RuntimeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_bet_selector_header_line -> BetSelectorHeaderLineViewHolder(view)
            R.layout.item_bet_selector_3_headers_line -> BetSelectorTripleHeaderLineViewHolder(view)
            R.layout.item_bet_selector_3_bets -> BetSelectorTreeBetsViewHolder(view, onOddClickListener)
            R.layout.item_bet_selector_goalscorer_bets -> BetSelectorGoalscorerBetsViewHolder(view, onOddClickListener)
            R.layout.item_bet_selector_goalscorer_headers -> BetSelectorGoalscorerHeaderLineViewHolder(view)
            R.layout.item_bet_selector_2_bets -> BetSelectorTwoBetsViewHolder(view, onOddClickListener)
            R.layout.item_bet_selector_name_and_bet -> BetSelectorNameAndBetViewHolder(view, onOddClickListener)
            R.layout.item_bet_selector_show_more -> BetSelectorShowMoreViewHolder(view, onShowMoreClickListener)
            else -> throw RuntimeException("Illegal line type.")
        }
    }

    /**
     * The cast relies on each OddListLine subtype reporting the layout mapped to its matching
     * holder in onCreateViewHolder; a mismatch throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is BetSelectorHeaderLineViewHolder -> holder.bind(item as OddListLine.HeaderLine, bets)
            is BetSelectorTripleHeaderLineViewHolder -> holder.bind(item as OddListLine.TripleHeaderLine, bets)
            is BetSelectorTreeBetsViewHolder -> holder.bind(item as OddListLine.TreeBets, bets)
            is BetSelectorNameAndBetViewHolder -> holder.bind(item as OddListLine.NameAndBet, bets)
            is BetSelectorTwoBetsViewHolder -> holder.bind(item as OddListLine.TwoBets, bets)
            is BetSelectorGoalscorerBetsViewHolder -> holder.bind(item as OddListLine.GoalscorerBets, bets)
            is BetSelectorGoalscorerHeaderLineViewHolder -> holder.bind(item as OddListLine.GoalscorerHeaders, bets)
            is BetSelectorShowMoreViewHolder -> holder.bind(item as OddListLine.ShowMore, bets)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Rebinds every row, and binding also overwrites stored multipliers, so an odd that changed
     * since its last binding flashes now, while an unchanged one gives a zero difference and no
     * flash.
     */
    fun submitBets(bets: List<CartBet>) {
        this.bets = bets
        notifyDataSetChanged()
    }

    /**
     * Generic over the line subtype so each holder binds only its own kind of OddListLine.
     */
    abstract inner class BetSelectorViewHolder<T : OddListLine>(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: T, bets: List<CartBet>)

        /**
         * Handles one odd slot: a null odd hides the button with INVISIBLE, which keeps its space
         * so the row's columns stay aligned; otherwise it fills the button, shows staked points,
         * flashes on a multiplier change and wires the click.
         */
        protected fun setupBetButton(bet: OddInfo?, view: SoccerOddButton, function: (OddInfo) -> Unit, bets: List<CartBet>) {
            if (bet != null) {
                // Compare with the previously stored multiplier, then remember the current one
                val betsMultiplierDiff = betsMultiplierDiffStorage.getDifference(FixtureOddKey(bet.fixtureId, bet.odd.id))
                // Stored value minus the new one: stored 2.10 and now 1.95 gives 0.15, a drop;
                // with no stored value the difference is zero.
                val diff = if (betsMultiplierDiff != null) {
                    betsMultiplierDiff - bet.multiplier
                } else BigDecimal.ZERO
                // Stored right after the comparison, so a change flashes only on the first binding
                // that sees it, and rebinding the same odd yields zero.
                betsMultiplierDiffStorage.setDifference(FixtureOddKey(bet.fixtureId, bet.odd.id), bet.multiplier)

                view.visibility = View.VISIBLE
                view.bet = bet.toOddInfo()

                // Cart bets are matched by odd id alone, and the first match wins.
                val betInfo = bets.find {
                    it.oddId == bet.odd.id
                }

                // The amount is truncated to Int, so 12.7 shows as 12; the value is null when no
                // cart bet matches.
                view.points = betInfo?.amount?.toInt()

                // A positive difference means the multiplier fell and gives red for 3000 ms, a
                // negative one means it rose and gives green, and equal values make no highlight
                // call.
                if (diff > BigDecimal.ZERO) {
                    view.highlightButton(SoccerOddButtonHighlight.Red, 3000L)
                } else if (diff < BigDecimal.ZERO) {
                    view.highlightButton(SoccerOddButtonHighlight.Green, 3000L)
                }

                // Reset on every bind so that a recycled button always reports the odd it now
                // shows.
                view.setOnClickListener {
                    function.invoke(bet)
                }
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    }

    inner class BetSelectorTripleHeaderLineViewHolder(itemView: View) : BetSelectorViewHolder<OddListLine.TripleHeaderLine>(itemView) {

        private val textViewTitle1: TextView = itemView.findViewById(R.id.textViewHeader1)
        private val textViewTitle2: TextView = itemView.findViewById(R.id.textViewHeader2)
        private val textViewTitle3: TextView = itemView.findViewById(R.id.textViewHeader3)

        override fun bind(item: OddListLine.TripleHeaderLine, bets: List<CartBet>) {
            textViewTitle1.text = item.titleLeft
            textViewTitle2.text = item.titleCenter
            textViewTitle3.text = item.titleRight
        }
    }

    /**
     * Reads the same three header ids as the triple header holder but binds GoalscorerHeaders
     * lines.
     */
    inner class BetSelectorGoalscorerHeaderLineViewHolder(itemView: View) : BetSelectorViewHolder<OddListLine.GoalscorerHeaders>(itemView) {

        private val textViewTitle1: TextView = itemView.findViewById(R.id.textViewHeader1)
        private val textViewTitle2: TextView = itemView.findViewById(R.id.textViewHeader2)
        private val textViewTitle3: TextView = itemView.findViewById(R.id.textViewHeader3)

        override fun bind(item: OddListLine.GoalscorerHeaders, bets: List<CartBet>) {
            textViewTitle1.text = item.titleLeft
            textViewTitle2.text = item.titleCenter
            textViewTitle3.text = item.titleRight
        }
    }

    /**
     * A title plus three odd slots, where any slot with a null odd turns invisible.
     */
    inner class BetSelectorGoalscorerBetsViewHolder(itemView: View, private val onOddClickListener: (OddInfo) -> Unit) : BetSelectorViewHolder<OddListLine.GoalscorerBets>(itemView) {

        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewHeader1)
        private val betLeft: SoccerOddButton = itemView.findViewById(R.id.betLeft)
        private val betCenter: SoccerOddButton = itemView.findViewById(R.id.betCenter)
        private val betRight: SoccerOddButton = itemView.findViewById(R.id.betRight)

        override fun bind(item: OddListLine.GoalscorerBets, bets: List<CartBet>) {
            textViewTitle.text = item.title
            setupBetButton(item.oddLeft, betLeft, onOddClickListener, bets)
            setupBetButton(item.oddCenter, betCenter, onOddClickListener, bets)
            setupBetButton(item.oddRight, betRight, onOddClickListener, bets)
        }
    }

    /**
     * Three odd slots with no title, each set up the same way as in the goalscorer row.
     */
    inner class BetSelectorTreeBetsViewHolder(itemView: View, private val onOddClickListener: (OddInfo) -> Unit) : BetSelectorViewHolder<OddListLine.TreeBets>(itemView) {

        private val betLeft: SoccerOddButton = itemView.findViewById(R.id.betLeft)
        private val betCenter: SoccerOddButton = itemView.findViewById(R.id.betCenter)
        private val betRight: SoccerOddButton = itemView.findViewById(R.id.betRight)

        override fun bind(item: OddListLine.TreeBets, bets: List<CartBet>) {
            setupBetButton(item.oddLeft, betLeft, onOddClickListener, bets)
            setupBetButton(item.oddCenter, betCenter, onOddClickListener, bets)
            setupBetButton(item.oddRight, betRight, onOddClickListener, bets)
        }
    }

    inner class BetSelectorHeaderLineViewHolder(itemView: View) : BetSelectorViewHolder<OddListLine.HeaderLine>(itemView) {

        /**
         * The layout's root view must itself be a TextView, or this cast throws when the holder is
         * created.
         */
        private val textViewTitle: TextView = itemView as TextView

        override fun bind(item: OddListLine.HeaderLine, bets: List<CartBet>) {
            textViewTitle.text = item.title
        }
    }

    /**
     * Two odd slots, left and right, for lines with only two outcomes.
     */
    inner class BetSelectorTwoBetsViewHolder(itemView: View, private val onOddClickListener: (OddInfo) -> Unit) : BetSelectorViewHolder<OddListLine.TwoBets>(itemView) {

        private val betLeft: SoccerOddButton = itemView.findViewById(R.id.betLeft)
        private val betRight: SoccerOddButton = itemView.findViewById(R.id.betRight)

        override fun bind(item: OddListLine.TwoBets, bets: List<CartBet>) {
            setupBetButton(item.oddLeft, betLeft, onOddClickListener, bets)
            setupBetButton(item.oddRight, betRight, onOddClickListener, bets)
        }
    }

    /**
     * Shows a name next to a single odd placed in the right-hand button slot.
     */
    inner class BetSelectorNameAndBetViewHolder(itemView: View, private val onOddClickListener: (OddInfo) -> Unit) : BetSelectorViewHolder<OddListLine.NameAndBet>(itemView) {

        private val textViewTitle1: TextView = itemView.findViewById(R.id.textViewHeader1)
        private val betRight: SoccerOddButton = itemView.findViewById(R.id.betRight)

        override fun bind(item: OddListLine.NameAndBet, bets: List<CartBet>) {
            textViewTitle1.text = item.title
            setupBetButton(item.odd, betRight, onOddClickListener, bets)
        }
    }

    inner class BetSelectorShowMoreViewHolder(itemView: View, private val onShowMoreClickListener: () -> Unit) : BetSelectorViewHolder<OddListLine.ShowMore>(itemView) {

        private val buttonShowMore: TextView = itemView.findViewById(R.id.buttonShowMore)

        override fun bind(item: OddListLine.ShowMore, bets: List<CartBet>) {
            // Ignores the item and bets and only rewires the click to the listener captured when
            // this holder was created.
            buttonShowMore.setOnClickListener {
                onShowMoreClickListener()
            }
        }
    }
}
