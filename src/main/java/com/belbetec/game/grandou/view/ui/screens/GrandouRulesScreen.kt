/*
 * Shows the Grandou game's rules and pay table as two tabs picked by a segmented control.
 * GrandouRulesScreen holds the selected tab index and, on the pay table tab, passes the bet
 * configurations, wagers and currency to PayTable. PayTable keeps its own selected wager, which a
 * stepper moves through the available wagers. For each configuration whose symbol maps to a
 * GrandouNumber, it computes multiplier times wager and gives that to PayoutTableItem to draw one
 * row. PayTable leaves composition whenever the rules tab is shown, so its remembered wager starts
 * again from the wager parameter each time the pay table tab is reopened.
 */
package com.belbetec.game.grandou.view.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.component.header.SegmentButtonItem
import com.belbetec.design.component.header.SegmentedButtonsDefaults
import com.belbetec.design.component.header.SelectableSegmentedButtons
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.component.stepper.StepperPointsContentSettings
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.grandou.R
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.view.ui.components.bet.BetNumber
import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation

import java.math.BigDecimal

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Entry composable. Everything scrolls vertically in one column, padded by contentPaddings. A null
 * betConfigurations shows an error line instead of the table. An empty list still shows the wager
 * stepper and column header, but no rows.
 */
@Composable
fun GrandouRulesScreen(
    contentPaddings: PaddingValues,
    betConfigurations: ImmutableList<BigSixConfigurationResponse.BetConfiguration>?,
    availableWagers: List<BigDecimal>,
    wager: BigDecimal?,
    currency: CurrencyViewCurrency,
) {
    // Index 0 shows the rules and 1 shows the pay table; any other value would show only the
    // segmented control and spacer. It is kept only with remember, so it survives recomposition
    // but not recreation of the composition.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .padding(contentPaddings)
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The order of the items list defines the tab indexes checked below: the first string maps
        // to 0 (rules) and the second to 1 (pay table). Reordering it swaps which content appears
        // under each label.
        SelectableSegmentedButtons(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(40.dp),
            items = listOf(
                stringResource(com.belbetec.base.R.string.rules),
                stringResource(com.belbetec.design.R.string.pay_table)
            )
                .map { SegmentButtonItem(it) },
            initialIndex = selectedTabIndex,
            onItemSelected = {
                selectedTabIndex = it
            },
            values = PaddingValues(0.dp),
            colors = SegmentedButtonsDefaults.colors(
                containerColor = MaterialTheme.colorScheme.background,
                outlineColor = MaterialTheme.colorScheme.primary,
                unselectedTextColor = MaterialTheme.colorScheme.onSurface,
                indicatorColor = MaterialTheme.colorScheme.primaryContainer,
                selectedTextColor = MaterialTheme.colorScheme.onSurface,
            ),
        )
        if (selectedTabIndex == 0) {
            Column {
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                        fontWeight = FontWeight(400),
                        fontSize = 16.nonScaledSp,
                        lineHeight = 24.nonScaledSp,
                        letterSpacing = 0.5.nonScaledSp,
                    ),
                    text = stringResource(R.string.grandou_rules),
                )
            }
        } else if (selectedTabIndex == 1) {
            // Only null is treated as a load failure here. An empty list goes to PayTable and
            // renders as a table with no rows.
            if (betConfigurations != null) {
                PayTable(betConfigurations, availableWagers, wager, currency)
            } else {
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                        fontWeight = FontWeight(400),
                        fontSize = 14.nonScaledSp,
                        lineHeight = 18.nonScaledSp,
                        letterSpacing = 0.25.nonScaledSp,
                    ),
                    text = "Error loading pay table",
                )
            }
        }
        // Keeps a 16dp gap after whichever tab content is shown, so the last row is not flush with
        // the scroll end.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Draws the wager stepper, a two-column header and one row per recognised bet configuration. The
 * prize in each row is recomputed from selectedWager on every recomposition, so any stepper change
 * updates all rows at once.
 */
