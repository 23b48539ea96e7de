/*
 * Wraps a Compose booster-bet entry UI in a FrameLayout so view-based screens can host it. Callers
 * push the bet, multipliers and currency into the public state flows. The ComposeView built in
 * init collects them and recomposes on each change, drawing nothing while bet is null. Taps go
 * back out through the nullable callbacks, and each is given the bet on screen.
 */
package com.belbetec.game.soccer.screen.cart.booster

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.game.soccer.screen.cart.booster.compose.SoccerBoosterNumberEnterCompose
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteConfigHolder
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteMultiplierHolder
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet

import java.math.BigDecimal

import kotlinx.coroutines.flow.MutableStateFlow

class AddNewBoosterBetView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val bet = MutableStateFlow<SoccerBoosterBet?>(null)
    /**
     * Starts at one for all three values until a caller sets it.
     */
    val multipliers = MutableStateFlow<BorletteMultiplierHolder>(
        BorletteConfigHolder(BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE)
    )
    var currency = MutableStateFlow<CurrencyViewCurrency>(
        CurrencyViewCurrency.Points
    )

    /**
     * If no callback is set, the safe call skips it, so the tap is ignored.
     */
    var onActionClicked: ((SoccerBoosterBet, String?) -> Unit)? = null

    var onNumberAddRequested: ((SoccerBoosterBet, String) -> Unit)? = null

    var onWagerEditRequested: ((SoccerBoosterBet) -> Unit)? = null

    init {
        // Lets transitions animate this layout as one unit instead of animating its children.
        isTransitionGroup = true

        val view = ComposeView(context)
        view.setContent {
            val betState = bet.collectAsState(initial = null)
            val multipliersState = multipliers.collectAsState(BorletteConfigHolder(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO))
            val curr = currency.collectAsState(CurrencyViewCurrency.Points)
            // A blank alias is sent as null, and others are left-padded to two digits: "7" becomes
            // "07", while "123" is unchanged.
            betState.value?.let { bet ->
                SoccerBoosterNumberEnterCompose(
                    bet = bet,
                    currency = curr.value,
                    multipliers = multipliersState.value,
                    onActionButtonClicked = { alias ->
                        if (alias.isNotBlank())
                            onActionClicked?.invoke(bet, alias.padStart(2, '0'))
                        else
                            onActionClicked?.invoke(bet, null)
                    },
                    onEditZoneClicked = {
                        onWagerEditRequested?.invoke(bet)
                    }
                )
            }
        }

        addView(view)
    }
}
