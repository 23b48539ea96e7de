/*
 * Renders one cart row for a booster bet that pairs a fixture odd with a chosen number and a
 * stake. The top row shows the match details, the stake and the fixture's current multiplier.
 * Beside the multiplier, a fading arrow shows which way it last moved, found by comparing it with
 * a value saved under the fixture and odd ids. The bottom row shows the number next to three
 * columns; each multiplies the fixture multiplier by one holder entry, then by the stake, to give
 * a payout. Both taps only pass the cart item to the caller's callbacks.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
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
import com.belbetec.game.soccer.data.toSport
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.cart.OddValueChange
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteMultiplierHolder
import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal

import kotlinx.coroutines.launch

/**
 * Aside from the saved multiplier trackers, all output comes straight from the arguments, so
 * recomposing with a new bet redraws everything. The currency argument is used only for the three
 * payouts in the lower row. The stake in the top row is always shown with
 * CurrencyViewCurrency.Points, so changing the currency argument leaves the stake label as it is.
 */
@Composable
fun SoccerBoosterBetNumberItemView(
    bet: SoccerBoosterCartItem.Number,
    multipliers: BorletteMultiplierHolder,
    manager: SoccerMarketConfigurationManager?,
    onOddNumberEditRequested: (SoccerBoosterCartItem.Number) -> Unit,
    onOddNumberDeleteRequested: (SoccerBoosterCartItem.Number) -> Unit,
    currency: CurrencyViewCurrency,
) {
    // The fixture-level data (sport, teams, date, titles, odd, multiplier) lives on bet.bet. The
    // picked number and its stake live on bet.number, read further down.
    val boosterBet = bet.bet

    // The asymmetric padding (4dp start, 20dp end) leaves the delete button near the left edge and
    // keeps the multiplier chips off the right edge.
    Column(
        modifier = Modifier
            .padding(
                start = 4.dp,
                end = 20.dp,
                top = 12.dp,
                bottom = 12.dp,
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole info row is clickable and asks for an edit of this item. Its height is set to
        // IntrinsicSize.Max so the right-hand column gets a bounded height. The weighted Spacer
        // there needs that bounded height to push the multiplier chip down to the bottom of the
        // row.
        Row(
            modifier = Modifier
                .clickable { onOddNumberEditRequested(bet) }
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // The delete button handles its own click. A tap on it therefore triggers
                // onOddNumberDeleteRequested rather than the row's edit handler.
                IconButton(
                    onClick = {
                        onOddNumberDeleteRequested(bet)
                    },
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_cart_item_delete),
                            contentDescription = null,
                            tint = LotoColor.textColorAccent
                        )
                    }
                )
            }
            
            // weight(1f) gives the match details all the width left after the delete button and
            // the stake column. Long team names then wrap here instead of pushing the stake off
            // the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A zero resource id means the sport has no icon
                    val resId = boosterBet.sport.toSport().icon.takeIf { it != 0 }
                    // When the icon is missing, no space is reserved, so the team text starts
                    // flush left.
                    if (resId != null) {
                        Image(
                            painter = painterResource(id = resId),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(12.dp),
                            colorFilter = ColorFilter.tint(LotoColor.textSemiDark),
                        )
                    }
                    // Team names are placed into a formatted string resource rather than
                    // concatenated, so the separator and word order come from localized resources.
                    Text(
                        text = stringResource(
                            id = R.string.soccer_home_team_versus_away_team,
                            boosterBet.team1,
                            boosterBet.team2
                        ),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            lineHeight = 13.sp,
                        )
                    )
                }
                Spacer(modifier = Modifier.size(2.dp))
                // The date text depends entirely on SOCCER_DATE_TIME_FORMATTER accepting the type
                // of matchDate; this call does no null or zone handling of its own.
                Text(
                    text = SOCCER_DATE_TIME_FORMATTER.format(boosterBet.matchDate),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    )
                )
                Spacer(modifier = Modifier.size(2.dp))
                // The cart title gets the largest font in the block, 14sp against 10sp for the
                // other lines, so it stands out as the main line.
                Text(
                    text = boosterBet.cartTitle,
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        lineHeight = 20.sp,
                    )
                )
                Spacer(modifier = Modifier.size(2.dp))
                Text(
                    text = boosterBet.groupTitle,
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    )
                )
                // The extra regulation line appears only when the manager says this sport and
                // market have a regulation rule. When no manager is passed, the safe call yields
                // null, and orFalse turns that into the Boolean the if needs.
                if (manager?.isMarketHasRegulation(boosterBet.sport.toSport(), boosterBet.odd.market).orFalse()) {
                    Spacer(modifier = Modifier.size(2.dp))
                    Text(
                        text = stringResource(id = R.string.soccer_bet_type_regulation_label),
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        )
                    )
                }
            }

            // Right-hand column: the stake is pinned to the top, and the fixture multiplier chip
            // is pushed to the bottom by the weighted Spacer.
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center,
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    // The stake is formatted from bet.number.amount, the same amount used as the
                    // factor in every payout below.
                    Text(
                        text = toMoneyFormat(bet.number.amount),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 13.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            letterSpacing = 0.52.sp,
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    CurrencyViewCompose(currency = CurrencyViewCurrency.Points)
                }
                // The weight only takes effect because the parent Row's intrinsic height bounds
                // this column. It fills the gap between the stake and the multiplier chip.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Holds the multiplier seen on the previous composition. The fixture and odd
                    // ids are passed as an input, so if this composable is reused for another bet
                    // the value starts over at zero. That way it never carries another odd's
                    // multiplier. Being saveable, it also survives activity recreation.
                    var previousMultiplier by rememberSaveable(
                        FixtureOddKey(boosterBet.fixtureId, boosterBet.odd.id).toString()
                    ) {
                        mutableStateOf(BigDecimal.ZERO)
                    }
                    // Example: a saved value of 1.80 and a new multiplier of 2.10 give a delta of
                    // +0.30, which counts as an increase. On the very first composition the saved
                    // value is zero, so any positive multiplier counts as an increase.
                    val multiplierDelta = boosterBet.multiplier - previousMultiplier
                    // Overwriting straight away means a later recomposition with the same
                    // multiplier sees a delta of zero. That case falls through to the remembered
                    // direction instead of flipping the arrow.
                    previousMultiplier = boosterBet.multiplier

                    // Direction of the last multiplier change; kept when the multiplier is unchanged
                    var lastOddChange by rememberSaveable(
                        FixtureOddKey(boosterBet.fixtureId, boosterBet.odd.id).toString()
                    ) {
                        mutableStateOf(OddValueChange.Increased)
                    }
                    // Only the sign of the delta matters. An equal multiplier, including
                    // BigDecimal values that differ only in scale such as 2.0 and 2.00, keeps the
                    // previous direction.
                    val oddChange = when {
                        multiplierDelta > BigDecimal.ZERO -> OddValueChange.Increased
                        multiplierDelta < BigDecimal.ZERO -> OddValueChange.Decreased
                        else -> lastOddChange
                    }
                    // Saving the resolved direction lets later unchanged recompositions keep
                    // showing the same arrow type and colour.
                    lastOddChange = oddChange

                    // The effect below launches its animation on this composition-bound scope. The
                    // animation therefore runs under that scope rather than the effect's own
                    // coroutine.
                    val scope = rememberCoroutineScope()
                    // Starts fully transparent, so no arrow shows until the effect runs.
                    val arrowAlpha = remember { Animatable(0f) }
                    // The key is the value just stored, that is, the current multiplier. The
                    // effect restarts whenever the multiplier changes, and it also runs once on
                    // first composition. Each run shows the arrow at full opacity and then fades
                    // it out.
                    LaunchedEffect(previousMultiplier) {
                        scope.launch {
                            arrowAlpha.snapTo(1f)
                            arrowAlpha.animateTo(0f)
                        }
                    }

                    // The icon always keeps its slot in the layout. Only its alpha changes, so the
                    // multiplier chip does not shift when the arrow fades.
                    Icon(
                        imageVector = when (oddChange) {
                            OddValueChange.Increased -> Icons.Default.ArrowDropUp
                            OddValueChange.Decreased -> Icons.Default.ArrowDropDown
                        },
                        contentDescription = null,
                        modifier = Modifier.alpha(arrowAlpha.value),
                        tint = when (oddChange) {
                            OddValueChange.Increased -> LotoColor.lotoGreen
                            OddValueChange.Decreased -> LotoColor.error
                        },
                    )
                    // The chip shows the raw fixture multiplier. The three chips in the lower row
                    // show it already multiplied by the holder entries.
                    Text(
                        text = boosterBet.multiplier.toMultiplierFormat(),
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        ),
                    )
                }
            }
        }

        // The number and stake chosen for this bet. Both the number badge and every payout are
        // read from here.
        val numberBet = bet.number
        Row(
            modifier = Modifier.padding(top = 8.dp),
        ) {
            // The 48dp start padding indents the number block away from the left edge. weight(1f)
            // then lets it take the remaining width, so the three payout columns sit together at
            // the right.
            Column(
                modifier = Modifier
                    .padding(start = 48.dp)
                    .weight(1f),
            ) {
                Column {
                    // The holder values are converted with toInt() for this view only, which drops
                    // any fractional part (for example 2.5 would show as 2). The payout math below
                    // uses the unconverted values.
                    SoccerBorletteMultiplierViewComposable(
                        multipliers.multiplier1.toInt(),
                        multipliers.multiplier2.toInt(),
                        multipliers.multiplier3.toInt(),
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The badge is a fixed 24dp circle. wrapContentHeight centres the text
                    // vertically inside it, and TextAlign.Center centres it horizontally.
                    Text(
                        text = numberBet.number,
                        modifier = Modifier
                            .background(LotoColor.accentBlue, CircleShape)
                            .size(24.dp)
                            .wrapContentHeight(),
                        style = TextStyle(
                            color = LotoColor.white,
                            fontSize = 11.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            textAlign = TextAlign.Center,
                            lineHeight = 12.sp,
                        ),
                    )
                }
            }

            // Each payout tier multiplies the fixture multiplier by one holder entry. Example: a
            // fixture multiplier of 1.5 and a holder entry of 50 give 75, and a stake of 10 then
            // pays 750 in that column.
            val firstMultiplier = bet.bet.multiplier * multipliers.multiplier1
            val secondMultiplier = bet.bet.multiplier * multipliers.multiplier2
            val thirdMultiplier = bet.bet.multiplier * multipliers.multiplier3

            // First tier column: the combined multiplier chip, its "1e LO" label, then the payout
            // in the caller's currency. The second and third columns repeat this layout with their
            // own multipliers.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = firstMultiplier.toMultiplierFormat(),
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
                Text(
                    text = "1e LO",
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 6.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The payout is the combined multiplier times the stake, formatted as money;
                    // no extra rounding is done here.
                    Text(
                        text = (firstMultiplier * numberBet.amount).toMoneyFormat(),
                        modifier = Modifier,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        ),
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // The currency mark here uses the caller's currency argument, unlike the
                    // Points mark next to the stake above.
                    CurrencyViewCompose(currency = currency, color = LotoColor.textSemiDark)
                }
            }

            // Second tier column, with the same layout as the first but built from multiplier2.
            // The 8dp start padding spaces the three columns evenly.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center,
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
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
                Text(
                    text = "2e LO",
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 6.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Payout for the second tier: the fixture multiplier times multiplier2, times
                    // the stake.
                    Text(
                        text = (secondMultiplier * numberBet.amount).toMoneyFormat(),
                        modifier = Modifier,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        ),
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    CurrencyViewCompose(currency = currency, color = LotoColor.textSemiDark)
                }
            }

            // Third tier column, built from multiplier3. Being last in the Row, it sits against
            // the outer 20dp end padding.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center,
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
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
                Text(
                    text = "3e LO",
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 6.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Payout for the third tier: the fixture multiplier times multiplier3, times
                    // the stake.
                    Text(
                        text = (thirdMultiplier * numberBet.amount).toMoneyFormat(),
                        modifier = Modifier,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        ),
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    CurrencyViewCompose(currency = currency, color = LotoColor.textSemiDark)
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewSoccerBoosterBetNumberItemViewBet() {
    // The theme wrapper is empty, so this preview currently renders no item.
    MBAppTheme {
    }
}
