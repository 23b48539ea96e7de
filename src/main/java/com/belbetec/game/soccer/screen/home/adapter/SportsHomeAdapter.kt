/*
 * Supplies a home list that mixes fixture rows with a horizontal carousel of preset bets. Each
 * item's layout resource serves as its view type, and onCreateViewHolder maps that type to a
 * holder. Holders read shared adapter state at bind time: the market configuration, the cart bets
 * and the odds mapper. Because of that, each update method replaces its state and rebinds every
 * row. Rows that implement NestedRecyclerViewViewHolder have their nested layout manager state
 * saved by id when recycled and restored when bound, so a carousel keeps its scroll offset after
 * leaving and re-entering the screen.
 */
package com.belbetec.game.soccer.screen.home.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.decoration.RecyclerViewHorizontalMargin
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.manager.fixture.MarketConfigWithStatus
import com.belbetec.game.soccer.data.mapper.results.OddsMapperMoneyLine
import com.belbetec.game.soccer.screen.home.presets.PresetBet
import com.belbetec.game.soccer.screen.home.presets.PresetBets
import com.belbetec.game.soccer.screen.home.presets.SoccerBetPresetsAdapter
import com.belbetec.game.soccer.view.MatchInfoView
import com.belbetec.game.soccer.view.bet.OddInfo
import com.belbetec.game.soccer.view.bet.OddListView
import java.lang.ref.WeakReference
import java.math.BigDecimal

