/*
 * Renders, in Jetpack Compose, the bottom sheet that shows the details of one selected dominoes
 * bet. The public entry point branches on the kind of DominoesBetItem. It formats the event date
 * once per date value and hands a label, a placeholder image and a list of per-bet rows to
 * BetDetailsBottomSheetContent. That function fills the sheet's header with the avatar, the wager
 * and the prize. Its content items hold, in order, the bet rows (BetDetailsSummary, then
 * DominoesBetDetailsItem, then DominoesBetKeyComponent), a divider, the two tiles before the
 * winning one with a hit or miss caption, and a bottom spacer.
 */
package com.belbetec.game.dominos.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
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

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormatNullable
import com.belbetec.base.util.toMultiplierFormatNullable
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.common.api.model.dominos.TileValue
import com.belbetec.design.component.bet.BetDetailsHeader
import com.belbetec.design.component.bottomsheet.BetBottomSheetHeader
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheet
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheetColors
import com.belbetec.design.component.bottomsheet.BetDetailsDefaults
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dominos.R
import com.belbetec.game.dominos.model.DominoesBetItem
import com.belbetec.playerapp.base.api.model.dominos.TileUIData

import java.math.BigDecimal
import java.util.Date

/**
 * Picks the data for the sheet from the selected item. A Bet becomes a single row, a MyBet passes
 * its own list of rows, and a GroupHeader produces no content at all.
 */
@Composable
fun DominoesBetDetailsBottomSheet(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    selectedBet: DominoesBetItem,
    @DrawableRes placeholder: Int = com.belbetec.design.R.drawable.ic_bet_placeholder,
    onDismiss: () -> Unit = {}
) {
    // The ten colours are passed by position, so their order must match the parameter order of
    // BetDetailsDefaults.colors. The content below reads imageTint, createdLabelTextColor,
    // headerLabelTextColor and moneyLabelColor from the result.
    val colors = BetDetailsDefaults.colors(
        Color(0xFF1F201F),
        Color(0xFF353A40),
        Color(0xFF2C3137),
        Color(0xFFEDF1F9),
        Color(0xFFDEE3EA),
        Color(0xFFFFBA2C),
        Color(0xFFC8C5CB),
        Color(0xFF1B2026),
        Color(0xFFC2C7CE),
        Color(0xFFFFBA2C),
    )
    when (selectedBet) {
        is DominoesBetItem.Bet -> {
            // Formatted when this branch enters composition or the bet's date changes, then
            // reused on later recompositions.
            val createdLabel by remember(selectedBet.eventDateTime) {
                mutableStateOf(
                    TRANSACTION_DETAILS_DATE_FORMATTER.format(selectedBet.eventDateTime)
                )
            }
            // For another player's bet, the avatar comes from avatarUrl. The header label is the
            // user name, with orElse supplying the localized prize text. The list of rows is built
            // from the bet's own fields, with its odd used as the row's multiplier.
            BetDetailsBottomSheetContent(
                paddingValues = paddingValues,
                url = selectedBet.avatarUrl,
                avatarUrlColors = colors,
                onDismiss = onDismiss,
                imagePlaceholder = com.belbetec.design.R.drawable.ic_bet_placeholder_no_circle_prize,
                label = selectedBet.userName.orElse(stringResource(com.belbetec.common.R.string.prize)),
                prize = selectedBet.prize,
                currency = selectedBet.currency,
                wager = selectedBet.wager,
                bets = listOf(
                    DominoesBetItem.BetDetails(
                        betId = selectedBet.betId,
                        wager = selectedBet.wager,
                        multiplier = selectedBet.odd,
                        prize = selectedBet.prize,
                        currency = selectedBet.currency,
                        type = selectedBet.type,
                    ),
                ),
                tileUIData = selectedBet.tileUIData,
                createdLabel = createdLabel,
            )
        }

        is DominoesBetItem.MyBet -> {
            // Caches the date the same way as the Bet branch, keyed on this bet's eventDateTime.
            val createdLabel by remember(selectedBet.eventDateTime) {
                mutableStateOf(
                    TRANSACTION_DETAILS_DATE_FORMATTER.format(selectedBet.eventDateTime)
                )
            }
            // The user's own bets get no avatar URL, only a placeholder chosen by outcome. The
            // same test picks the header label. For example, a prize of 5 gives the prize artwork
            // and the prize label, while a prize of 0 or null gives the bet artwork and the wager
            // label.
            BetDetailsBottomSheetContent(
                paddingValues = paddingValues,
                url = null,
                avatarUrlColors = colors,
                onDismiss = onDismiss,
                imagePlaceholder = if (selectedBet.prize.orZero() > BigDecimal.ZERO) {
                    // orZero turns a null prize into zero before the comparison, so only a
                    // strictly positive prize selects this drawable.
                    com.belbetec.design.R.drawable.ic_bet_placeholder_no_circle_prize
                } else {
                    com.belbetec.design.R.drawable.ic_bet_placeholder_no_circle_bet
                },
                label = if (selectedBet.prize.orZero() > BigDecimal.ZERO
                ) stringResource(com.belbetec.common.R.string.prize) else stringResource(com.belbetec.design.R.string.wager),
                prize = selectedBet.prize,
                currency = selectedBet.currency,
                wager = selectedBet.wager,
                bets = selectedBet.bets,
                tileUIData = selectedBet.tileUIData,
                createdLabel = createdLabel,
            )
        }

        is DominoesBetItem.GroupHeader -> Unit
    }
}

