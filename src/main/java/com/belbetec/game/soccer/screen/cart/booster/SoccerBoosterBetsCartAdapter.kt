/*
 * Shows the soccer booster cart as one RecyclerView list that mixes several row kinds: bets ready
 * to add, bets with one or several picked numbers, review rows, group headers, draw info,
 * post-checkout rows and a checkout result banner. Each SoccerBoosterCartItem gives its own layout
 * resource as the view type. onCreateViewHolder inflates that layout and maps it to a holder, and
 * onBindViewHolder casts the item to the class that holder expects. The wager, the currency, the
 * three booster multipliers and the item list are adapter state, and the methods that change them
 * call notifyDataSetChanged so every visible row is rebound with the new values. All holders share
 * one SoccerBetsMultiplierDiffStorage keyed by fixture and odd, which lets a rebind briefly show
 * an up or down arrow when a bet's multiplier has moved. User actions leave through the
 * constructor callbacks: add with the current wager, or edit or delete one number or a set of
 * numbers.
 */
package com.belbetec.game.soccer.screen.cart.booster

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.decoration.RecyclerViewHorizontalVerticalMargin
import com.belbetec.common.util.LOTTERY_RECEIPT_DRAW_TIME_FORMATTER
import com.belbetec.common.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.common.util.toMultiplierFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsMultiplierDiffStorage
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteConfigHolder
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteMultiplierHolder
import com.belbetec.game.soccer.screen.mybets.adapter.setupSoccerBoosterCartBetStatusLabel
import com.belbetec.game.soccer.view.SoccerBorletteMultiplierView
import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBet
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.util.orElse
import java.math.BigDecimal

/**
 * The five callbacks are the adapter's only outputs. Holders call them from click listeners that
 * are set again on every bind, so each callback always receives the item most recently bound to
 * that row.
 */
