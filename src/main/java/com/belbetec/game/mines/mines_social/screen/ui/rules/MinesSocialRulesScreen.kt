/*
 * Draws a two-tab rules screen for the mines game. One tab shows rules text with the game's counts
 * filled in. The other shows a pay table: each payout multiplier times a wager the user picks with
 * a stepper. MinesSocialRulesScreen holds the selected tab and passes payouts, wagers, initial
 * wager and currency to PayTable. PayTable keeps its own wager, moves it only through doOperation
 * over the offered list, and resets it to the first offered wager whenever the list changes and no
 * longer contains it. A preview builds the screen from sample data.
 */
package com.belbetec.game.mines.mines_social.screen.ui.rules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.header.SegmentButtonItem
import com.belbetec.design.component.header.SelectableSegmentedButtons
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.mines.mines_social.R
import com.belbetec.playerapp.base.api.model.mines.MinesSocialConfigurationResponse
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import java.math.BigDecimal

/**
 * Entry composable. numberOfMines and numberOfFlags feed only the rules text, and the other data
 * feeds only the pay table. The only state held here is the selected tab index.
 */
@Composable
fun MinesSocialRulesScreen(
    modifier: Modifier = Modifier,
    numberOfMines: Int,
    numberOfFlags: Int,
    payouts: List<MinesSocialConfigurationResponse.Payout>,
    availableWagers: List<BigDecimal>,
    initialWager: BigDecimal?,
    contentPaddings: PaddingValues,
    currency: CurrencyViewCurrency,
) {
    // Index 0 is the rules tab and 1 the pay table, matching the order of tabItems below.
    // Reordering either one breaks the mapping in the when block.
    var currentTabIndex by remember { mutableIntStateOf(0) }
    // Modifier order matters here. The fixed 16dp padding sits outside the background and the
    // scroll area. contentPaddings is applied after verticalScroll, so it pads the scrolled
    // content and scrolls with it.
    Column(
        modifier = modifier
            .padding(top = 16.dp, bottom = 16.dp, start = 16.dp, end = 16.dp)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(contentPaddings)
    ) {
        // The list position of each label is the index reported by onItemSelected. The when block
        // switches on that index.
        val tabItems = listOf(
            stringResource(com.belbetec.base.R.string.rules),
            stringResource(com.belbetec.design.R.string.pay_table)
        ).map { text ->
            SegmentButtonItem(label = text)
        }
        // The segmented buttons get the current index and write the new one back into
        // currentTabIndex. That recomposes the when block below.
        SelectableSegmentedButtons(
            items = tabItems,
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxWidth()
                .height(40.dp),
            initialIndex = currentTabIndex,
            values = PaddingValues(0.dp),
            onItemSelected = {
                currentTabIndex = it
            }
        )
        // An index other than 0 or 1 shows no tab content, only the trailing spacer.
        when (currentTabIndex) {
            0 -> Column {
                // Placeholders are replaced by plain text substitution, and a placeholder missing
                // from the string leaves it unchanged. The cell count is derived, not passed in: 4
                // mines and 5 flags give {numberOfCells} = 9.
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.mines_rules)
                        .replace("{numberOfMines}", "$numberOfMines")
                        .replace("{numberOfFlags}", "$numberOfFlags")
                        .replace("{numberOfCells}", "${numberOfMines + numberOfFlags}"),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // PayTable is in the composition only while this tab is selected. Switching to the
            // rules tab drops its remembered wager, so returning to the pay table starts again
            // from initialWager.
            1 -> PayTable(payouts, availableWagers, initialWager, currency)
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Shows a wager stepper, a header row and one row per payout. Each payout amount is recomputed
 * from the current wager on every recomposition.
 */
@Composable
private fun PayTable(
    payouts: List<MinesSocialConfigurationResponse.Payout>,
    availableWagers: List<BigDecimal>,
    initialWager: BigDecimal?,
    currency: CurrencyViewCurrency,
) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
    ) {
        // remember has no key, so a new initialWager passed while this table stays composed is
        // ignored. A null value means no wager is selected.
        val currentWager = remember { mutableStateOf(initialWager) }
        Row(
            modifier = Modifier
                .padding(top = 0.dp, bottom = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Falls back to the first offered wager when the selected one is not available
            LaunchedEffect(availableWagers) {
                // The effect is keyed on availableWagers, so it runs on first composition and
                // again whenever that list changes. The check uses BigDecimal equality, which
                // compares scale: a wager of 5.00 does not match an offered 5 and is replaced.
                if (!availableWagers.contains(currentWager.value)) {
                    // An empty wager list makes the wager null. The stepper then shows N/A and
                    // every payout row shows N/A.
                    currentWager.value = availableWagers.firstOrNull()
                }
            }
            Text(
                modifier = Modifier.height(24.dp),
                text = stringResource(com.belbetec.design.R.string.wager),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // Both buttons replace the wager with whatever doOperation returns for the offered
            // list, the current value and the direction. Any limit at the ends of the list comes
            // from doOperation.
            NewStepper(
                onMinusPressed = {
                    currentWager.value = availableWagers.doOperation(currentWager.value, StepperOperation.Decrease)
                },
                onPlusPressed = {
                    currentWager.value = availableWagers.doOperation(currentWager.value, StepperOperation.Increase)
                },
                enabledBackgroundColor = MaterialTheme.colorScheme.surface,
                enabledIconColor = MaterialTheme.colorScheme.primary,
            ) {
                // A null wager skips money formatting, and orElse is given the N/A text for that
                // case.
                StepperPointsContent(
                    currentWager.value?.toMoneyFormat().orElse("N/A"),
                    null,
                )
            }
        }
        // The header and every data row use two weight(1f) cells around a divider. That keeps the
        // free-squares and prize columns at equal widths and lined up.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.outlineVariant)
                .fillMaxWidth()
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                text = stringResource(R.string.mines_free_squares),
                style = MaterialTheme.typography.titleSmall.copy(textAlign = TextAlign.Start),
                color = MaterialTheme.colorScheme.onSurface,
            )
            VerticalDivider(
                modifier = Modifier,
                color = MaterialTheme.colorScheme.surfaceContainer
            )
            Text(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(1f),
                text = stringResource(com.belbetec.design.R.string.prize),
                style = MaterialTheme.typography.titleSmall.copy(textAlign = TextAlign.End),
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
        HorizontalDivider(
            color = MaterialTheme.colorScheme.outlineVariant,
        )
        // Rows follow the payouts list order exactly, with no sorting or merging. Duplicate counts
        // appear as separate rows, and an empty list shows only the header.
        payouts.forEach { payout ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    text = payout.uncoveredCellsCount.toString(),
                    style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start),
                    color = MaterialTheme.colorScheme.onSurface,
                )
                VerticalDivider(
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                Row(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The prize is multiplier times wager: 1.4 × 5 gives 7.0. A missing wager goes
                    // through orZero. takeIf then turns any product not above zero into null, so a
                    // zero multiplier or missing wager shows N/A instead of 0.
                    val payoutValue = payout.multiplier.multiply(currentWager.value.orZero())
                        .takeIf { it > BigDecimal.ZERO }
                    Text(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .weight(1f),
                        text = payoutValue?.toMoneyDecimalFormat().orElse("N/A"),
                        style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.End),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    // The currency sign is drawn on every row, next to an amount or N/A.
                    CurrencySign(
                        currency = currency,
                        primaryColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = CurrencySignStyle.Filled,
                    )
                }

            }
            HorizontalDivider(
                color = MaterialTheme.colorScheme.outlineVariant,
            )
        }
    }
}

/**
 * The sample data gives 9 cells in the rules text. The initial wager of 5 is among the offered
 * wagers, so the fallback effect keeps it. The first row shows 0.1 × 5 = 0.5.
 */
@Preview
@Composable
private fun RulesScreenPreview() {
    MBAppTheme {
        MinesSocialRulesScreen(
            numberOfMines = 4,
            numberOfFlags = 5,
            initialWager = 5.toBigDecimal(),
            payouts = listOf(
                MinesSocialConfigurationResponse.Payout(uncoveredCellsCount = 1, multiplier = "0.1".toBigDecimal()),
                MinesSocialConfigurationResponse.Payout(uncoveredCellsCount = 2, multiplier = "0.7".toBigDecimal()),
                MinesSocialConfigurationResponse.Payout(uncoveredCellsCount = 3, multiplier = "1.4".toBigDecimal()),
                MinesSocialConfigurationResponse.Payout(uncoveredCellsCount = 4, multiplier = "3.4".toBigDecimal()),
                MinesSocialConfigurationResponse.Payout(uncoveredCellsCount = 5, multiplier = "4.6".toBigDecimal()),
                MinesSocialConfigurationResponse.Payout(uncoveredCellsCount = 6, multiplier = "6.2".toBigDecimal()),
                MinesSocialConfigurationResponse.Payout(uncoveredCellsCount = 7, multiplier = "7.8".toBigDecimal()),
                MinesSocialConfigurationResponse.Payout(uncoveredCellsCount = 29, multiplier = "8.0".toBigDecimal())
            ),
            availableWagers = listOf("0.1", "0.5", "1", "2", "5", "10", "50", "100").map(String::toBigDecimal),
            currency = CurrencyViewCurrency.Currency("USD"),
            modifier = Modifier,
            contentPaddings = PaddingValues(),
        )
    }
}
