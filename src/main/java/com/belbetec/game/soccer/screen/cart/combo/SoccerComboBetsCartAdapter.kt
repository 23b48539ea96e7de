/*
 * Shows combo bet items in a RecyclerView and draws each row's state and multiplier-change arrow.
 * updateOdds diffs the held list against the new one, swaps it in and dispatches the changes, so
 * onBindViewHolder hands each item to ViewHolder.bind. bind sets a base look from isInCombo, lets
 * the item's reason and checkout bet status override it, and wires the action button to
 * onOddActionRequested. The change arrow comes from checkoutInfo.updatedOdd when checkoutInfo is
 * present. Otherwise it comes from the multiplier remembered per fixture and bet in
 * betsMultiplierDiffStorage, which every holder of the adapter shares.
 */
package com.belbetec.game.soccer.screen.cart.combo

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.util.toMultiplierFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsMultiplierDiffStorage
import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import java.math.BigDecimal

class SoccerComboBetsCartAdapter(
    private val onOddViewRequested: (SoccerComboBetItem) -> Unit,
    private val onOddActionRequested: (SoccerComboBetItem) -> Unit
) : RecyclerView.Adapter<SoccerComboBetsCartAdapter.ViewHolder>() {

    /**
     * Current rows. Only updateOdds replaces this list, and getItemCount and onBindViewHolder read
     * it by position.
     */
    private var odds: List<SoccerComboBetItem> = emptyList()

    /**
     * There is one storage per adapter, so the last seen multiplier of a fixture and bet outlives
     * view recycling and is shared by every holder.
     */
    private val betsMultiplierDiffStorage = SoccerBetsMultiplierDiffStorage()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_soccer_combo_bet, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val odd = odds[position]
        holder.bind(odd)
    }

    override fun getItemCount(): Int = odds.size

    /**
     * The diff from the old list to newOdds is computed on the calling thread before the swap.
     * odds must already hold newOdds when updates are dispatched, because the binds they cause
     * read it by position.
     */
    fun updateOdds(newOdds: List<SoccerComboBetItem>) {
        val diffCallback = SoccerComboBetsDiffCallback(odds, newOdds)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        odds = newOdds
        diffResult.dispatchUpdatesTo(this)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewReceiptNote: TextView = itemView.findViewById(R.id.textViewReceiptNote)
        private val textViewMultiplier: TextView = itemView.findViewById(R.id.textViewOddMultiplier)
        private val textViewEvent: TextView = itemView.findViewById(R.id.textViewEvent)
        private val buttonAction: ImageButton = itemView.findViewById(R.id.buttonAction)
        private val leftIndicator = itemView.findViewById<View>(R.id.viewLeftIndicator)
        private val imageViewError = itemView.findViewById<View>(R.id.imageViewError)
        private val imageViewMultiplierDiff = itemView.findViewById<ImageView>(R.id.imageViewMultiplierDiff)
        private val imageViewMultiplierLocker = itemView.findViewById<ImageView>(R.id.imageViewMultiplierLocker)

        /**
         * Handler on the main looper, owned by this holder. cleanDrawable is posted through it
         * with a delay, so an arrow caused by a stored-multiplier change goes back to invisible.
         */
        private val handler = Handler(Looper.getMainLooper())
        private val cleanDrawable = Runnable { imageViewMultiplierDiff.visibility = View.INVISIBLE }

        /**
         * Runs in the itemView scope, so context is the row's context. Later blocks overwrite
         * views set by earlier ones, so the order of the blocks decides the row's final look.
         */
        fun bind(odd: SoccerComboBetItem) = with(itemView) {

            textViewReceiptNote.text = odd.receiptNote

            textViewEvent.text = context.getString(
                R.string.soccer_home_team_versus_away_team,
                odd.teamHome,
                odd.teamAway
            )

            textViewMultiplier.text = odd.multiplier.toMultiplierFormat()

            val reason = odd.reason

            // Base look from combo membership. An item in the combo gets a cancel action and an
            // accent indicator; any other item gets an add action and the locked multiplier
            // background.
            if (odd.isInCombo) {
                leftIndicator.setBackgroundResource(R.color.soccer_accent)
                buttonAction.setImageResource(com.belbetec.playerapp.base.R.drawable.ic_cancel_black_24dp)
                ContextCompat.getColor(context, R.color.soccer_odd_action_color).let {
                    buttonAction.imageTintList = ColorStateList.valueOf(it)
                }
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart)
            } else {
                leftIndicator.setBackgroundResource(com.belbetec.playerapp.base.R.color.soccer_grey_lighter2)
                buttonAction.setImageResource(com.belbetec.playerapp.base.R.drawable.ic_baseline_add_circle_outline_24)
                ContextCompat.getColor(context, R.color.soccer_accent).let {
                    buttonAction.imageTintList = ColorStateList.valueOf(it)
                }
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked)
            }

            // Rejected overrides the base look: error indicator and icon, a lock over a cleared
            // multiplier, and no action button. The checkout status is not consulted in this case.
            if (reason == SoccerComboBetItem.Reason.Rejected) {
                leftIndicator.setBackgroundResource(R.drawable.left_inficator_error)
                imageViewError.visibility = View.VISIBLE
                buttonAction.visibility = View.GONE
                textViewMultiplier.setBackgroundResource(R.drawable.background_ticket_multiplier_cart_locked_dark)
                imageViewMultiplierLocker.visibility = View.VISIBLE
                textViewMultiplier.text = ""
            } else {
                // Accepted only recolors the indicator; every other non-rejected reason keeps the
                // base indicator set above.
                if (reason == SoccerComboBetItem.Reason.Accepted) {
                    leftIndicator.setBackgroundResource(com.belbetec.common.R.color.cool_green)
                }
                imageViewError.visibility = View.GONE
                imageViewMultiplierLocker.visibility = View.GONE
                textViewMultiplier.setTextColor(ContextCompat.getColor(context, R.color.soccer_grey_dark))

                // Action button visibility follows the checkout status. ACCEPTED and REJECTED
                // remove the button and ODD_CHANGED hides it but keeps its space. The other listed
                // statuses, or a missing checkoutInfo, show it.
                when (odd.checkoutInfo?.betStatus) {
                    SoccerCheckoutBetStatus.ACCEPTED -> {
                        buttonAction.visibility = View.GONE
                    }
                    SoccerCheckoutBetStatus.REJECTED -> {
                        buttonAction.visibility = View.GONE
                    }
                    SoccerCheckoutBetStatus.ODD_CHANGED -> {
                        buttonAction.visibility = View.INVISIBLE
                    }
                    SoccerCheckoutBetStatus.CASHED_OUT -> {
                        buttonAction.visibility = View.VISIBLE
                    }
                    SoccerCheckoutBetStatus.UNKNOWN -> {
                        buttonAction.visibility = View.VISIBLE
                    }
                    SoccerCheckoutBetStatus.REFUNDED -> {
                        buttonAction.visibility = View.VISIBLE
                    }
                    SoccerCheckoutBetStatus.CONFIRMING_ODD -> {
                        buttonAction.visibility = View.VISIBLE
                    }
                    SoccerCheckoutBetStatus.PROCESSED -> {
                        buttonAction.visibility = View.VISIBLE
                    }
                    null -> {
                        buttonAction.visibility = View.VISIBLE
                    }
                    else -> {}

                }
            }

            // The listener is set on every bind, so a recycled holder acts on the item it now
            // shows.
            buttonAction.setOnClickListener {
                onOddActionRequested.invoke(odd)
            }

            if (odd.checkoutInfo != null) {
                // Positive diff means the checkout odd is above the shown multiplier. For example,
                // updatedOdd 2.5 against multiplier 2.0 gives 0.5 and the drop-up icon. This
                // arrow has no timed hide.
                val diff = (odd.checkoutInfo?.updatedOdd?.minus(odd.multiplier)) ?: BigDecimal.ZERO
                if (diff.compareTo(BigDecimal.ZERO) > 0) {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                } else if (diff.compareTo(BigDecimal.ZERO) < 0) {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE
                } else {
                    imageViewMultiplierDiff.visibility = View.INVISIBLE
                }
            } else {
                // Compare with the multiplier stored at the last bind, then remember the current one
                val key = FixtureOddKey(fixtureId = odd.fixtureId, oddId = odd.betId)
                // This is null on the first bind of a key, which gives a zero diff and leaves the
                // arrow as it was.
                val previous = betsMultiplierDiffStorage.getDifference(key)
                val diff = previous?.minus(odd.multiplier) ?: BigDecimal.ZERO
                betsMultiplierDiffStorage.setDifference(key, odd.multiplier)
                // Here the diff is previous minus current, so a positive value is a drop. For
                // example, stored 2.0 and now 1.8 gives 0.2, which shows the down arrow and hides
                // it 3000 ms later.
                if (diff.compareTo(BigDecimal.ZERO) > 0) {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE

                    // Cancels any pending hide, so a second quick change still gets its full 3000
                    // ms.
                    this@ViewHolder.handler.removeCallbacks(cleanDrawable)
                    this@ViewHolder.handler.postDelayed(cleanDrawable, 3000)
                } else if (diff.compareTo(BigDecimal.ZERO) < 0) {
                    imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    imageViewMultiplierDiff.visibility = View.VISIBLE

                    this@ViewHolder.handler.removeCallbacks(cleanDrawable)
                    this@ViewHolder.handler.postDelayed(cleanDrawable, 3000)
                }
            }

        }

    }

}
