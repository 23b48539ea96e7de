/*
 * Shows the fixed list of game types in a RecyclerView, one inflated item row per entry. Each
 * ViewHolder looks up its views once and refills them on every bind. The row whose game type
 * matches selectedGame shows an arrow. A tap reports that row's GameType to onClickListener.
 */
package com.belbetec.game.lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.app.GameTypeSelectorItem
import com.belbetec.util.setBackgroundTint

/**
 * RecyclerView adapter for game types list
 */
class LotteryGameTypesAdapter(
    private val games: List<GameTypeSelectorItem>,
    val selectedGame: GameTypeSelectorItem,
    private val onClickListener: (GameType) -> Unit
) : RecyclerView.Adapter<LotteryGameTypesAdapter.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; passing the parent still
     * gives the layout its parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_lottery_game, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(games[position])

    override fun getItemCount() = games.size

    /**
     * Like onBindViewHolder, this indexes the list directly, so a position outside 0 until size
     * throws.
     */
    fun getItem(position: Int) = games[position]

    /**
     * ViewHolder for game type item
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewGameName: TextView = itemView.findViewById(R.id.textViewGameName)
        private val imageViewGameLogo: AppCompatImageView = itemView.findViewById(R.id.imageViewGameLogo)
        private val bulletView: View = itemView.findViewById(R.id.bullet)
        private val buttonView: View = itemView.findViewById(R.id.buttonView)
        private val imageViewArrow: View = itemView.findViewById(R.id.imageViewArrow)

        fun bind(gameTypeSelectorItem: GameTypeSelectorItem) {
            val gameType = gameTypeSelectorItem.gameType

            // Compares game types rather than item instances, so a different selector object with
            // the same type still shows the arrow.
            imageViewArrow.isVisible = selectedGame.gameType == gameType
            textViewGameName.setText(gameType.nameRes)
            imageViewGameLogo.setImageResource(gameType.logoRes)
            // The row's button gets the game's own color, applied over the shared game-to-play
            // background drawable.
            buttonView.setBackgroundTint(
                gameType.colorRes,
                com.belbetec.playerapp.base.R.drawable.game_to_play_background
            )

            // A subColorRes of 0 or below means the game has no second color, so the bullet is
            // hidden. Any positive resource id shows it, tinted over the badge drawable.
            if (gameType.subColorRes > 0) {
                bulletView.isVisible = true
                bulletView.setBackgroundTint(
                    gameType.subColorRes,
                    com.belbetec.playerapp.base.R.drawable.bet_badge_background
                )
            } else {
                // Holders are recycled, so the bullet has to be hidden explicitly here. Otherwise
                // a row could keep the bullet from the game it showed before.
                bulletView.isGone = true
            }

            // The listener is replaced on each bind, so a recycled row reports the game type it
            // now shows.
            itemView.setOnClickListener { onClickListener(gameType) }
        }
    }
}
