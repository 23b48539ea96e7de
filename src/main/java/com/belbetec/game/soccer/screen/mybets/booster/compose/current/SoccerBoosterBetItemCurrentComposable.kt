/*
 * Renders one booster bet from SoccerMyPastBoosterBet as a card in three bands: a rounded header
 * box with sport icon, event name, match date and league; a row with bet info, receipt note,
 * status badge, stake amount and multiplier; and a row with the three lottery multipliers and bet
 * number beside three multiplier and payout columns. Most values are shown as the strings the bet
 * object already holds. Two are derived here: the three lottery multipliers are converted with
 * toInt, and the status badge is resolved by setupSoccerBetStatusLabelForBoosterHistory from
 * status and isWin. The composable keeps no state of its own, so every recomposition redraws the
 * card purely from its two arguments.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.current

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.game.soccer.screen.cart.booster.compose.SoccerBorletteMultiplierViewComposable
import com.belbetec.game.soccer.screen.mybets.adapter.setupSoccerBetStatusLabelForBoosterHistory
import com.belbetec.game.soccer.screen.mybets.booster.SoccerMyPastBoosterBet
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

/**
 * Draws the whole card for soccerMyBet. The currency argument labels only the three payouts; the
 * stake amount always uses CurrencyViewCurrency.Points. Each TextStyle is built inline, so a font,
 * size or colour change must be repeated in every Text that should share it.
 */
