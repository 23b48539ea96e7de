/*
 * Renders one booster cart row for a bet that is ready to be added. A leading button hands the
 * whole bet back through onOddActionRequested. A middle column shows the match details, and a
 * trailing badge shows the multiplier. The badge compares the current multiplier with the last
 * value saved for the same fixture and odd, remembers which way it last moved, and briefly flashes
 * a green up or red down arrow when it changes. That state lives in rememberSaveable slots keyed
 * by the FixtureOddKey string, so it survives recomposition and saved-state restoration and starts
 * fresh for a different odd.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.orFalse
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
import com.belbetec.playerapp.base.db.entity.FixtureOddKey

import java.math.BigDecimal

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SoccerBoosterBetReadyToAddItemView(
    bet: SoccerBoosterCartItem.ReadyToAddBet,
    manager: SoccerMarketConfigurationManager?,
    onOddActionRequested: (SoccerBoosterCartItem.ReadyToAddBet) -> Unit,
) {
    // Every displayed field comes from the inner bet, while the callback still receives the outer
    // ReadyToAddBet wrapper.
    val soccerBet = bet.bet
    Column(
        Modifier
            .padding(start = 4.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // IntrinsicSize.Max sizes the row to the tallest child's intrinsic height, so the button,
        // details and badge are centred against one shared height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The tap passes the whole ReadyToAddBet up unchanged, so the caller decides which
                // odd action to run.
                IconButton(
                    onClick = {
                        onOddActionRequested(bet)
                    }
                ) {
                }
            }
            // weight(1f) gives this column all width left after the button and the badge, so long
            // team names wrap here instead of pushing the multiplier off screen.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An icon id of 0 is treated as no icon, so no Image is drawn and the teams
                    // text starts at the column edge.
                    val icon = soccerBet.sport.toSport().icon.takeIf { it != 0 }
                    if (icon != null) {
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(12.dp),
                            colorFilter = ColorFilter.tint(color = LotoColor.textSemiDark)
                        )
                    }

                    Text(
                        text = stringResource(
                            id = R.string.soccer_home_team_versus_away_team,
                            soccerBet.team1,
                            soccerBet.team2
                        ),
                        style = TextStyle(
                            fontSize = 10.sp,
                            lineHeight = 13.sp,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            fontWeight = FontWeight(500),
                            color = LotoColor.textDark,
                        ),
                    )
                }
                Spacer(Modifier.size(2.dp))
                // The kick-off time is formatted with the shared SOCCER_DATE_TIME_FORMATTER, so
                // its layout matches other soccer screens.
                Text(
                    text = SOCCER_DATE_TIME_FORMATTER.format(soccerBet.matchDate),
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(500),
                        color = LotoColor.textSemiDark,
                    ),
                )

                Spacer(Modifier.size(2.dp))

                Text(
                    text = soccerBet.cartTitle,
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(500),
                        color = LotoColor.textDark,
                    ),
                )

                Spacer(Modifier.size(2.dp))

                Text(
                    text = soccerBet.groupTitle,
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(500),
                        color = LotoColor.textSemiDark,
                    ),
                )
                // A null manager makes the safe call yield null before orFalse is applied, and the
                // regulation label appears only when the whole expression is true.
                if (manager?.isMarketHasRegulation(
                        soccerBet.sport.toSport(),
                        soccerBet.odd.market
                    ).orFalse()
                ) {
                    Spacer(Modifier.size(2.dp))
                    Text(
                        text = stringResource(id = R.string.soccer_bet_type_regulation_label),
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            fontWeight = FontWeight(500),
                            color = LotoColor.textSemiDark,
                        ),
                    )
                }
            }
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The stored value starts at ZERO, so on first display the difference equals
                    // the multiplier itself, e.g. 1.85 - 0 = 1.85, which counts as an increase.
                    val initialMultiplier =
                        rememberSaveable(FixtureOddKey(soccerBet.fixtureId, soccerBet.odd.id).toString()) {
                            mutableStateOf(BigDecimal.ZERO)
                        }
                    // Example: stored 1.85 and current 2.10 give +0.25; stored 2.10 and current
                    // 1.95 give -0.15.
                    val difference = soccerBet.multiplier.subtract(initialMultiplier.value)
                    // This must run after the subtraction, because assigning first would make
                    // every difference zero and the arrow would never change direction.
                    initialMultiplier.value = soccerBet.multiplier
                    // An unchanged multiplier keeps the direction of the last change
                    val lastChange = rememberSaveable(FixtureOddKey(soccerBet.fixtureId, soccerBet.odd.id).toString()) {
                        // Increased is only the starting value; after the first composition it is
                        // overwritten whenever the difference is non-zero.
                        mutableStateOf(OddValueChange.Increased)
                    }.apply {
                        when {
                            difference > BigDecimal.ZERO -> {
                                value = OddValueChange.Increased
                            }

                            difference < BigDecimal.ZERO -> {
                                value = OddValueChange.Decreased
                            }
                        }
                    }
                    val scope = rememberCoroutineScope()
                    // Plain remember is used here, so after a configuration change the arrow
                    // starts invisible again until the next flash.
                    val alpha = remember { Animatable(0f) }
                    // Flashes the change arrow whenever the multiplier changes
                    LaunchedEffect(initialMultiplier.value) {
                        // The effect is keyed on the stored value that was just set to the current
                        // multiplier. It therefore restarts on first display and whenever the
                        // multiplier differs from the previous composition, but not when the same
                        // value recomposes. The animation runs in the composable's scope, which is
                        // cancelled when the row leaves composition.
                        scope.launch {
                            // Each flash starts from fully transparent, fades in over 300 ms,
                            // holds for 1000 ms, and fades out over 300 ms, about 1.6 s in total.
                            alpha.snapTo(0f)
                            alpha.animateTo(1f, animationSpec = tween(300))
                            delay(1000)
                            alpha.animateTo(
                                targetValue = 0f,
                                animationSpec = tween(durationMillis = 300)
                            )
                        }
                    }
                    // The icon and its tint both follow lastChange, so they always agree: up is
                    // green and down is red.
                    val imageVector = when (lastChange.value) {
                        OddValueChange.Increased -> Icons.Default.ArrowDropUp
                        OddValueChange.Decreased -> Icons.Default.ArrowDropDown
                    }
                    val tint = when (lastChange.value) {
                        OddValueChange.Increased -> LotoColor.lotoGreen
                        OddValueChange.Decreased -> LotoColor.error
                    }
                    // An alpha modifier still lays the icon out at zero opacity, so the badge
                    // keeps its position whether or not the arrow is showing.
                    Icon(
                        modifier = Modifier.alpha(alpha.value),
                        imageVector = imageVector,
                        contentDescription = null,
                        tint = tint
                    )
                    // The badge always shows the current multiplier from the bet, not the stored
                    // comparison value, formatted by toMultiplierFormat.
                    Text(
                        modifier = Modifier
                            .background(
                                color = LotoColor.soccerBackgroundCart,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        text = soccerBet.multiplier.toMultiplierFormat(),
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            fontWeight = FontWeight(700),
                            color = LotoColor.textDark,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Registers a design-time preview wrapped in MBAppTheme.
 */
@Preview
@Composable
fun PreviewSoccerBoosterBetReadyToAddItemViewBet() {
    MBAppTheme {

    }
}
