/*
 * Adapts the game selector list: the adapter holds the games, the selected game type and a lock
 * flag. updateGames and selectGame redraw every row. scrollTo only turns a game type into a
 * position for the host to scroll to. Each row's bind reads the selection and the lock at bind
 * time or tap time.
 */
package com.belbetec.game.lottery.game

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.config.GameType
import com.belbetec.game.lottery.databinding.ItemPlaceABetGameSelectorBinding
import com.belbetec.util.setBackgroundTint

/**
 * The horizontal list of games on the bet screen. One game is checked at a time; while the form is
 * locked, taps are ignored.
 */
class PlaceABetGameListAdapter(
    private val onGameSelected: (LotteryGame) -> Unit,
    private val onGameScrollTo: (Int) -> Unit,
) : RecyclerView.Adapter<PlaceABetGameListAdapter.ViewHolder>() {

    private var games: List<LotteryGame> = emptyList()
    /**
     * Starts as null, so no row is checked until selectGame is called.
     */
    private var selectedGameType: GameType? = null
    private var locked = false

    @SuppressLint("NotifyDataSetChanged")
    fun updateGames(games: List<LotteryGame>) {
        this.games = games
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectGame(gameType: GameType) {
        // Selecting the game that is already selected returns early, skipping a full redraw.
        if (selectedGameType == gameType) return
        selectedGameType = gameType
        notifyDataSetChanged()
    }

    fun scrollTo(gameType: GameType) {
        // indexOfFirst gives -1 when the game is not listed, and then nothing scrolls.
        val position = games.indexOfFirst { it.gameType == gameType }
        if (position >= 0) onGameScrollTo(position)
    }

    fun setLocked(locked: Boolean) {
        // No redraw is needed here, because each row reads this flag only when it is tapped.
        this.locked = locked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPlaceABetGameSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(games[position])

    override fun getItemCount(): Int = games.size

    inner class ViewHolder(private val binding: ItemPlaceABetGameSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(game: LotteryGame) {
            val gameType = game.gameType
            // Exactly one row is checked at most, since each row compares its own type with the
            // single selected one.
            binding.root.isChecked = gameType == selectedGameType
            binding.textViewTitle.setText(gameType.nameRes)
            // A resource id above 0 means the game has a sub title; 0 hides the line.
            binding.textViewSubGameTitle.isVisible = gameType.subSubNameRes > 0
            if (gameType.subSubNameRes > 0) binding.textViewSubGameTitle.setText(gameType.subSubNameRes)
            binding.textViewGameMultiplayer.text = game.multipliers
            binding.backgroundTop.setBackgroundTint(gameType.colorRes)
            // For example, a subColorRes of 0 gives the bottom the same colour as the top.
            binding.backgroundBottom.setBackgroundTint(
                if (gameType.subColorRes > 0) gameType.subColorRes else gameType.colorRes
            )
            // The listener is set again on every bind, so a recycled row always reports its
            // current game.
            binding.root.setOnClickListener {
                // The lock is read at the moment of the tap, so locking takes effect without
                // rebinding any row.
                if (!locked) onGameSelected(game)
            }
        }
    }
}
