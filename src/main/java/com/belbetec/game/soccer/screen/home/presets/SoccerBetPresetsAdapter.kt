/*
 * Shows preset bets as banner cards, picking a single-bet or combo layout for each item from its
 * type id, and reports taps on a card's odd button through the callback passed in. Data only gets
 * in through updateBanners, which swaps both the preset list and the cart snapshot and then
 * redraws every card, so each card reflects the cart as of the last call. Each bind builds a fresh
 * nested adapter to list the preset's bets and loads an optional background image with Glide.
 */
package com.belbetec.game.soccer.screen.home.presets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.screen.home.presets.PresetBet.Combo
import com.belbetec.game.soccer.screen.home.presets.PresetBet.Single
import com.belbetec.game.soccer.view.SoccerBetPresetButton
import com.belbetec.game.soccer.view.SoccerOddButton
import com.belbetec.game.soccer.view.toOddInfo
import com.belbetec.util.orElse
import java.math.BigDecimal

/**
 * onBannerSelected gets the tapped preset and the holder's bindingAdapterPosition at click time,
 * which is RecyclerView.NO_POSITION if the holder is no longer bound to this adapter.
 */
internal class SoccerBetPresetsAdapter(
    val onBannerSelected: (PresetBet, index: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var banners: List<PresetBet> = emptyList()
    /**
     * Starts with an empty bet list and a zero amount, so cards bound before the first
     * updateBanners show nothing as selected.
     */
    private var betsInCart: CartBetInfo = CartBetInfo(
        emptyList(),
        BigDecimal.ZERO
    )

    /**
     * Typed base so each holder's bind takes its own PresetBet subtype; inner so binds can read
     * the adapter's current betsInCart and callback.
     */
    abstract inner class PresetBetViewHolder<T: PresetBet>(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: T)

    }

    inner class PresetSingleViewHolder(itemView: View) : PresetBetViewHolder<Single>(itemView) {
        private val textViewTitle = itemView.findViewById<TextView>(R.id.textViewTitle)
        private val textViewDescription = itemView.findViewById<TextView>(R.id.textViewDescription)
        private val rvBets = itemView.findViewById<RecyclerView>(R.id.rvBets)
        private val buttonOdd = itemView.findViewById<SoccerOddButton>(R.id.buttonOdd)
        private val imageViewBackground = itemView.findViewById<ImageView>(R.id.imageViewBackground)

        override fun bind(item: Single) {
            val banner = item.preset
            textViewTitle.text = banner.title.orElse("--")
            textViewDescription.text = banner.description.orElse("--")
            rvBets.adapter = SoccerBetPresetsBetAdapter().apply {
                updateBanners(banner.bets)
            }
            // A single preset is shown through its first bet only, and first() throws on an empty
            // list, so a Single preset must carry at least one bet.
            val bet = item.preset.bets.first()
            // Points are the amount of the cart bet with the same odd id, converted with toInt so
            // 12.7 shows as 12; with no match the button gets null.
            buttonOdd.setPoints(betsInCart.bets.find { it.oddId == bet.odd.id }?.amount?.toInt())
            buttonOdd.setBet(bet.odd.toOddInfo(null))
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            buttonOdd.setOnClickListener {
                onBannerSelected(item, bindingAdapterPosition)
            }

            banner.backgroundImageUrl?.let { backgroundImageUrl ->
                Glide.with(itemView.context)
                    .asDrawable()
                    .load(backgroundImageUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.background_soccer_banner)
                    .into(imageViewBackground)
            } ?: run {
                // Clearing cancels any load still pending from the holder's previous item so it
                // cannot land on this card later; single cards then show no background, while
                // combo cards fall back to the default drawable.
                Glide.with(itemView.context).clear(imageViewBackground)
                imageViewBackground.setImageDrawable(null)
            }
        }

    }

    inner class PresetComboViewHolder(itemView: View) : PresetBetViewHolder<Combo>(itemView) {
        private val textViewTitle = itemView.findViewById<TextView>(R.id.textViewTitle)
        private val textViewDescription = itemView.findViewById<TextView>(R.id.textViewDescription)
        private val rvBets = itemView.findViewById<RecyclerView>(R.id.rvBets)
        private val buttonOdd = itemView.findViewById<SoccerBetPresetButton>(R.id.buttonOdd)
        private val imageViewBackground = itemView.findViewById<ImageView>(R.id.imageViewBackground)

        override fun bind(item: Combo) {
            val banner = item.preset
            textViewTitle.text = banner.title.orElse("--")
            textViewDescription.text = banner.description.orElse("--")
            rvBets.adapter = SoccerBetPresetsBetAdapter().apply {
                updateBanners(banner.bets)
            }
            buttonOdd.setBet(item.preset.multiplier)
            // Combo cards show the cart's combo wager, not a per-odd amount.
            buttonOdd.setPoints(betsInCart.comboWager)
            // A combo with no bets is inactive and, by the expression below, never marked as in
            // cart. Example: preset odds {1, 2} against cart combo odds {1, 2, 3} leave an empty
            // difference, so in cart; cart combo odds {1} leave {2}, so not.
            buttonOdd.isActive = banner.bets.isNotEmpty()
            // In cart only when every preset odd is already among the combo bets in the cart
            buttonOdd.isInCart = !((banner.bets.map { it.odd.id }.toSet() - betsInCart.bets.filter { it.isInCombo }.map { it.oddId }.toSet())
                .isEmpty()
                .not() || banner.bets.isEmpty())
            buttonOdd.setOnClickListener {
                onBannerSelected(item, bindingAdapterPosition)
            }

            banner.backgroundImageUrl?.let { backgroundImageUrl ->
                Glide.with(itemView.context)
                    .asDrawable()
                    .load(backgroundImageUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.background_soccer_banner)
                    .into(imageViewBackground)
            } ?: run {
                Glide.with(itemView.context).clear(imageViewBackground)
                imageViewBackground.setImageResource(R.drawable.background_soccer_banner)
            }
        }
    }

    /**
     * viewType comes from getItemViewType, that is each item's typeId; only 1 and 2 are handled
     * and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                PresetSingleViewHolder(
                    inflater.inflate(
                        R.layout.item_soccer_preset_single,
                        parent,
                        false
                    )
                )

            }
            2 -> {
                PresetComboViewHolder(
                    inflater.inflate(
                        R.layout.item_soccer_preset_combo,
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalArgumentException("Wrong view holder type.")
            }
        }
    }

    /**
     * The casts rely on typeId 1 belonging to Single items and 2 to Combo items; a mismatch throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = banners[position]
        when(holder) {
            is PresetComboViewHolder -> holder.bind(item as Combo)
            is PresetSingleViewHolder -> holder.bind(item as Single)
        }
    }

    override fun getItemViewType(position: Int) = banners[position].typeId

    override fun getItemCount() = banners.size

    /**
     * List and cart are replaced together and every card is rebound, because a cart change can
     * alter the points and in-cart state of any card.
     */
    fun updateBanners(newBanners: List<PresetBet>, betsInCart: CartBetInfo) {
        this.banners = newBanners
        this.betsInCart = betsInCart
        notifyDataSetChanged()
    }

}
