/*
 * Renders a column of MinesActionButton instances, one for each state combination, each using a
 * fixed amount of 10, the HTG currency where one is needed, and empty click callbacks. The content
 * is held in a single composable lambda created through composableLambdaInstance with a constant
 * key and tracked = false, so every user of the value gets that same instance. The buttons share
 * nothing but their fixed 120 by 56 dp size.
 */
package com.belbetec.design.mb.component.minesactionbutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency

// Shows the button in each of its states, one below the other.
internal val minesActionButtonStates = composableLambdaInstance(
    key = 1201111046,
    tracked = false
) @Composable {
    // Nine buttons of 56 dp height with eight 8 dp gaps take 9 × 56 + 8 × 8 = 568 dp, or 600 dp
    // once the 16 dp padding is added above and below.
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The first three buttons differ only in their nested State value (Available,
        // NotAvailable, InProgress), so each PlaceBet look can be compared with the same wager.
        MinesActionButton(
            state = MinesActionButtonState.PlaceBet(wager = 10.toBigDecimal(), state = MinesActionButtonState.State.Available),
            onPlaceBetClicked = {},
            onCashOutClicked = {},
            modifier = Modifier
                .size(120.dp, 56.dp)
        )
        MinesActionButton(
            state = MinesActionButtonState.PlaceBet(wager = 10.toBigDecimal(), state = MinesActionButtonState.State.NotAvailable),
            onPlaceBetClicked = {},
            onCashOutClicked = {},
            modifier = Modifier
                .size(120.dp, 56.dp)
        )

        MinesActionButton(
            state = MinesActionButtonState.PlaceBet(wager = 10.toBigDecimal(), state = MinesActionButtonState.State.InProgress),
            onPlaceBetClicked = {},
            onCashOutClicked = {},
            modifier = Modifier
                .size(120.dp, 56.dp)
        )

        // Spectating and BlownAway are passed without arguments, so these states carry no amount
        // or currency.
        MinesActionButton(
            state = MinesActionButtonState.Spectating,
            onPlaceBetClicked = {},
            onCashOutClicked = {},
            modifier = Modifier
                .size(120.dp, 56.dp)
        )

        MinesActionButton(
            state = MinesActionButtonState.BlownAway,
            onPlaceBetClicked = {},
            onCashOutClicked = {},
            modifier = Modifier
                .size(120.dp, 56.dp)
        )

        // YouWon takes a prize together with a currency, unlike PlaceBet, which takes only a
        // wager.
        MinesActionButton(
            state = MinesActionButtonState.YouWon(prize = 10.toBigDecimal(), currency = CurrencyViewCurrency.Currency("HTG")),
            onPlaceBetClicked = {},
            onCashOutClicked = {},
            modifier = Modifier
                .size(120.dp, 56.dp)
        )

        // CashOut goes through the same three nested State values as PlaceBet, each with an amount
        // and a currency.
        MinesActionButton(
            state = MinesActionButtonState.CashOut(cashOutAmount = 10.toBigDecimal(), currency = CurrencyViewCurrency.Currency("HTG"), state = MinesActionButtonState.State.Available),
            onPlaceBetClicked = {},
            onCashOutClicked = {},
            modifier = Modifier
                .size(120.dp, 56.dp)
        )

        MinesActionButton(
            state = MinesActionButtonState.CashOut(cashOutAmount = 10.toBigDecimal(), currency = CurrencyViewCurrency.Currency("HTG"), state = MinesActionButtonState.State.NotAvailable),
            onPlaceBetClicked = {},
            onCashOutClicked = {},
            modifier = Modifier
                .size(120.dp, 56.dp)
        )

        // The callbacks here are empty like all the others, so tapping does nothing and only the
        // look of the in-progress state is shown.
        MinesActionButton(
            state = MinesActionButtonState.CashOut(cashOutAmount = 10.toBigDecimal(), currency = CurrencyViewCurrency.Currency("HTG"), state = MinesActionButtonState.State.InProgress),
            onPlaceBetClicked = {},
            onCashOutClicked = {},
            modifier = Modifier
                .size(120.dp, 56.dp)
        )
    }
}
