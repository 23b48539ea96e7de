/*
 * Shows the list of game types in a RecyclerView. Each row gets the game's name, logo and colors,
 * and an arrow when it matches the game given at construction. Tapping a row passes its GameType
 * to the supplied callback.
 */
package app.screen.placeabet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.util.setBackgroundTint

import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.app.GameTypeSelectorItem
import com.belbetec.playerapp.R

class GameTypesAdapter(
        private val games: List<GameTypeSelectorItem>,
        val selectedGame: GameTypeSelectorItem,
        private val onClickListener: (GameType) -> Unit
) :
    RecyclerView.Adapter<GameTypesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The third argument is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_game, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun getItemCount() = games.size

    fun getItem(position: Int) = games[position]

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewGameName = itemView.findViewById<TextView>(R.id.textViewGameName)
        private val imageViewGameLogo = itemView.findViewById<AppCompatImageView>(com.belbetec.keno.R.id.imageViewGameLogo)
        private val bulletView = itemView.findViewById<View>(R.id.bullet)
        private val buttonView = itemView.findViewById<View>(R.id.buttonView)
        private val imageViewArrow = itemView.findViewById<View>(R.id.imageViewArrow)

        fun bind(gameTypeSelectorItem: GameTypeSelectorItem) {
            val gameType = gameTypeSelectorItem.gameType
            // Rows are matched by game type, not by item identity, so an equal type in another
            // item also shows the arrow.
            imageViewArrow.isVisible = selectedGame.gameType  == gameType
            textViewGameName.setText(gameType.nameRes)
            imageViewGameLogo.setImageResource(gameType.logoRes)
            buttonView.setBackgroundTint(gameType.colorRes, com.belbetec.base.R.drawable.game_to_play_background)
            // A subColorRes of zero or less means the game has no secondary color, and the bullet
            // is hidden.
            if (gameType.subColorRes > 0) {
                bulletView.isVisible = true
                bulletView.setBackgroundTint(gameType.subColorRes, com.belbetec.base.R.drawable.bet_badge_background)
            } else {
                bulletView.isVisible = false
            }
            // The listener is set again on every bind because holders are recycled, so it always
            // reports the game shown in the row.
            itemView.setOnClickListener {
                onClickListener(gameType)
            }
        }
    }
}
