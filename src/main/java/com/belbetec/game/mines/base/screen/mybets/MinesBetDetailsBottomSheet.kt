/*
 * Shows a bottom sheet with the details of one mines bet, with a header that depends on the bet's
 * variant. MinesBetDetailsBottomSheet builds one color set and, for a MyBet or TopBet, passes a
 * header lambda to BetDetailsBottomSheet. Each header composable formats the event date, picks a
 * placeholder image from whether the prize is positive, and then renders MinesBetDetailsContent.
 * That content lays out three cards in one row: wager, multiplier and prize (or refund). The
 * sheet's own content slot is left empty, so every detail is drawn inside the header.
 */
package com.belbetec.game.mines.base.screen.mybets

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.MINES_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMinesMultiplierFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.R as CommonR
import com.belbetec.design.R
import com.belbetec.design.component.bottomsheet.BetBottomSheetHeader2
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheet
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheetColors
import com.belbetec.design.component.bottomsheet.BetDetailsDefaults
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.mines.base.model.MinesBetItem

import java.math.BigDecimal

/**
 * contentPaddings and onDismissRequest are handed to the sheet unchanged. A sheet is composed only
 * for the MyBet and TopBet variants.
 */
@Composable
fun MinesBetDetailsBottomSheet(
    item: MinesBetItem,
    contentPaddings: PaddingValues,
    onDismissRequest: () -> Unit
) {
    // Built once and shared by the sheet and the header composables, so both draw with the same
    // palette.
    val colors = BetDetailsDefaults.colors(
        backgroundColor = MaterialTheme.colorScheme.surfaceContainerLow,
        dividerColor = MaterialTheme.colorScheme.outlineVariant,
        headerLabelTextColor = MaterialTheme.colorScheme.onSurface,
        headerLabelBackgroundColor = MaterialTheme.colorScheme.surfaceVariant,
        createdLabelTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
        imageTint = MaterialTheme.colorScheme.primary
    )

    // The GroupHeader branch composes nothing, so no sheet appears for it and onDismissRequest is
    // not passed anywhere.
    when (item) {
        is MinesBetItem.MyBet -> {
            BetDetailsBottomSheet(
                colors = colors,
                paddingValues = contentPaddings,
                onDismissRequest = onDismissRequest,
                headerContent = {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    ) {
                        // For the user's own bet, the header shows a wager or prize label instead
                        // of a user name and has no avatar URL.
                        CrashMyBetHeaderContent(
                            itemInfo = item,
                            colors = colors,
                        )
                        // Keeps 16dp between the header block and the empty content slot below it.
                        Spacer(
                            modifier = Modifier.height(16.dp)
                        )
                    }
                },
                content = {
                }
            )
        }

        is MinesBetItem.GroupHeader -> {}

        is MinesBetItem.TopBet -> {
            BetDetailsBottomSheet(
                colors = colors,
                paddingValues = contentPaddings,
                onDismissRequest = onDismissRequest,
                headerContent = {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    ) {
                        MinesTopBetHeaderContent(
                            itemInfo = item,
                            colors = colors,
                        )
                        Spacer(
                            modifier = Modifier.height(16.dp)
                        )
                    }
                },
                content = {
                }
            )
        }
    }
}

/**
 * The header uses the bet's userName as its title and avatarUrl as its image. The refund flag is
 * fixed at false, so the third card always reads as a prize in the bet's own currency.
 */
@Composable
private fun MinesTopBetHeaderContent(
    itemInfo: MinesBetItem.TopBet,
    colors: BetDetailsBottomSheetColors,
) {

    val title = itemInfo.userName
    // Computed again whenever eventDateTime changes, because it is the remember key. A missing
    // date shows "--".
    val date by remember(itemInfo.eventDateTime) {
        mutableStateOf(itemInfo.eventDateTime?.let {
            MINES_DATE_TIME_FORMATTER.format(it)
        }.orElse("--"))
    }

    // A Spacer with 16dp of top padding takes up 16dp of height, which pushes the header down from
    // the sheet's top edge.
    Spacer(modifier = Modifier.padding(top = 16.dp))

    // orZero turns a null prize into zero before comparing. A null or 0 prize therefore picks the
    // bet placeholder, while a prize of 12.50 picks the prize placeholder.
    BetBottomSheetHeader2(
        imageUrl = itemInfo.avatarUrl,
        placeHolder = if (itemInfo.prize.orZero() > BigDecimal.ZERO)
            R.drawable.ic_bet_placeholder_no_circle_prize
        else
            R.drawable.ic_bet_placeholder_no_circle_bet,
        colors = colors,
        headerLabel = title,
        createdLabel = date,
    )

    MinesBetDetailsContent(
        wager = itemInfo.wager,
        prize = itemInfo.prize,
        currency = itemInfo.currency,
        multiplier = itemInfo.multiplier,
        isRefund = false
    )
}

