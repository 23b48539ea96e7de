/*
 * Draws the combo bet cart as a ticket-shaped card. The card holds an empty-cart placeholder, a
 * header chosen by the cart state, and a list of bet rows and combo-multiplier strips.
 * SoccerComboBetsCartView walks a list of SoccerComboBetUiItem, drawing a SoccerComboBetItemView
 * for each Bet and a SoccerComboGroupView for each Group, with a divider only between two adjacent
 * non-Group items. A bet row hands its SoccerComboBetItem back through two callbacks, one for a
 * row tap and one for the round action button, and offers both only while the bet's checkoutInfo
 * is null. Before checkout a row keeps its last multiplier in saved state to flash an up or down
 * arrow when the odd moves; after checkout it compares the multiplier with the updated odd in
 * checkoutInfo instead.
 */
package com.belbetec.game.soccer.screen.cart.combo.compose

import androidx.compose.runtime.Composable
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.data.manager.cart.CartStateCombined
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import java.math.BigDecimal
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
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
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.data.toSport
import com.belbetec.game.soccer.screen.cart.OddValueChange
import com.belbetec.game.soccer.screen.cart.getTeams
import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import com.belbetec.design.R as DesignR
import com.belbetec.playerapp.base.R as BaseR
import kotlinx.coroutines.launch

/**
 * Sample cart with two bets in the combo, a Group strip with multiplier ten, then a bet outside
 * the combo, so both action icons, both pill colors and the strip appear. The list [Bet, Bet,
 * Group, Bet] yields a single divider, between the first two bets. isEmptyCart is true although
 * items are passed, and the view renders both the placeholder and the rows, because it reads the
 * flag and the list separately.
 */
internal val ComboBetsCartPreview: @Composable () -> Unit
    get() =
        {
            val uiState =
                CartStateCombined(
                    cartType = SoccerCartType.Combo,
                    cartState = CartState.PickingBets,
                )
            val items =
                listOf(
                    SoccerComboBetUiItem.Bet(
                        bet =
                            SoccerComboBetItem(
                                sport = Sport.Football.value,
                                betId = 1,
                                uuid = "UUID",
                                fixtureId = 1,
                                groupTitle = "Hello World - Group Title",
                                checkoutInfo = null,
                                market = Market.THREE_WAY_RESULT_SECOND_HALF,
                                receiptNote = "Hello World - Receipt Note",
                                team1 = "Team Home",
                                team2 = "Team Away",
                                multiplier = BigDecimal.valueOf(10.0),
                                isInCombo = true,
                                reason = SoccerComboBetItem.Reason.Default,
                                active = true,
                            ),
                    ),
                    SoccerComboBetUiItem.Bet(
                        bet =
                            SoccerComboBetItem(
                                sport = Sport.Football.value,
                                betId = 1,
                                uuid = "UUID",
                                fixtureId = 1,
                                groupTitle = "Hello World - Group Title",
                                checkoutInfo = null,
                                market = Market.THREE_WAY_RESULT_SECOND_HALF,
                                receiptNote = "Hello World - Receipt Note",
                                team1 = "Team Home",
                                team2 = "Team Away",
                                multiplier = BigDecimal.valueOf(10.00),
                                isInCombo = true,
                                reason = SoccerComboBetItem.Reason.Default,
                                active = true,
                            ),
                    ),
                    SoccerComboBetUiItem.Group(
                        multiplier = BigDecimal.TEN,
                    ),
                    SoccerComboBetUiItem.Bet(
                        bet =
                            SoccerComboBetItem(
                                sport = Sport.Football.value,
                                betId = 1,
                                uuid = "UUID",
                                fixtureId = 1,
                                groupTitle = "Hello World - Group Title",
                                checkoutInfo = null,
                                market = Market.THREE_WAY_RESULT_SECOND_HALF,
                                receiptNote = "Hello World - Receipt Note",
                                team1 = "Team Home",
                                team2 = "Team Away",
                                multiplier = BigDecimal.valueOf(10.00),
                                isInCombo = false,
                                reason = SoccerComboBetItem.Reason.Default,
                                active = true,
                            ),
                    ),
                )
            SoccerComboBetsCartView(
                cartState = uiState,
                isEmptyCart = true,
                bets = items,
                onOddViewRequested = {},
                onOddActionRequested = {},
            )
        }

/**
 * A single bet outside the combo with no checkoutInfo, so this sample shows a tappable row, the
 * upright add icon in the primary color and the multiplier arrow driven by saved history.
 */
