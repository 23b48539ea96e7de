/*
 * Shows the details of a Grandou bet in a bottom sheet, choosing the layout by the kind of
 * GrandouBetItem it is given. For the player's own bet, the header holds a prize or wager title,
 * the event time and three summary cards for turns, wager and prize. The scrolling list below the
 * header then holds one card per turn. For a top bet, the header holds the user's avatar, name and
 * time plus a single turn details card, and the list is empty. One color set is built per call and
 * passed to both the sheet and the header content so they share the same palette.
 */
package com.belbetec.game.grandou.view.ui.components.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.MINES_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.common.R
import com.belbetec.design.R as DesignR
import com.belbetec.design.component.bottomsheet.BetBottomSheetHeader2
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheet
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheetColors
import com.belbetec.design.component.bottomsheet.BetDetailsDefaults
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.game.grandou.model.GrandouBetItem
import com.belbetec.game.grandou.view.ui.components.bet.GrandouTurnDetailsCard

import java.math.BigDecimal

/**
 * Entry point: a group header item draws nothing at all, so no sheet appears and onDismissRequest
 * is never called for it; both other branches open the same sheet component and differ only in
 * header and list content.
 */
@Composable
fun GrandouBetDetailsBottomSheet(
    myBet: GrandouBetItem,
    contentPaddings: PaddingValues,
    onDismissRequest: () -> Unit
) {
    // The colors are passed by position, so reordering these theme roles changes which sheet slot
    // each color fills; onSurface fills three consecutive slots.
    val colors = BetDetailsDefaults.colors(
        MaterialTheme.colorScheme.surfaceContainer,
        MaterialTheme.colorScheme.outlineVariant,
        MaterialTheme.colorScheme.inverseOnSurface,
        MaterialTheme.colorScheme.onSurface,
        MaterialTheme.colorScheme.onSurface,
        MaterialTheme.colorScheme.onSurface,
        MaterialTheme.colorScheme.onSurfaceVariant,
        MaterialTheme.colorScheme.inverseOnSurface,
        MaterialTheme.colorScheme.onSurfaceVariant,
        MaterialTheme.colorScheme.primary
    )

    // Used as a statement with no else branch, so an item kind not listed here also falls through
    // and renders nothing.
    when (myBet) {
        is GrandouBetItem.GroupHeader -> {}

        is GrandouBetItem.MyBet -> {
            // Remembered so the list content lambda is not recreated on every recomposition.
            val turnsContent: LazyListScope.() -> Unit = remember(myBet) {
                {
                    // Emits one lazy item per turn, in the order of turnsDetails, so three turns
                    // give three items; an empty list leaves only the header.
                    for (details in myBet.turnsDetails) {
                        // Card and spacer share one item so the 8dp gap follows every card, the
                        // last one included, and scrolls with it.
                        item {
                            GrandouTurnDetailsCard(
                                turnDetails = details,
                                currency = myBet.currency,
                                modifier = Modifier.padding(horizontal = 16.dp)
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
            }

            // The MyBet sheet gets its turn cards as list content and its summary in the fixed
            // header.
            BetDetailsBottomSheet(
                modifier = Modifier,
                colors = colors,
                paddingValues = contentPaddings,
                skipPartiallyExpanded = false,
                onDismissRequest = onDismissRequest,
                headerContent = {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The 8dp gap below the summary cards is half of the TopBet branch's gap,
                        // because the turn list follows directly here.
                        GrandouMyBetHeaderContent(bet = myBet, colors = colors)
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                },
                content = turnsContent
            )
        }

        is GrandouBetItem.TopBet -> {
            // Remembered so the list content lambda is not recreated on every recomposition.
            val turnsContent: LazyListScope.() -> Unit = remember {
                {}
            }

            // A top bet passes an empty list, so everything it shows comes from the header.
            BetDetailsBottomSheet(
                modifier = Modifier,
                colors = colors,
                paddingValues = contentPaddings,
                skipPartiallyExpanded = false,
                onDismissRequest = onDismissRequest,
                headerContent = {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The 16dp spacer separates the single turn card from the bottom of the
                        // header, as there is no list below it.
                        GrandouTopBetHeaderContent(bet = myBet, colors = colors)
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                },
                content = turnsContent
            )
        }
    }
}

/**
 * Header for another player's bet: avatar and name, event time, then the one turn this bet
 * carries.
 */
@Composable
private fun GrandouTopBetHeaderContent(
    bet: GrandouBetItem.TopBet,
    colors: BetDetailsBottomSheetColors
) {
    // A null prize counts as zero, so a prize of 0 or null picks the bet icon and a prize of 5
    // picks the prize icon.
    val placeholderIcon = if (bet.prize.orZero() > BigDecimal.ZERO) {
        DesignR.drawable.ic_bet_placeholder_no_circle_prize
    } else {
        DesignR.drawable.ic_bet_placeholder_no_circle_bet
    }
    val username = bet.userName
    // Formatted again only when the bet's event time changes; a missing event time shows "--".
    val eventDateTime = remember(bet.eventDateTime) {
        // This state is never written afterwards, so the label changes only when the remember key
        // bet.eventDateTime changes.
        mutableStateOf(
            bet.eventDateTime?.let { MINES_DATE_TIME_FORMATTER.format(it) }.orElse("--")
        )
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The avatar URL is given together with the placeholder, and the user name becomes the
        // header label.
        BetBottomSheetHeader2(
            imageUrl = bet.avatarUrl,
            placeHolder = placeholderIcon,
            colors = colors,
            headerLabel = username,
            createdLabel = eventDateTime.value
        )

        // Uses the sheet's default width here, unlike the list cards, which get 16dp horizontal
        // padding on top of the header column's own padding.
        GrandouTurnDetailsCard(turnDetails = bet.details, currency = bet.currency)
    }
}


/**
 * Header for the player's own bet: a title that depends on the outcome, the event time, then the
 * summary cards.
 */
@Composable
private fun GrandouMyBetHeaderContent(
    bet: GrandouBetItem.MyBet,
    colors: BetDetailsBottomSheetColors
) {
    // The zero-defaulted prize decides both the icon and the title below, so a null prize reads as
    // a wager on both.
    val prize = bet.prize.orZero()
    val placeholderIcon = if (prize > BigDecimal.ZERO) {
        DesignR.drawable.ic_bet_placeholder_no_circle_prize
    } else {
        DesignR.drawable.ic_bet_placeholder_no_circle_bet
    }
    // For example, a prize of 12 titles the header with the prize string and a prize of 0 with the
    // wager string; the chosen text is uppercased when passed on.
    val titleRes = if (prize > BigDecimal.ZERO) {
        R.string.prize
    } else {
        DesignR.string.wager
    }

    // Formatted again only when the bet's event time changes; a missing event time shows "--".
    val eventDateTime = remember(bet.eventDateTime) {
        mutableStateOf(
            bet.eventDateTime?.let { MINES_DATE_TIME_FORMATTER.format(it) }.orElse("--")
        )
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // No avatar URL is passed for the player's own bet, so only the placeholder icon and the
        // title identify it.
        BetBottomSheetHeader2(
            imageUrl = null,
            placeHolder = placeholderIcon,
            colors = colors,
            headerLabel = stringResource(titleRes).uppercase(),
            createdLabel = eventDateTime.value
        )

        // The raw, possibly null prize is passed rather than the zero-defaulted value, leaving its
        // display to the optional money formatter.
        BetDetailsContent(
            bet.numberOfTurns,
            bet.wager,
            bet.prize,
            bet.currency
        )
    }
}

/**
 * Lays out three cards of equal weight in one row, so each card takes a third of the width after
 * the two 8dp gaps.
 */
@Composable
private fun BetDetailsContent(
    numberOfTurns: Int,
    wager: BigDecimal?,
    prize: BigDecimal?,
    currency: CurrencyViewCurrency
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is shown as a number, and the plural resource picks its label form from
            // the same count, for example one turn against several turns.
            GrandouBetDetailsSmallCard(
                title = {
                    Text(
                        text = numberOfTurns.toString(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                subTitle = pluralStringResource(
                    id = DesignR.plurals.numberOfTurns,
                    numberOfTurns
                ),
                modifier = Modifier.weight(1f)
            )

            // A null wager is shown as zero. Its currency sign is always Points, whatever currency
            // the bet has, while the prize card below uses the bet's currency.
            GrandouBetDetailsSmallCard(
                title = {
                    Text(
                        text = wager.orZero().toMoneyFormat(),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium
                    )
                    CurrencySign(
                        currency = CurrencyViewCurrency.Points,
                        width = 12.dp,
                        style = CurrencySignStyle.Filled,
                        primaryColor = MaterialTheme.colorScheme.onSurface
                    )
                },
                subTitle = stringResource(DesignR.string.wager),
                modifier = Modifier.weight(1f)
            )

            // The prize text shrinks from titleMedium size down to 10sp to stay on one line.
            // weight(1f, false) lets it use the leftover row width without forcing it to fill it,
            // which keeps room for the currency sign. wrapContentWidth(End) keeps the text next to
            // the sign when it is narrower than that space.
            GrandouBetDetailsSmallCard(
                title = {
                    AutoSizeText(
                        text = prize.toOptionalMoneyFormat(),
                        color = MaterialTheme.colorScheme.primary,
                        minFontSize = 10.sp,
                        maxFontSize = MaterialTheme.typography.titleMedium.fontSize,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier
                            .weight(1f, false)
                            .wrapContentWidth(Alignment.End)
                    )
                    CurrencySign(
                        currency = currency,
                        width = 12.dp,
                        style = CurrencySignStyle.Filled,
                        primaryColor = MaterialTheme.colorScheme.onSurface,
                        secondaryColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                        modifier = Modifier.padding(end = 0.dp)
                    )
                },
                subTitle = stringResource(R.string.prize),
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * A small card with a rounded surfaceContainerHigh background, a caller-supplied title row and a
 * single-line uppercase subtitle that ends in an ellipsis if too long.
 */
@Composable
fun GrandouBetDetailsSmallCard(
    title: @Composable RowScope.() -> Unit,
    subTitle: String,
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the 8dp top and bottom padding sits inside
    // the colored rounded area.
    Column(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.surfaceContainerHigh,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title slot runs in RowScope, so callers can give weights to its parts, as the prize
        // card does, and the parts are centered with 2dp between them.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            title()
        }
        Text(
            text = subTitle.uppercase(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Preview of the top bet layout, using the Belbetec palette and a sample item from
 * GrandouBetItemTestUtils.
 */
@Preview
@Composable
private fun GrandouBetDetailsBottomSheetTopBet() {
    MBAppTheme(
        true,
        provider = object : MBAppThemeProvider {
            override val palette: ApplicationMaterial3Palette
                get() = BelbetecMaterial3Palette
        }
    ) {
        GrandouBetDetailsBottomSheet(
            myBet = GrandouBetItemTestUtils.createTopBet(),
            contentPaddings = PaddingValues(),
            onDismissRequest = {}
        )
    }
}

/**
 * Preview of the player's own bet layout with the same theme setup and a sample MyBet item.
 */
@Preview
@Composable
private fun GrandouBetDetailsBottomSheetMyBet() {
    MBAppTheme(
        true,
        provider = object : MBAppThemeProvider {
            override val palette: ApplicationMaterial3Palette
                get() = BelbetecMaterial3Palette
        }
    ) {
        GrandouBetDetailsBottomSheet(
            myBet = GrandouBetItemTestUtils.createMyBet(),
            contentPaddings = PaddingValues(),
            onDismissRequest = {}
        )
    }
}
