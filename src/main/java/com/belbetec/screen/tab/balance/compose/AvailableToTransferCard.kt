/*
 * Renders a rounded balance card with a transfer-amount heading, a large transferable figure with
 * a points currency mark, an optional right-aligned breakdown of point kinds, and a bottom row of
 * action buttons. The headline figure comes only from the details argument, while every breakdown
 * row comes only from the response argument. The two flags shape the output independently: one
 * decides whether the Transfer button exists at all, the other hides only the royalty and bonus
 * rows. The card holds no state of its own and recomputes everything from its arguments on each
 * recomposition. It reports taps solely through the action callback.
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
import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orZero
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import com.belbetec.screen.R

import java.math.BigDecimal

/**
 * Draws the card top to bottom as four stacked sections: header row, amount row, breakdown column
 * and button row. The showTransfer flag decides whether the Transfer button is placed; the
 * transferable amount decides separately whether it can be tapped. The hideExtras flag suppresses
 * the royalty and bonus rows and nothing else. The action callback receives one of two
 * TabBalanceAction values, one from each button.
 */
@Composable
fun AvailableToTransferCard(
    response: BalanceResponse?,
    details: BalanceDetailsResponse?,
    showTransfer: Boolean,
    hideExtras: Boolean,
    action: (TabBalanceAction) -> Unit
) {
    // The safe call yields null when details is null, and that result then goes through orZero.
    // The single value here feeds both the headline text and the enabled flag, so the number shown
    // and the button state always agree.
    val available = details?.possibleToTransfer.orZero()
    // Strictly greater than zero, so a zero or negative amount disables the Transfer button below.
    val enabled = available > BigDecimal.ZERO
    // The background is the first modifier, so the rounded surfaceVariant shape is drawn behind
    // the whole width-filling area. Every child section sits inside that shape.
    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(12.dp)
            )
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // With Alignment.Top, the icon's 20dp top padding against the label's 16dp places the icon
        // 4dp lower than the top of the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the label beside it.
            Icon(
                painter = painterResource(R.drawable.ic_balance_available_to_transfer),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 20.dp
                ),
                tint = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = stringResource(R.string.available_to_transfer),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp
                ),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 17.sp,
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.space_grotesk_regular)
                    ),
                    fontWeight = FontWeight(500),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    letterSpacing = 0.75.sp
                ),
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Because of weight(1f), this text is measured after the currency view and gets all
            // remaining width. TextAlign.End and an end padding of 0dp push the number flush
            // against the currency mark. The font shrinks from 28sp toward 14sp to keep a large
            // balance on one line.
            AutoSizeText(
                text = available.moneyOrZeroFormatted(),
                style = TextStyle(
                    fontSize = 28.sp,
                    lineHeight = 36.sp,
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.space_grotesk_regular)
                    ),
                    fontWeight = FontWeight(400),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End
                ),
                modifier = Modifier
                    .padding(
                        start = 16.dp, top = 16.dp,
                        end = 0.dp
                    )
                    .weight(1f)
                    .wrapContentHeight(),
                minFontSize = 14.sp,
                maxFontSize = 28.sp,
                maxLines = 1,
            )
            // The currency is fixed to Points whatever the response holds. Its 16dp end padding
            // matches the breakdown column's end padding, so the figure and the breakdown share
            // one right edge.
            CurrencyViewCompose(
                currency = CurrencyViewCurrency.Points,
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp),
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        // The rows are right-aligned with 4dp between them. Each row exists only when its amount
        // is above zero. If every amount is zero or null, the column draws no rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End
        ) {
            // The `>` operator on BigDecimal calls compareTo, which ignores scale. So 0.00 counts
            // as zero and hides the row, while 0.01 shows it. This row does not check hideExtras.
            if (response?.regularPoints.orZero() > BigDecimal.ZERO) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(R.string.label_regular),
                        modifier = Modifier.padding(end = 8.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    )
                    // The row formats the raw nullable field rather than the orZero result. The
                    // text is reached only after the check above has found a positive amount.
                    Text(
                        text = response?.regularPoints.moneyOrZeroFormatted(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    )
                }
            }
            // Unlike regular points, this row also requires hideExtras to be false. For example,
            // royaltyPoints of 5 with hideExtras true produces no row.
            if (response?.royaltyPoints.orZero() > BigDecimal.ZERO && !hideExtras) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(R.string.label_royalty),
                        modifier = Modifier.padding(end = 8.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    )
                    Text(
                        text = response?.royaltyPoints.moneyOrZeroFormatted(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    )
                }
            }
            // Bonus points follow the same two-part rule as royalty: the amount must be positive
            // and hideExtras must be false.
            if (response?.bonusPoints.orZero() > BigDecimal.ZERO && !hideExtras) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(R.string.label_bonus), modifier = Modifier.padding(end = 8.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    )
                    Text(
                        text = response?.bonusPoints.moneyOrZeroFormatted(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    )
                }
            }
            // Promotional points ignore hideExtras and appear whenever the amount compares above
            // zero.
            if (response?.promotionalPoints.orZero() > BigDecimal.ZERO) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(R.string.label_promotional),
                        modifier = Modifier.padding(end = 8.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    )
                    Text(
                        text = response?.promotionalPoints.moneyOrZeroFormatted(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    )
                }
            }
            // Cash is the last breakdown row and, like regular and promotional points, ignores
            // hideExtras.
            if (response?.cash.orZero() > BigDecimal.ZERO) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(R.string.label_cash),
                        modifier = Modifier.padding(end = 8.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    )
                    Text(
                        text = response?.cash.moneyOrZeroFormatted(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    )
                }
            }
        }
        // The 16dp top padding separates the buttons from the breakdown, or from the amount row
        // when no breakdown rows appear.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Always enabled, since this opens transactions rather than a transfer and does not
            // depend on the transferable amount.
            TextButton(
                onClick = { action(TabBalanceAction.OnPointTransactionsButtonPressed) },
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                enabled = true,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary),
                content = {
                    Text(
                        text = stringResource(R.string.point_transactions),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 17.sp,
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(500),
                            letterSpacing = 0.75.sp
                        ),
                    )
                }
            )
            // The weighted Spacer takes all free width, so the Transfer button sits at the right
            // end. When showTransfer is false, the spacer simply fills the rest of the row beside
            // the TextButton.
            Spacer(modifier = Modifier.weight(1f))
            // Visibility and tappability are separate. If showTransfer is true and
            // possibleToTransfer is 0, the button is shown but disabled, and
            // OnTransferButtonPressed is never sent.
            if (showTransfer) {
                Button(
                    onClick = { action(TabBalanceAction.OnTransferButtonPressed) },
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                    enabled = enabled,
                    content = {
                        Text(
                            text = stringResource(R.string.transfer),
                            style = TextStyle(
                                fontSize = 14.sp,
                                lineHeight = 17.sp,
                                fontFamily = FontFamily(
                                    Font(com.belbetec.design.R.font.space_grotesk_regular)
                                ),
                                fontWeight = FontWeight(500),
                            )
                        )
                    }
                )
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    // Preview with both inputs null: the amount reads as zero, no breakdown rows appear, and the
    // Transfer button is disabled.
    MBAppTheme(true) {
        // The action is a no-op, so taps in the preview have no effect. Because hideExtras is
        // true, royalty and bonus rows would stay hidden here even if a response were supplied.
        AvailableToTransferCard(
            response = null,
            details = null,
            showTransfer = true,
            hideExtras = true,
            action = {},
        )
    }
}
