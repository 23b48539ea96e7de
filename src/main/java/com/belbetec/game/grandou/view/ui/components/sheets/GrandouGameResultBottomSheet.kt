/*
 * Shows the end-of-game results in a modal bottom sheet: a victory banner with the total prize, a
 * card with the total wager, then one card per played turn. The public composable owns the sheet
 * state and passes every input to the private content. The content lays them out as a single
 * LazyColumn, with one header item followed by one item per turn. Closing goes back to the caller
 * only as GrandouAction.CloseGameResults through onActionTriggered, whether the sheet is dismissed
 * or the close icon is tapped.
 */
package com.belbetec.game.grandou.view.ui.components.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.component.gameresult.GameVictoryBanner
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.game.grandou.model.GrandouAction
import com.belbetec.game.grandou.model.GrandouTurnDetails
import com.belbetec.game.grandou.view.ui.components.bet.GrandouTurnDetailsCard

import java.math.BigDecimal

import kotlinx.collections.immutable.ImmutableList

/**
 * Entry point for callers. The modifier is applied to the list inside the sheet, not to the sheet
 * itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GrandouGameResultBottomSheet(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    totalWager: BigDecimal,
    totalPrize: BigDecimal,
    currency: CurrencyViewCurrency,
    turnsDetails: ImmutableList<GrandouTurnDetails>,
    onActionTriggered: (GrandouAction) -> Unit,
) {
    // With skipPartiallyExpanded set to false, the sheet may stop at a partially expanded height
    // before it is dragged fully open.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = false,
        )
    // A dismiss request, such as a swipe down or a tap on the scrim, sends the same action as the
    // close icon, so callers handle both paths in one place.
    ModalBottomSheet(
        onDismissRequest = {
            onActionTriggered(GrandouAction.CloseGameResults)
        },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.primary,
    ) {
        // All parameters are forwarded unchanged, so this wrapper adds nothing but the sheet
        // itself.
        GrandouGameResultBottomSheetContent(
            modifier = modifier,
            paddingValues = paddingValues,
            totalWager = totalWager,
            totalPrize = totalPrize,
            currency = currency,
            turnsDetails = turnsDetails,
            onActionTriggered = onActionTriggered,
        )
    }
}

@Composable
private fun GrandouGameResultBottomSheetContent(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    totalWager: BigDecimal,
    totalPrize: BigDecimal,
    currency: CurrencyViewCurrency,
    turnsDetails: ImmutableList<GrandouTurnDetails>,
    onActionTriggered: (GrandouAction) -> Unit,
) {
    // Only the bottom inset of paddingValues is used. The top and side values are ignored, so the
    // list clears system bars below it but not beside it. The background matches the sheet's
    // container colour, so no seam shows between them.
    LazyColumn(
        modifier =
            modifier
                .padding(bottom = paddingValues.calculateBottomPadding())
                .background(color = MaterialTheme.colorScheme.primary)
                .fillMaxWidth()
                .wrapContentHeight(),
    ) {
        // The header is an unkeyed item that scrolls away with the turn list rather than staying
        // pinned.
        item {
            HeaderContent(
                totalWager = totalWager,
                totalPrize = totalPrize,
                currency = currency,
                onActionTriggered = onActionTriggered,
            )
        }
        // Each turn is keyed by its turnNumber, and lazy list keys must be unique, so two turns
        // with the same number would fail at composition. An empty list leaves only the header.
        turnsDetails.forEach { details ->
            item(key = details.turnNumber) {
                GrandouTurnDetailsCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    turnDetails = details,
                    currency = currency,
                )
                // The spacer sits inside each item, so 8dp follows every card, including the last
                // one.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Composable
private fun HeaderContent(
    totalWager: BigDecimal,
    totalPrize: BigDecimal,
    currency: CurrencyViewCurrency,
    onActionTriggered: (GrandouAction) -> Unit,
) {
    Column {
        // The Box layers the close icon over the banner's top-end corner instead of placing it in
        // a separate row.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(top = 16.dp),
        ) {
            // The banner shows totalPrize in the given currency, with the game-over text as its
            // bets content.
            GameVictoryBanner(
                amount = totalPrize,
                currency = currency,
                betsContent = {
                    Text(
                        text =
                            stringResource(
                                com.belbetec.design.R.string.grandou_game_results_game_over,
                            ),
                    )
                },
            )
            // The clickable modifier comes before the padding, so the touch target is the full
            // 48dp square. The icon is drawn inside it, 8dp in from each side, which leaves 48 − 2
            // × 8 = 32dp.
            Icon(
                painter = painterResource(com.belbetec.common.R.drawable.ic_close_black_24dp),
                contentDescription = "Close game results icon",
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .size(48.dp)
                        .clickable {
                            onActionTriggered(GrandouAction.CloseGameResults)
                        }.padding(8.dp),
            )
        }
        // This wager card shows totalWager formatted as money. The text has weight with fill =
        // false and end alignment, so it takes only the width it needs and sits next to the sign.
        // Its font ranges from 10sp up to the titleMedium size, on one line. The sign is always
        // the Points currency, while the banner uses the passed currency.
        GrandouBetDetailsSmallCard(
            title = {
                AutoSizeText(
                    totalWager.toOptionalMoneyFormat(),
                    color = MaterialTheme.colorScheme.primary,
                    minFontSize = 10.sp,
                    maxFontSize = MaterialTheme.typography.titleMedium.fontSize,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                    modifier =
                        Modifier
                            .weight(weight = 1f, fill = false)
                            .wrapContentWidth(align = Alignment.End),
                )
                CurrencySign(
                    currency = CurrencyViewCurrency.Points,
                    primaryColor = MaterialTheme.colorScheme.onSurface,
                    width = 12.dp,
                    style = CurrencySignStyle.Filled,
                )
            },
            subTitle = stringResource(com.belbetec.design.R.string.wager),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
        )
        // Adds 8dp between the header and the first turn card.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * The preview sets up the app theme with the Belbetec palette, and its content is empty.
 */
@PreviewLightDark
@Composable
private fun GrandouGameResultBottomSheetPreview() {
    MBAppTheme(
        provider =
            object : MBAppThemeProvider {
                override val palette: ApplicationMaterial3Palette
                    get() = BelbetecMaterial3Palette
            },
        content = {},
    )
}
