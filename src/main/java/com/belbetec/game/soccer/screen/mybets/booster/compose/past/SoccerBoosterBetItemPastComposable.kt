/*
 * Renders one settled booster bet as a card, reading every value from a SoccerMyPastBoosterBet and
 * the passed currency, with no state of its own. The top block shows the sport icon, event name,
 * match date and league on a rounded tinted background. The middle row pairs bet info, the receipt
 * note and an optional status label with the stake and an overall multiplier chip. The bottom row
 * shows the bet number, three prize tiers and the total payout. The win flag gates everything
 * win-specific: when it is false every chip turns grey, each multiplier and tier payout reads "-",
 * and the total reads "0.00".
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.past

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.game.soccer.screen.mybets.adapter.setupSoccerBetStatusLabelForBoosterHistory
import com.belbetec.game.soccer.screen.mybets.booster.SoccerMyPastBoosterBet
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

/**
 * Card for a settled booster bet: event header, stake and status, and the payout per prize tier.
 */
@Composable
fun SoccerBoosterBetItemPastComposable(
    currency: CurrencyViewCurrency,
    soccerMyBet: SoccerMyPastBoosterBet,
) {
    // Read once and used for the multiplier chip, the number circle, each prize tier and the total
    // payout, so a losing bet never shows a winning multiplier or payout even when tier flags or
    // strings are set.
    val isWin = soccerMyBet.isWin

    // Stacks the header block, the stake row and the prize row; the 12dp bottom padding is the
    // only space between this card and whatever is laid out below it.
    Column(
        modifier = Modifier
            .padding(top = 0.dp, bottom = 12.dp, end = 0.dp, start = 0.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Background is applied before the trailing 8dp padding, so that padding insets the header
        // text inside the rounded tinted area. Putting the padding first would shrink the tinted
        // area and leave the text on its edge.
        Column(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = LotoColor.soccerBackgroundCart,
                    shape = RoundedCornerShape(size = 16.dp),
                )
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An icon value of 0 counts as no icon, because painterResource cannot load
                // resource id 0. In that case the image is skipped and the event name starts at
                // the row's start.
                val resId: Int? = soccerMyBet.sport.icon.takeIf { it != 0 }
                if (resId != null) {
                    // The icon is decorative, with a null contentDescription. It is tinted to the
                    // secondary text colour so it matches the date and league, whatever colours
                    // the drawable holds.
                    Image(
                        painter = painterResource(id = resId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(12.dp),
                        colorFilter = ColorFilter.tint(color = LotoColor.textSemiDark),
                    )
                }
                Text(
                    modifier = Modifier,
                    text = soccerMyBet.eventName,
                    style = TextStyle(
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        fontWeight = FontWeight(600),
                        color = LotoColor.textDark,
                    ),
                )
            }

            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier,
                    text = soccerMyBet.matchDate,
                    style = TextStyle(
                        fontSize = 11.sp,
                        lineHeight = 16.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(600),
                        color = LotoColor.textSemiDark,
                    ),
                )
                // The weighted spacer takes all leftover width and pushes the league name to the
                // far end of the row. The fixed 8dp spacer keeps a minimum gap when the date and
                // league nearly fill the width.
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.size(8.dp))
                // The league is limited to one line with an ellipsis, so a long name cannot wrap
                // and make the header taller; the date has no such limit.
                Text(
                    modifier = Modifier,
                    text = soccerMyBet.leagueName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        fontWeight = FontWeight(600),
                        color = LotoColor.textSemiDark,
                    ),
                )
            }
        }

        Spacer(modifier = Modifier.size(8.dp))

        // IntrinsicSize.Max gives this row the height of its tallest child. That bounded height
        // lets the left column's weighted spacer push the receipt note and status label down,
        // level with the bottom of the multiplier chip on the right.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(start = 8.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets this column take all width the stake column does not use, so long
            // bet info wraps here instead of squeezing the stake.
            Column(
                modifier = Modifier
                    .weight(1f),
            ) {
                // Bet info is shown only when hasRegulation is true; otherwise the weighted spacer
                // below grows and the receipt note still sits at the bottom.
                if (soccerMyBet.hasRegulation) {
                    Text(
                        modifier = Modifier,
                        text = soccerMyBet.betInfo,
                        style = TextStyle(
                            fontSize = 12.sp,
                            lineHeight = 16.sp,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(600),
                            color = LotoColor.textSemiDark,
                        ),
                    )
                }

                Spacer(modifier = Modifier.weight(1f))
                Text(
                    modifier = Modifier,
                    text = soccerMyBet.receiptNote,
                    style = TextStyle(
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        fontWeight = FontWeight(600),
                        color = LotoColor.textDark,
                    ),
                )

                // The helper gets both the status and the win flag and returns either Visible,
                // carrying a title and a colour, or NotVisible, in which case nothing is drawn
                // below the receipt note.
                val info = setupSoccerBetStatusLabelForBoosterHistory(soccerMyBet.status, soccerMyBet.isWin)
                when (info) {
                    is SoccerCheckoutStatusInfo.Visible -> {
                        Spacer(modifier = Modifier.size(2.dp))
                        // Modifier order matters here. The first padding adds an 8dp gap above the
                        // border, the border wraps everything after it, and the last padding
                        // spaces the text inside the border. Together with the 2dp spacer, the
                        // label sits 10dp below the receipt note.
                        val modifier = Modifier
                            .padding(
                                top = 8.dp,
                                start = 0.dp,
                                bottom = 0.dp,
                            )
                            .border(
                                width = 1.dp,
                                color = info.color,
                                shape = RoundedCornerShape(4.dp),
                            )
                            .padding(
                                vertical = 2.dp,
                                horizontal = 4.dp,
                            )

                        // The title is uppercased at display time, and the border and the text
                        // share the status colour, so one colour from the helper styles the whole
                        // label.
                        Text(
                            text = info.title.uppercase(),
                            modifier = modifier,
                            style = TextStyle(
                                fontSize = 10.sp,
                                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                                fontWeight = FontWeight(700),
                                color = info.color,
                            ),
                        )
                    }

                    SoccerCheckoutStatusInfo.NotVisible -> {}
                }
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The stake string is shown as given. It is followed by a currency mark that
                    // is always CurrencyViewCurrency.Points, while the tier payouts and the total
                    // use the currency parameter.
                    Text(
                        modifier = Modifier,
                        text = soccerMyBet.amount,
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(700),
                            letterSpacing = 0.52.sp,
                            color = LotoColor.textDark,
                        ),
                    )

                    Spacer(modifier = Modifier.size(4.dp))

                    CurrencyViewCompose(
                        currency = CurrencyViewCurrency.Points,
                    )
                }

                Spacer(modifier = Modifier.size(8.dp))

                // The chip shows the multiplier only when the bet won and a multiplier exists. A
                // win with a non-null multiplier gives a primary-coloured chip with that text; a
                // loss or a null multiplier gives a grey chip reading "-".
                val hasMultiplier = isWin && soccerMyBet.multiplier != null
                val bgColor = if (hasMultiplier) MaterialTheme.colorScheme.primary else LotoColor.soccerDividerGrey
                val multiplier = if (hasMultiplier) soccerMyBet.multiplier else "-"
                // The elvis fallback in the text only satisfies the nullable type of the
                // multiplier property; when hasMultiplier is false the value is already "-".
                Text(
                    modifier = Modifier
                        .background(
                            color = bgColor,
                            shape = RoundedCornerShape(4.dp),
                        )
                        .padding(vertical = 2.dp, horizontal = 4.dp),
                    text = multiplier ?: "",
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        color = LotoColor.textDark,
                    ),
                )
            }
        }

        Spacer(modifier = Modifier.size(6.dp))

        val nummerString = soccerMyBet.number
        // IntrinsicSize.Max sizes this row to its tallest column. That gives fillMaxHeight on the
        // number column and Arrangement.Bottom on the payout column a bounded height to work
        // within, and Alignment.Bottom drops any shorter column to the bottom edge.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.Bottom,
        ) {
            // This column fills the row height and keeps the default top arrangement, so the
            // number circle sits at the top, level with the tier chips.
            Column(modifier = Modifier.wrapContentWidth().fillMaxHeight()) {
                val bgColor = if (isWin) MaterialTheme.colorScheme.primary else LotoColor.soccerDividerGrey
                // Background comes before size, so the circle fills the whole 24dp box.
                // wrapContentHeight then centres the number vertically and textAlign centres it
                // horizontally. The text is white on the primary colour for a win and dark on grey
                // otherwise.
                Text(
                    modifier = Modifier
                        .background(bgColor, CircleShape)
                        .size(24.dp)
                        .wrapContentHeight(),
                    text = nummerString,
                    style = TextStyle(
                        fontSize = 11.sp,
                        lineHeight = 12.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(500),
                        color = if (isWin) LotoColor.white else LotoColor.textDark,
                        textAlign = TextAlign.Center,
                    ),
                )
            }

            val multiplier1 = soccerMyBet.multiplier1
            val multiplier2 = soccerMyBet.multiplier2
            val multiplier3 = soccerMyBet.multiplier3

            // A tier counts as won only when its own prize flag and the overall win flag are both
            // true. With isWin true, prize1 true and prize2 and prize3 false, tier one shows
            // multiplier1 and payout1 on a primary chip and the other two show "-" on grey. With
            // isWin false, all three show "-" whatever the prize flags are.
            val prize1Win = soccerMyBet.prize1 && isWin
            val prize2Win = soccerMyBet.prize2 && isWin
            val prize3Win = soccerMyBet.prize3 && isWin

            // Each tier column stacks a multiplier chip, a fixed caption and a payout with its
            // currency mark, aligned to the end. The three columns differ only in which flag,
            // multiplier and payout they read, so a layout change to one tier has to be repeated
            // in the other two.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                val bgColor = if (prize1Win) MaterialTheme.colorScheme.primary else LotoColor.soccerDividerGrey
                Text(
                    modifier = Modifier
                        .background(bgColor, RoundedCornerShape(4.dp))
                        .padding(vertical = 2.dp, horizontal = 4.dp),
                    text = if (prize1Win) multiplier1 else "-",
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        color = LotoColor.textDark,
                    ),
                )
                // The caption is a fixed literal rather than a string resource, so it reads the
                // same in every locale.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "1e LO",
                    style = TextStyle(
                        fontSize = 6.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        color = LotoColor.textSemiDark,
                    ),
                )
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The payout string appears only for a won tier. For any other tier the
                    // currency mark still follows the "-".
                    Text(
                        modifier = Modifier,
                        text = if (prize1Win) soccerMyBet.payout1 else "-",
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(700),
                            color = LotoColor.textSemiDark,
                        ),
                    )
                    Spacer(modifier = Modifier.size(4.dp))

                    CurrencyViewCompose(
                        currency = currency,
                        color = LotoColor.textSemiDark,
                    )
                }
            }

            // Second tier: the same layout as the first, gated by prize2Win and reading
            // multiplier2 and payout2.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                val bgColor = if (prize2Win) MaterialTheme.colorScheme.primary else LotoColor.soccerDividerGrey
                Text(
                    modifier = Modifier
                        .background(bgColor, RoundedCornerShape(4.dp))
                        .padding(vertical = 2.dp, horizontal = 4.dp),
                    text = if (prize2Win) multiplier2 else "-",
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        color = LotoColor.textDark,
                    ),
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "2e LO",
                    style = TextStyle(
                        fontSize = 6.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        color = LotoColor.textSemiDark,
                    ),
                )
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier,
                        text = if (prize2Win) soccerMyBet.payout2 else "-",
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(700),
                            color = LotoColor.textSemiDark,
                        ),
                    )
                    Spacer(modifier = Modifier.size(4.dp))

                    CurrencyViewCompose(
                        currency = currency,
                        color = LotoColor.textSemiDark,
                    )
                }
            }

            // Third tier: the same layout again, gated by prize3Win and reading multiplier3 and
            // payout3.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                val bgColor = if (prize3Win) MaterialTheme.colorScheme.primary else LotoColor.soccerDividerGrey
                Text(
                    modifier = Modifier
                        .background(bgColor, RoundedCornerShape(4.dp))
                        .padding(vertical = 2.dp, horizontal = 4.dp),
                    text = if (prize3Win) multiplier3 else "-",
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        color = LotoColor.textDark,
                    ),
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "3e LO",
                    style = TextStyle(
                        fontSize = 6.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        color = LotoColor.textSemiDark,
                    ),
                )
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier,
                        text = if (prize3Win) soccerMyBet.payout3 else "-",
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(700),
                            color = LotoColor.textSemiDark,
                        ),
                    )
                    Spacer(modifier = Modifier.size(4.dp))

                    CurrencyViewCompose(
                        currency = currency,
                        color = LotoColor.textSemiDark,
                    )
                }
            }

            // weight(1f) gives this column all width left after the number and the three tiers.
            // Bottom arrangement and End alignment put the label and the total in the bottom-right
            // corner of the row.
            Column(
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End,
            ) {
                // Unlike the tier captions, this label comes from the soccer module's string
                // resources and is uppercased at display time.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(id = com.belbetec.game.soccer.R.string.soccer_cart_bet_label_payout).uppercase(),
                    style = TextStyle(
                        fontSize = 6.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        color = LotoColor.textSemiDark,
                    ),
                )
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A losing bet shows the literal "0.00" instead of the gain string, so the
                    // gain value is shown only when isWin is true.
                    Text(
                        modifier = Modifier,
                        text = if (isWin) soccerMyBet.gain else "0.00",
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(700),
                            color = LotoColor.textDark,
                        ),
                    )
                    Spacer(modifier = Modifier.size(4.dp))

                    CurrencyViewCompose(
                        currency = currency,
                        color = LotoColor.textSemiDark,
                    )
                }
            }
        }
    }
}