internal val ComboBetItemPreview: @Composable () -> Unit
    get() =
        {
            val bet =
                SoccerComboBetItem(
                    sport = Sport.Football.value,
                    betId = 1,
                    uuid = "UUID",
                    fixtureId = 1,
                    groupTitle = "Hello World - Group Title",
                    checkoutInfo = null,
                    market = Market.THREE_WAY_RESULT_SECOND_HALF,
                    receiptNote = "Hello World - Receipt Note",
                    team1 = "Team Home",
                    team2 = "Team Away",
                    multiplier = BigDecimal.valueOf(10.0),
                    isInCombo = false,
                    reason = SoccerComboBetItem.Reason.Default,
                    active = true,
                )
            SoccerComboBetItemView(odd = bet, {}, {})
        }

/**
 * Lays one bet out as three columns: an action slot, three lines of text, and the multiplier pill
 * with its change arrow. A null checkoutInfo puts the row in picking mode, with a row tap, an
 * action button and an arrow that follows the multiplier's own history. A non-null checkoutInfo
 * puts it in checked-out mode, with no taps, a result mark in the slot and an arrow that compares
 * against the updated odd.
 */
@Composable
fun SoccerComboBetItemView(
    odd: SoccerComboBetItem,
    onOddViewRequested: (SoccerComboBetItem) -> Unit,
    onOddActionRequested: (SoccerComboBetItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(start = 4.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // IntrinsicSize.Max fixes the row height to the tallest intrinsic height among its three
        // columns, so the slot and the multiplier column are centered against the full text block.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .then(
                    if (odd.checkoutInfo == null) {
                        // A row tap reaches onOddViewRequested only in picking mode. Once
                        // checkoutInfo is set, the plain Modifier is chained instead and the row
                        // has no click handler at all.
                        Modifier.clickable {
                            onOddViewRequested(odd)
                        }
                    } else {
                        Modifier
                    }
                )
                .height(IntrinsicSize.Max)
        ) {
            // wrapContentSize keeps this slot as wide as its content, so the text column starts at
            // a different x in each mode.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.wrapContentSize()
            ) {
                // In picking mode the slot is a button that passes the bet to
                // onOddActionRequested. After checkout, the same slot shows the acceptance result
                // and accepts no taps.
                if (odd.checkoutInfo == null) {
                    IconButton(
                        onClick = {
                            onOddActionRequested(odd)
                        }
                    ) {
                        // Both states use the AddCircle icon. Rotated 45 degrees and tinted with
                        // the delete color, it marks a bet already in the combo. Upright and in
                        // the primary color, it marks a bet that is not in the combo.
                        if (odd.isInCombo) {
                            Icon(
                                imageVector = Icons.Default.AddCircle,
                                contentDescription = null,
                                modifier = Modifier.rotate(45f),
                                tint = LotoColor.soccerDeleteButton,
                            )
                        } else {
                            Icon(
                                imageVector = Icons.Default.AddCircle,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary,
                            )
                        }
                    }
                } else {
                    // After checkout only a Rejected bet gets a visible mark. Accepted and every
                    // other reason get a bare 16dp spacer, which is narrower than the button it
                    // replaces, so the text of those rows starts further left.
                    when (odd.reason) {
                        SoccerComboBetItem.Reason.Accepted -> Spacer(Modifier.size(16.dp))
                        SoccerComboBetItem.Reason.Rejected -> {
                            // A fixed 48dp box gives a rejected row a slot of known width whatever
                            // the icon size.
                            Box(
                                contentAlignment = Alignment.TopStart,
                                modifier = Modifier.size(48.dp)
                            ) {
                                // The icon's own align(Center) overrides the box's TopStart
                                // alignment, so the 24dp error icon sits centered in the 48dp box.
                                Icon(
                                    imageVector = Icons.Default.ErrorOutline,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(24.dp),
                                    tint = LotoColor.error,
                                )
                            }
                        }

                        else -> Spacer(Modifier.size(16.dp))
                    }
                }
            }
            // Weighted children are measured after the unweighted ones, so this column gets all
            // the width the action slot and the multiplier column leave over, and long text wraps
            // instead of pushing the pill off the row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The sport code is mapped to a drawable id. An id of 0 is treated as no icon:
                    // takeIf turns it into null, so painterResource is never called for it and the
                    // team line starts flush left.
                    odd.sport.toSport().icon.takeIf { it != 0 }?.let {
                        // The tint overrides the drawable's own colors so every sport icon shares
                        // the semi-dark text color.
                        Image(
                            painter = painterResource(it),
                            colorFilter = ColorFilter.tint(LotoColor.textSemiDark),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(12.dp),
                        )
                    }

                    // Team line in 10sp, the smallest of the three lines and on the same baseline
                    // row as the sport icon.
                    Text(
                        text = odd.getTeams(),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            lineHeight = 13.sp,
                        ),
                    )
                }
                Spacer(Modifier.size(2.dp))
                // The receipt note is the prominent line, 14sp with a 20sp line height, between
                // two 10sp lines.
                Text(
                    text = odd.receiptNote,
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        lineHeight = 20.sp,
                    ),
                )
                Spacer(Modifier.size(2.dp))
                // The group title uses the lighter semi-dark color and sets no explicit line
                // height.
                Text(
                    text = odd.groupTitle,
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
            }
            // The arrow and the pill share one row here. Only how the arrow is chosen differs
            // between the two modes.
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    if (odd.checkoutInfo != null) {
                        val updatedOdd = odd.checkoutInfo?.updatedOdd

                        // The delta is the current multiplier minus the updated odd. For example,
                        // 2.50 against an updated 2.10 gives 0.40, above zero, so a red down arrow
                        // shows that the odd fell. 2.10 against 2.50 gives -0.40 and a green up
                        // arrow. A null updatedOdd falls back to zero.
                        val delta = (updatedOdd?.let { odd.multiplier.subtract(it) } ?: BigDecimal.ZERO)
                        // BigDecimal comparisons go through compareTo, which ignores scale. So
                        // 10.0 against 10.00 gives a delta of 0.00, equal to ZERO, and no arrow is
                        // drawn because neither branch matches.
                        when {
                            delta > BigDecimal.ZERO -> {
                                Icon(
                                    imageVector = Icons.Default.ArrowDropDown,
                                    contentDescription = null,
                                    tint = LotoColor.error,
                                )
                            }

                            delta < BigDecimal.ZERO -> {
                                Icon(
                                    imageVector = Icons.Default.ArrowDropUp,
                                    contentDescription = null,
                                    tint = LotoColor.lotoGreen,
                                )
                            }
                        }
                    } else {
                        // Holds the last multiplier this row displayed. It survives configuration
                        // changes and is reset when the fixture and bet key changes. It starts at
                        // zero, so on first display the delta equals the whole multiplier, and a
                        // positive multiplier starts as Increased.
                        val oldMultiplier =
                            rememberSaveable(
                                FixtureOddKey(
                                    odd.fixtureId,
                                    odd.betId
                                ).toString()
                            ) {
                                mutableStateOf(BigDecimal.ZERO)
                            }

                        // The delta must be taken before the saved value is overwritten; in the
                        // other order it would always be zero. Example: saved 2.00, new 1.80 gives
                        // -0.20, so Decreased, and the saved value becomes 1.80. The write also
                        // changes the LaunchedEffect key below, which is what restarts the flash.
                        val delta = odd.multiplier.subtract(oldMultiplier.value)
                        oldMultiplier.value = odd.multiplier

                        // Saved like the multiplier, so a configuration change keeps the direction.
                        val multiplierChange = rememberSaveable(FixtureOddKey(odd.fixtureId, odd.betId).toString()) {
                            // Increased is only the starting value; it is overwritten on the same
                            // pass whenever the delta is nonzero.
                            mutableStateOf(OddValueChange.Increased)
                        }

                        // A zero delta keeps the previous direction, so a recomposition without a
                        // price move neither flips nor clears the arrow. Only its alpha, which has
                        // faded back to 0, hides it.
                        multiplierChange.value = when {
                            delta > BigDecimal.ZERO -> OddValueChange.Increased
                            delta < BigDecimal.ZERO -> OddValueChange.Decreased
                            else -> multiplierChange.value
                        }

                        val scope = rememberCoroutineScope()
                        // The alpha uses plain remember rather than saved state, so it starts at 0
                        // after any recreation. The effect also runs when it first enters
                        // composition, so a newly shown or recreated row flashes once in its
                        // stored direction.
                        val animation = remember { Animatable(0f) }
                        // Flash the change arrow whenever the multiplier changes
                        LaunchedEffect(oldMultiplier.value) {
                            // The flash runs in the row's remembered scope rather than the
                            // effect's own coroutine. A key change therefore does not cancel it;
                            // the next snapTo on the same Animatable interrupts the running
                            // animation instead.
                            scope.launch {
                                // The arrow jumps to full opacity, then animateTo fades it back to
                                // 0 with the default spring, so the arrow is invisible at rest.
                                animation.snapTo(1f)
                                animation.animateTo(0f)
                            }
                        }

                        // Up arrow in lotoGreen for Increased, down arrow in the error color for
                        // Decreased, the same color pairing as the checked-out branch above.
                        Icon(
                            imageVector = when (multiplierChange.value) {
                                OddValueChange.Increased -> Icons.Default.ArrowDropUp
                                OddValueChange.Decreased -> Icons.Default.ArrowDropDown
                            },
                            contentDescription = null,
                            tint = when (multiplierChange.value) {
                                OddValueChange.Increased -> LotoColor.lotoGreen
                                OddValueChange.Decreased -> LotoColor.error
                            },
                            modifier = Modifier.alpha(animation.value)
                        )
                    }


                    // The pill is filled with the primary color for a bet in the combo and with
                    // the cart background for a bet outside it. toMultiplierFormat turns the
                    // BigDecimal into the displayed text.
                    Text(
                        text = odd.multiplier.toMultiplierFormat(),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        ),
                        modifier = Modifier
                            .background(
                                if (odd.isInCombo) MaterialTheme.colorScheme.primary else LotoColor.soccerBackgroundCart,
                                RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws a full-width strip, 20dp high, in the primary color, with square top corners and 16dp
 * rounded bottom corners. Its label is the words Combo Multiplier followed by the group's
 * multiplier formatted by toMultiplierFormat.
 */
@Composable
fun SoccerComboGroupView(odd: SoccerComboBetUiItem.Group) {

    Surface(
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = 16.dp,
            bottomStart = 16.dp
        ),

        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
    ) {
        // The text's own align(Center) overrides the Box's TopStart alignment, so the label sits
        // centered in the strip.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
        ) {
            Text(
                "Combo Multiplier ${odd.multiplier.toMultiplierFormat()}",
                style = TextStyle(
                    color = LotoColor.textDark,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.2.sp,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                ),
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * Builds the whole cart card from three independent inputs: isEmptyCart only toggles the
 * placeholder, cartState.cartState only picks the header, and bets fills the rows. Nothing here
 * ties them together, so a caller decides which combinations appear.
 */
@Composable
fun SoccerComboBetsCartView(
    cartState: CartStateCombined,
    isEmptyCart: Boolean,
    bets: List<SoccerComboBetUiItem>,
    onOddViewRequested: (SoccerComboBetItem) -> Unit,
    onOddActionRequested: (SoccerComboBetItem) -> Unit,
) {
    // The order of modifiers matters here. The 16dp padding comes first, so the shadow stays
    // inside the slot. The shadow precedes the white background, so it lies beneath the card.
    // animateContentSize comes last, so the shadow and background follow its animated size when
    // the header or rows change. Both ticket shapes use the same radius and corner values; if one
    // changes without the other, the shadow no longer matches the card.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(16.dp)
            .shadow(
                shape = TicketBottomCutShape(
                    circleRadius = 8.dp,
                    cornerSize = CornerSize(16.dp),
                    drawBottomCut = true,
                ),
                elevation = 2.dp,
                spotColor = LotoColor.shadow
            )
            .background(
                LotoColor.white,
                shape = TicketBottomCutShape(
                    circleRadius = 8.dp,
                    cornerSize = CornerSize(16.dp),
                    drawBottomCut = true,
                ),
            )
            .animateContentSize()
    ) {
        if (isEmptyCart) {
            // The placeholder is only an image and a line of text; it has no action and does not
            // hide the header or the rows below it.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 32.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Image(
                    painter = painterResource(BaseR.drawable.ic_no_wagers_yet),
                    contentDescription = null,
                )


                // The placeholder text uses the light text color, centered, 4dp below the image.
                Text(
                    text = stringResource(com.belbetec.game.soccer.R.string.soccer_no_bets_yet),
                    style = TextStyle(
                        color = LotoColor.textLight,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                    ),
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }

        // Header based on cart state
        when (val state = cartState.cartState) {
            // The picking state adds nothing above the rows, so the card starts directly with the
            // placeholder or the first item.
            CartState.PickingBets -> {
                // No header for picking state
            }

            CartState.HasBetsWithChangedOdds -> {
                // Changed odds get the combo-not-accepted title without bottom padding, because
                // the subtitle below supplies the 16dp gap.
                Text(
                    text = stringResource(R.string.soccer_bets_not_accepted_combo),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 24.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp,
                    ),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                        .fillMaxWidth()
                        .wrapContentSize()
                )
                Text(
                    text = stringResource(R.string.soccer_bets_not_accepted_sub_title),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                    ),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .wrapContentSize()
                )
            }

            is CartState.HasUnacceptedOdds -> {
                // HasUnacceptedOdds is the only state that carries data. Its reasonCode selects
                // the line below, shown under the same title as the changed-odds case.
                Text(
                    text = stringResource(R.string.soccer_bets_not_accepted_combo),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 24.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp,
                    ),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .wrapContentSize()
                )
                // Known reason codes map to their own error strings. Any other code, unknown ones
                // included, falls back to the title's own string, shown in the error color.
                Text(
                    text = when (state.reasonCode) {
                        "error.betting.sports.oddInvalid" -> stringResource(R.string.error_betting_sports_odd_invalid)
                        "error.betting.sports.betAmountOverLimit" -> stringResource(R.string.error_betting_sports_bet_amount_over_limit)
                        "error.betting.sports.eventInactive" -> stringResource(R.string.error_betting_sports_event_inactive)
                        "error.betting.sports.betAmountBelowLimit" -> stringResource(R.string.error_betting_sports_bet_amount_below_limit)
                        "error.betting.sports.payoutLimitReached" -> stringResource(R.string.error_betting_sports_payout_limit_reached)
                        "error.betting.sports.oddInactive" -> stringResource(R.string.error_betting_sports_odd_inactive)
                        else -> stringResource(R.string.soccer_bets_not_accepted_combo)
                    },
                    style = TextStyle(
                        color = LotoColor.error,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                    ),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .wrapContentSize()
                )
            }

            CartState.AllBetsAreAccepted -> {
                // All bets accepted shows only the accepted title, with its own 16dp bottom
                // padding because no subtitle follows.
                Text(
                    text = stringResource(R.string.soccer_bets_accepted_combo),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 24.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp,
                    ),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .wrapContentSize()
                )
            }
        }


        // Dividers are decided pair by pair: one follows an item only when that item is not last
        // and neither it nor the next item is a Group. A Group strip therefore never has a rule on
        // either side.
        bets.forEachIndexed { index, item ->
            val nextOdd = bets.getOrNull(index + 1)

            when (item) {
                is SoccerComboBetUiItem.Bet -> {
                    // Both callbacks pass straight through, so the cart adds no handling of its
                    // own to row or button taps.
                    SoccerComboBetItemView(
                        item.bet,
                        onOddViewRequested,
                        onOddActionRequested,
                    )
                }

                is SoccerComboBetUiItem.Group -> {
                    SoccerComboGroupView(item)
                }
            }
            // This index test already excludes the last item, so nextOdd is never null when the
            // check inside runs.
            if (index < bets.size - 1) {
                if (nextOdd !is SoccerComboBetUiItem.Group && item !is SoccerComboBetUiItem.Group) {
                    HorizontalDivider(color = LotoColor.soccerDividerGrey)
                }
            }
        }
        // A trailing Group gets 16dp on top of the general bottom spacer below, 32dp in all. For
        // an empty list, getOrNull(-1) returns null, so this spacer is skipped, and the next test
        // adds nothing either.
        if (bets.getOrNull(bets.size - 1) is SoccerComboBetUiItem.Group) {
            Spacer(modifier = Modifier
                .height(16.dp)
                .fillMaxWidth())
        }

        // Any non-empty list ends with 16dp, so the last row clears the ticket's bottom cut.
        if (bets.isNotEmpty()) {
            Spacer(modifier = Modifier
                .height(16.dp)
                .fillMaxWidth())
        }
    }
}

@Preview
@Composable
private fun PreviewSoloBetsList() {
    // The preview wraps the sample in MBAppTheme so MaterialTheme.colorScheme.primary, used by the
    // pills and strips, comes from the app theme.
    MBAppTheme {
        ComboBetsCartPreview()
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSoloBet() {
    // Shows the single-row sample in the app theme on a preview background.
    MBAppTheme {
        ComboBetItemPreview()
    }
}
