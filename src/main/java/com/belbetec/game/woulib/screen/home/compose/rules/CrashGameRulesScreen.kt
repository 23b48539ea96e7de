/*
 * Shows a crash game's rules text or an interactive pay table, switched by a segmented control
 * with two items. CrashGameRulesScreen holds the selected tab index. It renders either the rules
 * string with the maximum multiplier filled in, or PayTable. PayTable keeps its own wager and
 * multiplier state: the stepper moves the wager through the offered list, and the slider picks a
 * multiplier from 1 up to the maximum. One table row then shows the wager, the multiplier and
 * their product as the prize, recomputed on every change of either state.
 */
package com.belbetec.game.woulib.screen.home.compose.rules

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toCrashMultiplierFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.header.SegmentButtonItem
import com.belbetec.design.component.header.SelectableSegmentedButtons
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.component.stepper.StepperPointsContentSettings
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.woulib.screen.home.game.toCrashMultiplierFormat as toCrashMultiplierFormatText
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation

import java.math.BigDecimal

/**
 * Entry composable for the rules screen. It owns only the tab choice; the wager list, initial
 * wager, currency and maximum multiplier are passed straight through to PayTable.
 */
@Composable
fun CrashGameRulesScreen(
    availableWagers: List<BigDecimal>,
    initialWager: BigDecimal?,
    contentPaddings: PaddingValues,
    currency: CurrencyViewCurrency,
    maxMultiplier: BigDecimal
) {
    // Index 0 shows the rules and 1 the pay table, matching the order of the items list below; any
    // other value renders neither branch, only the trailing spacer. Because the state is
    // remembered without a key, it lasts across recompositions but restarts at 0 when the screen
    // leaves composition.
    var selectedTab by remember { mutableIntStateOf(0) }
    // Modifier order matters here: the background is applied before the 16dp padding, so it fills
    // the whole area, while contentPaddings comes after verticalScroll and so pads the scrolled
    // content rather than the fixed viewport.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPaddings)
    ) {
        // Selection flows both ways: initialIndex reads selectedTab, and onItemSelected writes the
        // tapped index back, which triggers recomposition of the when block below.
        SelectableSegmentedButtons(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            items = listOf(
                stringResource(com.belbetec.base.R.string.rules),
                stringResource(com.belbetec.design.R.string.pay_table)
            ).map {
                // Each label becomes its own segment; the position in this list is the index
                // reported to onItemSelected.
                SegmentButtonItem(it)
            },
            style = MaterialTheme.typography.titleMedium,
            initialIndex = selectedTab,
            values = PaddingValues(0.dp),
            onItemSelected = { selectedIndex -> selectedTab = selectedIndex }
        )

        when (selectedTab) {
            0 -> {
                Column(modifier = Modifier
                ) {
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(com.belbetec.game.woulib.R.string.crash_rules)
                            .replace("{maxMultiplier}", maxMultiplier.toCrashMultiplierFormat()),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            1 -> {
                // Arguments are positional and must follow PayTable's parameter order: multiplier,
                // wagers, initial wager, currency.
                PayTable(
                    maxMultiplier,
                    availableWagers,
                    initialWager,
                    currency
                )
            }
        }

        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Interactive pay table: a wager stepper and a multiplier slider feed one result row, where the
 * prize equals the selected wager times the slider value, shown in the given currency.
 */
@Composable
private fun PayTable(
    maxMultiplier: BigDecimal,
    availableWagers: List<BigDecimal>,
    initialWager: BigDecimal?,
    currency: CurrencyViewCurrency
) {
    Column(modifier = Modifier
        .padding(top = 16.dp)
        .fillMaxWidth()
    ) {
        // Seeded once from initialWager; since remember has no key, a later change to initialWager
        // does not reset it, and only the stepper or the effect below replaces it.
        var selectedWager: BigDecimal? by remember {
            mutableStateOf(initialWager)
        }
        // Starts at 1f, the lower bound of the slider's range, so the first prize shown equals the
        // wager.
        var sliderValue by remember { mutableFloatStateOf(1f) }

        Row(
            Modifier
                .padding(top = 0.dp, bottom = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fall back to the first offered wager when the selected one is no longer available
            LaunchedEffect(availableWagers) {
                // contains uses BigDecimal.equals, which also compares scale, so a selection of
                // 100.00 does not match an offered 100 and is replaced. A null selection never
                // matches, so it takes the first wager; with an empty list firstOrNull keeps it
                // null.
                if (!availableWagers.contains(selectedWager)) {
                    selectedWager = availableWagers.firstOrNull()
                }
            }
            Text(
                modifier = Modifier
                    .height(24.dp),
                text = stringResource(com.belbetec.design.R.string.wager),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            // Each press replaces the selection with whatever availableWagers.doOperation returns
            // for the current value and direction; the result row below recomposes from the same
            // state.
            NewStepper(
                onMinusPressed = {
                    selectedWager =
                        availableWagers.doOperation(selectedWager, StepperOperation.Decrease)
                },
                onPlusPressed = {
                    selectedWager =
                        availableWagers.doOperation(selectedWager, StepperOperation.Increase)
                },
                enabledBackgroundColor = MaterialTheme.colorScheme.surface,
                enabledIconColor = MaterialTheme.colorScheme.primary
            ) {
                // The stepper label falls back to the "N/A" text through orElse when no wager is
                // selected, for example when the offered list is empty.
                StepperPointsContent(
                    selectedWager?.toMoneyFormat().orElse("N/A"),
                    label = null,
                    settings = StepperPointsContentSettings(
                        moneyTextColor = MaterialTheme.colorScheme.onSurface,
                        labelTextColor = MaterialTheme.colorScheme.onSurface
                    )
                )
            }
        }
        Row(
            Modifier
                .padding(top = 0.dp, bottom = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LaunchedEffect(availableWagers) {
                if (!availableWagers.contains(selectedWager)) {
                    selectedWager = availableWagers.firstOrNull()
                }
            }
            Text(
                modifier = Modifier
                    .height(24.dp),
                text = stringResource(com.belbetec.common.R.string.multiplier),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            // The range runs from 1 to maxMultiplier as a Float, with no steps, so any fractional
            // multiplier can be picked; with the preview's 1000.00 the thumb spans 1 to 1000.
            Slider(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp),
                value = sliderValue,
                colors = SliderDefaults.colors(
                    thumbColor = MaterialTheme.colorScheme.secondary,
                    activeTrackColor = MaterialTheme.colorScheme.secondary,
                    inactiveTrackColor = MaterialTheme.colorScheme.secondaryContainer
                ),
                onValueChange = { sliderValue = it },
                valueRange = 1f..maxMultiplier.toFloat(),
            )
        }
        // Header row. Each of the three columns uses weight(1f) to match the three weighted cells
        // in the value row, so headings and values line up in equal thirds.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.outlineVariant)
                .fillMaxWidth()
                .height(40.dp)
        ) {
            Text(
                text = stringResource(com.belbetec.design.R.string.wager),
                style = MaterialTheme.typography.titleSmall.copy(
                    textAlign = TextAlign.Start
                ),
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f)
            )
            VerticalDivider(color = MaterialTheme.colorScheme.surfaceContainer)
            Text(
                text = stringResource(com.belbetec.common.R.string.multiplier),
                style = MaterialTheme.typography.titleSmall.copy(
                    textAlign = TextAlign.Center
                ),
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .weight(1f)
            )
            VerticalDivider(color = MaterialTheme.colorScheme.surfaceContainer)
            Text(
                text = stringResource(com.belbetec.design.R.string.prize),
                style = MaterialTheme.typography.titleSmall.copy(
                    textAlign = TextAlign.End
                ),
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
            )
        }
        HorizontalDivider(
            color = MaterialTheme.colorScheme.outlineVariant
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
        ) {
            // The wager cell is its own Row so the amount and its currency sign sit side by side
            // within one third of the width.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
            ) {
                // The amount is cut to one line with an ellipsis, so large amounts cannot push the
                // sign or neighbouring columns out of place.
                Text(
                    text = selectedWager?.toMoneyFormat().orElse("N/A"),
                    style = MaterialTheme.typography.titleMedium.copy(
                        textAlign = TextAlign.Start,
                        fontSize = 12.sp
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .padding(end = 4.dp),
                )
                // The wager's sign is always the Points currency, while the prize cell further
                // down uses the currency parameter.
                CurrencySign(
                    currency = CurrencyViewCurrency.Points,
                    primaryColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    width = 12.dp,
                    style = CurrencySignStyle.Filled
                )
            }
            VerticalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            // Uses the aliased Float formatter from the game package, not the BigDecimal formatter
            // used for the rules text.
            Text(
                text = sliderValue.toCrashMultiplierFormatText(),
                style = MaterialTheme.typography.titleMedium.copy(
                    textAlign = TextAlign.Center,
                    fontSize = 12.sp
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .padding(start = 0.dp)
                    .weight(1f)
            )
            VerticalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f),
            ) {
                // The prize is the wager times the slider value. The Float goes through toString
                // before toBigDecimal, so the multiplication uses its short decimal form rather
                // than the exact binary expansion. Example: wager 50 and slider 2.5 give 125.0
                // before money formatting. With no wager, the whole chain yields null and "N/A" is
                // shown.
                Text(
                    text = (selectedWager
                        ?.multiply(sliderValue.toString().toBigDecimal())
                        ?.toMoneyFormat()).orElse("N/A"),
                    style = MaterialTheme.typography.titleMedium.copy(
                        textAlign = TextAlign.End,
                        fontSize = 12.sp
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .weight(1f)
                )
                // Unlike the wager cell, the sign here follows the currency passed in, so prizes
                // can be shown in a currency other than points.
                CurrencySign(
                    currency = currency,
                    primaryColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    width = 12.dp,
                    style = CurrencySignStyle.Filled
                )
            }
        }
        HorizontalDivider(
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}

/**
 * Sample rendering: the initial wager 100 is in the offered list, so the fallback effect keeps it,
 * and a maximum of 1000.00 gives the slider a range of 1 to 1000.
 */
@Composable
private fun RulesScreenPreview() =
    MBAppTheme {
        CrashGameRulesScreen(
            initialWager = 100.toBigDecimal(),
            availableWagers = listOf(10, 50, 100).map { it.toBigDecimal() },
            contentPaddings = PaddingValues(0.dp),
            currency = CurrencyViewCurrency.Points,
            maxMultiplier = 1000.00.toBigDecimal()
        )
    }
