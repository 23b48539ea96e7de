/*
 * Renders the solo-bet cart as a ticket-shaped card with an optional empty-state block, a headline
 * picked from the combined cart state, and one row per bet separated by dividers.
 * SoccerSoloBetsCartView owns the card and hands each bet, the market configuration manager, the
 * currency and the three callbacks unchanged to SoccerSoloBetItemView, which calls them back with
 * its own bet. Each row has two forms, chosen by whether the bet carries checkout info. Without it
 * the row can be edited, and its odd arrow comes from a saved last-seen odd. With it, the arrow
 * compares the bet's multiplier against the updated odd from checkout. Every lookup on the
 * nullable manager falls back to a default.
 */
package com.belbetec.game.soccer.screen.cart.single.compose

import com.belbetec.game.soccer.screen.cart.combo.compose.animateAlphaBlink
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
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
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.R as DesignR
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.data.toSport
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.data.manager.cart.CartStateCombined
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.cart.OddValueChange
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.game.soccer.screen.cart.getTeams
import com.belbetec.game.soccer.screen.cart.setupSoccerCartBetStatusLabel
import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal

import kotlinx.coroutines.launch

/**
 * Draws one bet row in three columns: action buttons on the left, match and market text in the
 * middle, and stake, odd and payout on the right. Below the row it can add a payout-exceeded
 * warning and a status label. Whether bet.checkoutInfo is null switches the row between its
 * editable cart form and its form after checkout.
 */
