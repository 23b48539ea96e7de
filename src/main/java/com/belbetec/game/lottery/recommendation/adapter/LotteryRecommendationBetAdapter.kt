/*
 * Shows recommended bets in one row per game. The outer adapter groups the current bets list by
 * game name. Each row gets its header text from the game and a nested adapter that lists that
 * game's bets. Grouping is recomputed from bets on every count and bind, so position indexes into
 * the order both calls see.
 */
package com.belbetec.game.lottery.recommendation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.game.lottery.R

class LotteryRecommendationBetAdapter(
    var bets: List<LotteryRecommendationBet> = emptyList()
) :
    RecyclerView.Adapter<LotteryRecommendationBetAdapter.ViewHolder>() {

    // One row per game, in order of first appearance, holding all bets of that game
    private fun games() = bets.groupBy { it.game.name }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewGameName: TextView = itemView.findViewById(R.id.textViewGameName)
        private val resultsRecycler: RecyclerView = itemView.findViewById(R.id.resultsRecycler)

        @SuppressLint("SetTextI18n")
        fun bind(wager: LotteryRecommendationBet) {
            textViewGameName.setText(wager.game.nameResource)
        }

        fun bindResults(wagers: List<LotteryRecommendationBet>) {
            val resultsAdapter = LotteryRecommendationBetItemAdapter(wagers)

            resultsRecycler.adapter = resultsAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_bet_recommendation,
                parent,
                false
            )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // groupBy keeps keys in order of first appearance, so for bets [DEGI, BORLETTE, DEGI]
        // position 0 gets both DEGI bets and position 1 gets the BORLETTE one.
        val wagers = games().values.toList()[position]

        // Each group holds at least one bet, so first() has a bet to read; only its game is used
        // for the header.
        holder.bind(wagers.first())
        holder.bindResults(wagers)
    }

    override fun getItemCount() = games().count()
}
