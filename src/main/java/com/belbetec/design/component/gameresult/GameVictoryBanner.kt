/*
 * Draws a centred column on a primary-coloured background with rounded top corners: an uppercase
 * win title, then the won amount with its currency, then caller-supplied bet content. The amount
 * may be null and is formatted through toOptionalMoneyFormat before it reaches
 * MoneyWithCurrencyLabel. Whatever betsContent emits is stacked last, under the amount.
 */
package com.belbetec.design.component.gameresult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import java.math.BigDecimal

@Composable
fun GameVictoryBanner(
    modifier: Modifier = Modifier,
    amount: BigDecimal?,
    currency: CurrencyViewCurrency,
    betsContent: @Composable (() -> Unit),
) {
    // Background comes before padding in the modifier chain, so the colour also fills the 8dp
    // vertical padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.primary,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Kotlin's uppercase() is locale-invariant, so the title is shown in capitals whatever the
        // casing in the string resource.
        Text(
            text = stringResource(
                R.string.you_won
            ).uppercase(),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.titleSmall
        )

        // Fixed at 44dp tall, with the money text in displaySmall, a bundled font and the
        // onPrimary colour; the currencyContent lambda is empty.
        MoneyWithCurrencyLabel(
            modifier = Modifier.height(44.dp),
            vertical = Alignment.CenterVertically,
            money = amount.toOptionalMoneyFormat(),
            currency = currency,
            moneyTextStyle = MaterialTheme.typography.displaySmall.copy(
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                color = MaterialTheme.colorScheme.onPrimary
            ),
            currencyContent = {},
        )

        // Called inside the Column scope, so its children are laid out below the amount and
        // centred horizontally.
        betsContent()
    }
}

@Preview
@Composable
private fun GameVictoryBannerPreview() {
    // Previews an amount of 100 with an empty bets lambda; the 200dp height is added to the
    // banner's own fillMaxWidth.
    GameVictoryBanner(
        modifier = Modifier.height(200.dp),
        amount = BigDecimal(100),
        currency = CurrencyViewCurrency.Currency(currency = "HTG"),
    ) {

    }
}