/**
 * Lays out the sheet's header and content slots from already resolved values. It also derives the
 * hit or miss caption from the rows in bets.
 */
@Composable
private fun BetDetailsBottomSheetContent(
    paddingValues: PaddingValues,
    url: String? = null,
    avatarUrlColors: BetDetailsBottomSheetColors,
    onDismiss: () -> Unit,
    @DrawableRes imagePlaceholder: Int,
    label: String,
    prize: BigDecimal?,
    currency: CurrencyViewCurrency?,
    wager: BigDecimal?,
    bets: List<DominoesBetItem.BetDetails>,
    tileUIData: TileUIData,
    createdLabel: String,
) {
    // The remembered value is overwritten on every composition by the assignment below before the
    // Text reads it, so it always carries the caption for the current bets.
    val combination = remember { mutableStateOf("") }

    // True when at least one row is not a MISS key and also has a non-null, non-zero prize. For
    // example, [MISS with prize 5, DOUBLE with prize 0] gives false, [HIT with prize 3] gives
    // true, and an empty list gives false.
    val hitCombinationType =
        bets.any { it.type != DominoesBetKey.MISS && !it.prize.isNullOrZero() }

    // The caption is resolved through stringResource, so it follows the current locale and the
    // current result of hitCombinationType.
    combination.value = if (hitCombinationType) {
        stringResource(R.string.hit_combination)
    } else {
        stringResource(R.string.miss_combination)
    }

    // The dismiss callback is forwarded unchanged as onDismissRequest. The header and content
    // lambdas are the only parts this function supplies to the shared sheet.
    BetDetailsBottomSheet(
        colors = avatarUrlColors,
        paddingValues = paddingValues,
        onDismissRequest = onDismiss,
        headerContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // A 16 dp gap here and another after the amounts frame the header block.
                Spacer(modifier = Modifier.height(16.dp))

                // uppercase() without a locale uses invariant rules, so the localized label is
                // uppercased the same way on every device locale.
                BetBottomSheetHeader(
                    imageUrl = url,
                    placeholder = imagePlaceholder,
                    colors = avatarUrlColors,
                    headerLabel = label.uppercase(),
                    createdLabel = createdLabel,
                )

                // The wager is the first amount and the prize the second. A null currency falls
                // back to Points for the pair.
                BetDetailsHeader(
                    amount = wager,
                    secondAmount = prize,
                    backgroundColor = Color(0xFF292A2A),
                    valueColor = avatarUrlColors.imageTint,
                    labelColor = avatarUrlColors.createdLabelTextColor,
                    currency = currency ?: CurrencyViewCurrency.Points,
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        },
        content = {
            item {
                // One row is drawn per entry in bets, in list order.
                BetDetailsSummary(
                    colors = avatarUrlColors,
                    bets = bets,
                )
            }

            item { BetDetailsDivider() }
            item {
                // Stacks the tile picture above the caption.
                Column {
                    // The two ends of the line before the winning tile, each turned by its angle.
                    PreviousTiles(
                        leftTile = tileUIData.leftTile,
                        rightTile = tileUIData.rightTile,
                        leftTileRotation = tileUIData.leftTileAngle,
                        rightTileRotation = tileUIData.rightTileAngle,
                    )
                    // The caption always uses the same bold green style, whether it says hit or
                    // miss.
                    Text(
                        combination.value,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight(700),
                            color = Color(0xFF34D399),
                            textAlign = TextAlign.Center,
                        )
                    )
                }
            }
            item { BetDetailsFooter() }
        }
    )
}

