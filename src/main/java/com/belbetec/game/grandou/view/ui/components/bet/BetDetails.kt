/*
 * Draws a rounded card that sums up one turn: an optional turn counter, the winning number, a
 * header row, one row per bet, and a totals row. GrandouTurnDetailsCard reads every value from the
 * GrandouTurnDetails it is given and changes no state. It delegates number tiles to BetNumber and
 * the points glyph to PointsContent. The first column is a fixed 100.dp wide and the other three
 * share the remaining width equally through weight(1f). Every row keeps that same split so the
 * columns line up.
 */
package com.belbetec.game.grandou.view.ui.components.bet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalIntMultiplierFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.model.GrandouTurnDetails
import com.belbetec.common.R as BelbetecCommonR

@Composable
fun GrandouTurnDetailsCard(
    modifier: Modifier = Modifier,
    turnDetails: GrandouTurnDetails,
    currency: CurrencyViewCurrency,
) {
    // The background is applied before the padding, so the 16.dp horizontal and 8.dp vertical
    // padding fall inside the rounded coloured area. Swapping the order would leave the padding
    // outside the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                RoundedCornerShape(8.dp),
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // turn details
        Box(
            Modifier.fillMaxWidth(),
        ) {
            // The counter appears only for multi-turn details. For example, turnNumber 2 with
            // numberOfTurns 3 shows "2" in primary and "/3" in onSurface. A single turn shows only
            // the winning number. The counter and the number share the Box, so the counter sits at
            // CenterStart and the number at TopCenter without pushing each other aside.
            if (turnDetails.numberOfTurns > 1) {
                Row(
                    Modifier.align(Alignment.CenterStart),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The current turn uses titleMedium so it stands out from the smaller "/total"
                    // part beside it.
                    Text(
                        text = "${turnDetails.turnNumber}",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // labelMedium is copied with its family swapped for the satoshi_bold font
                    // resource, which keeps the other text metrics.
                    Text(
                        text = "/${turnDetails.numberOfTurns}",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontFamily = FontFamily(
                                Font(R.font.satoshi_bold)
                            )
                        ),
                    )
                }
            }
            // The winning number uses inverse surface colours and headlineMedium, which sets it
            // apart from the per-bet tiles below. Its 32.dp size comes from this modifier.
            BetNumber(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(32.dp),
                number = turnDetails.winningNumber,
                backgroundColor = MaterialTheme.colorScheme.inverseSurface,
                contentColor = MaterialTheme.colorScheme.inverseOnSurface,
                style = MaterialTheme.typography.headlineMedium
            )
        }

        Spacer(Modifier.height(8.dp))

        // headers
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This 100.dp width must match the Box in each bet row and the Spacer in the totals
            // row, or the columns will drift.
            Text(
                text = stringResource(BelbetecCommonR.string.bet_noun),
                modifier = Modifier.width(100.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            // This column and the next two each take weight(1f), so they split the width left
            // after the 100.dp column into thirds. This mirrors the wager, multiplier and prize
            // cells below.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.wager),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.width(4.dp))
                // The coins icon keeps its intrinsic size, unlike the prize cup, which is fixed at
                // 16.dp.
                Icon(
                    painter = painterResource(R.drawable.ic_coins),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            // "X" heads the multiplier column; it is right-aligned to match the multiplier text in
            // each bet row.
            Text(
                text = "X",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
                textAlign = TextAlign.End,
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.prize),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.width(4.dp))
                // The cup is tinted primary while the rest of the header uses onSurfaceVariant.
                Icon(
                    painter = painterResource(R.drawable.ic_winning_cup),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }

        // The divider separates the headers from the bet rows.
        HorizontalDivider(
            color = MaterialTheme.colorScheme.outlineVariant,
        )

        Spacer(Modifier.height(8.dp))

        // bets
        turnDetails.bets.forEach { bet ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // bet number
                Box(Modifier.width(100.dp)) {
                    // Both colours are declared first and assigned in exactly one branch, so each
                    // path must set both before BetNumber reads them.
                    val backgroundColor: Color
                    val contentColor: Color
                    // A bet with a null or zero prize gets theme surface colours. Any non-zero
                    // prize marks the bet as a winner and gets the fixed colours below.
                    if (bet.prize.isNullOrZero()) {
                        backgroundColor = MaterialTheme.colorScheme.surfaceContainerHighest
                        contentColor = MaterialTheme.colorScheme.onSurface
                    } else {
                        // These two colours are literals, so winning tiles look the same under
                        // every palette, unlike everything else on the card.
                        backgroundColor = Color(0xFF55DF90)
                        contentColor = Color(0xFF006D3D)
                    }

                    // The tile is 24.dp, smaller than the 32.dp winning number. In each bet row
                    // the wager is always shown in Points with the PointsContent glyph, while the
                    // prize uses the card's currency argument. The prize goes through
                    // toOptionalMoneyFormat because it is nullable.
                    BetNumber(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(24.dp),
                        number = bet.betNumber,
                        backgroundColor = backgroundColor,
                        contentColor = contentColor,
                    )
                }
                // wager
                MoneyWithCurrencyLabel(
                    modifier = Modifier.weight(1f),
                    horizontal = Arrangement.End,
                    vertical = Alignment.CenterVertically,
                    money = bet.wager.toMoneyFormat(),
                    currency = CurrencyViewCurrency.Points,
                    moneyTextStyle = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    ),
                    currencyExtra = { PointsContent() },
                )
                // multiplier
                Text(
                    text = bet.multiplier.toOptionalIntMultiplierFormat(),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                    textAlign = TextAlign.End,
                )
                // prize
                MoneyWithCurrencyLabel(
                    modifier = Modifier.weight(1f),
                    horizontal = Arrangement.End,
                    vertical = Alignment.CenterVertically,
                    money = bet.prize.toOptionalMoneyFormat(),
                    currency = currency,
                    moneyTextStyle = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    ),
                )
            }
            // Each row adds this 8.dp after itself on top of its own 4.dp vertical padding. An
            // empty bets list draws no rows, and the totals follow the 8.dp spacer after the
            // divider.
            Spacer(Modifier.height(8.dp))
        }

        // totals
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This spacer stands in for the 100.dp number column, so the totals line up under the
            // wager and prize columns.
            Spacer(Modifier.width(100.dp))
            // total wager
            MoneyWithCurrencyLabel(
                modifier = Modifier.weight(1f),
                horizontal = Arrangement.End,
                vertical = Alignment.CenterVertically,
                money = turnDetails.wager.toMoneyFormat(),
                currency = CurrencyViewCurrency.Points,
                moneyTextStyle = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.primary,
                ),
                currencyExtra = { PointsContent() },
            )
            // This weighted spacer fills the multiplier column, which has no total. That keeps the
            // total prize under the prize column.
            Spacer(Modifier.weight(1f))
            // total prize
            MoneyWithCurrencyLabel(
                modifier = Modifier.weight(1f),
                horizontal = Arrangement.End,
                vertical = Alignment.CenterVertically,
                money = turnDetails.prize.toOptionalMoneyFormat(),
                currency = currency,
                moneyTextStyle = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.primary,
                ),
            )
        }
    }
}

