/*
 * Renders the rows of a match details screen in a RecyclerView. Each row's layout resource serves
 * as its view type, so headers and odd sections get their own holders. Section holders read and
 * write two adapter-level maps keyed by group type and odd type, so expand and "show more" states
 * survive holder recycling and new data. updateSection replaces the rows and marks the first
 * section expanded when its state is unknown. Tapping a section toggles it, submits its lines or
 * empty lists to the odd list, and reports the new state through onSectionExpandedStatusChanged.
 */
package com.belbetec.game.soccer.screen.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.CartBet
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.mapper.SoccerBetSuperTypeFilter
import com.belbetec.game.soccer.view.bet.OddInfo
import com.belbetec.game.soccer.view.bet.OddListView

internal class OddSectionsAdapter(
    private val fixtureId: Int,
    private val marketConfigurationManager: SoccerMarketConfigurationManager,
    val onOddClickListener: (OddInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var recyclerView: RecyclerView? = null

    private var sections = OddSections()

    /**
     * Map of sections expand status
     * true - Section is expanded
     * false - Section is collapsed
     * missed value in map - Default state (for example some sections expanded by default)
     *  Key - pair of OddType and OddGroupType
     */
    private val sectionExpandStatus = mutableMapOf<OddSectionKey, Boolean>()

    /**
     * Map of sections opened by "show more"
     * Key - pair of OddType and OddGroupType
     */
    val subSectionExpandStatus = mutableMapOf<OddSectionKey, Boolean>()

    /**
     * Fired by every expand or collapse, including those replayed during bind, so each rebind of a
     * section with a stored state reports that state again.
     */
    var onSectionExpandedStatusChanged: ((SoccerMatchDetails, Boolean) -> Unit)? =
        null

    /**
     * Kept here because holders are recycled; each odds holder receives the current list on every
     * bind.
     */
    private var betsInCart = emptyList<CartBet>()

    override fun getItemViewType(position: Int): Int {
        // The view type is the row's layout resource id, which lets onCreateViewHolder inflate it
        // directly.
        return (sections.sections[position] as SoccerMatchDetails).layoutRes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Only the two known layouts are accepted, and any other view type throws, so a new row
        // subclass needs a branch here.
        return when (viewType) {
            R.layout.item_match_details_header ->
                BetSectionHeaderViewHolder(view)
            R.layout.item_match_details_odds ->
                BetSectionOddsViewHolder(view)
            else ->
                throw RuntimeException("Illegal line type.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sections.sections[position] as SoccerMatchDetails
        // The casts hold because each layout id maps to exactly one SoccerMatchDetails subclass
        // and one holder type.
        when (holder) {
            is BetSectionHeaderViewHolder ->
                holder.bind(
                    sections.oddGroupType,
                    item as SoccerMatchDetails.Header
                )
            is BetSectionOddsViewHolder ->
                holder.bind(
                    sections.oddGroupType,
                    item as SoccerMatchDetails.Section
                )
        }
    }

    override fun getItemCount(): Int {
        return sections.sections.size
    }

    fun getItem(position: Int): SoccerMatchDetails = sections.sections[position]

    fun updateBetsInCart(betsInCart: List<CartBet>) {
        this.betsInCart = betsInCart
        // Rebinds everything, because any section may contain an odd that is now in or out of the
        // cart.
        notifyDataSetChanged()
    }

    fun updateSection(newSections: OddSections) {
        sections = newSections

        // Provide of default expanded value (in case if it unknown)
        sections.sections.filterIsInstance<SoccerMatchDetails.Section>()
            .firstOrNull()?.let {
                // Only the first section of the new data gets a default, keyed with the new group
                // type.
                val sectionKey = OddSectionKey(newSections.oddGroupType, it.oddType)
                // A stored true or false from an earlier toggle wins, so a section the user
                // collapsed stays collapsed when the same group is shown again.
                if (sectionExpandStatus[sectionKey] == null) {
                    sectionExpandStatus[sectionKey] = true
                }
            }
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }


    /**
     * Lets both holders share a bind signature typed to the row subclass they display.
     */
    internal abstract class BetSectionViewHolder<T : SoccerMatchDetails>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(oddGroupType: SoccerBetSuperTypeFilter, item: T)
    }

    internal inner class BetSectionHeaderViewHolder(itemView: View) :
        BetSectionViewHolder<SoccerMatchDetails.Header>(itemView) {

        private val textViewSectionName = itemView.findViewById<TextView>(R.id.textViewHeader)

        override fun bind(
            oddGroupType: SoccerBetSuperTypeFilter,
            item: SoccerMatchDetails.Header
        ) {
            textViewSectionName.text = item.title
        }
    }

    internal inner class BetSectionOddsViewHolder(itemView: View) :
        BetSectionViewHolder<SoccerMatchDetails.Section>(itemView) {

        private val textViewSectionName = itemView.findViewById<TextView>(R.id.textViewSectionTitle)

        private val textViewSectionQuestion =
            itemView.findViewById<TextView>(R.id.textViewSectionDescription)

        private val textViewSectionRegulation =
            itemView.findViewById<TextView>(R.id.textViewSectionRegulation)

        private val sectionClicker = itemView.findViewById<View>(R.id.sectionExpanderClickZone)
        private val imageViewExpander = itemView.findViewById<ImageView>(R.id.imageViewExpander)

        private val textViewCashOut = itemView.findViewById<View>(R.id.textViewCashOut)

        private val oddListView =
            itemView.findViewById<OddListView>(R.id.betSelector)

        override fun bind(
            oddGroupType: SoccerBetSuperTypeFilter,
            item: SoccerMatchDetails.Section
        ) {
            // The cash-out label needs both a market that supports it and at least one line to
            // show.
            textViewCashOut.isVisible =
                marketConfigurationManager.isMarketHasCashOut(item.oddType.market)
                        && item.lines.linesAll.isNotEmpty()

            textViewSectionName.text = item.title
            textViewSectionRegulation.isVisible =
                marketConfigurationManager.isMarketHasRegulation(item.oddType.market)
            textViewSectionQuestion.text = item.question
            // Set again on every bind because recycled holders must capture the current item and
            // group type, not the ones from a previous position.
            sectionClicker.setOnClickListener {
                expandOrCollapse(oddGroupType, item)
            }
            val sectionKey = OddSectionKey(oddGroupType, item.oddType)
            // Init odds view
            oddListView.setFixtureId(fixtureId)
            oddListView.updateBetsInCart(betsInCart)
            oddListView.setOnOddClicked(onOddClickListener)
            // "Show more" expanded status
            subSectionExpandStatus[sectionKey]?.let {
                // Applied only when a value was stored for this key.
                oddListView.setShowMore(it)
            }
            // Clear odds until the section state is applied
            oddListView.submitData(
                emptyList(),
                emptyList()
            )
            // Every change is written back under the section key, so the next bind of this section
            // restores it.
            oddListView.setOnShowMoreChanged { expanded ->
                subSectionExpandStatus[sectionKey] = expanded
            }
            // Show section status
            if (sectionExpandStatus[sectionKey] == true) {
                // Replaying expand fills the list again after the clearing above.
                expand(sectionKey, item)
            } else if (sectionExpandStatus[sectionKey] == false) {
                collapse(sectionKey, item)
            } else {
                // With no stored state, the list stays empty from the clearing above and the arrow
                // is unselected, so an unknown section looks collapsed.
                imageViewExpander.isSelected = false
            }
        }

        /**
         * Anything other than a stored true, including a missing entry, expands. So the first tap
         * on a section with an unknown state opens it.
         */
        private fun expandOrCollapse(
            oddGroupType: SoccerBetSuperTypeFilter,
            item: SoccerMatchDetails.Section
        ) {
            val sectionKey = OddSectionKey(oddGroupType, item.oddType)
            return when {
                sectionExpandStatus[sectionKey] == true -> collapse(sectionKey, item)
                else -> expand(sectionKey, item)
            }
        }

        private fun expand(
            sectionKey: OddSectionKey,
            item: SoccerMatchDetails.Section
        ) {
            // The state is recorded before the callback runs, so a listener reading the map sees
            // the new value.
            sectionExpandStatus[sectionKey] = true
            // Passes both the full lines and the preview built by Lines, for example 8 lines plus
            // a 6-item preview.
            oddListView.submitData(
                item.lines.linesAll,
                item.lines.linesPreview
            )
            imageViewExpander.isSelected = true
            onSectionExpandedStatusChanged?.invoke(item, true)
        }

        private fun collapse(
            sectionKey: OddSectionKey,
            item: SoccerMatchDetails.Section
        ) {
            // Stored as false rather than removed, so updateSection's default never reopens a
            // section the user closed.
            sectionExpandStatus[sectionKey] = false
            oddListView.submitData(
                emptyList(),
                emptyList()
            )
            imageViewExpander.isSelected = false
            onSectionExpandedStatusChanged?.invoke(item, false)
        }
    }
}