@Composable
internal fun SoccerBoosterBetItemCurrentComposable(
    currency: CurrencyViewCurrency,
    soccerMyBet: SoccerMyPastBoosterBet,
) {
    // Stacks the header box, the stake row and the multiplier row; the 12dp bottom padding is the
    // only space left below the card.
    Column(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The background comes before the trailing padding(8.dp, 8.dp), so the rounded fill also
        // covers that padding and the text sits 8dp inside the fill's edge; reversing the order
        // would leave the text flush against the fill.
        Column(modifier = Modifier
            .padding(top = 0.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = LotoColor.soccerBackgroundCart,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(8.dp, 8.dp)) {
            // Keeps the 12dp icon and the 16sp-line event name centred on one shared line.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An icon id of 0 means the sport has no icon
                soccerMyBet.sport
                    .icon
                    .takeIf { it != 0 }?.let { painterResource(it) }?.let {
                        // ColorFilter.tint recolours the drawable with LotoColor.textSemiDark. The
                        // null contentDescription makes the icon decorative for accessibility
                        // services.
                        Image(
                            painter = it,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(12.dp),
                            colorFilter = ColorFilter.tint(
                                color = LotoColor.textSemiDark,
                            ),
                        )
                    }
                // No maxLines is set, so a long event name wraps onto further lines and makes the
                // header taller rather than being cut off.
                Text(
                    text = soccerMyBet.eventName,
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        lineHeight = 16.sp
                    )
                )
            }
            // Date on the left, league name on the right of the same line.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = soccerMyBet.matchDate,
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 11.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        lineHeight = 16.sp
                    )
                )
                // Weighted children are measured last, so this Spacer takes whatever width the two
                // texts leave. This makes the Row span the card and pushes leagueName against the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                // A fixed 8dp gap keeps the date and the league apart even when the weighted
                // spacer gets zero width.
                Spacer(modifier = Modifier.size(8.dp))
                // One line with an ellipsis, so a long league name is shortened instead of
                // wrapping and growing the header.
                Text(
                    text = soccerMyBet.leagueName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        lineHeight = 16.sp
                    )
                )
            }
        }
        // 8dp gap between the header box and the stake row.
        Spacer(modifier = Modifier.size(8.dp))
        // IntrinsicSize.Max fixes the row height to its tallest child's maximum intrinsic height.
        // That bounded height lets the left column's weighted Spacer stretch, so the receipt note
        // and the badge settle at the bottom, level with the bottom of the amount column.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(start = 8.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all width not used by the amount column, which keeps
            // the amount and the multiplier pinned to the right.
            Column(modifier = Modifier.weight(1f)) {
                // betInfo appears only when hasRegulation is true; otherwise the column starts
                // with the weighted spacer and the receipt note moves up into its place.
                if (soccerMyBet.hasRegulation) {
                    Text(
                        text = soccerMyBet.betInfo,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            lineHeight = 16.sp
                        )
                    )
                }
                // Takes up all vertical space left in the bounded row height. For example, if the
                // right column is taller than betInfo plus the receipt note, the difference goes
                // here and pushes the text below it down.
                Spacer(modifier = Modifier.weight(1f))
                // receiptNote is always shown, whatever the value of hasRegulation.
                Text(
                    text = soccerMyBet.receiptNote,
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        lineHeight = 16.sp
                    )
                )

                // Maps status and isWin to either a Visible label carrying a title and a colour,
                // or NotVisible. It is computed during composition, so it is recalculated on each
                // recomposition of the card.
                val statusLabel = setupSoccerBetStatusLabelForBoosterHistory(
                    soccerMyBet.status,
                    soccerMyBet.isWin
                )

                // Only the Visible case draws anything; NotVisible adds no badge and no spacing,
                // so the receipt note stays the last item.
                when (statusLabel) {
                    is SoccerCheckoutStatusInfo.Visible -> {
                        // Together with the badge's 8dp top padding this gives 10dp between the
                        // receipt note and the badge outline.
                        Spacer(modifier = Modifier.size(2.dp))
                        // The modifier order shapes the badge. The first padding sits outside the
                        // border, the border is drawn around the second padding, and so the
                        // outline stays 4dp horizontally and 2dp vertically away from the text.
                        // Border and text share statusLabel.color, and the title is uppercased
                        // here whatever case the label provides.
                        Text(
                            modifier = Modifier
                                .padding(start = 0.dp, top = 8.dp, bottom = 0.dp)
                                .border(
                                    width = 1.dp,
                                    color = statusLabel.color,
                                    shape = RoundedCornerShape(size = 4.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            text = statusLabel.title.uppercase(),
                            style = TextStyle(
                                color = statusLabel.color,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            )
                        )
                    }

                    // The branch is empty, so a hidden status leaves no trace in the layout.
                    SoccerCheckoutStatusInfo.NotVisible -> {
                    }
                }

            }
            // Right column holding the stake and the multiplier, aligned to the end and centred
            // vertically within the intrinsic row height.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // Stake amount followed by its currency label on one line.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = soccerMyBet.amount,
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 13.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            letterSpacing = 0.52.sp
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // Hard-coded to Points rather than the currency parameter, so the stake shows
                    // points even when the payouts below use another currency.
                    CurrencyViewCompose(currency = CurrencyViewCurrency.Points)
                }
                // 8dp gap between the stake and the multiplier pill.
                Spacer(modifier = Modifier.size(8.dp))
                // A pill filled with the theme's primary colour. The value goes through the orElse
                // helper with "-" as its argument.
                Text(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    text = (soccerMyBet.multiplier).orElse("-"),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    )
                )
            }
        }
        // This 6dp spacer and the next row's 8dp top padding give 14dp between the stake row and
        // the multiplier row.
        Spacer(modifier = Modifier.size(6.dp))
        // Multiplier row: the lottery multipliers and bet number on the left, then three columns
        // of the same structure for the first, second and third results.
        Row(
            modifier = Modifier
                .padding(start = 8.dp,top = 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column the spare width, which packs the three payout columns
            // against the right end; Alignment.Start keeps its contents on the left.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Column() {
                    // The three lottery multipliers are converted with toInt and passed by
                    // position, in the order 1, 2, 3.
                    SoccerBorletteMultiplierViewComposable(
                        soccerMyBet.lotteryMultiplier1.toInt(),
                        soccerMyBet.lotteryMultiplier2.toInt(),
                        soccerMyBet.lotteryMultiplier3.toInt()
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // size fixes the node at 24dp, so the background draws a 24dp circle.
                    // wrapContentHeight lets the text keep its own height and centres it
                    // vertically inside that circle, and TextAlign.Center centres it horizontally.
                    Text(
                        modifier = Modifier
                            .background(color = LotoColor.accentBlue, CircleShape)
                            .size(24.dp)
                            .wrapContentHeight(),
                        text = soccerMyBet.number,
                        style = TextStyle(
                            color = LotoColor.white,
                            fontSize = 11.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            textAlign = TextAlign.Center,
                            lineHeight = 12.sp
                        )
                    )
                }
            }
            // First-result column: the multiplier1 pill, a caption, then payout1 with its
            // currency. The 8dp start padding spaces it from the column before.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    text = soccerMyBet.multiplier1,
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    )
                )
                // The caption is fixed in code rather than read from the bet; at 6sp it is the
                // smallest text on the card.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "1e LO",
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 6.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    )
                )
                // Payout value and its currency label on one line, centred vertically.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier,
                        text = soccerMyBet.payout1,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // Uses the currency argument and the same textSemiDark colour as the payout
                    // text beside it.
                    CurrencyViewCompose(
                        currency = currency,
                        color = LotoColor.textSemiDark,
                    )
                }
            }
            // Same layout as the first-result column, fed from multiplier2 and payout2. A styling
            // change to one of these three columns has to be copied to the other two to keep them
            // matching.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    text = soccerMyBet.multiplier2,
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    )
                )
                // Fixed caption for the second column, with the same 6sp style as the first.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "2e LO",
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 6.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    )
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // payout2 is shown as given, with no formatting or fallback.
                    Text(
                        modifier = Modifier,
                        text = soccerMyBet.payout2,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // Labelled with the same currency argument as the other payouts.
                    CurrencyViewCompose(
                        currency = currency,
                        color = LotoColor.textSemiDark,
                    )
                }
            }
            // Third-result column, fed from multiplier3 and payout3, with the same 8dp start
            // spacing.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    text = soccerMyBet.multiplier3,
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    )
                )
                // Fixed caption for the third column.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "3e LO",
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 6.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    )
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // payout3 is shown as given, like the other two payouts.
                    Text(
                        modifier = Modifier,
                        text = soccerMyBet.payout3,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // Uses the same currency argument as the other two payout columns.
                    CurrencyViewCompose(
                        currency = currency,
                        color = LotoColor.textSemiDark,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme {
        Column(
            verticalArrangement = Arrangement.Center
        ) {
        }
    }
}