internal class SoccerBoosterBetsCartAdapter(
    private val onOddActionRequested: (item: SoccerBoosterCartItem.ReadyToAddBet, price: BigDecimal) -> Unit,
    private val onOddNumberEditRequested: (item: SoccerBoosterCartItem.Number) -> Unit,
    private val onOddNumberDeleteRequested: (item: SoccerBoosterCartItem.Number) -> Unit,
    private val onOddNumbersEditRequested: (item: SoccerBoosterCartItem.Numbers) -> Unit,
    private val onOddNumbersDeleteRequested: (item: SoccerBoosterCartItem.Numbers) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is one instance per adapter, shared by every holder type, so a multiplier recorded
     * while binding one row kind is compared on the next bind of any row with the same fixture and
     * odd.
     */
    private val betsMultiplierDiffStorage = SoccerBetsMultiplierDiffStorage()
    /**
     * Starts as a holder built from three zeros, so boosted multipliers and payouts come out as
     * zero until updateMultipliers supplies real values. Assigning this property directly does not
     * rebind rows, while updateMultipliers assigns it and rebinds.
     */
    var multipliers: BorletteMultiplierHolder = BorletteConfigHolder(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)

    /**
     * The setter rebinds the whole list so the CurrencyView widgets in the Number, Numbers and
     * AfterCheckout rows take the new currency; the other row kinds ignore it.
     */
    var currency: CurrencyViewCurrency = CurrencyViewCurrency.Points
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Only ReadyToAddBetViewHolder reads this: it is shown as the row's points and passed to
     * onOddActionRequested.
     */
    private var wager: BigDecimal = BigDecimal.ZERO
    /**
     * Replaces the booster multipliers and rebinds every row, because each booster row multiplies
     * the bet multiplier by all three values at bind time.
     */
    fun updateMultipliers(newMultiplierHolder: BorletteMultiplierHolder) {
        multipliers = newMultiplierHolder
        notifyDataSetChanged()
    }

    /**
     * Rebinds all rows after storing the wager, so ReadyToAddBet rows show it and their click
     * handlers capture it again.
     */
    fun updateWager(wager: BigDecimal) {
        this.wager = wager
        notifyDataSetChanged()
    }

    /**
     * Replaced as a whole by updateOdds; the adapter never edits it in place. The view-type, count
     * and bind methods all index into this same list.
     */
    private var odds: List<SoccerBoosterCartItem> = listOf()

    /**
     * The view type is the item's layout resource, so onCreateViewHolder can inflate the viewType
     * directly without a separate lookup table.
     */
    override fun getItemViewType(position: Int): Int {
        return odds[position].layoutRes
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        // Each layout has exactly one holder class. A layoutRes not listed here throws, so a new
        // item kind needs a branch here as well as one in onBindViewHolder.
        return when (viewType) {
            R.layout.item_soccer_cart_bet_booster_default -> ReadyToAddBetViewHolder(view)
            R.layout.item_soccer_cart_bet_booster_one_number -> NumberViewHolder(view)
            R.layout.item_soccer_cart_bet_booster_many_numbers -> NumbersViewHolder(view)
            R.layout.item_soccer_cart_bet_booster_review -> ReviewViewHolder(view)
            R.layout.item_soccer_cart_bet_booster_group -> GroupViewHolder(view)
            R.layout.item_soccer_cart_bet_booster_draw_info -> DrawViewHolder(view)
            R.layout.item_soccer_cart_bet_booster_after_checkout -> AfterCheckoutViewHolder(view)
            R.layout.item_soccer_cart_bet_booster_checkout_info -> CheckoutInfoViewHolder(view)
            else -> throw RuntimeException("Illegal type.")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is cast to the class the holder expects. This works only while each item kind's
        // layoutRes matches the holder chosen for that layout; a mismatch throws
        // ClassCastException.
        val item = odds[position]
        when (holder) {
            is ReadyToAddBetViewHolder -> holder.bind(item as SoccerBoosterCartItem.ReadyToAddBet)
            is NumberViewHolder -> holder.bind(item as SoccerBoosterCartItem.Number)
            is NumbersViewHolder -> holder.bind(item as SoccerBoosterCartItem.Numbers)
            is ReviewViewHolder -> holder.bind(item as SoccerBoosterCartItem.Review)
            is GroupViewHolder -> holder.bind(item as SoccerBoosterCartItem.GroupDivider)
            is DrawViewHolder -> holder.bind(item as SoccerBoosterCartItem.Draw)
            is AfterCheckoutViewHolder -> holder.bind(item as SoccerBoosterCartItem.AfterCheckout)
            is CheckoutInfoViewHolder -> holder.bind(item as SoccerBoosterCartItem.CheckoutInfo)
        }
    }

    /**
     * The count comes straight from the list set by updateOdds, so it is zero and nothing is shown
     * until the first update.
     */
    override fun getItemCount() = odds.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateOdds(newOdds: List<SoccerBoosterCartItem>) {
        odds = newOdds
        notifyDataSetChanged()
    }

    /**
     * Gives every holder a typed bind, so onBindViewHolder can hand each one the matching item
     * class after a single cast.
     */
    abstract inner class BaseViewHolder<T : SoccerBoosterCartItem>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Row for a bet not yet added. It shows the adapter wager as points and offers an action
     * button that is disabled while the bet is inactive.
     */
    inner class ReadyToAddBetViewHolder(itemView: View) :
        BaseViewHolder<SoccerBoosterCartItem.ReadyToAddBet>(itemView) {
        private val textViewReceiptNote: TextView = itemView.findViewById(R.id.textViewReceiptNote)
        private val textViewMultiplier: TextView = itemView.findViewById(R.id.textViewOddMultiplier)
        private val textViewEvent: TextView = itemView.findViewById(R.id.textViewEvent)
        private val textViewPoints: TextView = itemView.findViewById(R.id.textViewOddPoints)
        private val buttonAction: View = itemView.findViewById(R.id.buttonAction)
        private val textViewDateTime: TextView = itemView.findViewById(R.id.textViewDateTime)
        private val imageViewMultiplierDiff: ImageView = itemView.findViewById(R.id.imageViewMultiplierDiff)
        private val imageViewMultiplierLocker: ImageView = itemView.findViewById(R.id.imageViewMultiplierLocker)

        /**
         * Runs on the main looper so the delayed hide touches the view on the UI thread. Each
         * holder has its own handler, which lets removeCallbacks cancel only this row's pending
         * hide.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Hides the change arrow with INVISIBLE rather than GONE, so the row layout keeps its
         * space and does not shift when the arrow disappears.
         */
        private val cleanDrawable = Runnable {
            imageViewMultiplierDiff.visibility = View.INVISIBLE
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: SoccerBoosterCartItem.ReadyToAddBet) {
            val bet = item.bet
            // Copies the adapter's wager at bind time. The click lambda below uses this copy, so
            // it sends the amount that was on screen when the row was last bound.
            val wager = wager
            textViewReceiptNote.text = bet.cartTitle
            textViewEvent.text = itemView.context.getString(
                R.string.soccer_home_team_versus_away_team, bet.teamHome, bet.teamAway
            )
            textViewMultiplier.text = bet.multiplier.toMultiplierFormat()

            textViewPoints.text = wager.toMoneyFormat()

            textViewDateTime.text = SOCCER_DATE_TIME_FORMATTER.format(bet.matchDate)

            val multiplier = bet.multiplier
            if (!bet.isActive) {
                // An inactive bet shows 0.00 in place of the multiplier set above. Only this row
                // kind replaces the value; the other kinds keep the real multiplier on a locked
                // background.
                textViewMultiplier.text = "0.00"
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked_dark)
                imageViewMultiplierLocker.visibility = View.VISIBLE
                textViewMultiplier.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.playerapp.base.R.color.soccer_grey))
                // Both branches set isEnabled, because a recycled holder may come from an inactive
                // bet, and skipping the enable step would leave its button disabled.
                buttonAction.isEnabled = false
            } else {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)
                imageViewMultiplierLocker.visibility = View.GONE
                textViewMultiplier.setTextColor(ContextCompat.getColor(itemView.context, R.color.soccer_grey_dark))
                buttonAction.isEnabled = true
            }


            // Set on every bind, so the listener always holds the current item and the wager
            // copied above.
            buttonAction.setOnClickListener {
                onOddActionRequested(item, wager)
            }

            val fixtureOddKey = FixtureOddKey(bet.fixtureId, bet.odd.id)
            // The value from getDifference for this fixture and odd, minus the current multiplier,
            // chooses the arrow. For example, 2.40 returned with 2.10 now gives 0.30, which picks
            // the down arrow; 1.80 returned with 2.00 now gives -0.20, which picks the up arrow. A
            // null from getDifference counts as zero.
            val diff = betsMultiplierDiffStorage.getDifference(fixtureOddKey)?.subtract(bet.multiplier) ?: BigDecimal.ZERO
            // Records the current multiplier only after the difference is taken, so the comparison
            // uses the value stored by an earlier bind and not this one.
            betsMultiplierDiffStorage.setDifference(fixtureOddKey, multiplier)
            // A zero difference matches no branch and changes nothing, so an arrow already showing
            // stays until its pending hide runs.
            when {
                diff > BigDecimal.ZERO -> {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                    // Removing the pending hide before posting a new one restarts the 3000 ms
                    // timer, so a second change within that window keeps the arrow visible for the
                    // full time.
                    handler.removeCallbacks(cleanDrawable)
                    handler.postDelayed(cleanDrawable, 3000)
                }
                diff < BigDecimal.ZERO -> {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                    handler.removeCallbacks(cleanDrawable)
                    handler.postDelayed(cleanDrawable, 3000)
                }
            }
        }
    }

    /**
     * Row for a bet with exactly one picked number. It shows the stake, the three booster
     * multipliers and the payout for each of them; tapping the row edits the number and the delete
     * button removes it.
     */
    inner class NumberViewHolder(itemView: View) :
        BaseViewHolder<SoccerBoosterCartItem.Number>(itemView) {
        private val textViewReceiptNote: TextView = itemView.findViewById(R.id.textViewReceiptNote)
        private val textViewMultiplier: TextView = itemView.findViewById(R.id.textViewOddMultiplier)
        private val textViewEvent: TextView = itemView.findViewById(R.id.textViewEvent)
        private val textViewPoints: TextView = itemView.findViewById(R.id.textViewOddPoints)
        private val buttonDelete: View = itemView.findViewById(R.id.buttonOddDelete)
        private val textViewBoosterMultiplierInfo: SoccerBorletteMultiplierView = itemView.findViewById(R.id.textViewBoosterMultiplierInfo)
        private val textView1LO: TextView = itemView.findViewById(R.id.textView1LO)
        private val textView2LO: TextView = itemView.findViewById(R.id.textView2LO)
        private val textView3LO: TextView = itemView.findViewById(R.id.textView3LO)
        private val textViewDateTime: TextView = itemView.findViewById(R.id.textViewDateTime)
        private val textViewBoostMultiplier1: TextView = itemView.findViewById(R.id.textViewBoostMultiplier1)
        private val textViewBoostMultiplier2: TextView = itemView.findViewById(R.id.textViewBoostMultiplier2)
        private val textViewBoostMultiplier3: TextView = itemView.findViewById(R.id.textViewBoostMultiplier3)
        private val textTextNumber: TextView = itemView.findViewById(R.id.textTextNumber)
        private val imageViewMultiplierDiff: ImageView = itemView.findViewById(R.id.imageViewMultiplierDiff)
        private val imageViewMultiplierLocker: ImageView = itemView.findViewById(R.id.imageViewMultiplierLocker)

        private val viewCurrency1LO: CurrencyView = itemView.findViewById(R.id.viewCurrency1LO)
        private val viewCurrency2LO: CurrencyView = itemView.findViewById(R.id.viewCurrency2LO)
        private val viewCurrency3LO: CurrencyView = itemView.findViewById(R.id.viewCurrency3LO)


        private val handler = Handler(Looper.getMainLooper())
        private val cleanDrawable = Runnable {
            imageViewMultiplierDiff.visibility = View.INVISIBLE
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: SoccerBoosterCartItem.Number) {
            val bet = item.bet
            val number = item.number
            textViewReceiptNote.text = bet.cartTitle
            textViewEvent.text = itemView.context.getString(
                R.string.soccer_home_team_versus_away_team, bet.teamHome, bet.teamAway
            )
            textViewMultiplier.text = bet.multiplier.toMultiplierFormat()
            // Points show this number's own stake, not the adapter wager.
            textViewPoints.text = number.amount.toMoneyFormat()

            textViewDateTime.text = SOCCER_DATE_TIME_FORMATTER.format(bet.matchDate)
            val multiplier = bet.multiplier
            // Inactive bets are only styled as locked here; unlike ReadyToAddBet rows, the text
            // keeps the multiplier and the row stays clickable.
            if (!item.bet.isActive) {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked_dark)
                imageViewMultiplierLocker.visibility = View.VISIBLE
                textViewMultiplier.setTextColor(ContextCompat.getColor(this.itemView.context, com.belbetec.playerapp.base.R.color.soccer_grey))
            } else {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)
                imageViewMultiplierLocker.visibility = View.GONE
                textViewMultiplier.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.soccer_grey_dark))
            }

            // The whole row is the edit target, while the separate delete view removes it; both go
            // through the adapter's callbacks.
            itemView.setOnClickListener {
                this@SoccerBoosterBetsCartAdapter.onOddNumberEditRequested(item)
            }

            buttonDelete.setOnClickListener {
                this@SoccerBoosterBetsCartAdapter.onOddNumberDeleteRequested(item)
            }

            // The currency is reapplied on each bind, so a change through the currency setter
            // reaches rows that were bound earlier.
            viewCurrency1LO.currency = currency
            viewCurrency2LO.currency = currency
            viewCurrency3LO.currency = currency

            // Pads to at least two digits: "7" becomes "07", while "12" or "123" stay as they are.
            textTextNumber.text = item.number.number.padStart(2, '0')
            // toInt drops any fraction, so booster multipliers of 1, 3 and 5.5 appear as "1•3•5"
            // while the calculations below still use 5.5.
            textViewBoosterMultiplierInfo.text = "${multipliers.multiplier1.toInt()}•${multipliers.multiplier2.toInt()}•${multipliers.multiplier3.toInt()}"

            // Each boosted multiplier is the bet multiplier times one booster value: 2.50 with a
            // booster of 3 gives 7.50.
            val boostMultiplier1 = item.bet.multiplier.multiply(multipliers.multiplier1)
            val boostMultiplier2 = item.bet.multiplier.multiply(multipliers.multiplier2)
            val boostMultiplier3 = item.bet.multiplier.multiply(multipliers.multiplier3)

            textViewBoostMultiplier1.text = boostMultiplier1.toMultiplierFormat()
            textViewBoostMultiplier2.text = boostMultiplier2.toMultiplierFormat()
            textViewBoostMultiplier3.text = boostMultiplier3.toMultiplierFormat()

            // Each payout is that boosted multiplier times the number's stake, formatted floored.
            // A boosted 7.50 on a stake of 20 gives 150.
            textView1LO.text = boostMultiplier1.multiply(item.number.amount).toMoneyFlooredFormat()
            textView2LO.text = boostMultiplier2.multiply(item.number.amount).toMoneyFlooredFormat()
            textView3LO.text = boostMultiplier3.multiply(item.number.amount).toMoneyFlooredFormat()


            val fixtureOddKey = FixtureOddKey(bet.fixtureId, bet.odd.id)
            // Same arrow logic as the ReadyToAddBet row and the same storage, keyed by this bet's
            // fixture and odd.
            val diff = betsMultiplierDiffStorage.getDifference(fixtureOddKey)?.subtract(bet.multiplier) ?: BigDecimal.ZERO
            betsMultiplierDiffStorage.setDifference(fixtureOddKey, multiplier)
            when {
                diff > BigDecimal.ZERO -> {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                    handler.removeCallbacks(cleanDrawable)
                    handler.postDelayed(cleanDrawable, 3000)
                }
                diff < BigDecimal.ZERO -> {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                    handler.removeCallbacks(cleanDrawable)
                    handler.postDelayed(cleanDrawable, 3000)
                }
            }
        }
    }

    /**
     * Row for a bet with a set of picked numbers, shown in a six-column grid. Points are the sum
     * of all stakes, and payout rows appear only when the set has exactly one number.
     */
    inner class NumbersViewHolder(itemView: View) :
        BaseViewHolder<SoccerBoosterCartItem.Numbers>(itemView) {
        private val textViewReceiptNote: TextView = itemView.findViewById(R.id.textViewReceiptNote)
        private val textViewMultiplier: TextView = itemView.findViewById(R.id.textViewOddMultiplier)
        private val textViewEvent: TextView = itemView.findViewById(R.id.textViewEvent)
        private val textViewPoints: TextView = itemView.findViewById(R.id.textViewOddPoints)
        private val buttonDelete: View = itemView.findViewById(R.id.buttonOddDelete)
        private val recyclerViewNumbers: RecyclerView = itemView.findViewById(R.id.recyclerViewNumbers)
        private val textView1LO: TextView = itemView.findViewById(R.id.textView1LO)
        private val textView2LO: TextView = itemView.findViewById(R.id.textView2LO)
        private val textView3LO: TextView = itemView.findViewById(R.id.textView3LO)
        private val textView1LOLabel: TextView = itemView.findViewById(R.id.textViewLabel1LO)
        private val textView2LOLabel: TextView = itemView.findViewById(R.id.textViewLabel2LO)
        private val textView3LOLabel: TextView = itemView.findViewById(R.id.textViewLabel3LO)
        private val textViewBoosterMultiplierInfo: SoccerBorletteMultiplierView = itemView.findViewById(R.id.textViewBoosterMultiplierInfo)
        private val textViewDateTime: TextView = itemView.findViewById(R.id.textViewDateTime)
        private val textViewBoostMultiplier1: TextView = itemView.findViewById(R.id.textViewBoostMultiplier1)
        private val textViewBoostMultiplier2: TextView = itemView.findViewById(R.id.textViewBoostMultiplier2)
        private val textViewBoostMultiplier3: TextView = itemView.findViewById(R.id.textViewBoostMultiplier3)
        private val imageViewMultiplierDiff: ImageView = itemView.findViewById(R.id.imageViewMultiplierDiff)
        private val imageViewMultiplierLocker: ImageView = itemView.findViewById(R.id.imageViewMultiplierLocker)

        private val viewCurrency1LO: CurrencyView = itemView.findViewById(R.id.viewCurrency1LO)
        private val viewCurrency2LO: CurrencyView = itemView.findViewById(R.id.viewCurrency2LO)
        private val viewCurrency3LO: CurrencyView = itemView.findViewById(R.id.viewCurrency3LO)

        private val handler = Handler(Looper.getMainLooper())
        private val cleanDrawable = Runnable {
            imageViewMultiplierDiff.visibility = View.INVISIBLE
        }


        /**
         * Created once per holder and kept across binds; only its number list changes.
         */
        private val adapterNumbers = SoccerBoosterNumbersAdapter()


        /**
         * The layout manager, adapter and margin decoration are set once here. Adding the
         * decoration in bind would stack another margin on each rebind of a recycled holder.
         */
        init {
            recyclerViewNumbers.layoutManager = GridLayoutManager(itemView.context, 6)
            recyclerViewNumbers.adapter = adapterNumbers
            recyclerViewNumbers.addItemDecoration(
                RecyclerViewHorizontalVerticalMargin(
                    recyclerViewNumbers.resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_4)
                )
            )
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: SoccerBoosterCartItem.Numbers) {
            val bet = item.bet
            val numbers = item.numbers
            textViewReceiptNote.text = bet.cartTitle
            textViewEvent.text = itemView.context.getString(
                R.string.soccer_home_team_versus_away_team, bet.teamHome, bet.teamAway
            )
            textViewMultiplier.text = bet.multiplier.toMultiplierFormat()
            // Sums every number's stake: stakes of 10 and 15 show 25. An empty list sums to zero.
            textViewPoints.text = numbers.sumOf { it.amount }.toMoneyFormat()

            textViewDateTime.text = SOCCER_DATE_TIME_FORMATTER.format(bet.matchDate)
            val multiplier = bet.multiplier
            if (!bet.isActive) {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked_dark)
                imageViewMultiplierLocker.visibility = View.VISIBLE
                textViewMultiplier.setTextColor(ContextCompat.getColor(this.itemView.context, com.belbetec.playerapp.base.R.color.soccer_grey))
            } else {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)
                imageViewMultiplierLocker.visibility = View.GONE
                textViewMultiplier.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.soccer_grey_dark))
            }

            itemView.setOnClickListener {
                this@SoccerBoosterBetsCartAdapter.onOddNumbersEditRequested(item)
            }

            buttonDelete.setOnClickListener {
                this@SoccerBoosterBetsCartAdapter.onOddNumbersDeleteRequested(item)
            }

            textViewBoosterMultiplierInfo.text = "${multipliers.multiplier1.toInt()}•${multipliers.multiplier2.toInt()}•${multipliers.multiplier3.toInt()}"

            val boostMultiplier1 = item.bet.multiplier.multiply(multipliers.multiplier1)
            val boostMultiplier2 = item.bet.multiplier.multiply(multipliers.multiplier2)
            val boostMultiplier3 = item.bet.multiplier.multiply(multipliers.multiplier3)


            textViewBoostMultiplier1.text = boostMultiplier1.toMultiplierFormat()
            textViewBoostMultiplier2.text = boostMultiplier2.toMultiplierFormat()
            textViewBoostMultiplier3.text = boostMultiplier3.toMultiplierFormat()

            // A payout is shown only when there is a single stake to multiply. With zero or
            // several numbers, the payout text, currency and label views are all hidden.
            if (numbers.size == 1) {
                textView1LO.visibility = View.VISIBLE
                textView2LO.visibility = View.VISIBLE
                textView3LO.visibility = View.VISIBLE

                textView1LOLabel.visibility = View.VISIBLE
                textView2LOLabel.visibility = View.VISIBLE
                textView3LOLabel.visibility = View.VISIBLE

                val number = numbers.first()
                // The currency is set only in this branch because the currency views are hidden
                // otherwise.
                viewCurrency1LO.currency = currency
                viewCurrency2LO.currency = currency
                viewCurrency3LO.currency = currency

                viewCurrency1LO.visibility = View.VISIBLE
                viewCurrency2LO.visibility = View.VISIBLE
                viewCurrency3LO.visibility = View.VISIBLE

                textView1LO.text = boostMultiplier1.multiply(number.amount).toMoneyFlooredFormat()
                textView2LO.text = boostMultiplier2.multiply(number.amount).toMoneyFlooredFormat()
                textView3LO.text = boostMultiplier3.multiply(number.amount).toMoneyFlooredFormat()
            } else {
                // Visibility is set explicitly both ways, because a recycled holder may still have
                // payout views visible from a one-number bet.
                textView1LO.visibility = View.GONE
                textView2LO.visibility = View.GONE
                textView3LO.visibility = View.GONE

                viewCurrency1LO.visibility = View.GONE
                viewCurrency2LO.visibility = View.GONE
                viewCurrency3LO.visibility = View.GONE

                textView1LOLabel.visibility = View.GONE
                textView2LOLabel.visibility = View.GONE
                textView3LOLabel.visibility = View.GONE
            }
            // Assigned again on every bind, although init already attached the same adapter.
            recyclerViewNumbers.adapter = adapterNumbers
            // Only the number strings go to the grid; the stakes stay in this row's points total.
            adapterNumbers.updateNumbers(numbers.map { it.number })


            val fixtureOddKey = FixtureOddKey(bet.fixtureId, bet.odd.id)
            // Same arrow logic and shared storage as the other bet rows.
            val diff = betsMultiplierDiffStorage.getDifference(fixtureOddKey)?.subtract(bet.multiplier) ?: BigDecimal.ZERO
            betsMultiplierDiffStorage.setDifference(fixtureOddKey, multiplier)
            when {
                diff > BigDecimal.ZERO -> {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                    handler.removeCallbacks(cleanDrawable)
                    handler.postDelayed(cleanDrawable, 3000)
                }
                diff < BigDecimal.ZERO -> {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                    handler.removeCallbacks(cleanDrawable)
                    handler.postDelayed(cleanDrawable, 3000)
                }
            }
        }
    }

    /**
     * Read-only row for a bet and its numbers. It has no click or delete handlers and no
     * per-number payouts, only the summed stake and the three boosted multipliers.
     */
    inner class ReviewViewHolder(itemView: View) :
        BaseViewHolder<SoccerBoosterCartItem.Review>(itemView) {

        private val textViewReceiptNote: TextView = itemView.findViewById(R.id.textViewReceiptNote)
        private val textViewMultiplier: TextView = itemView.findViewById(R.id.textViewOddMultiplier)
        private val textViewEvent: TextView = itemView.findViewById(R.id.textViewEvent)
        private val textViewPoints: TextView = itemView.findViewById(R.id.textViewOddPoints)
        private val recyclerViewNumbers: RecyclerView = itemView.findViewById(R.id.recyclerViewNumbers)
        private val textViewBoosterMultiplierInfo: SoccerBorletteMultiplierView = itemView.findViewById(R.id.textViewBoosterMultiplierInfo)
        private val textViewDateTime: TextView = itemView.findViewById(R.id.textViewDateTime)
        private val textViewBoostMultiplier1: TextView = itemView.findViewById(R.id.textViewBoostMultiplier1)
        private val textViewBoostMultiplier2: TextView = itemView.findViewById(R.id.textViewBoostMultiplier2)
        private val textViewBoostMultiplier3: TextView = itemView.findViewById(R.id.textViewBoostMultiplier3)
        private val imageViewMultiplierDiff: ImageView = itemView.findViewById(R.id.imageViewMultiplierDiff)
        private val imageViewMultiplierLocker: ImageView = itemView.findViewById(R.id.imageViewMultiplierLocker)

        private val handler = Handler(Looper.getMainLooper())
        private val cleanDrawable = Runnable {
            imageViewMultiplierDiff.visibility = View.INVISIBLE
        }


        private val adapterNumbers = SoccerBoosterNumbersAdapter()


        /**
         * Set up once, like the Numbers row: a six-column grid with one margin decoration, which
         * rebinds do not add again.
         */
        init {
            recyclerViewNumbers.layoutManager = GridLayoutManager(itemView.context, 6)
            recyclerViewNumbers.adapter = adapterNumbers
            recyclerViewNumbers.addItemDecoration(
                RecyclerViewHorizontalVerticalMargin(
                    recyclerViewNumbers.resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_4)
                )
            )
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: SoccerBoosterCartItem.Review) {
            val bet = item.bet
            val numbers = item.numbers
            textViewReceiptNote.text = bet.cartTitle
            textViewEvent.text = itemView.context.getString(
                R.string.soccer_home_team_versus_away_team, bet.teamHome, bet.teamAway
            )
            textViewMultiplier.text = bet.multiplier.toMultiplierFormat()
            // Shows the total of all the numbers' stakes, the same way as the Numbers row.
            textViewPoints.text = numbers.sumOf { it.amount }.toMoneyFormat()

            textViewDateTime.text = SOCCER_DATE_TIME_FORMATTER.format(bet.matchDate)
            val multiplier = bet.multiplier
            if (!bet.isActive) {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked_dark)
                imageViewMultiplierLocker.visibility = View.VISIBLE
                textViewMultiplier.setTextColor(ContextCompat.getColor(this.itemView.context, com.belbetec.playerapp.base.R.color.soccer_grey))
            } else {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)
                imageViewMultiplierLocker.visibility = View.GONE
                textViewMultiplier.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.soccer_grey_dark))
            }

            // Only updateNumbers is called here; the grid adapter attached in init stays in place
            // across binds.
            adapterNumbers.updateNumbers(numbers.map { it.number })
            // Fractions are dropped here too: boosters of 2 and 4.9 show as 2 and 4.
            textViewBoosterMultiplierInfo.text = "${multipliers.multiplier1.toInt()}•${multipliers.multiplier2.toInt()}•${multipliers.multiplier3.toInt()}"

            val boostMultiplier1 = item.bet.multiplier.multiply(multipliers.multiplier1)
            val boostMultiplier2 = item.bet.multiplier.multiply(multipliers.multiplier2)
            val boostMultiplier3 = item.bet.multiplier.multiply(multipliers.multiplier3)

            textViewBoostMultiplier1.text = boostMultiplier1.toMultiplierFormat()
            textViewBoostMultiplier2.text = boostMultiplier2.toMultiplierFormat()
            textViewBoostMultiplier3.text = boostMultiplier3.toMultiplierFormat()

            val fixtureOddKey = FixtureOddKey(bet.fixtureId, bet.odd.id)
            // Same arrow logic and shared storage as the other bet rows.
            val diff = betsMultiplierDiffStorage.getDifference(fixtureOddKey)?.subtract(bet.multiplier) ?: BigDecimal.ZERO
            betsMultiplierDiffStorage.setDifference(fixtureOddKey, multiplier)
            when {
                diff > BigDecimal.ZERO -> {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                    handler.removeCallbacks(cleanDrawable)
                    handler.postDelayed(cleanDrawable, 3000)
                }
                diff < BigDecimal.ZERO -> {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                    handler.removeCallbacks(cleanDrawable)
                    handler.postDelayed(cleanDrawable, 3000)
                }
            }
        }
    }


    /**
     * Header row showing only the event's team names through the shared home-versus-away string.
     */
    inner class GroupViewHolder(itemView: View) :
        BaseViewHolder<SoccerBoosterCartItem.GroupDivider>(itemView) {

        private val textViewEvent: TextView = itemView.findViewById(R.id.textViewEvent)

        override fun bind(item: SoccerBoosterCartItem.GroupDivider) {
            textViewEvent.text = itemView.context.getString(
                R.string.soccer_home_team_versus_away_team, item.event.teamHome, item.event.teamAway
            )
        }
    }

    /**
     * Banner for the checkout result. It shows either the all-confirmed title or the
     * not-everything-accepted title and subtitle, never both.
     */
    inner class CheckoutInfoViewHolder(itemView: View) :
        BaseViewHolder<SoccerBoosterCartItem.CheckoutInfo>(itemView) {

        private val textViewSuccess: TextView = itemView.findViewById(R.id.textViewTitleAllConfirmed)
        private val textViewNotSuccessTitle: TextView =
            itemView.findViewById(R.id.textViewTitleNotEverythingAccepted)
        private val textViewNotSuccessSubtitle: TextView =
            itemView.findViewById(R.id.textViewSubTitleNotEverythingAccepted)

        override fun bind(item: SoccerBoosterCartItem.CheckoutInfo) {
            // Both branches set all three views, so a recycled holder cannot keep text from the
            // other outcome visible.
            if (item.success) {
                textViewSuccess.visibility = View.VISIBLE
                textViewNotSuccessTitle.visibility = View.GONE
                textViewNotSuccessSubtitle.visibility = View.GONE
            } else {
                textViewSuccess.visibility = View.GONE
                textViewNotSuccessTitle.visibility = View.VISIBLE
                textViewNotSuccessSubtitle.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Row for a bet after checkout. Its locked state, left stripe, status label and arrow come
     * from the checkout result instead of the bet's active flag, and the payouts use the amount
     * from the checkout data.
     */
    inner class AfterCheckoutViewHolder(itemView: View) :
        BaseViewHolder<SoccerBoosterCartItem.AfterCheckout>(itemView) {
        private val textViewReceiptNote: TextView = itemView.findViewById(R.id.textViewReceiptNote)
        private val textViewMultiplier: TextView = itemView.findViewById(R.id.textViewOddMultiplier)
        private val textViewEvent: TextView = itemView.findViewById(R.id.textViewEvent)
        private val textViewPoints: TextView = itemView.findViewById(R.id.textViewOddPoints)
        private val textViewBoosterMultiplierInfo: SoccerBorletteMultiplierView = itemView.findViewById(R.id.textViewBoosterMultiplierInfo)
        private val textViewDateTime: TextView = itemView.findViewById(R.id.textViewDateTime)
        private val textView1LO: TextView = itemView.findViewById(R.id.textView1LO)
        private val textView2LO: TextView = itemView.findViewById(R.id.textView2LO)
        private val textView3LO: TextView = itemView.findViewById(R.id.textView3LO)
        private val textViewBoostMultiplier1: TextView = itemView.findViewById(R.id.textViewBoostMultiplier1)
        private val textViewBoostMultiplier2: TextView = itemView.findViewById(R.id.textViewBoostMultiplier2)
        private val textViewBoostMultiplier3: TextView = itemView.findViewById(R.id.textViewBoostMultiplier3)
        private val textViewNumber: TextView = itemView.findViewById(R.id.textTextNumber)
        private val textViewStatus: TextView = itemView.findViewById(R.id.textViewStatus)
        private val imageViewMultiplierDiff: ImageView = itemView.findViewById(R.id.imageViewMultiplierDiff)
        private val imageViewMultiplierLocker: ImageView = itemView.findViewById(R.id.imageViewMultiplierLocker)
        /**
         * Coloured stripe whose background reflects the checkout status set in bind.
         */
        private val viewLeftIndicator = itemView.findViewById<View>(R.id.viewLeftIndicator)

        private val viewCurrency1LO: CurrencyView = itemView.findViewById(R.id.viewCurrency1LO)
        private val viewCurrency2LO: CurrencyView = itemView.findViewById(R.id.viewCurrency2LO)
        private val viewCurrency3LO: CurrencyView = itemView.findViewById(R.id.viewCurrency3LO)


        private val handler = Handler(Looper.getMainLooper())
        private val cleanDrawable = Runnable {
            imageViewMultiplierDiff.visibility = View.INVISIBLE
        }


        @SuppressLint("SetTextI18n")
        override fun bind(item: SoccerBoosterCartItem.AfterCheckout) {
            val bet = item.bet
            val checkoutInfoBet = item.checkoutInfoBet
            textViewReceiptNote.text = bet.cartTitle
            textViewEvent.text = itemView.context.getString(
                R.string.soccer_home_team_versus_away_team, bet.teamHome, bet.teamAway
            )
            textViewMultiplier.text = bet.multiplier.toMultiplierFormat()
            // Points show the amount from the checkout data, the same value used for the payouts
            // below.
            textViewPoints.text = checkoutInfoBet.amount.toMoneyFormat()

            textViewDateTime.text = SOCCER_DATE_TIME_FORMATTER.format(bet.matchDate)
            val multiplier = bet.multiplier
            // Locking follows the detailed checkout reason: only Unavailable shows the lock,
            // whatever the bet's active flag is.
            if (checkoutInfoBet.reasonDetailed() == SoccerBoosterCheckoutInfoBet.Reason.Unavailable) {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked_dark)
                imageViewMultiplierLocker.visibility = View.VISIBLE
                textViewMultiplier.setTextColor(ContextCompat.getColor(this.itemView.context, com.belbetec.playerapp.base.R.color.soccer_grey))
            } else {
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)
                imageViewMultiplierLocker.visibility = View.GONE
                textViewMultiplier.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.soccer_grey_dark))
            }

            viewCurrency1LO.currency = currency
            viewCurrency2LO.currency = currency
            viewCurrency3LO.currency = currency


            // Only ACCEPTED and REJECTED get their own stripe colours; every other status, and a
            // missing checkout info, uses soccer_accent.
            when (checkoutInfoBet.checkoutInfo?.betStatus) {
                null -> viewLeftIndicator.setBackgroundResource(R.color.soccer_accent)
                SoccerCheckoutBetStatus.ACCEPTED -> viewLeftIndicator.setBackgroundResource(com.belbetec.common.R.color.cool_green)
                SoccerCheckoutBetStatus.CONFIRMING_ODD -> viewLeftIndicator.setBackgroundResource(R.color.soccer_accent)
                SoccerCheckoutBetStatus.ODD_CHANGED -> viewLeftIndicator.setBackgroundResource(R.color.soccer_accent)
                SoccerCheckoutBetStatus.REJECTED -> viewLeftIndicator.setBackgroundResource(com.belbetec.common.R.color.watermelon)
                SoccerCheckoutBetStatus.PROCESSED -> viewLeftIndicator.setBackgroundResource(R.color.soccer_accent)
                SoccerCheckoutBetStatus.CASHED_OUT -> viewLeftIndicator.setBackgroundResource(R.color.soccer_accent)
                SoccerCheckoutBetStatus.REFUNDED -> viewLeftIndicator.setBackgroundResource(R.color.soccer_accent)
                SoccerCheckoutBetStatus.UNKNOWN -> viewLeftIndicator.setBackgroundResource(R.color.soccer_accent)
            }

            // A missing checkout info is passed as UNKNOWN, so the label always gets a status
            // value along with the detailed reason.
            textViewStatus.setupSoccerBoosterCartBetStatusLabel(
                checkoutInfoBet.checkoutInfo?.betStatus.orElse(SoccerCheckoutBetStatus.UNKNOWN),
                checkoutInfoBet.reasonDetailed()
            )

            // Uses the number from the checkout data, padded to at least two digits like the
            // pre-checkout rows: "5" becomes "05".
            textViewNumber.text = item.checkoutInfoBet.number.padStart(2, '0')


            // Booster values and boosted multipliers are worked out the same way as in the
            // pre-checkout rows, from the adapter's current multiplier holder.
            textViewBoosterMultiplierInfo.text = "${multipliers.multiplier1.toInt()}•${multipliers.multiplier2.toInt()}•${multipliers.multiplier3.toInt()}"
            val boostMultiplier1 = item.bet.multiplier.multiply(multipliers.multiplier1)
            val boostMultiplier2 = item.bet.multiplier.multiply(multipliers.multiplier2)
            val boostMultiplier3 = item.bet.multiplier.multiply(multipliers.multiplier3)

            textViewBoostMultiplier1.text = boostMultiplier1.toMultiplierFormat()
            textViewBoostMultiplier2.text = boostMultiplier2.toMultiplierFormat()
            textViewBoostMultiplier3.text = boostMultiplier3.toMultiplierFormat()

            // Payouts use checkoutInfoBet.amount, the same amount the points row above shows.
            textView1LO.text = boostMultiplier1.multiply(checkoutInfoBet.amount).toMoneyFlooredFormat()
            textView2LO.text = boostMultiplier2.multiply(checkoutInfoBet.amount).toMoneyFlooredFormat()
            textView3LO.text = boostMultiplier3.multiply(checkoutInfoBet.amount).toMoneyFlooredFormat()

            // Once checkout info exists, the arrow compares against the checkout's updated odd and
            // neither reads nor writes the shared storage. That arrow has no delayed hide and
            // stays until the next bind.
            if (checkoutInfoBet.checkoutInfo != null) {
                // A missing updatedOdd yields zero and hides the arrow. Here a positive difference
                // means updatedOdd is below the bet multiplier: 2.10 against 2.40 gives 0.30 and
                // selects the down-arrow drawable, as in the branch below.
                val diff = checkoutInfoBet.checkoutInfo?.updatedOdd?.let { bet.multiplier.subtract(it) } ?: BigDecimal.ZERO
                // Unlike the storage path, this branch has an else, so a zero difference actively
                // hides an arrow left over from a recycled row.
                when {
                    diff > BigDecimal.ZERO -> {
                        imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                        imageViewMultiplierDiff.visibility = View.VISIBLE
                    }
                    diff < BigDecimal.ZERO -> {
                        imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                        imageViewMultiplierDiff.visibility = View.VISIBLE
                    }
                    else -> imageViewMultiplierDiff.visibility = View.INVISIBLE
                }
            } else {
                // Before checkout info arrives, the row falls back to the shared storage, with the
                // same 3000 ms hide as the pre-checkout rows.
                val fixtureOddKey = FixtureOddKey(bet.fixtureId, bet.odd.id)
                val diff = betsMultiplierDiffStorage.getDifference(fixtureOddKey)?.subtract(bet.multiplier) ?: BigDecimal.ZERO
                betsMultiplierDiffStorage.setDifference(fixtureOddKey, multiplier)
                when {
                    diff > BigDecimal.ZERO -> {
                        imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                        imageViewMultiplierDiff.visibility = View.VISIBLE
                        handler.removeCallbacks(cleanDrawable)
                        handler.postDelayed(cleanDrawable, 3000)
                    }
                    diff < BigDecimal.ZERO -> {
                        imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                        imageViewMultiplierDiff.visibility = View.VISIBLE
                        handler.removeCallbacks(cleanDrawable)
                        handler.postDelayed(cleanDrawable, 3000)
                    }
                }
            }
        }
    }


    /**
     * Row naming a draw, followed by its time formatted with the lottery receipt formatter.
     */
    inner class DrawViewHolder(itemView: View) :
        BaseViewHolder<SoccerBoosterCartItem.Draw>(itemView) {

        private val textViewLotteryName: TextView = itemView.findViewById(R.id.textViewLotteryName)

        override fun bind(item: SoccerBoosterCartItem.Draw) {
            val drawTime = LOTTERY_RECEIPT_DRAW_TIME_FORMATTER.format(item.draw.drawTime)
            // The name and the formatted time are joined with a single space.
            textViewLotteryName.text = item.draw.name + " " + drawTime
        }
    }

    /**
     * Places the given drawable at the end position of the TextView, which is the right side in
     * left-to-right layouts, with its own intrinsic size and nothing at the other positions.
     */
    private fun TextView.setCurrencyIcon(@DrawableRes icon: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
    }
}