/**
 * Draws a 10.dp icon on a circular onSurfaceVariant background. The icon is tinted
 * surfaceContainerHigh, the card's own background colour. It is passed as currencyExtra wherever a
 * Points amount is shown.
 */
@Composable
private fun PointsContent() {
    Icon(
        painter = painterResource(R.drawable.ic_points_filled_only_p),
        contentDescription = null,
        Modifier
            .size(10.dp)
            .background(MaterialTheme.colorScheme.onSurfaceVariant, CircleShape),
        tint = MaterialTheme.colorScheme.surfaceContainerHigh,
    )
}


/**
 * Shows a bet number either as an icon or as text, depending on whether the number has an iconId.
 * Both branches fill the background with the given colour and draw in contentColor, but they use
 * different corner radii. Callers set the size through modifier.
 */
@Composable
fun BetNumber(
    modifier: Modifier = Modifier,
    number: GrandouNumber,
    backgroundColor: Color,
    contentColor: Color,
    style: TextStyle = MaterialTheme.typography.titleMedium
) {
    // iconId is nullable; non-null selects the drawable branch.
    @DrawableRes val iconId = number.iconId
    if (iconId != null) {
        // The icon branch chains size(24.dp) after the caller's modifier. In Compose the outer
        // size constraint wins, so a caller size such as 32.dp is kept. The 4.dp padding insets
        // the glyph inside its rounded background.
        val shape = RoundedCornerShape(4.dp)
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = modifier
                .size(24.dp)
                .background(backgroundColor, shape)
                .padding(4.dp),
            tint = contentColor,
        )
    } else {
        // The text branch uses a 2.dp radius and applies no size of its own, so the tile's
        // dimensions come entirely from the caller's modifier. The text is centred within it and
        // drawn with the given style.
        val shape = RoundedCornerShape(2.dp)
        Box(
            modifier = modifier.background(backgroundColor, shape),
            contentAlignment = Alignment.Center
        ) {
            AutoSizeText(text = number.number, color = contentColor, style = style)
        }
    }
}

/**
 * The preview wraps its content in MBAppTheme in dark mode, with a provider that returns
 * BelbetecMaterial3Palette.
 */
@Preview(showSystemUi = true)
@Composable
private fun GrandouBetDetailsContentPreview() {
    MBAppTheme(
        dark = true,
        provider = object : MBAppThemeProvider {
            // The palette is exposed through a getter, so each read returns
            // BelbetecMaterial3Palette.
            override val palette: ApplicationMaterial3Palette get() = BelbetecMaterial3Palette
        },
    ) {
    }
}