/**
 * Draws the two open ends of the domino line. Equal tiles collapse into one tile centred over a
 * small line image. Different tiles are laid out as a row of left tile, line image and right tile.
 * EMPTY tiles are skipped in both layouts.
 */
@Composable
private fun PreviousTiles(
    leftTile: TileValue,
    rightTile: TileValue,
    leftTileRotation: Float = 0f,
    rightTileRotation: Float = 0f,
) {
    // Handle case where both tiles are identical
    if (leftTile == rightTile) {
        // In the Box the line image is drawn first, so the single tile is centred on top of it.
        Box(contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(com.belbetec.design.R.drawable.ic_domino_line_small),
                contentDescription = null,
            )
            // When both ends are EMPTY, only the small line image is shown. The shared tile takes
            // its rotation from rightTileRotation.
            if (leftTile != TileValue.EMPTY) {
                DominoBoneUI(
                    modifier = Modifier
                        .size(width = 30.dp, height = 60.dp)
                        .rotate(rightTileRotation),
                    value1 = leftTile.topNumber,
                    value2 = leftTile.bottomNumber,
                )
            }
        }
    } else {
        // Offset for vertical tiles
        val leftAlignVerticalTileOffset = if (leftTileRotation == 90f || leftTileRotation == -90f) {
            -15f.dp
        } else {
            0f.dp
        }
        // Mirrors the left offset, moving a sideways right tile 15 dp outward, to the right.
        val rightAlignVerticalTileOffset =
            if (rightTileRotation == 90f || rightTileRotation == -90f) 15f.dp else 0f.dp

        // A 4 dp gap separates the children. With both tiles EMPTY the row holds only the line
        // image.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Draw left tile
            if (leftTile != TileValue.EMPTY) {
                // size is set first, then offset moves the slot, and rotate turns the tile about
                // the centre of the shifted slot.
                DominoBoneUI(
                    modifier = Modifier
                        .size(width = 30.dp, height = 60.dp)
                        .offset(x = leftAlignVerticalTileOffset)
                        .rotate(leftTileRotation),
                    value1 = leftTile.topNumber,
                    value2 = leftTile.bottomNumber,
                )
            }
            // The line image separating the two ends.
            Image(
                painter = painterResource(com.belbetec.design.R.drawable.ic_domino_line),
                contentDescription = null,
            )
            // Draw right tile
            if (rightTile != TileValue.EMPTY) {
                // Same size, offset and rotate order as the left tile, using the right tile's own
                // angle.
                DominoBoneUI(
                    modifier = Modifier
                        .size(width = 30.dp, height = 60.dp)
                        .offset(x = rightAlignVerticalTileOffset)
                        .rotate(rightTileRotation),
                    value1 = rightTile.topNumber,
                    value2 = rightTile.bottomNumber,
                )
            }
        }
    }
}

/**
 * One row with four equally weighted columns: the key chip, the wager in points, the multiplier
 * and the prize in the bet's currency.
 */
@Composable
fun DominoesBetDetailsItem(
    code: DominoesBetKey?,
    points: BigDecimal?,
    multiplier: BigDecimal?,
    amount: BigDecimal?,
    currency: CurrencyViewCurrency,
    textColor: Color,
    amountColor: Color,
) {
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The chip is highlighted only when amount is non-null and non-zero. For example, a prize
        // of 10 highlights it, while 0 or null does not.
        DominoesBetKeyComponent(
            modifier = Modifier.weight(1f),
            type = code,
            selected = !amount.isNullOrZero(),
        )

        // The wager is always labelled in Points, whatever currency is passed in, and is formatted
        // with the floored money format. A null value passes null as money.
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(1f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            money = points?.toMoneyFlooredFormat(),
            currency = CurrencyViewCurrency.Points,
            moneyTextStyle = TextStyle(
                fontSize = 12.nonScaledSp,
                fontWeight = FontWeight(500),
                color = textColor,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.space_grotesk_regular),
                ),
                lineHeight = 16.nonScaledSp,
                letterSpacing = 0.3.nonScaledSp,
            ),
        )

        // Despite its name, this holds the multiplier's formatted text, for example for a
        // multiplier of 2.
        val prize = multiplier.toMultiplierFormatNullable()
        Text(
            text = prize,
            textAlign = TextAlign.End,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            style = TextStyle(
                fontSize = 12.nonScaledSp,
                fontWeight = FontWeight(500),
                color = textColor,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.space_grotesk_regular),
                ),
                lineHeight = 16.nonScaledSp,
                letterSpacing = 0.3.nonScaledSp,
            ),
        )

        // The prize uses the caller's currency and the non-floored money format. An empty
        // currencyExtra lambda is passed.
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(1f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            money = amount?.toMoneyFormatNullable(),
            currency = currency,
            moneyTextStyle = TextStyle(
                fontSize = 12.nonScaledSp,
                fontWeight = FontWeight(500),
                color = amountColor,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.space_grotesk_regular),
                ),
                lineHeight = 16.nonScaledSp,
                letterSpacing = 0.3.nonScaledSp,
            ),
            currencyExtra = {},
        )
    }
}

