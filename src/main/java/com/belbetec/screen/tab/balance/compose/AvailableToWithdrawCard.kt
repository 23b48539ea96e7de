/*
 * Draws the balance-tab card that shows the amount ready to withdraw, with its currency, above two
 * buttons for cash transactions and withdrawal. The card holds no state. It reads the amount from
 * the given response once per composition and turns it into a formatted label and one enabled flag
 * for both buttons. Clicks are not handled here: each button passes a TabBalanceAction value to
 * the caller's action callback.
 */
package com.belbetec.screen.tab.balance.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.auth.api.model.BalanceDetailsResponse
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orZero
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import com.belbetec.screen.R

import java.math.BigDecimal

/**
 * Stateless: recomposing with a new response or currency is the only way the amount and button
 * state change. The caller owns what each emitted action does.
 */
@Composable
fun AvailableToWithdrawCard(
    currency: CurrencyViewCurrency,
    response: BalanceDetailsResponse?,
    action: (TabBalanceAction) -> Unit
) {
    // A null response reaches orZero() as a null amount, so the card still renders with no data
    // loaded.
    val readyToWithdraw = response?.readyToWithdraw.orZero()
    // Both buttons are only active when there is something to withdraw
    val isWithdrawEnable = readyToWithdraw > BigDecimal.ZERO
    // The rounded surfaceVariant background is drawn before fillMaxWidth, so it covers the card's
    // full width and height.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // contentDescription is null, so screen readers skip the icon and rely on the label
            // beside it.
            Icon(
                painter = painterResource(R.drawable.ic_balance_available_to_withdraw),
                modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = stringResource(R.string.ready_to_withdraw),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp
                ),
                style = TextStyle(
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    letterSpacing = 0.75.sp,
                    lineHeight = 17.sp,
                )
            )
            // The amount row is nested inside the header Row after the icon and label, so its
            // width is whatever those two leave over.
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the amount all width not used by CurrencyViewCompose, and
                // TextAlign.End keeps it flush against the currency. maxLines = 1 with font sizes
                // from 14 to 28 sp bounds how a long amount is set within that width.
                AutoSizeText(
                    text = readyToWithdraw.moneyOrZeroFormatted(),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 0.dp, top = 16.dp)
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(400),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 28.sp,
                        lineHeight = 36.sp,
                        textAlign = TextAlign.End
                    ),
                    minFontSize = 14.sp,
                    maxFontSize = 28.sp,
                    maxLines = 1
                )
                CurrencyViewCompose(
                    currency,
                    Modifier.padding(
                        end = 16.dp,
                        top = 16.dp,
                    ),
                    MaterialTheme.colorScheme.onSurface
                )
            }
        }

        // The buttons sit in their own full-width Row below the header, separated by 16 dp of top
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The click only emits OnCashTransactionsButtonPressed. It shares isWithdrawEnable
            // with the withdraw button, so a zero balance also blocks this screen path.
            TextButton(
                onClick = { action(TabBalanceAction.OnCashTransactionsButtonPressed) },
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary),
                enabled = isWithdrawEnable,
                modifier = Modifier.padding(
                    start = 8.dp,
                    bottom = 8.dp
                )
            ) {
                Text(
                    text = stringResource(R.string.cash_transactions)
                )
            }
            // The weighted Spacer takes all free width, pinning the cash-transactions button to
            // the left edge and the withdraw button to the right.
            Spacer(modifier = Modifier.weight(1f))
            // Enabled only when the amount compares above BigDecimal.ZERO. compareTo ignores
            // scale, so an amount of 0.00 still disables the button, while 0.01 enables it.
            Button(
                onClick = { action(TabBalanceAction.OnWithdrawButtonPressed) },
                enabled = isWithdrawEnable,
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 8.dp,
                    bottom = 8.dp
                )
            ) {
                Text(
                    text = stringResource(R.string.withdraw)
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme {
    }
}
