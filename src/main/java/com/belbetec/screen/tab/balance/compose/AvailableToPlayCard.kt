/*
 * Renders a balance card that pairs one headline amount with a breakdown of point and cash
 * balances. The caller passes two separate nullable responses: the headline comes from the
 * balance-details response, while every breakdown row reads the balance response, so the headline
 * is never computed from the rows. Each breakdown row appears only when its amount is above zero,
 * and the bonus row is further gated by a flag. The card holds no state of its own, and its one
 * interaction, the transactions button, is forwarded to the caller through the action callback.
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
import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orZero
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import com.belbetec.screen.R

import java.math.BigDecimal

/**
 * Stateless: everything shown is recomputed from the parameters on each recomposition, and action
 * is the only way the card reports back. isBonus affects only the bonus row. A null response or
 * balanceDetailsResponse still renders the card frame, header and button.
 */
@Composable
internal fun AvailableToPlayCard(
    response: BalanceResponse?,
    balanceDetailsResponse: BalanceDetailsResponse?,
    isBonus: Boolean,
    action: (TabBalanceAction) -> Unit,
) {
    // The outer column supplies the 12 dp rounded surfaceVariant background. fillMaxWidth plus
    // wrapContentHeight lets its height follow whichever breakdown rows are visible.
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row aligns its children to the top, so the vertical offsets below come only
        // from each child's top padding.
        Row(verticalAlignment = Alignment.Top) {
            // The top padding is 20 dp against the label's 16 dp, so the icon begins 4 dp lower
            // than the label text. A null contentDescription makes accessibility services skip the
            // icon, leaving the label beside it to carry the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_balance_available_to_play),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp)
            )
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp),
                text = stringResource(R.string.available_to_play),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 17.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    letterSpacing = 0.75.sp,
                ),
            )
            // This weighted spacer takes the header's spare width between the label and the amount
            // group, pushing that group toward the end edge.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The headline amount is read through a safe call, so a null
                // balanceDetailsResponse still hands moneyOrZeroFormatted a value instead of
                // failing. The text is end-aligned, given maxLines = 1 and a 14 to 28 sp size
                // range. Its weight fills whatever width the inner row leaves beside the currency
                // marker.
                AutoSizeText(
                    balanceDetailsResponse?.availableToPlay.moneyOrZeroFormatted(),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 0.dp)
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        fontSize = 28.sp,
                        lineHeight = 36.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.End,
                        color = MaterialTheme.colorScheme.onSurface,
                    ),
                    minFontSize = 14.sp,
                    maxFontSize = 28.sp,
                    maxLines = 1,
                )
                // The currency marker is fixed to Points for the headline, whatever balances the
                // breakdown holds. Its 16 dp end padding matches the breakdown column's end
                // padding, so both line up on the right.
                CurrencyViewCompose(
                    CurrencyViewCurrency.Points,
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp),
                    MaterialTheme.colorScheme.onSurface
                )
            }
        }

        // In the breakdown column, End alignment keeps each label-value pair flush right. spacedBy
        // puts 4 dp only between rows that are actually emitted, so hidden rows leave no gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // Every breakdown row follows one rule: the nullable field goes through orZero and is
            // shown only when the result is strictly greater than BigDecimal.ZERO, so zero and
            // negative amounts are hidden. For example, regularPoints 10, royaltyPoints 0 and cash
            // 3 give exactly two rows, Regular and Cash, in that order.
            if (response?.regularPoints.orZero() > BigDecimal.ZERO) {
                Row {
                    // Labels use onSurface and the amounts beside them use onSurfaceVariant. The 8
                    // dp end padding is the only gap between a label and its value.
                    Text(
                        text = stringResource(R.string.label_regular),
                        modifier = Modifier
                            .padding(end = 8.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurface,
                        ),
                    )
                    // The value is formatted from the same field the condition above tested, so a
                    // visible row shows the amount that passed the check.
                    Text(
                        text = response?.regularPoints.moneyOrZeroFormatted(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        ),
                    )
                }
            }
            if (response?.royaltyPoints.orZero() > BigDecimal.ZERO) {
                Row {
                    Text(
                        text = stringResource(R.string.label_royalty),
                        modifier = Modifier
                            .padding(end = 8.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurface,
                        ),
                    )
                    Text(
                        text = response?.royaltyPoints.moneyOrZeroFormatted(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        ),
                    )
                }
            }
            // Unlike the other rows, bonus needs two conditions: a positive bonusPoints and
            // isBonus true. With bonusPoints 5 and isBonus false, the row is omitted even though
            // the amount is positive.
            if (response?.bonusPoints.orZero() > BigDecimal.ZERO && isBonus) {
                Row {
                    Text(
                        text = stringResource(R.string.label_bonus),
                        modifier = Modifier
                            .padding(end = 8.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurface,
                        ),
                    )
                    Text(
                        text = response?.bonusPoints.moneyOrZeroFormatted(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        ),
                    )
                }
            }
            if (response?.promotionalPoints.orZero() > BigDecimal.ZERO) {
                Row {
                    Text(
                        text = stringResource(R.string.label_promotional),
                        modifier = Modifier
                            .padding(end = 8.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurface,
                        ),
                    )
                    Text(
                        text = response?.promotionalPoints.moneyOrZeroFormatted(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        ),
                    )
                }
            }
            // Cash is checked last, so the on-screen row order is fixed by the order of these
            // checks, not by amount.
            if (response?.cash.orZero() > BigDecimal.ZERO) {
                Row {
                    Text(
                        text = stringResource(R.string.label_cash),
                        modifier = Modifier
                            .padding(end = 8.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurface,
                        ),
                    )
                    Text(
                        text = response?.cash.moneyOrZeroFormatted(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        ),
                    )
                }
            }
        }
        // The button does no navigation itself. It only sends OnAllTransactionButtonPressed to
        // action, and the handler passed in decides what follows. The 8 dp start padding adds to
        // the button's own inner padding when placing its text relative to the card edge.
        TextButton(
            modifier = Modifier
                .padding(start = 8.dp, bottom = 8.dp),
            onClick = { action.invoke(TabBalanceAction.OnAllTransactionButtonPressed) },
            colors = ButtonDefaults.textButtonColors(
                contentColor = MaterialTheme.colorScheme.primary,
            ),
        ) {
            // This text color repeats the primary content color set in the button colors, so the
            // label stays primary either way.
            Text(
                text = stringResource(R.string.view_all_transactions),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    color = MaterialTheme.colorScheme.primary,
                ),
            )
        }
    }
}

/**
 * The preview renders the card inside MBAppTheme with both responses null and isBonus false, so
 * the bonus row cannot appear here whatever the data.
 */
@Preview
@Composable
private fun Preview() {
    MBAppTheme {
        AvailableToPlayCard(
            response = null,
            balanceDetailsResponse = null,
            action = {},
            isBonus = false,
        )
    }
}
