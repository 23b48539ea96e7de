/*
 * Draws one booster bet after checkout as a card. The top part shows the match details and the
 * stake, plus the bet's own multiplier with a fading arrow that marks whether it rose or fell.
 * Below that are three columns that each combine the bet multiplier with one of the holder's three
 * multipliers and show the payout for the stake, followed by an optional status label. Every value
 * is read during composition from the checkout item, the holder, the optional market manager and
 * the currency. The only state kept is the last multiplier and its direction, saved under a key
 * built from the fixture and odd ids so both survive recomposition and state restoration.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.animation.core.Animatable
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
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
import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.toSport
import com.belbetec.game.soccer.screen.cart.OddValueChange
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteMultiplierHolder
import com.belbetec.game.soccer.screen.cart.setupSoccerCartBetStatusLabel
import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Lays the card out in one column: a header row, a multiplier row, then the status label. All
 * inputs are read during composition, so a new checkout or holder value redraws the card. The
 * currency parameter appears only beside the three payouts; the stake is always shown with the
 * Points currency view.
 */
@Composable
fun SoccerBoosterAfterCheckoutItemView(
    checkout: SoccerBoosterCartItem.AfterCheckout,
    holder: BorletteMultiplierHolder,
    manager: SoccerMarketConfigurationManager?,
    currency: CurrencyViewCurrency
) {
    // Do we really need `Column` here? Find the way to avoid it (it adds hierarchy)
    Column(
        modifier = Modifier
            .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Height is fixed to the intrinsic height of the tallest child. That gives the right-hand
        // column a bounded height, so its weighted spacer can push the multiplier row down to the
        // bottom edge of the match details.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val bet = checkout.bet
            // Do we really need `Column` here? Find the way to avoid it (it adds hierarchy)
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Sport icon and team line share one row, centred vertically so the 12 dp icon
                // lines up with the 10 sp text.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A resource id of 0 from the sport mapping is treated as no icon, and the
                    // image is left out instead of loading an invalid resource. The row then
                    // starts with the team text.
                    bet.sport.toSport().icon.takeIf { it != 0 }?.also {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                                .size(12.dp),
                            colorFilter = ColorFilter.tint(LotoColor.textSemiDark)
                        )
                    }
                    // Both team names are passed as format arguments to the string resource, so
                    // their order and the text between them come from the resource, not from code.
                    Text(
                        text = stringResource(
                            id = R.string.soccer_home_team_versus_away_team,
                            bet.team1,
                            bet.team2
                        ),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            lineHeight = 13.sp,
                            fontFamily = FontFamily(
                                listOf(
                                    Font(DesignR.font.space_grotesk_regular),
                                )
                            )
                        )
                    )
                }
                // Fixed 2 dp gaps separate each text line of the left column.
                Spacer(modifier = Modifier.size(2.dp))
                // Match date text comes from the shared soccer date-time formatter.
                Text(
                    text = SOCCER_DATE_TIME_FORMATTER.format(bet.matchDate),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(
                            listOf(
                                Font(DesignR.font.space_grotesk_regular)
                            )
                        )
                    )
                )
                Spacer(modifier = Modifier.size(2.dp))
                // Cart title is the largest text in the card, at 14 sp with a 20 sp line height;
                // the other lines in this column use 10 sp.
                Text(
                    text = bet.cartTitle,
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = 20.sp,
                        fontFamily = FontFamily(
                            listOf(
                                Font(DesignR.font.space_grotesk_regular)
                            )
                        )
                    )
                )
                Spacer(modifier = Modifier.size(2.dp))
                // Group title uses the same semi-dark 10 sp style as the date line.
                Text(
                    text = bet.groupTitle,
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(
                            listOf(
                                Font(DesignR.font.space_grotesk_regular)
                            )
                        )
                    )
                )
                // The regulation label appears only when the manager reports a regulation rule for
                // this sport and market. With no manager the safe call gives null, which goes
                // through orFalse before the check. The spacer sits inside the branch, so no empty
                // gap is left when the label is absent.
                if (manager?.isMarketHasRegulation(bet.sport.toSport(), bet.odd.market).orFalse()) {
                    Spacer(modifier = Modifier.size(2.dp))
                    Text(
                        text = stringResource(id = R.string.soccer_bet_type_regulation_label),
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(
                                listOf(
                                    Font(DesignR.font.space_grotesk_regular)
                                )
                            )
                        )
                    )
                }
            }
            // Right-aligned column with the stake at the top and the current multiplier at the
            // bottom.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Stake of the checked-out bet, formatted as money; the same amount is
                    // multiplied into each payout in the bottom row.
                    Text(
                        text = checkout.checkoutInfoBet.amount.toMoneyFormat(),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 13.sp,
                            fontWeight = FontWeight(700),
                            letterSpacing = 0.52.sp,
                            fontFamily = FontFamily(
                                listOf(
                                    Font(DesignR.font.space_grotesk_regular)
                                )
                            )
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // The stake's currency view is fixed to Points rather than taken from the
                    // currency parameter.
                    CurrencyViewCompose(CurrencyViewCurrency.Points)
                }
                // The weighted spacer takes all leftover height in the column, so the stake stays
                // at the top and the multiplier row sits at the bottom, level with the end of the
                // left column.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The last shown multiplier is kept per fixture odd so that a change can be marked as up or down
                    var previousMultiplier by rememberSaveable(
                        FixtureOddKey(bet.fixtureId, bet.odd.id).toString()
                    ) {
                        // Starts at zero, so on the first composition for a key any positive
                        // multiplier gives a positive difference and counts as an increase.
                        mutableStateOf(BigDecimal.ZERO)
                    }
                    // The difference is taken before the saved value is overwritten; overwriting
                    // first would make it zero on every pass. Example: saved 2.10 and new 1.95
                    // give -0.15.
                    val difference = bet.multiplier - previousMultiplier
                    // Writing during composition stores the shown value for the next pass, so a
                    // later recomposition with the same multiplier sees a difference of zero.
                    previousMultiplier = bet.multiplier
                    // Holds the last direction seen, with up as the default. Like the saved
                    // multiplier, it is restored after the state is recreated.
                    var oddValueChange by rememberSaveable(
                        FixtureOddKey(bet.fixtureId, bet.odd.id).toString()
                    ) { mutableStateOf(OddValueChange.Increased) }
                    // BigDecimal comparison operators go through compareTo, so a difference such
                    // as 0.00 counts as zero whatever its scale. A difference of -0.15 gives
                    // Decreased. A difference of zero keeps the last saved direction, so a redraw
                    // without a change does not flip the arrow.
                    val change = when {
                        difference > BigDecimal.ZERO -> OddValueChange.Increased
                        difference < BigDecimal.ZERO -> OddValueChange.Decreased
                        else -> oddValueChange
                    }
                    // Saving the chosen direction lets a later unchanged value, or a restored
                    // state, show the same arrow as before.
                    oddValueChange = change
                    val scope = rememberCoroutineScope()
                    // Alpha starts at 0, so the arrow stays invisible until the effect runs. It is
                    // only remembered, not saved, so a restored screen starts hidden again.
                    val alpha = remember { Animatable(0f) }
                    // Keyed on the saved multiplier, which has just been set to the bet's value.
                    // The flash therefore runs on first composition and again each time the
                    // multiplier changes, and recompositions with the same value leave it alone.
                    LaunchedEffect(previousMultiplier) {
                        // The fade runs in the remembered scope rather than in the effect's own
                        // coroutine. It snaps the arrow fully visible, then animates to 0 with the
                        // default spec. A newer snapTo on the same Animatable cancels a fade still
                        // in progress, so only the latest flash plays.
                        scope.launch {
                            alpha.snapTo(1f)
                            alpha.animateTo(0f)
                        }
                    }
                    // Both when expressions have no else branch, so they compile only while
                    // Increased and Decreased are the sole cases. Up is drawn in green and down in
                    // the error colour.
                    Icon(
                        imageVector = when (change) {
                            OddValueChange.Increased -> Icons.Default.ArrowDropUp
                            OddValueChange.Decreased -> Icons.Default.ArrowDropDown
                        },
                        contentDescription = null,
                        modifier = Modifier.alpha(alpha.value),
                        tint = when (change) {
                            OddValueChange.Increased -> LotoColor.lotoGreen
                            OddValueChange.Decreased -> LotoColor.error
                        }
                    )
                    // Badge with the bet's current multiplier. The background comes before the
                    // padding in the modifier chain, so the rounded coloured shape also covers the
                    // padding.
                    Text(
                        text = bet.multiplier.toMultiplierFormat(),
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(
                                listOf(
                                    Font(DesignR.font.space_grotesk_regular)
                                )
                            )
                        )
                    )
                }
            }
        }
        // The stake and number shown in the bottom row both come from this object.
        val checkoutInfoBet = checkout.checkoutInfoBet
        // The bottom row holds the multiplier view and the number on the left, then three
        // right-aligned payout columns.
        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Do we really need `Column` here? Find the way to avoid it (it adds hierarchy)
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Do we really need `Column` here? Find the way to avoid it (it adds hierarchy)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // toInt drops any fractional part, so this view receives whole numbers while
                    // the payout columns multiply with the full holder values.
                    SoccerBorletteMultiplierViewComposable(
                        holder.multiplier1.toInt(),
                        holder.multiplier2.toInt(),
                        holder.multiplier3.toInt()
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The number sits in a 24 dp blue circle. wrapContentHeight after size centres
                    // the text vertically inside the circle, and TextAlign.Center centres it
                    // horizontally.
                    Text(
                        text = checkoutInfoBet.number,
                        modifier = Modifier
                            .background(LotoColor.accentBlue, CircleShape)
                            .size(24.dp)
                            .wrapContentHeight(),
                        style = TextStyle(
                            color = LotoColor.white,
                            fontSize = 11.sp,
                            fontWeight = FontWeight(500),
                            lineHeight = 12.sp,
                            fontFamily = FontFamily(
                                listOf(
                                    Font(DesignR.font.space_grotesk_regular)
                                )
                            ),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
            // Each column's combined multiplier is the bet multiplier times one holder multiplier.
            // Example: a bet at 1.80 with holder values 2, 5 and 10 gives 3.60, 9.00 and 18.00.
            val firstMultiplier = checkout.bet.multiplier * holder.multiplier1
            val secondMultiplier = checkout.bet.multiplier * holder.multiplier2
            val thirdMultiplier = checkout.bet.multiplier * holder.multiplier3
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // First combined multiplier, styled like the current-multiplier badge above it.
                Text(
                    text = firstMultiplier.toMultiplierFormat(),
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(
                            listOf(
                                Font(DesignR.font.space_grotesk_regular)
                            )
                        )
                    )
                )
                // Fixed caption under the first badge, written as a literal string rather than a
                // resource.
                Text(
                    text = "1e LO",
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 6.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(
                            listOf(
                                Font(DesignR.font.space_grotesk_regular)
                            )
                        )
                    )
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Payout for this column is the combined multiplier times the stake. For
                    // example, 4.50 × 10 = 45, formatted as money.
                    Text(
                        text = (firstMultiplier * checkoutInfoBet.amount).toMoneyFormat(),
                        modifier = Modifier,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(
                                listOf(
                                    Font(DesignR.font.space_grotesk_regular)
                                )
                            )
                        )
                    )
                    // A 4 dp gap separates the payout amount from its currency view.
                    Spacer(modifier = Modifier.size(4.dp))
                    // Payouts use the passed currency, unlike the stake at the top of the card.
                    CurrencyViewCompose(currency, color = LotoColor.textSemiDark)
                }
            }
            // The second column repeats the first with holder.multiplier2. The three columns
            // differ only in multiplier and caption, so any layout change has to be copied to all
            // three to keep them aligned.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = secondMultiplier.toMultiplierFormat(),
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(
                            listOf(
                                Font(DesignR.font.space_grotesk_regular)
                            )
                        )
                    )
                )
                Text(
                    text = "2e LO",
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 6.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(
                            listOf(
                                Font(DesignR.font.space_grotesk_regular)
                            )
                        )
                    )
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // With the example above and a stake of 10, 9.00 × 10 gives 90.00, which is
                    // then formatted as money.
                    Text(
                        text = (secondMultiplier * checkoutInfoBet.amount).toMoneyFormat(),
                        modifier = Modifier,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(
                                listOf(
                                    Font(DesignR.font.space_grotesk_regular)
                                )
                            )
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    CurrencyViewCompose(currency, color = LotoColor.textSemiDark)
                }
            }
            // The third column repeats the layout with holder.multiplier3.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = thirdMultiplier.toMultiplierFormat(),
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(
                            listOf(
                                Font(DesignR.font.space_grotesk_regular)
                            )
                        )
                    )
                )
                Text(
                    text = "3e LO",
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 6.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(
                            listOf(
                                Font(DesignR.font.space_grotesk_regular)
                            )
                        )
                    )
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // With the same example, 18.00 × 10 gives 180.00.
                    Text(
                        text = (thirdMultiplier * checkoutInfoBet.amount).toMoneyFormat(),
                        modifier = Modifier,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(
                                listOf(
                                    Font(DesignR.font.space_grotesk_regular)
                                )
                            )
                        )
                    )
                    // The same gap and currency view as the other two payouts keep the three
                    // columns the same width pattern.
                    Spacer(modifier = Modifier.size(4.dp))
                    CurrencyViewCompose(currency, color = LotoColor.textSemiDark)
                }
            }
        }
        // checkoutInfo can be null; in that case a null bet status is passed on, and the label
        // helper decides what to show.
        val checkoutInfo = checkout.checkoutInfoBet.checkoutInfo
        // The helper turns the bet status and the detailed reason into either Visible, with a
        // title and a colour, or NotVisible.
        when (val statusInfo = setupSoccerCartBetStatusLabel(
            checkoutInfo?.betStatus,
            checkout.checkoutInfoBet.reasonDetailed()
        )) {
            is SoccerCheckoutStatusInfo.Visible -> {
                // The outer padding spaces the label from the rows above and below. The border is
                // drawn after it, and the inner padding then keeps the text off the border; the
                // modifier order sets all of this. Kotlin's uppercase() is locale-invariant.
                Text(
                    text = statusInfo.title.uppercase(),
                    modifier = Modifier
                        .padding(start = 0.dp, top = 8.dp, bottom = 8.dp)
                        .border(1.dp, statusInfo.color, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    style = TextStyle(
                        color = statusInfo.color,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(
                            listOf(
                                Font(DesignR.font.space_grotesk_regular)
                            )
                        )
                    )
                )
            }

            // Nothing is drawn, so the card ends after the bottom row with no extra gap.
            SoccerCheckoutStatusInfo.NotVisible -> Unit
        }
    }
}

/**
 * The preview wraps only the theme with empty content, so it shows a blank background and none of
 * the item view.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSoccerBoosterBetAfterCheckoutItemViewBet() {
    MBAppTheme {

    }
}