class SportsHomeAdapter(
    stringsProvider: StringsProvider,
    val onOddClickListener: (SportEvent, OddInfo) -> Unit,
    val onBannerSelected: (PresetBet) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by rows that contain their own scrolling list; getId is the key for the saved
     * scroll state, so rows reporting the same id share one saved state.
     */
    interface NestedRecyclerViewViewHolder {
        fun getId(): String
        fun getLayoutManager(): RecyclerView.LayoutManager?
    }

    /**
     * Saved nested scroll state keyed by row id; entries outlive the holders and are removed only
     * by clearState.
     */
    private val layoutManagerStates: HashMap<String, Parcelable?> = HashMap()
    /**
     * Holders currently bound, keyed by their hashCode; the weak reference does not keep a
     * recycled holder from being collected.
     */
    private val visibleScrollableViews: HashMap<Int, ViewHolderRef> = HashMap()

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? NestedRecyclerViewViewHolder)?.let {
            // Saves the scroll state before the holder is reused for another item; a null layout
            // manager stores null, which later bind treats as no state.
            layoutManagerStates[it.getId()] = it.getLayoutManager()?.onSaveInstanceState()
            visibleScrollableViews.remove(holder.hashCode())
        }

        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as? NestedRecyclerViewViewHolder)?.let {
            // Restores the saved offset, or otherwise resets to the start so a reused holder does
            // not show the scroll offset of the item it held before.
            it.getLayoutManager()?.apply {
                val scrollableState = layoutManagerStates[it.getId()]
                when {
                    scrollableState != null -> {
                        onRestoreInstanceState(scrollableState)
                    }
                    else -> scrollToPosition(0)
                }
            }

            // Tracked so saveState can capture the state of rows that are still on screen.
            visibleScrollableViews[holder.hashCode()] = ViewHolderRef(it.getId(), WeakReference(it))
        }

        // The base implementation calls the two-argument onBindViewHolder, which binds the item
        // data.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Starts empty so rows bound before updateConfiguration still get a value.
     */
    private var marketConfiguration: MarketConfigWithStatus = MarketConfigWithStatus(
        emptyList(),
        emptyList(),
        emptyList()
    )

    private val mapper = OddsMapperMoneyLine(stringsProvider)

    private var homeItems: List<SportsHomeItem> = emptyList()
    private var betsInCart: CartBetInfo = CartBetInfo(emptyList(), BigDecimal.ZERO)

    /**
     * The view type is the item's layout resource, for example an Event gives
     * R.layout.item_fixture; a negative position or an empty list gives 0, which
     * onCreateViewHolder rejects by throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < 0 -> 0
            homeItems.isEmpty() -> 0
            else -> homeItems[position].layoutRes
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.item_fixture -> EventViewHolder(
                inflater.inflate(R.layout.item_fixture, parent, false)
            )
            R.layout.item_preset_bets -> PresetsViewHolder(
                inflater.inflate(R.layout.item_preset_bets, parent, false)
            )
            else -> throw IllegalArgumentException("Wrong view holder type.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventViewHolder -> {
                // The cast holds because only Event items report item_fixture, which is the type
                // that creates an EventViewHolder.
                holder.bind(homeItems[position] as SportsHomeItem.Event)
            }
            is PresetsViewHolder -> {
                holder.bind(homeItems[position] as SportsHomeItem.Presets)
            }
        }
    }

    override fun getItemCount(): Int = homeItems.size

    /**
     * Left null means taps on a fixture do nothing.
     */
    var onFixtureClicked: ((SportEvent) -> Unit)? = null

    /**
     * Every holder reads these fields inside bind, so each update rebinds all rows rather than
     * only the affected ones.
     */
    fun updateBetsInCart(betsInCart: CartBetInfo) {
        this.betsInCart = betsInCart
        notifyDataSetChanged()
    }

    fun updateFixtures(newFixtures: List<SportsHomeItem>) {
        this.homeItems = newFixtures
        notifyDataSetChanged()
    }

    fun updateConfiguration(configuration: MarketConfigWithStatus) {
        this.marketConfiguration = configuration
        notifyDataSetChanged()
    }

    /**
     * Stores the scroll state of every still visible nested list and forgets the tracked holders.
     */
    private fun saveState() {
        // Holders whose weak reference has already been cleared are skipped, and their last state
        // is whatever onViewRecycled stored.
        visibleScrollableViews.values.forEach { holderRef ->
            holderRef.reference.get()
                ?.also { holder ->
                    layoutManagerStates[holderRef.id] =
                        holder.getLayoutManager()?.onSaveInstanceState()
                }
        }
        visibleScrollableViews.clear()
    }

    /**
     * Drops all saved scroll states and tracked holders.
     */
    fun clearState() {
        layoutManagerStates.clear()
        visibleScrollableViews.clear()
    }

    /**
     * The type parameter ties each holder to the item subtype it renders.
     */
    abstract inner class BaseViewHolder<in T : SportsHomeItem>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Pairs the row id with a weak holder reference so state can be saved under the id without
     * holding the view.
     */
    private data class ViewHolderRef(
        val id: String,
        val reference: WeakReference<NestedRecyclerViewViewHolder>
    )

    inner class EventViewHolder(itemView: View) :
        BaseViewHolder<SportsHomeItem.Event>(itemView) {

        private val viewMatchInfo: MatchInfoView = itemView.findViewById(R.id.viewMatchInfo)

        private val oddListView: OddListView = itemView.findViewById(R.id.betSelector)

        override fun bind(item: SportsHomeItem.Event) {
            val event = item.event

            viewMatchInfo.setMarketConfiguration(marketConfiguration)
            viewMatchInfo.setFixture(event)
            viewMatchInfo.setOnFixtureClicked { onFixtureClicked?.invoke(it) }
            itemView.setOnClickListener { onFixtureClicked?.invoke(event) }

            oddListView.setFixtureId(event.id)
            // A null section or null lines yields an empty list, so the row shows no odds instead
            // of failing.
            val section = mapper.map(event)
            val allOdds = section?.lines?.linesAll ?: emptyList()
            oddListView.submitData(allOdds, allOdds)
            // Refreshed on every bind, so a cart update takes effect through notifyDataSetChanged.
            oddListView.updateBetsInCart(betsInCart.bets)
            oddListView.setOnOddClicked { oddInfo ->
                onOddClickListener.invoke(event, oddInfo)
            }
        }
    }

    inner class PresetsViewHolder(itemView: View) :
        BaseViewHolder<SportsHomeItem.Presets>(itemView),
        SportsHomeAdapter.NestedRecyclerViewViewHolder {

        val recyclerView: RecyclerView = itemView.findViewById(R.id.rvPresets)

        /**
         * Tapping a banner scrolls the carousel to it, then reports the chosen preset.
         */
        private val adapterPresets: SoccerBetPresetsAdapter = SoccerBetPresetsAdapter { preset, position ->
            recyclerView.smoothScrollToPosition(position)
            onBannerSelected(preset)
        }

        private var preset: PresetBets? = null

        /**
         * Runs once per holder, so the layout manager, adapter and spacing decoration are not
         * added again on each rebind.
         */
        init {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapterPresets
            recyclerView.addItemDecoration(
                RecyclerViewHorizontalMargin(
                    recyclerView.resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_8)
                )
            )
        }

        override fun bind(item: SportsHomeItem.Presets) {
            preset = item.presets
            // The cart is passed along so the banners can reflect the bets already in it.
            adapterPresets.updateBanners(item.presets.presets, betsInCart)
        }

        /**
         * Before the first bind this is an empty string, so all unbound rows share that key.
         */
        override fun getId(): String = preset?.id ?: ""

        override fun getLayoutManager(): RecyclerView.LayoutManager? {
            return recyclerView.layoutManager
        }
    }
}
