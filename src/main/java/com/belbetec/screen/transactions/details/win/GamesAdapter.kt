/*
 * Shows a list of game results as rows of coloured number cells. Each row is built from one of two
 * layouts chosen by the adapter's style, and its holder looks up eleven value and spacer views
 * once. Binding a row runs two passes over the same result type. The first sets which of seven
 * value cells and four spacers are shown and how each visible cell is tinted. The second writes
 * the prize numbers into those cells. In win mode a cell whose prize was not won is tinted grey
 * instead of the game's colour.
 */
package com.belbetec.screen.transactions.details.win

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.base.api.model.app.GameResult
import com.belbetec.screen.R
import com.belbetec.util.setBackgroundTint

/**
 * The adapter reads games directly for both the count and the item at a position, so an empty
 * array shows no rows. style and winMode are fixed for the adapter's lifetime.
 */
class GamesAdapter(
  var games: Array<GameResult> = arrayOf(),
  private val style: Style = Style.DARK,
  private val winMode: Boolean = false
) :
  RecyclerView.Adapter<GamesAdapter.ViewHolder>() {

  /**
   * Picks which of the two row layouts onCreateViewHolder inflates. The default is DARK.
   */
  enum class Style {
    LIGHT, DARK
  }

  /**
   * Caches every child view once per inflated row, so rebinding a recycled row only changes text,
   * visibility and tint. Both row layouts must contain every id looked up here. A missing id would
   * make findViewById return null into a non-null property and fail when the holder is created.
   */
  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val textViewGameName: TextView = itemView.findViewById(R.id.textViewGameName)

    private val imageViewGameLogo: AppCompatImageView =
      itemView.findViewById(R.id.imageViewGameLogo)

    /**
     * The seven value cells fall into groups by prize: 1 to 3 hold first-prize numbers, 4 and 5
     * hold second-prize numbers, and 6 and 7 hold third-prize numbers, as the bind branches assign
     * them.
     */
    private val textViewGameValue1: TextView =
      itemView.findViewById(R.id.textViewGameResultValue1)

    private val textViewGameValue2: TextView =
      itemView.findViewById(R.id.textViewGameResultValue2)

    private val textViewGameValue3: TextView =
      itemView.findViewById(R.id.textViewGameResultValue3)

    private val textViewGameValue4: TextView =
      itemView.findViewById(R.id.textViewGameResultValue4)

    private val textViewGameValue5: TextView =
      itemView.findViewById(R.id.textViewGameResultValue5)

    private val textViewGameValue6: TextView =
      itemView.findViewById(R.id.textViewGameResultValue6)

    private val textViewGameValue7: TextView =
      itemView.findViewById(R.id.textViewGameResultValue7)

    /**
     * Spacers sit between neighbouring value cells. Each game type shows only the ones its visible
     * cells need.
     */
    private val spaceValue1Value2: Space = itemView.findViewById(R.id.spaceValue1Value2)

    private val spaceValue2Value3: Space = itemView.findViewById(R.id.spaceValue2Value3)

    private val spaceValue4Value5: Space = itemView.findViewById(R.id.spaceValue4Value5)

    private val spaceValue6Value7: Space = itemView.findViewById(R.id.spaceValue6Value7)

    /**
     * Colour resource used in win mode for cells whose prize was not won.
     */
    @ColorRes
    private val greyColorRes = com.belbetec.common.R.color.cool_grey

    /**
     * Lays out and tints the row first, then fills the text. Hidden cells are never written, so
     * they can keep a previous row's text while they stay GONE.
     */
    fun bind(gameResult: GameResult) {

      setupCellAccordingToType(gameResult)

      when (gameResult) {
        is GameResult.Degi -> {
          textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
        }
        is GameResult.Borlette -> {
          textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
          // Borlette shows one number per prize, spread across cells 1, 4 and 6.
          textViewGameValue4.text = gameResult.secondPrize.bet1.toString()
          textViewGameValue6.text = gameResult.thirdPrize.bet1.toString()
        }
        is GameResult.Marriage -> {
          // Marriage shows two numbers per prize, filling cells 1 and 2, 4 and 5, and 6 and 7.
          textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
          textViewGameValue2.text = gameResult.firstPrize.bet2.toString()
          textViewGameValue4.text = gameResult.secondPrize.bet1.toString()
          textViewGameValue5.text = gameResult.secondPrize.bet2.toString()
          textViewGameValue6.text = gameResult.thirdPrize.bet1.toString()
          textViewGameValue7.text = gameResult.thirdPrize.bet2.toString()
        }
        is GameResult.TroisChiffres -> {
          textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
        }
        is GameResult.QuatreChiffres12 -> {
          textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
        }
        is GameResult.QuatreChiffres13 -> {
          textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
        }
        is GameResult.QuatreChiffres23 -> {
          textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
        }
        is GameResult.ExtraPlus2Eme -> {
          textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
          // Both ExtraPlus types show a pair of numbers taken from the first prize only.
          textViewGameValue2.text = gameResult.firstPrize.bet2.toString()
        }
        is GameResult.ExtraPlus3Eme -> {
          textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
          textViewGameValue2.text = gameResult.firstPrize.bet2.toString()
        }
        is GameResult.Triple -> {
          // Triple shows three numbers, all from the first prize, in cells 1 to 3.
          textViewGameValue1.text = gameResult.firstPrize.bet1.toString()
          textViewGameValue2.text = gameResult.firstPrize.bet2.toString()
          textViewGameValue3.text = gameResult.firstPrize.bet3.toString()
        }
      }

    }

    /**
     * Shows only the value cells and spacers used by the given game type.
     * Each value cell is tinted with the game color, or grey in win mode
     * when its prize was not won.
     */
    private fun setupCellAccordingToType(gameResult: GameResult) {
      // Every branch sets the visibility of all seven value cells and all four spacers, not only
      // the ones it uses. A recycled row may still carry another game type's layout, and setting
      // all eleven views resets it. Any new branch must do the same.
      when (gameResult) {
        is GameResult.Degi -> {
          // Single-number types use only cell 1 and no spacers.
          textViewGameValue1.visibility = View.VISIBLE

          textViewGameValue2.visibility = View.GONE
          textViewGameValue3.visibility = View.GONE
          textViewGameValue4.visibility = View.GONE
          textViewGameValue5.visibility = View.GONE
          textViewGameValue6.visibility = View.GONE
          textViewGameValue7.visibility = View.GONE

          spaceValue1Value2.visibility = View.GONE
          spaceValue2Value3.visibility = View.GONE
          spaceValue4Value5.visibility = View.GONE
          spaceValue6Value7.visibility = View.GONE

          // The cell is grey only when winMode is true and the prize was not won. When winMode is
          // false, every visible cell gets the game colour whatever the win flags say.
          textViewGameValue1.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
        }
        is GameResult.Borlette -> {

          textViewGameValue1.visibility = View.VISIBLE

          textViewGameValue2.visibility = View.GONE
          textViewGameValue3.visibility = View.GONE

          // Cell 2 is hidden but spacer 1-2 stays visible, so the first-prize cell and the
          // second-prize cell 4 are still kept apart.
          textViewGameValue4.visibility = View.VISIBLE

          textViewGameValue5.visibility = View.GONE

          textViewGameValue6.visibility = View.VISIBLE

          textViewGameValue7.visibility = View.GONE

          spaceValue1Value2.visibility = View.VISIBLE

          spaceValue2Value3.visibility = View.GONE

          spaceValue4Value5.visibility = View.VISIBLE

          spaceValue6Value7.visibility = View.VISIBLE

          // Each prize cell is tinted by its own flag. For example, with winMode true, firstWin
          // true, secondWin false and thirdWin true, cell 1 and cell 6 get the game colour and
          // cell 4 turns grey.
          textViewGameValue1.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )

          textViewGameValue4.setBackgroundTint(
            if (winMode && !gameResult.secondWin) greyColorRes else gameResult.gameType.colorRes
          )

          textViewGameValue6.setBackgroundTint(
            if (winMode && !gameResult.thirdWin) greyColorRes else gameResult.gameType.colorRes
          )
        }
        is GameResult.Marriage -> {

          textViewGameValue1.visibility = View.VISIBLE
          textViewGameValue2.visibility = View.VISIBLE

          textViewGameValue3.visibility = View.GONE

          textViewGameValue4.visibility = View.VISIBLE
          textViewGameValue5.visibility = View.VISIBLE

          textViewGameValue6.visibility = View.VISIBLE
          textViewGameValue7.visibility = View.VISIBLE

          spaceValue1Value2.visibility = View.VISIBLE

          spaceValue2Value3.visibility = View.GONE

          spaceValue4Value5.visibility = View.VISIBLE

          spaceValue6Value7.visibility = View.VISIBLE

          // Both cells of a pair share one win flag, so a pair always turns grey or stays coloured
          // together.
          textViewGameValue1.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
          textViewGameValue2.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )

          textViewGameValue4.setBackgroundTint(
            if (winMode && !gameResult.secondWin) greyColorRes else gameResult.gameType.colorRes
          )
          textViewGameValue5.setBackgroundTint(
            if (winMode && !gameResult.secondWin) greyColorRes else gameResult.gameType.colorRes
          )

          textViewGameValue6.setBackgroundTint(
            if (winMode && !gameResult.thirdWin) greyColorRes else gameResult.gameType.colorRes
          )
          textViewGameValue7.setBackgroundTint(
            if (winMode && !gameResult.thirdWin) greyColorRes else gameResult.gameType.colorRes
          )
        }
        is GameResult.TroisChiffres -> {
          textViewGameValue1.visibility = View.VISIBLE

          textViewGameValue2.visibility = View.GONE
          textViewGameValue3.visibility = View.GONE
          textViewGameValue4.visibility = View.GONE
          textViewGameValue5.visibility = View.GONE
          textViewGameValue6.visibility = View.GONE
          textViewGameValue7.visibility = View.GONE

          spaceValue1Value2.visibility = View.GONE
          spaceValue2Value3.visibility = View.GONE

          spaceValue4Value5.visibility = View.GONE
          spaceValue6Value7.visibility = View.GONE

          textViewGameValue1.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
        }
        is GameResult.QuatreChiffres12 -> {
          textViewGameValue1.visibility = View.VISIBLE

          textViewGameValue2.visibility = View.GONE
          textViewGameValue3.visibility = View.GONE
          textViewGameValue4.visibility = View.GONE
          textViewGameValue5.visibility = View.GONE
          textViewGameValue6.visibility = View.GONE
          textViewGameValue7.visibility = View.GONE

          spaceValue1Value2.visibility = View.GONE
          spaceValue2Value3.visibility = View.GONE
          spaceValue4Value5.visibility = View.GONE
          spaceValue6Value7.visibility = View.GONE

          textViewGameValue1.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
        }
        is GameResult.QuatreChiffres13 -> {
          textViewGameValue1.visibility = View.VISIBLE

          textViewGameValue2.visibility = View.GONE
          textViewGameValue3.visibility = View.GONE
          textViewGameValue4.visibility = View.GONE
          textViewGameValue5.visibility = View.GONE
          textViewGameValue6.visibility = View.GONE
          textViewGameValue7.visibility = View.GONE

          spaceValue1Value2.visibility = View.GONE
          spaceValue2Value3.visibility = View.GONE
          spaceValue4Value5.visibility = View.GONE
          spaceValue6Value7.visibility = View.GONE

          textViewGameValue1.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
        }
        is GameResult.QuatreChiffres23 -> {
          textViewGameValue1.visibility = View.VISIBLE

          textViewGameValue2.visibility = View.GONE
          textViewGameValue3.visibility = View.GONE
          textViewGameValue4.visibility = View.GONE
          textViewGameValue5.visibility = View.GONE
          textViewGameValue6.visibility = View.GONE
          textViewGameValue7.visibility = View.GONE

          spaceValue1Value2.visibility = View.GONE
          spaceValue2Value3.visibility = View.GONE
          spaceValue4Value5.visibility = View.GONE
          spaceValue6Value7.visibility = View.GONE

          textViewGameValue1.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
        }
        is GameResult.ExtraPlus2Eme -> {

          textViewGameValue1.visibility = View.VISIBLE
          textViewGameValue2.visibility = View.VISIBLE

          textViewGameValue3.visibility = View.GONE
          textViewGameValue4.visibility = View.GONE
          textViewGameValue5.visibility = View.GONE
          textViewGameValue6.visibility = View.GONE
          textViewGameValue7.visibility = View.GONE

          spaceValue1Value2.visibility = View.VISIBLE
          spaceValue2Value3.visibility = View.GONE
          spaceValue4Value5.visibility = View.GONE
          spaceValue6Value7.visibility = View.GONE

          // Both ExtraPlus cells depend only on firstWin.
          textViewGameValue1.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
          textViewGameValue2.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
        }
        is GameResult.ExtraPlus3Eme -> {

          textViewGameValue1.visibility = View.VISIBLE
          textViewGameValue2.visibility = View.VISIBLE

          textViewGameValue3.visibility = View.GONE
          textViewGameValue4.visibility = View.GONE
          textViewGameValue5.visibility = View.GONE
          textViewGameValue6.visibility = View.GONE
          textViewGameValue7.visibility = View.GONE

          spaceValue1Value2.visibility = View.VISIBLE
          spaceValue2Value3.visibility = View.GONE
          spaceValue4Value5.visibility = View.GONE
          spaceValue6Value7.visibility = View.GONE

          textViewGameValue1.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
          textViewGameValue2.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
        }
        is GameResult.Triple -> {

          textViewGameValue1.visibility = View.VISIBLE
          textViewGameValue2.visibility = View.VISIBLE
          textViewGameValue3.visibility = View.VISIBLE

          textViewGameValue4.visibility = View.GONE
          textViewGameValue5.visibility = View.GONE
          textViewGameValue6.visibility = View.GONE
          textViewGameValue7.visibility = View.GONE

          spaceValue1Value2.visibility = View.VISIBLE
          spaceValue2Value3.visibility = View.VISIBLE

          spaceValue4Value5.visibility = View.GONE
          spaceValue6Value7.visibility = View.GONE

          // All three Triple cells depend on firstWin alone, so in win mode they are either all
          // coloured or all grey.
          textViewGameValue1.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
          textViewGameValue2.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
          textViewGameValue3.setBackgroundTint(
            if (winMode && !gameResult.firstWin) greyColorRes else gameResult.gameType.colorRes
          )
        }
      }

      // Name, logo and logo tint come from the game type and are set for every result after the
      // type-specific branch.
      textViewGameName.setText(gameResult.gameType.nameRes)

      // The logo always gets the game colour. Win mode affects only the value cells.
      imageViewGameLogo.setBackgroundTint(gameResult.gameType.colorRes)
      imageViewGameLogo.setImageResource(gameResult.gameType.logoRes)

    }
  }

  /**
   * viewType is not used, so every row of one adapter comes from the same layout, chosen by style.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    val view =
      when (style) {
        // Giving a choice between light/dark versions of layout
        Style.LIGHT -> inflater.inflate(R.layout.item_game_light, parent, false)
        // attachToRoot is false because RecyclerView attaches the returned view to the parent
        // itself. The parent is still passed so the layout's params are resolved against it.
        Style.DARK -> inflater.inflate(R.layout.item_game_dark, parent, false)
      }

    // The holder's view lookups run here, once per inflated view, not on each bind.
    return ViewHolder(view)
  }

  /**
   * position is expected to be within 0 until games.size, the count reported by getItemCount. An
   * index outside that range would throw from the array access.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = games[position]
    holder.bind(item)
  }

  /**
   * Reads the current array each time it is called, so assigning a new array to games changes the
   * count reported from then on.
   */
  override fun getItemCount(): Int {
    return games.size
  }
}