/**
 * Draws a rounded chip naming a bet key. For a null type nothing is emitted, so the caller's
 * weighted slot disappears and the other columns share the row.
 */
@Composable
fun DominoesBetKeyComponent(
    modifier: Modifier = Modifier,
    type: DominoesBetKey?,
    selected: Boolean = false,
) {
    // Background and text colours switch together, so the selected chip keeps its own pair.
    val backgroundColor = if (selected) {
        Color(0xFFFFBA2C)
    } else {
        Color(0xFF343534)
    }

    val textColor = if (selected) {
        Color(0xFF422C00)
    } else {
        Color(0xFFE4E2E1)
    }

    // The when covers every key and null. A new DominoesBetKey value needs a branch here before
    // this compiles. HIT and MISS reuse the sheet's caption strings.
    val text: String? = when (type) {
        DominoesBetKey.HIT -> stringResource(R.string.hit_combination)
        DominoesBetKey.MISS -> stringResource(R.string.miss_combination)
        DominoesBetKey.DOUBLE -> stringResource(R.string.double_combination)
        DominoesBetKey.TWO_HEADED -> stringResource(R.string.two_headed_combination)
        null -> null
    }

    text?.let {
        // The outer Box takes the caller's modifier, such as a weight, and pins the chip to the
        // start. The inner Box applies the background before the padding, so the 4 dp padding lies
        // inside the coloured area.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.CenterStart,
        ) {
            Box(
                modifier = Modifier
                    .background(
                        backgroundColor,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(
                        start = 4.dp,
                        end = 4.dp,
                        top = 4.dp,
                        bottom = 4.dp
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = it,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        fontFamily = FontFamily(
                            Font(com.belbetec.design.R.font.space_grotesk_regular),
                        ),
                        lineHeight = 24.sp,
                        letterSpacing = 0.15.sp,
                    ),
                )
            }
        }
    }
}

/**
 * Preview of a HIT row with wager 100, multiplier 2 and prize 10. The non-zero prize makes the
 * chip render in its selected colours.
 */
@Preview
@Composable
fun DominoesBetDetailsItemPreview() {
    DominoesBetDetailsItem(
        DominoesBetKey.HIT,
        BigDecimal.valueOf(100),
        BigDecimal.valueOf(2),
        BigDecimal.TEN,
        CurrencyViewCurrency.Points,
        Color.White,
        Color.White,
    )
}

/** The sheet's rows: one a bet of the checkout (its key, wager, multiplier and prize). */
@Composable
private fun BetDetailsSummary(
    colors: BetDetailsBottomSheetColors,
    bets: List<DominoesBetItem.BetDetails>,
) {
    // Rows get 16 dp of horizontal inset. An empty list leaves an empty column.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        bets.forEach {
            DominoesBetDetailsItem(
                code = it.type,
                points = it.wager,
                multiplier = it.multiplier,
                amount = it.prize,
                currency = it.currency,
                textColor = colors.headerLabelTextColor,
                amountColor = colors.moneyLabelColor,
            )
        }
    }
}

@Composable
private fun BetDetailsDivider() {
    // Separates the bet rows from the tile picture.
    HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), color = Color(0xFF393939))
}

@Composable
private fun BetDetailsFooter() {
    // Adds 24 dp of trailing space after the last content item.
    Spacer(modifier = Modifier.height(24.dp))
}