@Composable
private fun PayTable(
    betConfigurations: ImmutableList<BigSixConfigurationResponse.BetConfiguration>,
    availableWagers: List<BigDecimal>,
    wager: BigDecimal?,
    currency: CurrencyViewCurrency
) {
    // Seeded once from wager; because remember has no key, a later change to the wager parameter
    // does not reset it while PayTable stays composed.
    var selectedWager by remember { mutableStateOf(wager) }
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Runs on first composition and again whenever availableWagers changes. A selected
            // wager missing from the list is replaced by the first entry, or by null for an empty
            // list, which shows "N/A" and zero prizes. For example, wager 2 with wagers [1, 5]
            // becomes 1. contains uses BigDecimal.equals, which compares scale, so 1.0 does not
            // match 1.
            LaunchedEffect(availableWagers) {
                if (!availableWagers.contains(selectedWager)) {
                    selectedWager = availableWagers.firstOrNull()
                }
            }
            // Each press replaces selectedWager with the result of doOperation over
            // availableWagers. That triggers recomposition of the stepper label and every prize
            // row.
            NewStepper(
                onMinusPressed = { selectedWager = availableWagers.doOperation(selectedWager, StepperOperation.Decrease) },
                onPlusPressed = { selectedWager = availableWagers.doOperation(selectedWager, StepperOperation.Increase) },
                enabledBackgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                enabledIconColor = MaterialTheme.colorScheme.primary,
            ) {
                // Falls back to "N/A" when no wager is selected.
                StepperPointsContent(
                    points = selectedWager?.toMoneyFormat().orElse("N/A"),
                    label = stringResource(com.belbetec.design.R.string.wager).uppercase(),
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // Header for the table. Its 1.6f and 1f weights match the two columns of PayoutTableItem
        // so labels line up with the rows. The left column gets 1.6/2.6, about 61.5% of the width
        // left after the divider.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .fillMaxWidth()
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.grandou_paytable_numbers_row),
                modifier = Modifier
                    .weight(1.6f)
                    .padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = TextStyle(
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                    fontWeight = FontWeight(500),
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    letterSpacing = 0.3.nonScaledSp,
                    textAlign = TextAlign.Start,
                ),
            )
            VerticalDivider(color = MaterialTheme.colorScheme.outline)
            // Padding is applied before weight, so the 16dp sits inside the column's weighted
            // share.
            Text(
                text = stringResource(com.belbetec.design.R.string.prize),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = TextStyle(
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                    fontWeight = FontWeight(500),
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    letterSpacing = 0.3.nonScaledSp,
                    textAlign = TextAlign.End,
                ),
            )
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outline)
        // Rows follow the list order. A configuration whose symbol GrandouNumber.fromValue cannot
        // resolve is skipped by return@forEach, which acts as continue here, so it gets neither a
        // row nor its divider.
        betConfigurations.forEach { betConfig ->
            val grandouNumber = GrandouNumber.fromValue(betConfig.symbol) ?: return@forEach
            // A null wager counts as zero. With multiplier 45 and wager 2, the prize is 90.
            val prizeValue = BigDecimal(betConfig.multiplier).multiply(selectedWager.orZero())
            PayoutTableItem(
                grandouNumber,
                prizeValue.takeIf { it > BigDecimal.ZERO },
                currency,
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.outline)
        }
    }
}

/**
 * One fixed 40dp table row. The left part (weight 1.6f) holds the number badge; the right part
 * (weight 1f) holds the prize and currency sign, matching the header's split.
 */
@Composable
private fun PayoutTableItem(number: GrandouNumber, prize: BigDecimal?, currency: CurrencyViewCurrency) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
    ) {
        Row(
            modifier = Modifier
                .weight(1.6f)
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge is sized 24dp inside 16dp horizontal and 4dp vertical padding, so it stays
            // vertically centred within the 40dp row.
            BetNumber(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .size(24.dp),
                number = number, backgroundColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                contentColor = MaterialTheme.colorScheme.onSurface,
            )
            Spacer(Modifier.width(12.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
            }
        }
        VerticalDivider(
            modifier = Modifier.width(2.dp),
            color = MaterialTheme.colorScheme.outline
        )
        // The end padding keeps the currency sign 16dp from the screen edge, mirroring the
        // header's horizontal padding.
        Row(
            modifier = Modifier
                .padding(end = 16.dp)
                .fillMaxHeight()
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the text take all space left of the currency sign, so the end-aligned
            // amount sits right next to the sign.
            Text(
                text = prize.toOptionalMoneyFormat(),
                modifier = Modifier
                    .padding(end = 4.dp)
                    .weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = TextStyle(
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                    fontWeight = FontWeight(400),
                    fontSize = 16.nonScaledSp,
                    lineHeight = 24.nonScaledSp,
                    letterSpacing = 0.5.nonScaledSp,
                    textAlign = TextAlign.End,
                ),
            )
            // Drawn after the amount in the same centred row, so every row's sign lines up at the
            // right edge.
            CurrencySign(
                currency = currency,
                primaryColor = MaterialTheme.colorScheme.onSurfaceVariant,
                secondaryColor = MaterialTheme.colorScheme.surfaceContainer,
                style = CurrencySignStyle.Filled,
            )
        }
    }
}

/**
 * Preview in the dark theme with the Belbetec palette. It opens on the rules tab, since the tab
 * index starts at 0. Switching to the pay table with the sample wager of 1 gives prizes equal to
 * the multipliers: 45, 15, 10, 5 and 5.
 */
@Preview(showBackground = true)
@Composable
private fun RulesScreenPreview() {
    MBAppTheme(
        dark = true,
        provider = object : MBAppThemeProvider {
            // Anonymous provider whose getter returns the same palette object on every read.
            override val palette: ApplicationMaterial3Palette
                get() = BelbetecMaterial3Palette
        },
    ) {
        // The single available wager matches the initial wager, so the LaunchedEffect in PayTable
        // keeps the wager unchanged.
        GrandouRulesScreen(
            contentPaddings = PaddingValues(0.dp),
            listOf(
                BigSixConfigurationResponse.BetConfiguration(
                    symbol = GrandouNumber.N2.number,
                    maxBet = 5000,
                    multiplier = 45,
                ),
                BigSixConfigurationResponse.BetConfiguration(
                    symbol = GrandouNumber.N4.number,
                    maxBet = 5000,
                    multiplier = 15,
                ),
                BigSixConfigurationResponse.BetConfiguration(
                    symbol = GrandouNumber.N6.number,
                    maxBet = 5000,
                    multiplier = 10,
                ),
                BigSixConfigurationResponse.BetConfiguration(
                    symbol = GrandouNumber.N12.number,
                    maxBet = 5000,
                    multiplier = 5,
                ),
                BigSixConfigurationResponse.BetConfiguration(
                    symbol = GrandouNumber.N24.number,
                    maxBet = 5000,
                    multiplier = 5,
                ),
            ).toImmutableList(), listOf(BigDecimal(1)), BigDecimal(1),
            CurrencyViewCurrency.Currency("EUR")
        )
    }
}