@Composable
private fun CrashMyBetHeaderContent(
    itemInfo: MinesBetItem.MyBet,
    colors: BetDetailsBottomSheetColors,
) {

    // Chooses the title by the sign of the prize. A prize above zero uses the prize string from
    // the common resources; a null or zero prize uses the wager string from the design resources.
    // The chosen text is uppercased before it is shown.
    val titleRes = if (itemInfo.prize.orZero() > BigDecimal.ZERO)
        CommonR.string.prize
    else
        R.string.wager

    // Computed again whenever eventDateTime changes, because it is the remember key. A missing
    // date shows "--".
    val date by remember(itemInfo.eventDateTime) {
        mutableStateOf(itemInfo.eventDateTime?.let {
            MINES_DATE_TIME_FORMATTER.format(it)
        }.orElse("--"))
    }

    Spacer(modifier = Modifier.padding(top = 16.dp))

    // imageUrl is null, so BetBottomSheetHeader2 gets only the placeholder. The placeholder
    // follows the same prize rule as the title.
    BetBottomSheetHeader2(
        imageUrl = null,
        placeHolder = if (itemInfo.prize.orZero() > BigDecimal.ZERO)
            R.drawable.ic_bet_placeholder_no_circle_prize
        else
            R.drawable.ic_bet_placeholder_no_circle_bet,
        colors = colors,
        headerLabel = stringResource(titleRes).uppercase(),
        createdLabel = date,
    )

    // The refund flag is true only when refundAmount is non-null and above zero. For example, a
    // refund of 5 switches the third card's label to refund and its currency sign to Points. A
    // refund of 0 keeps the prize label and the bet's currency.
    MinesBetDetailsContent(
        wager = itemInfo.wager,
        prize = itemInfo.prize,
        currency = itemInfo.currency,
        multiplier = itemInfo.multiplier,
        isRefund = itemInfo.refundAmount.orZero() > BigDecimal.ZERO
    )
}

/**
 * Public, so other screens can reuse the three-card row. A null multiplier or null prize shows
 * "--" in place of a number. Each card gets weight 1f, so all three share the row width equally.
 */
@Composable
fun MinesBetDetailsContent(
    wager: BigDecimal,
    prize: BigDecimal?,
    currency: CurrencyViewCurrency,
    multiplier: BigDecimal?,
    isRefund: Boolean = false
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 0.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The wager card always shows the Points sign, whatever the currency parameter is.
            // Only the prize card follows that parameter.
            MinesSmallCard(
                content = {
                    Text(
                        wager.orZero().toMoneyFormat(),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium,
                    )

                    CurrencySign(
                        currency = CurrencyViewCurrency.Points,
                        primaryColor = MaterialTheme.colorScheme.onSurface,
                        width = 12.dp,
                        style = CurrencySignStyle.Filled
                    )
                },
                label = stringResource(R.string.wager),
                modifier = Modifier.weight(1f)
            )

            // The multiplier is formatted only when present. Otherwise orElse supplies "--", and
            // the card shows no currency sign.
            MinesSmallCard(
                content = {
                    Text(
                        multiplier?.toMinesMultiplierFormat().orElse("--"),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                },
                label = stringResource(CommonR.string.multiplier),
                modifier = Modifier.weight(1f)
            )

            // AutoSizeText shrinks the prize from titleMedium size down to 10sp so a long amount
            // stays on one line. weight(1f, fill = false) lets the text take only the width it
            // needs, which leaves room for the currency sign beside it.
            MinesSmallCard(
                content = {
                    AutoSizeText(
                        prize?.toMoneyFormat().orElse("--"),
                        modifier = Modifier.weight(1f, fill = false)
                            .wrapContentWidth(Alignment.End),
                        style = MaterialTheme.typography.titleMedium,
                        minFontSize = 10.sp,
                        maxFontSize = MaterialTheme.typography.titleMedium.fontSize,
                        color = MaterialTheme.colorScheme.primary,
                        maxLines = 1
                    )

                    CurrencySign(
                        currency = if (isRefund) CurrencyViewCurrency.Points else currency,
                        modifier = Modifier.padding(end = 0.dp),
                        primaryColor = MaterialTheme.colorScheme.onSurface,
                        secondaryColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                        width = 12.dp,
                        style = CurrencySignStyle.Filled
                    )
                },
                label = stringResource(if (isRefund) CommonR.string.refund else CommonR.string.prize),
                modifier = Modifier.weight(1f)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Draws a rounded card with the caller's content row above an uppercased one-line label. The
 * content lambda has RowScope as its receiver, which is why callers can apply Modifier.weight to
 * their texts inside it.
 */
@Composable
private fun MinesSmallCard(
    content: @Composable RowScope.() -> Unit,
    label: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                top = 8.dp,
                bottom = 8.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keeps 2dp between the content items and centers them as a group, so a number and its
        // currency sign sit together in the middle of the card.
        Row(
            modifier = Modifier.padding(
                horizontal = 8.dp
            )
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                2.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )

        // The label is uppercased here, so callers pass the raw string resource. Long labels are
        // cut to one line with an ellipsis.
        Text(
            text = label.uppercase(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelSmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme {
    }
}
