/*
 * Vertical list of odds lines that shows either a full list or a shorter preview, picked by
 * showMore. submitData stores both lists and update pushes the one matching the current mode to
 * the adapter. A show-more click flips the mode, reports it and re-submits. Odd clicks are
 * forwarded to onOddClicked, and updateBetsInCart passes the adapter only the cart bets for this
 * fixtureId.
 */
package com.belbetec.game.soccer.view.bet

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.decoration.RecyclerViewVerticalMargin
import com.belbetec.game.soccer.data.manager.cart.CartBet

class OddListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =
        null, defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    var fixtureId: Int? = null
    var onOddClicked: ((OddInfo) -> Unit)? = null
    var onShowMoreChanged: ((Boolean) -> Unit)? = null
    /**
     * Setting this directly does not refresh the list until the next submitData or show-more
     * click.
     */
    var showMore = false
    private val adapterLines = BetSelectorAdapter()
    private var linesPreview: List<OddListLine> = emptyList()
    private var lines: List<OddListLine> = emptyList()

    init {
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        addItemDecoration(
            RecyclerViewVerticalMargin(
                resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_8),
                false
            )
        )
        adapterLines.setOnOddClickListener {
            onOddClicked?.invoke(it)
        }
        adapterLines.setOnShowMoreClickListener {
            // Flipped before the callback and update so both see the new mode.
            showMore = !showMore
            onShowMoreChanged?.invoke(showMore)
            update()
        }
        adapter = adapterLines
    }

    fun updateBetsInCart(betsInCart: List<CartBet>) {
        // With fixtureId still null, every bet with a non-null fixtureId is dropped.
        val fixtureId = this.fixtureId
        adapterLines.submitBets(betsInCart.filter { fixtureId == it.fixtureId })
    }

    fun submitData(lines: List<OddListLine>, linesPreview: List<OddListLine>) {
        // Both lists are kept so a later toggle can switch modes without the caller re-submitting.
        this.lines = lines
        this.linesPreview = linesPreview
        update()
    }

    private fun update() {
        if (showMore) {
            adapterLines.submitData(lines)
        } else {
            adapterLines.submitData(linesPreview)
        }
    }

}