@Composable
internal fun SoccerSoloBetItemView(
    bet: SoccerBet,
    manager: SoccerMarketConfigurationManager?,
    onOddEditingRequested: (bet: SoccerBet) -> Unit,
    onOddReAddingRequested: (bet: SoccerBet) -> Unit,
    onOddDeletionRequested: (bet: SoccerBet) -> Unit,
    currency: CurrencyViewCurrency?,
) {
    // Read once and used by every branch below. Null means the bet has no checkout result, which
    // turns on tap-to-edit, the plain delete button and the live odd-change arrow.
    val checkoutStatus = bet.checkoutInfo

    Column(
        modifier = Modifier
            .padding(start = 4.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Max intrinsic height makes the row as tall as its tallest column, which gives the right
        // column room to spread its parts vertically. The row is clickable only while there is no
        // checkout info; after checkout, tapping the row does nothing.
        Row(
            modifier = Modifier
                .then(
                    if (checkoutStatus == null) {
                        Modifier.clickable {
                            onOddEditingRequested(bet)
                        }
                    } else {
                        Modifier
                    }
                )
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both flags test the same status. For ODD_CHANGED the re-add and delete buttons
            // appear together, and for every other non-null status neither appears.
            val shouldShowReAddingCross = checkoutStatus?.betStatus == SoccerCheckoutBetStatus.ODD_CHANGED
            val shouldShowRemovingCross = checkoutStatus?.betStatus == SoccerCheckoutBetStatus.ODD_CHANGED

            Column(
                modifier = Modifier.wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Before checkout only the delete button is shown. It calls the same deletion
                // callback as the delete button shown after checkout.
                if (checkoutStatus == null) {
                    IconButton(
                        onClick = {
                            onOddDeletionRequested(bet)
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_delete_bet),
                            contentDescription = null,
                            modifier = Modifier
                        )
                    }
                } else {
                    // Re-adding goes through its own callback, so the parent decides what
                    // re-adding an odd-changed bet means.
                    if (shouldShowReAddingCross) {
                        IconButton(
                            onClick = {
                                onOddReAddingRequested(bet)
                            }
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_checkout_bet_odd_readding),
                                contentDescription = null,
                                modifier = Modifier
                            )
                        }
                    }

                    if (shouldShowRemovingCross) {
                        IconButton(
                            onClick = {
                                onOddDeletionRequested(bet)
                            }
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_delete_bet),
                                contentDescription = null,
                                modifier = Modifier
                            )
                        }
                    }

                    // When neither button is drawn, a 16 dp spacer stops this wrap-content column
                    // from shrinking to nothing, so the text still starts away from the edge.
                    if (!shouldShowReAddingCross && !shouldShowRemovingCross) {
                        Spacer(modifier = Modifier.size(16.dp))
                    }
                }
            }

            // Takes all the width left after the two side columns, so long team or market titles
            // wrap here instead of squeezing the amounts.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A zero resource id means the sport has no icon
                    bet.sport.toSport().icon.takeIf { it != 0 }?.let { iconRes ->
                        Image(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(12.dp),
                            colorFilter = ColorFilter.tint(LotoColor.textSemiDark)
                        )
                    }
                    Text(
                        text = bet.getTeams(),
                        style = TextStyle(
                            fontSize = 10.sp,
                            lineHeight = 13.sp,
                            fontWeight = FontWeight(500),
                            color = LotoColor.textDark,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        )
                    )
                }
                Spacer(modifier = Modifier.size(2.dp))

                // The match date is formatted with the shared soccer formatter, so its pattern is
                // controlled there and not in this view.
                Text(
                    text = SOCCER_DATE_TIME_FORMATTER.format(bet.matchDate),
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        color = LotoColor.textSemiDark,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    )
                )

                Spacer(modifier = Modifier.size(2.dp))

                // The cart title is the most prominent text line of the row at 14 sp; the group
                // title below it is secondary text.
                Text(
                    text = bet.cartTitle,
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight(500),
                        color = LotoColor.textDark,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    )
                )

                Spacer(modifier = Modifier.size(2.dp))

                Text(
                    text = bet.groupTitle,
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        color = LotoColor.textSemiDark,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    )
                )

                // The regulation label shows only when a manager exists and reports the market as
                // regulated for this sport. orFalse turns a null result into false, so without a
                // manager no label is drawn.
                if (manager?.isMarketHasRegulation(bet.sport.toSport(), bet.odd.market).orFalse()) {
                    Spacer(modifier = Modifier.size(2.dp))
                    Text(
                        text = stringResource(id = R.string.soccer_bet_type_regulation_label),
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            color = LotoColor.textSemiDark,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        )
                    )
                }
            }

            // The two weighted spacers below split this column's free height. This places the
            // stake at the top, the odd in the middle and the payout at the bottom.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End,
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = bet.amount.toMoneyFormat(),
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight(700),
                            color = LotoColor.textDark,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            letterSpacing = 0.52.sp,
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // The stake is always labelled in Points, whatever currency the cart passes
                    // in; only the payout uses that currency.
                    CurrencyViewCompose(CurrencyViewCurrency.Points)
                }

                Spacer(modifier = Modifier.weight(1f))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (checkoutStatus != null) {
                        // A positive difference means the updated odd is lower than the bet's
                        // multiplier. For example, 2.50 - 2.20 = 0.30 gives a red down arrow,
                        // while 2.20 against an updated 2.50 gives -0.30 and a green up arrow. A
                        // null or equal updated odd gives zero, and then no arrow is drawn.
                        val difference = checkoutStatus.updatedOdd?.let { bet.multiplier.subtract(it) } ?: BigDecimal.ZERO
                        if (difference > BigDecimal.ZERO) {
                            Icon(
                                imageVector = Icons.Default.ArrowDropDown,
                                contentDescription = null,
                                modifier = Modifier,
                                tint = LotoColor.error,
                            )
                        } else if (difference < BigDecimal.ZERO) {
                            Icon(
                                imageVector = Icons.Default.ArrowDropUp,
                                contentDescription = null,
                                modifier = Modifier,
                                tint = LotoColor.lotoGreen,
                            )
                        }
                    } else {
                        // The last seen odd is kept per fixture odd so that a change can be shown
                        val rememberingKey = FixtureOddKey(
                            fixtureId = bet.fixtureId,
                            oddId = bet.odd.id,
                        ).toString()
                        // Starts at zero and is reset whenever the key changes. So on the first
                        // composition for a fixture odd the difference is the whole multiplier
                        // (for example, 1.80 - 0 = 1.80), and the arrow starts as Increased.
                        var previousBetOddForFixture by rememberSaveable(rememberingKey) { mutableStateOf(BigDecimal.ZERO) }

                        val difference = bet.multiplier.subtract(previousBetOddForFixture)
                        // Storing the current multiplier during composition makes the next
                        // recomposition compare against it. If the odd moves from 1.80 to 1.65 the
                        // difference is -0.15; if it stays at 1.80 the difference is zero.
                        previousBetOddForFixture = bet.multiplier

                        // Saved like the multiplier, so the direction survives a recreated state.
                        var lastChange by rememberSaveable(rememberingKey) { mutableStateOf(OddValueChange.Increased) }
                        // A zero difference keeps the previous direction, so the arrow keeps
                        // pointing the way of the last real change instead of resetting.
                        lastChange = when {
                            difference > BigDecimal.ZERO -> {
                                OddValueChange.Increased
                            }

                            difference < BigDecimal.ZERO -> {
                                OddValueChange.Decreased
                            }

                            else -> {
                                lastChange
                            }
                        }

                        // This scope is tied to the row's place in composition; coroutines
                        // launched from it end when the row leaves composition, not when the
                        // effect below restarts.
                        val coroutineScope = rememberCoroutineScope()
                        // Alpha starts at 0, so the arrow is invisible until the blink animation
                        // moves it. Remember without a key keeps the same Animatable across
                        // recompositions of this row.
                        val alphaAnimateValue = remember { Animatable(0f) }

                        // Keyed on the stored odd, so the effect restarts and the blink runs again
                        // each time a new multiplier is recorded, including on the first
                        // composition.
                        LaunchedEffect(previousBetOddForFixture) {
                            coroutineScope.launch {
                                animateAlphaBlink(alphaAnimateValue)
                            }
                        }

                        // Reading the Animatable's value during composition makes the row
                        // recompose on each animation frame, so the alpha follows the blink.
                        val remainingAlphaModifier = Modifier.alpha(alphaAnimateValue.value)

                        // The when covers both directions: up and green for Increased, down and
                        // red for Decreased. These match the colours of the branch used after
                        // checkout.
                        val (icon, color) = when (lastChange) {
                            OddValueChange.Increased -> {
                                Icons.Default.ArrowDropUp to LotoColor.lotoGreen
                            }

                            OddValueChange.Decreased -> {
                                Icons.Default.ArrowDropDown to LotoColor.error
                            }
                        }

                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = remainingAlphaModifier,
                            tint = color,
                        )
                    }

                    // The odd badge is drawn in both branches, after the arrow when one is shown.
                    Text(
                        text = bet.multiplier.toMultiplierFormat(),
                        modifier = Modifier
                            .background(
                                color = LotoColor.soccerBackgroundCart,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            color = LotoColor.textDark,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        )
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier.wrapContentSize(),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The payout caption is upper-cased at runtime, so the string resource's own
                    // casing does not matter.
                    Text(
                        text = stringResource(id = R.string.soccer_cart_bet_label_payout).uppercase(),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = 4.dp, bottom = 2.dp),
                        style = TextStyle(
                            fontSize = 6.sp,
                            fontWeight = FontWeight(700),
                            color = LotoColor.textSemiDark,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            letterSpacing = 0.42.sp,
                        )
                    )
                    // The payout is multiplier times stake, for example 2.50 × 10 = 25.00,
                    // formatted the same way as the stake.
                    Text(
                        text = (bet.multiplier * bet.amount).toMoneyFormat(),
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight(700),
                            color = LotoColor.textSemiDark,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            letterSpacing = 0.52.sp,
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // Uses the currency passed in, or Points when it is null.
                    CurrencyViewCompose(
                        currency = currency.orElse(CurrencyViewCurrency.Points),
                        color = LotoColor.textSemiDark,
                    )
                }
            }
        }

        // Warns when the payout reaches or passes the market's maximum, so equality also warns.
        // With no manager or no limit returned, the threshold falls back to Integer.MAX_VALUE
        // (2147483647). For example, 3 × 1000 = 3000 warns against a limit of 2500 but not against
        // the fallback.
        if (bet.multiplier * bet.amount >= (manager?.maxPayoutForMarket(bet.sport.toSport(), bet.odd.market).orElse(BigDecimal.valueOf(Integer.MAX_VALUE.toLong())))) {
            Text(
                text = stringResource(id = R.string.error_soccer_payout_is_exceeded),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp),
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500),
                    color = LotoColor.error,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                )
            )
        }

        // The status and the detailed reason decide whether a bordered label is shown and with
        // what title and colour. Before checkout the status passed is null.
        when (val info = setupSoccerCartBetStatusLabel(checkoutStatus?.betStatus, bet.reasonDetailed())) {
            is SoccerCheckoutStatusInfo.Visible -> {
                Text(
                    text = info.title.uppercase(),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                        .border(
                            width = 1.dp,
                            color = info.color,
                            shape = RoundedCornerShape(4.dp),
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        color = info.color,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    )
                )
            }

            // NotVisible draws nothing, so the row ends without a label.
            SoccerCheckoutStatusInfo.NotVisible -> {}
        }
    }
}

