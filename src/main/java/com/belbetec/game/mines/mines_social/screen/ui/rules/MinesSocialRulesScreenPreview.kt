/*
 * Shows the mines social rules screen in a Compose preview with fixed sample inputs: at most five
 * bets, ten coins per tile, four identical mine payouts, one opened-tile payout, 16 dp padding and
 * HTG currency.
 */
package com.belbetec.game.mines.mines_social.screen.ui.rules

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency.Currency
import com.belbetec.playerapp.base.api.model.mines.MinesSocialConfigurationResponse.Payout

import java.math.BigDecimal.TEN

@BelbetecPreview
@Composable
internal fun rulesScreenPreview() {
    // Four equal Payout entries are spread into a list, so the preview has several mine payout
    // rows.
    val payouts = arrayOf(Payout(TEN, 10), Payout(TEN, 10), Payout(TEN, 10), Payout(TEN, 10))

    return MinesSocialRulesScreen(
        maxBets = 5,
        maxCoinsPerTile = 10,
        minesPayouts = listOf(*payouts),
        openedTilePayouts = listOf(TEN),
        stepPercentage = TEN,
        paddingValues = PaddingValues(16.dp),
        currency = Currency("HTG")
    )
}
