/*
 * Shows the details of one crash-game bet in a bottom sheet. CrashBetDetailsBottomSheet builds one
 * color set and checks the item's subtype. A MyBet or TopBet goes to its own private header
 * builder. Each header builder shows a header with an icon, a title and a date, then passes the
 * amounts to CrashBetDetailsContent. That composable lays the values out in cards built with
 * CrashSmallCard.
 */
package com.belbetec.game.woulib.screen.home.compose.mybets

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.CRASH_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toCrashMultiplierFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.bottomsheet.BetBottomSheetHeader2
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheet
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheetColors
import com.belbetec.design.component.bottomsheet.BetDetailsDefaults
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal

/**
 * Opens the sheet only for MyBet and TopBet items. contentPaddings and onDismissRequest are passed
 * unchanged to BetDetailsBottomSheet, which handles dismissal. Both branches put all their content
 * in headerContent and leave the content slot empty.
 */
@Composable
fun CrashBetDetailsBottomSheet(
    item: CrashBetItem,
    contentPaddings: PaddingValues,
    onDismissRequest: () -> Unit,
) {
    // Built once and used by both the sheet and the header inside it, so their colors stay matched
    // with the current MaterialTheme.
    val colors = BetDetailsDefaults.colors(
        backgroundColor = MaterialTheme.colorScheme.surfaceContainerLow,
        headerLabelTextColor = MaterialTheme.colorScheme.onSurface,
        headerLabelBackgroundColor = MaterialTheme.colorScheme.surfaceVariant,
        imageTint = MaterialTheme.colorScheme.onSurface,
        createdLabelTextColor = MaterialTheme.colorScheme.onSurface,
        dividerColor = MaterialTheme.colorScheme.onSurfaceVariant,
        currencyBackgroundColor = MaterialTheme.colorScheme.inverseOnSurface,
        gameLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        moneyLabelColor = MaterialTheme.colorScheme.primary,
    )

    // A GroupHeader branch emits nothing, so no sheet appears for such an item. Because the when
    // must cover every subtype, adding a new subtype means adding a branch here.
    when (item) {
        is CrashBetItem.MyBet -> BetDetailsBottomSheet(
            colors = colors,
            paddingValues = contentPaddings,
            onDismissRequest = onDismissRequest,
            headerContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header lambda captures item after the smart cast, so the MyBet builder
                    // gets the narrowed type without a further cast.
                    CrashMyBetHeaderContent(bet = item, colors = colors)
                    Spacer(modifier = Modifier.height(16.dp))
                }
            },
            content = {}
        )
        is CrashBetItem.TopBet -> BetDetailsBottomSheet(
            colors = colors,
            paddingValues = contentPaddings,
            onDismissRequest = onDismissRequest,
            headerContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CrashTopBetHeaderContent(bet = item, colors = colors)
                    Spacer(modifier = Modifier.height(16.dp))
                }
            },
            content = {}
        )
        is CrashBetItem.GroupHeader -> {}
    }
}

/**
 * Builds the header for another player's top bet. The title is that player's name and the avatar
 * URL is used when present.
 */
@Composable
private fun CrashTopBetHeaderContent(bet: CrashBetItem.TopBet, colors: BetDetailsBottomSheetColors) {
    // A null prize becomes zero through orZero, so the bet placeholder is used. Only a positive
    // prize, for example 12.50, picks the prize placeholder. A prize of exactly 0 also gets the
    // bet placeholder.
    val iconRes = if (bet.prize.orZero() > BigDecimal.ZERO) {
        com.belbetec.design.R.drawable.ic_bet_placeholder_no_circle_prize
    } else {
        com.belbetec.design.R.drawable.ic_bet_placeholder_no_circle_bet
    }
    val displayTitle = bet.userName
    // Keyed on eventDateTime, so the formatted string is only rebuilt when the date changes. A
    // null date shows "--".
    val dateTimeLabel = remember(bet.eventDateTime) { mutableStateOf(
        bet.eventDateTime?.let { CRASH_DATE_TIME_FORMATTER.format(it) }.orElse("--")
    ) }

    // A Spacer with top padding and no content takes up 16dp of height above the header.
    Spacer(modifier = Modifier.padding(top = 16.dp))
    BetBottomSheetHeader2(
        imageUrl = bet.avatarUrl,
        placeHolder = iconRes,
        headerLabel = displayTitle,
        createdLabel = dateTimeLabel.value,
        colors = colors
    )
    // The same multiplier value fills both the multiplier card and the "crashed at" box for a top
    // bet.
    CrashBetDetailsContent(
        wager = bet.wager,
        prize = bet.prize,
        currency = bet.currency,
        multiplier = bet.multiplier,
        crashedAtMultiplier = bet.multiplier
    )
}

