/*
 * Lists the individual bets of one preset inside a banner card, each row showing the bet's
 * description and a logo loaded with Glide. The parent adapter creates a new instance on every
 * card bind and fills it once through updateBanners, which swaps the list and redraws all rows.
 */
package com.belbetec.game.soccer.screen.home.presets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belbetec.game.soccer.R
import com.belbetec.util.orElse

internal class SoccerBetPresetsBetAdapter : RecyclerView.Adapter<SoccerBetPresetsBetAdapter.ViewHolder>() {

    private var bets: List<PresetBetConfiguration.PresetBet> = emptyList()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewTitle = itemView.findViewById<TextView>(R.id.textViewBetName)
        private val imageViewBetLogo = itemView.findViewById<ImageView>(R.id.imageViewBetLogo)

        fun bind(item: PresetBetConfiguration.PresetBet) {
            textViewTitle.text = item.betDescription.orElse("--")
            // A clock icon is shown as placeholder while the logo loads; the request reuses the
            // holder's view, so Glide replaces any earlier load on it.
            Glide.with(imageViewBetLogo.context)
                .load(item.logoUrl)
                .centerCrop()
                .placeholder(com.belbetec.common.R.drawable.ic_clock_16dp)
                .into(imageViewBetLogo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            inflater.inflate(
                R.layout.item_soccer_preset_combo_bet,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = bets[position]
        holder.bind(item)
    }

    override fun getItemCount() = bets.size

    /**
     * The list is stored as given, without copying, and all rows are redrawn.
     */
    fun updateBanners(newBanners: List<PresetBetConfiguration.PresetBet>) {
        this.bets = newBanners
        notifyDataSetChanged()
    }
}
