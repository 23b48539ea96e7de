/*
 * Keeps composable lambdas as values inside two objects. The icon lambdas draw fixed Material
 * icons with theme tints. The sample lambdas pass hard-coded currency, amounts and SoccerBet data
 * to the cart, bet item and footer composables. Because each lambda is a property of an object, it
 * is created once, when its object is first used. After that, every caller gets the same instance
 * instead of a new lambda on each recomposition.
 */
package com.belbetec.game.soccer.screen.cart.single.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.data.manager.cart.CartStateCombined
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import java.math.BigDecimal
import java.util.Date

/** Shared composable lambdas of the solo cart screen: icons and preview content. */
internal object SoccerSoloCartComposableSingletons {
    /**
     * The null contentDescription gives the icon no text for accessibility services. Any label
     * must come from the element that hosts it. The tint comes from the theme's soccerDeleteButton
     * color, so changing that color in LotoColor changes this icon too.
     */
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            tint = LotoColor.soccerDeleteButton
        )
    }

    /**
     * Like deleteIcon, it has no accessibility text of its own. It uses the AddCircleOutline
     * vector, tinted with the theme's lotoGreen.
     */
    internal val addIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.AddCircleOutline,
            contentDescription = null,
            tint = LotoColor.lotoGreen
        )
    }

    /**
     * Draws the same icon as deleteIcon but is a separate value, so changing one does not change the
     * other.
     */
    internal val secondDeleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            tint = LotoColor.soccerDeleteButton
        )
    }

    // Sample cart with three bets
    internal val sampleCart: @Composable () -> Unit = {
        SoccerSoloBetsCartView(
            CartStateCombined(
                SoccerCartType.Solo,
                CartState.PickingBets
            ),
            true,
            List(3) { index ->
                SoccerBet(index.toLong(), SportOddResponse(1L, null, "Player Name", null, null, null, Market.THREE_WAY_RESULT_SECOND_HALF, null, BigDecimal.TEN, BigDecimal.TEN, true, null, false, null), 1, "Hello World - Title", "Hello World - Cart Title $index", BigDecimal.valueOf(10.0), "Hello World - Group Title", "Team Home", "Team Away", Date(), BigDecimal.valueOf(10.0), "UUID", null, 1, "soccer")
            },
            null,
            {},
            {},
            {},
            CurrencyViewCurrency.Points
        )
    }

    // Sample single bet with checkout info
    internal val sampleBetItem: @Composable () -> Unit = {
        SoccerSoloBetItemView(
            SoccerBet(-1L, SportOddResponse(1L, null, "Player Name", null, null, null, Market.THREE_WAY_RESULT_SECOND_HALF, null, BigDecimal.TEN, BigDecimal.TEN, true, null, false, null), 1, "Hello World - Title", "Hello World - Cart Title", BigDecimal.valueOf(10.0), "Hello World - Group Title", "Team Home", "Team Away", Date(), BigDecimal.valueOf(10.0), "UUID", SoccerBet.CheckoutInfo(null, SoccerCheckoutBetStatus.ODD_CHANGED, null, SoccerCheckoutStatus.ACCEPTED, null), 1, "soccer"),
            null,
            {},
            {},
            {},
            CurrencyViewCurrency.Points
        )
    }
}

/** Shared composable lambdas of the solo cart footer: preview content. */
internal object SoccerSoloCartFooterComposableSingletons {
    /**
     * The arguments are positional, so what the two true flags and the two amounts mean depends on
     * the parameter order of SoccerSoloCartFooterContent. Reordering those parameters would
     * silently change this sample. The currency is the code "HTG", and the amounts are 100 and
     * 200.
     */
    internal val sampleFooter: @Composable () -> Unit = {
        SoccerSoloCartFooterContent(
            true,
            CurrencyViewCurrency.Currency("HTG"),
            BigDecimal(100),
            BigDecimal(200),
            true
        )
    }

    /**
     * It uses the same currency and the same two amounts as sampleFooter but takes no flags.
     * Rendering both shows the accepted footer against the regular footer with identical figures.
     */
    internal val sampleAcceptedFooter: @Composable () -> Unit = {
        SoccerSoloCartFooterContentAccepted(
            CurrencyViewCurrency.Currency("HTG"),
            BigDecimal(100),
            BigDecimal(200)
        )
    }
}