/**
 * Builds the header for the user's own bet. It has no avatar and its title is a label chosen by
 * outcome, not a name.
 */
@Composable
private fun CrashMyBetHeaderContent(bet: CrashBetItem.MyBet, colors: BetDetailsBottomSheetColors) {
    val iconRes = if (bet.prize.orZero() > BigDecimal.ZERO) {
        com.belbetec.design.R.drawable.ic_bet_placeholder_no_circle_prize
    } else {
        com.belbetec.design.R.drawable.ic_bet_placeholder_no_circle_bet
    }
    // Follows the same test as the icon. A prize of 3.00 gives the prize string, while a null or
    // zero prize gives the wager string. Both come from resource modules, and the label is
    // uppercased when it is shown.
    val displayTitleRes = if (bet.prize.orZero() > BigDecimal.ZERO) com.belbetec.common.R.string.prize else com.belbetec.design.R.string.wager
    val dateTimeLabel = remember(bet.eventDateTime) { mutableStateOf(
        bet.eventDateTime?.let { CRASH_DATE_TIME_FORMATTER.format(it) }.orElse("--")
    ) }

    Spacer(modifier = Modifier.padding(top = 16.dp))
    // imageUrl is always null here, so the placeholder picked above is the only image shown.
    BetBottomSheetHeader2(
        imageUrl = null,
        placeHolder = iconRes,
        headerLabel = stringResource(displayTitleRes).uppercase(),
        createdLabel = dateTimeLabel.value,
        colors = colors
    )
    // Unlike the top-bet header, this one passes a separate crashedAtMultiplier, so the "crashed
    // at" box can differ from the multiplier the user got.
    CrashBetDetailsContent(
        wager = bet.wager,
        prize = bet.prize,
        currency = bet.currency,
        multiplier = bet.multiplier,
        crashedAtMultiplier = bet.crashedAtMultiplier
    )
}

/**
 * Shows a top row of three equal cards (wager, multiplier, prize) and a full-width "crashed at"
 * box below it. A missing multiplier, prize or crash value shows "--", while the wager always
 * shows a number.
 */
@Composable
fun CrashBetDetailsContent(
    wager: BigDecimal,
    prize: BigDecimal?,
    currency: CurrencyViewCurrency,
    multiplier: BigDecimal?,
    crashedAtMultiplier: BigDecimal?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each card has weight 1f, so the three share the row width equally after the 8dp gaps.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CrashSmallCard(title = {
                Text(
                    text = wager.orZero().toMoneyFormat(),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )
                CurrencyViewCompose(
                    currency = currency,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }, modifier = Modifier.weight(1f), subTitle = stringResource(com.belbetec.design.R.string.wager))
            CrashSmallCard(title = {
                Text(
                    text = multiplier?.toCrashMultiplierFormat().orElse("--"),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )
            }, modifier = Modifier.weight(1f), subTitle = stringResource(com.belbetec.common.R.string.multiplier))
            CrashSmallCard(title = {
                Text(
                    text = prize?.toMoneyFormat().orElse("--"),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )
                CurrencyViewCompose(
                    currency = currency,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }, modifier = Modifier.weight(1f), subTitle = stringResource(com.belbetec.common.R.string.prize))
        }
        // A second row holding one weighted column, so the "crashed at" box spans the full width
        // below the three cards.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 0.dp),
        ) {
            // Has a fixed 72dp height, and spacedBy with CenterVertically keeps the value and its
            // label centered as a pair with a 4dp gap.
            Column(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainerHigh,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .weight(1f)
                    .height(72.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = crashedAtMultiplier?.toCrashMultiplierFormat().orElse("--"),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = stringResource(com.belbetec.game.woulib.R.string.woulib_crashed_at).uppercase(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    MBAppTheme {
    }
}

/**
 * Shows a rounded card with caller-supplied title content above an uppercased caption. Callers set
 * the width through modifier, for example with weight.
 */
@Composable
fun CrashSmallCard(
    title: @Composable RowScope.() -> Unit,
    subTitle: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title lambda becomes the Row's content, so callers get RowScope and can place the
        // amount and currency side by side 2dp apart.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            content = title
        )
        // The caption is uppercased here, so callers pass normal-case strings.
        Text(
            text = subTitle.uppercase(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
