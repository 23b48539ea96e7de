/*
 * Renders one reviewed booster bet in the cart as a Compose card. The top row shows match details
 * on the left and, on the right, the stake total and the bet's multiplier with an animated up or
 * down arrow. The arrow's direction comes from a multiplier saved per fixture and odd, compared
 * with the current one on each composition. The bottom row shows the multiplier holder summary and
 * the picked numbers as chips. With exactly one number, it also adds three payout columns built
 * from the bet multiplier, the holder multipliers and that number's stake.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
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
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteMultiplierHolder
import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal

import kotlinx.coroutines.launch

/**
 * Builds the whole item from the Review wrapper: bet.bet supplies the match and odd data, and
 * bet.numbers supplies the picked numbers and their stakes. The holder's multiplier1 to
 * multiplier3 feed both the summary composable and the single-number payout columns. A null
 * manager only hides the regulation label. The currency parameter is used only for the payout
 * amounts in the single-number columns. The stake total is always marked with Points.
 */
@Composable
internal fun SoccerBoosterReviewItemView(
    bet: SoccerBoosterCartItem.Review,
    multipliers: BorletteMultiplierHolder,
    manager: SoccerMarketConfigurationManager?,
    currency: CurrencyViewCurrency,
) {
    // The inner bet is read once so the header code can use short references. The single-number
    // block still reaches it through bet.bet.
    val boosterBet = bet.bet
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The intrinsic max height gives this Row a bounded height equal to its taller side. The
        // weighted Spacer in the right column needs that bounded height to push the odds row to
        // the bottom.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight 1, the left column gets whatever width is left after the right column is
            // measured, so long team or title text wraps instead of pushing the odds aside.
            Column(
                modifier = Modifier
                    .weight(weight = 1.0f)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A resource id of 0 is not a valid drawable, so takeIf drops it and
                    // painterResource is only called with a nonzero id. Without an icon, the team
                    // text starts flush at the left.
                    boosterBet.sport
                        .toSport()
                        .icon
                        .takeIf { it != 0 }
                        ?.let { drawable ->
                            Image(
                                painter = painterResource(id = drawable),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .size(size = 12.dp),
                                colorFilter = ColorFilter.tint(color = LotoColor.textSemiDark),
                            )
                        }

                    // The two team names are placed into a formatted string resource as its two
                    // arguments, in team1 then team2 order.
                    Text(
                        text = stringResource(
                            id = R.string.soccer_home_team_versus_away_team,
                            boosterBet.team1,
                            boosterBet.team2,
                        ),
                        style = TextStyle(
                            fontSize = 10.sp,
                            lineHeight = 13.sp,
                            fontFamily = FontFamily(
                                Font(resId = DesignR.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(weight = 500),
                            color = LotoColor.textDark,
                        )
                    )
                }
                Spacer(modifier = Modifier.size(size = 2.dp))
                // The match date goes through the shared formatter, so its pattern and zone
                // handling are defined in one place outside this view.
                Text(
                    text = SOCCER_DATE_TIME_FORMATTER.format(boosterBet.matchDate),
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontFamily = FontFamily(
                            Font(resId = DesignR.font.space_grotesk_regular)
                        ),
                        fontWeight = FontWeight(weight = 500),
                        color = LotoColor.textSemiDark,
                    )
                )
                Spacer(modifier = Modifier.size(size = 2.dp))
                // The cart title is shown larger, at 14sp, than the surrounding 10sp lines, so it
                // is the main line of the left column.
                Text(
                    text = boosterBet.cartTitle,
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontFamily = FontFamily(
                            Font(resId = DesignR.font.space_grotesk_regular)
                        ),
                        fontWeight = FontWeight(weight = 500),
                        color = LotoColor.textDark,
                    )
                )
                Spacer(modifier = Modifier.size(size = 2.dp))
                // The group title follows in the lighter semi-dark colour. The 2dp spacers keep
                // the four stacked lines evenly apart.
                Text(
                    text = boosterBet.groupTitle,
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontFamily = FontFamily(
                            Font(resId = DesignR.font.space_grotesk_regular)
                        ),
                        fontWeight = FontWeight(weight = 500),
                        color = LotoColor.textSemiDark,
                    )
                )
                // The regulation check needs a manager. When manager is null, the safe call yields
                // null and orFalse turns it into false, so the label and its spacer are skipped.
                if (manager?.isMarketHasRegulation(
                        sport = boosterBet.sport.toSport(),
                        market = boosterBet.odd.market,
                    ).orFalse()
                ) {
                    Spacer(modifier = Modifier.size(size = 2.dp))
                    Text(
                        text = stringResource(id = R.string.soccer_bet_type_regulation_label),
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontFamily = FontFamily(
                                Font(resId = DesignR.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(weight = 500),
                            color = LotoColor.textSemiDark,
                        )
                    )
                }
            }
            // The right column is end-aligned, so the stake total and the multiplier chip line up
            // on the card's right edge whatever their widths.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The stake total is summed fresh on every composition. For an empty numbers
                    // list it stays 0. For stakes 2, 3 and 0.5 it becomes 5.5, since BigDecimal
                    // addition keeps the largest scale and avoids floating-point error.
                    var total: BigDecimal = BigDecimal.valueOf(0)
                    bet.numbers.forEach { number ->
                        total = total.add(number.amount)
                    }
                    Text(
                        text = total.toMoneyFormat(),
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontFamily = FontFamily(
                                Font(resId = DesignR.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(weight = 700),
                            color = LotoColor.textDark,
                            letterSpacing = 0.52.sp,
                        )
                    )
                    Spacer(modifier = Modifier.size(size = 4.dp))
                    // The total is always tagged with the Points currency, not the currency
                    // parameter. So the stake and the payouts below can show different marks.
                    CurrencyViewCompose(currency = CurrencyViewCurrency.Points)
                }
                // The weighted Spacer takes all free height in the column, which pins the stake
                // row to the top and the multiplier row to the bottom.
                Spacer(modifier = Modifier.weight(weight = 1.0f))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The fixture id and odd id together identify this selection. The key's string
                    // form becomes the input for both saved states below, so a different selection
                    // starts with fresh state.
                    val key = FixtureOddKey(
                        fixtureId = boosterBet.fixtureId,
                        oddId = boosterBet.odd.id,
                    )
                    // The previous multiplier survives recomposition and saved-state restoration.
                    // It starts at zero, and a change of key string resets it to zero.
                    val oldMultiplier = rememberSaveable(key.toString()) { mutableStateOf(value = BigDecimal.ZERO) }

                    // The diff must be taken before the saved value is overwritten on the next
                    // line, otherwise it would always be zero. For example, a saved 1.80 and a new
                    // 1.95 give a diff of 0.15, and 1.95 is then stored.
                    val diff = boosterBet.multiplier.subtract(oldMultiplier.value)
                    oldMultiplier.value = boosterBet.multiplier
                    // Saved under the same key as the multiplier. An unchanged multiplier falls to
                    // the else branch and keeps the last direction instead of resetting it.
                    var itemChange by rememberSaveable(key.toString()) { mutableStateOf(value = OddValueChange.Increased) }
                    // The saved multiplier starts at zero, so the first composition reads as an increase.
                    itemChange = when {
                        // The comparison operators use compareTo, so 1.5 and 1.50 give a zero diff
                        // and keep the previous direction. A negative diff such as 1.95 falling to
                        // 1.70 selects Decreased.
                        diff > BigDecimal.ZERO -> OddValueChange.Increased
                        diff < BigDecimal.ZERO -> OddValueChange.Decreased
                        else -> itemChange
                    }

                    // The coroutine scope is tied to this composition and is used to run the alpha
                    // animation launched from the effect below.
                    val showChangeScope = rememberCoroutineScope()
                    // The alpha is remembered but not saved, so after restoration it starts
                    // invisible again at 0 and the effect plays the arrow animation once more.
                    val showChangeAlpha = remember { Animatable(initialValue = 0f) }

                    // The effect is keyed on the stored multiplier, which now equals the current
                    // one. It restarts whenever that value changes by equals, which also counts a
                    // scale change such as 1.5 to 1.50, even though the direction stays the same.
                    LaunchedEffect(key1 = oldMultiplier.value) {
                        showChangeScope.launch { animateSoccerBoosterReviewItemAlpha(showChangeAlpha) }
                    }
                    // The arrow's visibility comes only from the animated alpha. Its shape and
                    // tint come from itemChange: an up arrow in green for Increased, a down arrow
                    // in the error colour for Decreased.
                    Icon(
                        modifier = Modifier.alpha(showChangeAlpha.value),
                        imageVector = when (itemChange) {
                            OddValueChange.Increased -> Icons.Default.ArrowDropUp
                            OddValueChange.Decreased -> Icons.Default.ArrowDropDown
                        },
                        contentDescription = null,
                        tint = when (itemChange) {
                            OddValueChange.Increased -> LotoColor.lotoGreen
                            OddValueChange.Decreased -> LotoColor.error
                        },
                    )
                    // The current multiplier is drawn as a rounded chip in the theme's primary
                    // colour. The padding is applied after the background, so the colour also
                    // fills the padded area.
                    Text(
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.primary,
                                shape = RoundedCornerShape(size = 4.dp)
                            )
                            .padding(
                                start = 4.dp,
                                end = 4.dp,
                                top = 2.dp,
                                bottom = 2.dp
                            ),
                        text = boosterBet.multiplier.toMultiplierFormat(),
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontFamily = FontFamily(
                                Font(resId = DesignR.font.space_grotesk_regular)
                            ),
                            fontWeight = FontWeight(weight = 700),
                            color = LotoColor.textDark,
                        )
                    )
                }
            }
        }
        // The bottom row splits into the summary and number chips on the left, plus, for
        // single-number bets, three payout columns on the right.
        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .weight(weight = 1.0f),
            ) {
                Column {
                    // The holder's multipliers are converted with toInt, which drops any fraction,
                    // so 2.5 would be passed as 2. Only the single-number payouts below use the
                    // exact values.
                    SoccerBorletteMultiplierViewComposable(
                        double = multipliers.multiplier1.toInt(),
                        triple = multipliers.multiplier2.toInt(),
                        quadruple = multipliers.multiplier3.toInt(),
                    )
                    Spacer(modifier = Modifier.size(size = 8.dp))
                    // FlowRow wraps the number chips onto new lines when they overflow the width,
                    // keeping an 8dp gap both between chips and between lines.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(space = 8.dp),
                    ) {
                        // Each number becomes a 24dp circle. The wrapContentHeight after size lets
                        // the text keep its own height and centres it vertically inside the fixed
                        // circle.
                        bet.numbers.forEach { number ->
                            Text(
                                text = number.number,
                                modifier = Modifier
                                    .background(
                                        color = LotoColor.accentBlue,
                                        shape = CircleShape
                                    )
                                    .size(size = 24.dp)
                                    .wrapContentHeight(),
                                style = TextStyle(
                                    lineHeight = 12.sp,
                                    fontSize = 11.sp,
                                    fontFamily = FontFamily(
                                        Font(resId = DesignR.font.space_grotesk_regular)
                                    ),
                                    fontWeight = FontWeight(weight = 500),
                                    color = LotoColor.white,
                                    textAlign = TextAlign.Center,
                                )
                            )
                        }
                    }
                }
            }
            // The payout breakdown appears only for exactly one number. With zero or several
            // numbers, the left column takes the full width and no payouts are shown.
            if (bet.numbers.size == 1) {
                // Each combined multiplier is the bet's multiplier times one holder multiplier, in
                // exact BigDecimal arithmetic. For example, 1.5 times 20 gives 30.
                val multiplier1 = bet.bet.multiplier.multiply(multipliers.multiplier1)
                val multiplier2 = bet.bet.multiplier.multiply(multipliers.multiplier2)
                val multiplier3 = bet.bet.multiplier.multiply(multipliers.multiplier3)
                // The first() call is safe here because the size check above guarantees exactly
                // one element. The also block only names it for the three columns.
                bet.numbers.first().also { number ->
                    Column(
                        modifier = Modifier.padding(start = 8.dp),
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = multiplier1.toMultiplierFormat(),
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.colorScheme.primary,
                                    shape = RoundedCornerShape(size = 4.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            style = TextStyle(
                                fontSize = 10.sp,
                                fontFamily = FontFamily(
                                    Font(resId = DesignR.font.space_grotesk_regular)
                                ),
                                fontWeight = FontWeight(weight = 700),
                                color = LotoColor.textDark,
                            )
                        )
                        // The column label is a fixed literal in 6sp text rather than a string
                        // resource, so it is not localised like the team text.
                        Text(
                            text = "1e LO",
                            modifier = Modifier.padding(top = 8.dp),
                            style = TextStyle(
                                fontSize = 6.sp,
                                fontFamily = FontFamily(
                                    Font(resId = DesignR.font.space_grotesk_regular)
                                ),
                                fontWeight = FontWeight(weight = 700),
                                color = LotoColor.textSemiDark,
                            )
                        )
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Payout for this draw is the combined multiplier times the stake. For
                            // example, 75 with a stake of 2 gives 150. It is printed as money next
                            // to the currency mark.
                            Text(
                                text = multiplier1.multiply(number.amount).toMoneyFormat(),
                                style = TextStyle(
                                    fontSize = 10.sp,
                                    fontFamily = FontFamily(
                                        Font(resId = DesignR.font.space_grotesk_regular)
                                    ),
                                    fontWeight = FontWeight(weight = 700),
                                    color = LotoColor.textSemiDark,
                                )
                            )
                            Spacer(modifier = Modifier.size(size = 4.dp))
                            CurrencyViewCompose(
                                currency = currency,
                                color = LotoColor.textSemiDark,
                            )
                        }
                    }
                    // The second column repeats the first column's layout with multiplier2 and its
                    // own fixed label.
                    Column(
                        modifier = Modifier.padding(start = 8.dp),
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = multiplier2.toMultiplierFormat(),
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.colorScheme.primary,
                                    shape = RoundedCornerShape(size = 4.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            style = TextStyle(
                                fontSize = 10.sp,
                                fontFamily = FontFamily(
                                    Font(resId = DesignR.font.space_grotesk_regular)
                                ),
                                fontWeight = FontWeight(weight = 700),
                                color = LotoColor.textDark,
                            )
                        )
                        Text(
                            text = "2e LO",
                            modifier = Modifier.padding(top = 8.dp),
                            style = TextStyle(
                                fontSize = 6.sp,
                                fontFamily = FontFamily(
                                    Font(resId = DesignR.font.space_grotesk_regular)
                                ),
                                fontWeight = FontWeight(weight = 700),
                                color = LotoColor.textSemiDark,
                            )
                        )
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // This payout is multiplier2 times the single number's stake. For
                            // example, 30 with a stake of 2 gives 60.
                            Text(
                                text = multiplier2.multiply(number.amount).toMoneyFormat(),
                                style = TextStyle(
                                    fontSize = 10.sp,
                                    fontFamily = FontFamily(
                                        Font(resId = DesignR.font.space_grotesk_regular)
                                    ),
                                    fontWeight = FontWeight(weight = 700),
                                    color = LotoColor.textSemiDark,
                                )
                            )
                            Spacer(modifier = Modifier.size(size = 4.dp))
                            CurrencyViewCompose(
                                currency = currency,
                                color = LotoColor.textSemiDark,
                            )
                        }
                    }
                    // The third column repeats the same layout with multiplier3. Its payout is
                    // multiplier3 times the same stake.
                    Column(
                        modifier = Modifier.padding(start = 8.dp),
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = multiplier3.toMultiplierFormat(),
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.colorScheme.primary,
                                    shape = RoundedCornerShape(size = 4.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            style = TextStyle(
                                fontSize = 10.sp,
                                fontFamily = FontFamily(
                                    Font(resId = DesignR.font.space_grotesk_regular)
                                ),
                                fontWeight = FontWeight(weight = 700),
                                color = LotoColor.textDark,
                            )
                        )
                        Text(
                            text = "3e LO",
                            modifier = Modifier.padding(top = 8.dp),
                            style = TextStyle(
                                fontSize = 6.sp,
                                fontFamily = FontFamily(
                                    Font(resId = DesignR.font.space_grotesk_regular)
                                ),
                                fontWeight = FontWeight(weight = 700),
                                color = LotoColor.textSemiDark,
                            )
                        )
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = multiplier3.multiply(number.amount).toMoneyFormat(),
                                style = TextStyle(
                                    fontSize = 10.sp,
                                    fontFamily = FontFamily(
                                        Font(resId = DesignR.font.space_grotesk_regular)
                                    ),
                                    fontWeight = FontWeight(weight = 700),
                                    color = LotoColor.textSemiDark,
                                )
                            )
                            Spacer(modifier = Modifier.size(size = 4.dp))
                            CurrencyViewCompose(
                                currency = currency,
                                color = LotoColor.textSemiDark,
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * The preview is wrapped in MBAppTheme with system UI off, so only the themed content area is
 * shown. The lambda passes no children to the theme.
 */
@Preview(showSystemUi = false)
@Composable
fun PreviewSoccerBoosterBetReviewItemViewBet() = MBAppTheme {
}