/**
 * Builds the whole solo cart card from the bet list, the combined cart state and the empty-state
 * flag. Here the currency is non-null, so every row gets a concrete currency for its payout.
 */
@Composable
fun SoccerSoloBetsCartView(
    cartState: CartStateCombined,
    showEmptyState: Boolean,
    bets: List<SoccerBet>,
    manager: SoccerMarketConfigurationManager?,
    onOddEditingRequested: (bet: SoccerBet) -> Unit,
    onOddReAddingRequested: (bet: SoccerBet) -> Unit,
    onOddDeletionRequested: (bet: SoccerBet) -> Unit,
    currency: CurrencyViewCurrency,
) {
    // Padding comes first, so the shadow and background sit inside the 16 dp margin. Both use the
    // same ticket shape, so the shadow follows the cut bottom edge. animateContentSize animates
    // the card's height when the headline, the empty block or the number of rows changes.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .shadow(
                elevation = 2.dp,
                shape = TicketBottomCutShape(
                    circleRadius = 8.dp,
                    cornerSize = CornerSize(16.dp),
                    drawBottomCut = true,
                ),
                spotColor = LotoColor.shadow,
            )
            .background(
                color = LotoColor.white,
                shape = TicketBottomCutShape(
                    circleRadius = 8.dp,
                    cornerSize = CornerSize(16.dp),
                    drawBottomCut = true,
                ),
            )
            .animateContentSize(),
    ) {
        // The empty block depends only on the flag, not on the bets or the cart state, so it can
        // appear together with a headline or rows.
        if (showEmptyState) {
            Column(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 32.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Image(
                    painter = painterResource(id = com.belbetec.playerapp.base.R.drawable.ic_no_wagers_yet),
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = R.string.soccer_no_bets_yet),
                    modifier = Modifier
                        .padding(top = 4.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        color = LotoColor.textLight,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    )
                )
            }
        }

        // Each cart state picks the headline. PickingBets shows none; HasBetsWithChangedOdds shows
        // a title plus a subtitle; HasUnacceptedOdds shows the same title alone;
        // AllBetsAreAccepted shows the solo accepted message.
        when (cartState.cartState) {

            CartState.PickingBets -> {
            }

            CartState.HasBetsWithChangedOdds -> {
                Text(
                    text = stringResource(R.string.soccer_bets_not_accepted),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                        .fillMaxWidth()
                        .wrapContentSize(),
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight(600),
                        color = LotoColor.textDark,
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    )
                )
                // The subtitle carries the bottom padding, which is why the title above it has
                // none.
                Text(
                    text = stringResource(R.string.soccer_bets_not_accepted_sub_title),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .wrapContentSize(),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight(400),
                        color = LotoColor.textDark,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    )
                )

            }
            is CartState.HasUnacceptedOdds -> {
                // HasUnacceptedOdds is matched by type, unlike the other states. Its title carries
                // the bottom padding itself because no subtitle follows it.
                Text(
                    text = stringResource(R.string.soccer_bets_not_accepted),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .wrapContentSize(),
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight(600),
                        color = LotoColor.textDark,
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    )
                )
            }

            // The accepted headline uses the solo string, so this card's wording differs from the
            // combined cart's.
            CartState.AllBetsAreAccepted -> {
                Text(
                    text = stringResource(R.string.soccer_bets_accepted_solo),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .wrapContentSize(),
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight(600),
                        color = LotoColor.textDark,
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    )
                )
            }
        }

        // Rows are drawn in list order, and every row receives the same manager, currency and
        // callbacks.
        bets.forEachIndexed { index, bet ->
            SoccerSoloBetItemView(
                bet = bet,
                manager = manager,
                onOddEditingRequested = onOddEditingRequested,
                onOddReAddingRequested = onOddReAddingRequested,
                onOddDeletionRequested = onOddDeletionRequested,
                currency = currency,
            )

            // Dividers go only between rows. With three bets, indices 0 and 1 get a divider and
            // index 2 does not; a single bet gets none.
            val isShowDivider = index < bets.size - 1
            if (isShowDivider) {
                HorizontalDivider(
                    color = LotoColor.soccerDividerGrey,
                )
            }
        }

        // The space below the last row is added only when there are rows, so an empty cart does
        // not grow by 16 dp.
        if (bets.isNotEmpty()) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
            )
        }
    }
}
