/*
 * Renders one booster bet in the cart as an editable row: match details and stake at the top, a
 * two-digit number field, and three columns of potential winnings below it. The typed digits live
 * in a local `value` state. The arrow button and the keyboard's Next action both pass that text to
 * onActionButtonClicked and then clear it. A transparent overlay on the right half of the row
 * sends taps to onEditZoneClicked. Each winnings column multiplies the bet multiplier by one
 * holder multiplier and then by the typed number. A saved previous multiplier per fixture and odd
 * drives an up or down arrow that fades through an Animatable.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import android.text.TextUtils
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.data.toSport
import com.belbetec.game.soccer.screen.cart.OddValueChange
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteMultiplierHolder
import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * The typed number stays inside this composable until a submit action fires. A parent that
 * recomposes with a new bet object keeps the current text, as long as this call stays in the same
 * slot of the composition.
 */
@Composable
fun SoccerBoosterNumberEnterCompose(
    bet: SoccerBoosterBet,
    currency: CurrencyViewCurrency,
    multipliers: BorletteMultiplierHolder,
    onActionButtonClicked: (String) -> Unit,
    onEditZoneClicked: () -> Unit,
) {
    // Holds at most two digits, as enforced by onValueChange below. It uses plain remember, so
    // unlike the multiplier history kept with rememberSaveable further down, it does not survive
    // activity recreation.
    var value by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once when the row first enters composition and not on
    // each recomposition. Effects run after the composition is applied, so the focusRequester
    // modifier on the text field is already attached when requestFocus is called.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Min intrinsic height makes the box exactly as tall as the column content. The edit overlay
    // below uses fillMaxHeight, so it then covers the whole row height and no more.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min)) {
        Column(
            Modifier
                .padding(start = 4.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            
            // Max intrinsic height lets the right-hand column's weighted spacer stretch to the
            // height of the tallest column in this row.
            Row(
                Modifier.height(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconButton(
                        onClick = remember(onActionButtonClicked) {
                            {
                                // Reads the state when the click happens, so it submits whatever
                                // has been typed by then. Empty text is passed as an empty string
                                // and is not skipped. Clearing afterwards recomputes all three
                                // winnings from empty input.
                                onActionButtonClicked(value)
                                value = ""
                            }
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowUp,
                            tint = LotoColor.textSemiDark.copy(alpha = 0.5f),
                            contentDescription = ""
                        )
                    }
                }
                // The weight gives this text column all width left over after the button column
                // and the stake column take their natural size.
                Column(Modifier.weight(1f)) {
                    
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // An icon id of 0 is mapped to null and the image is skipped, because 0 is
                        // not a valid drawable resource id for painterResource.
                        val sportIcon: Int? = bet.sport.toSport().icon.let {
                            if (it == 0) null else it
                        }
                        if (sportIcon != null) {
                            Image(
                                painter = painterResource(id = sportIcon),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .size(12.dp),
                                colorFilter = ColorFilter.tint(LotoColor.textSemiDark),
                            )
                        }
                        // Team names are placed into a formatted string resource, so their order
                        // and separator come from that resource and not from this code.
                        Text(
                            text = stringResource(
                                com.belbetec.game.soccer.R.string.soccer_home_team_versus_away_team,
                                bet.team1,
                                bet.team2),
                            style = TextStyle(
                                color = LotoColor.textDark,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                                lineHeight = 13.sp
                            )
                        )
                    }
                    
                    Spacer(modifier = Modifier.size(2.dp))
                    
                    // The match date goes through the shared soccer formatter, so any change to
                    // the date format belongs there and not here.
                    Text(
                        text = SOCCER_DATE_TIME_FORMATTER.format(bet.matchDate),
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                    Spacer(modifier = Modifier.size(2.dp))
                    
                    Text(
                        text = bet.cartTitle,
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            lineHeight = 20.sp
                        )
                    )
                    
                    Spacer(modifier = Modifier.size(2.dp))
                    Text(
                        text = bet.groupTitle,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                }
                Column(
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Center
                ) {
                    Row {
                        // The stake is always labelled with Points. It does not depend on the
                        // currency parameter, which labels only the winnings in the lower row.
                        Text(
                            text = bet.defaultAmount.toMoneyFormat(),
                            style = TextStyle(
                                color = LotoColor.textDark,
                                fontSize = 13.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                                letterSpacing = 0.52.sp,
                            )
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        CurrencyViewCompose(CurrencyViewCurrency.Points)
                    }
                    
                    
                    // Takes the height left over in the column. This pushes the multiplier badge
                    // to the bottom, so it lines up with the bottom of the middle text column.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        
                        // Compares the multiplier with the last saved one for this odd to show an up/down indicator
                        var previousValue =
                            rememberSaveable(FixtureOddKey(bet.fixtureId, bet.odd.id).toString()) {
                                mutableStateOf(BigDecimal.ZERO)
                            }
                        // Example: saved 1.50 and incoming 1.80 give +0.30, which means Increased.
                        // Incoming 1.20 gives -0.30, which means Decreased. The saved value is
                        // overwritten on every composition, so a later recomposition with the same
                        // multiplier sees a difference of 0. Typing in the field causes such a
                        // recomposition. On first display the saved value is ZERO, so any positive
                        // multiplier counts as an increase.
                        var multiplierChange = bet.multiplier.subtract(previousValue.value)
                        previousValue.value = bet.multiplier
                        // Saved like the multiplier, so after recreation the direction is kept.
                        var multiplierValue = rememberSaveable(FixtureOddKey(bet.fixtureId, bet.odd.id).toString()) {
                            mutableStateOf(OddValueChange.Increased)
                        }
                        // BigDecimal comparison goes through compareTo, so 1.5 and 1.50 count as
                        // equal. A zero difference keeps the last direction instead of resetting
                        // it, so the arrow keeps pointing the same way until the multiplier moves
                        // again.
                        multiplierValue.value = if (multiplierChange > BigDecimal.ZERO) {
                            OddValueChange.Increased
                        } else if (multiplierChange < BigDecimal.ZERO) {
                            OddValueChange.Decreased
                        } else {
                            multiplierValue.value
                        }
                        val scope = rememberCoroutineScope()
                        // Starts at alpha 0. The arrow icon is therefore invisible until
                        // animateSoccerBoosterNumberEnterAlpha changes this value.
                        val animatable = remember { Animatable(0f) }
                        val animationStartCount = previousValue.value
                        // The key is the multiplier just stored, so the effect runs again only
                        // when the multiplier differs from the one seen at the previous
                        // composition. The work is launched into the composition-bound scope
                        // rather than the effect's own scope. Because of that, restarting the
                        // effect does not cancel a launch that is already running.
                        LaunchedEffect(animationStartCount) {
                            scope.launch { animateSoccerBoosterNumberEnterAlpha(animatable) }
                        }
                        // Both when expressions list Increased and Decreased with no else branch.
                        // A new OddValueChange constant would have to be handled here before this
                        // file compiles.
                        Icon(
                            modifier = Modifier.alpha(animatable.value),
                            imageVector = when (multiplierValue.value) {
                                OddValueChange.Increased -> Icons.Filled.ArrowDropUp
                                OddValueChange.Decreased -> Icons.Filled.ArrowDropDown
                            },
                            tint = when (multiplierValue.value) {
                                OddValueChange.Increased -> LotoColor.lotoGreen
                                OddValueChange.Decreased -> LotoColor.error
                            },
                            contentDescription = null
                        )
                        // The current bet multiplier, shown in the same badge style as the three
                        // per-position badges in the lower row.
                        Text(
                            modifier = Modifier
                                .background(
                                    MaterialTheme.colorScheme.primary,
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            text = bet.multiplier.toMultiplierFormat(),
                            style = TextStyle(
                                color = LotoColor.textDark,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                            )
                        )
                    }
                }
            }
            // The lower row holds the entry field on the left and one winnings column for each of
            // the three positions on the right.
            Row(Modifier.padding(top = 8.dp)) {
                // The weight lets the three winnings columns keep their natural width while this
                // column takes the remaining space.
                Column(Modifier
                    .padding(start = 48.dp)
                    .weight(1f)) {
                    Column {
                        // toInt drops any fraction of the BigDecimal holder multipliers, so 60.9
                        // would display as 60. The winnings columns still use the exact values.
                        SoccerBorletteMultiplierViewComposable(
                            multipliers.multiplier1.toInt(),
                            multipliers.multiplier2.toInt(),
                            multipliers.multiplier3.toInt()
                        )
                        // The field is shifted up 8dp and drawn beneath its siblings with zIndex
                        // -1, so it sits partly under the multiplier view above it. The offset
                        // moves only where it is placed, not the space the column reserves for it.
                        BasicTextField(
                            value = value,
                            onValueChange = remember {
                            {
                                // An edit is accepted only if the whole new text has at most two
                                // characters and all of them are digits; otherwise the previous
                                // text stays. Example: "4" then "42" are accepted, while "423" and
                                // "4a" are rejected. Clearing to "" passes because isDigitsOnly is
                                // true for an empty string.
                                if (it.length <= 2 && TextUtils.isDigitsOnly(it)) {
                                    value = it
                                }
                            }
                            },
                            modifier = Modifier
                                .offset(y = (-8).dp)
                                .zIndex(-1f)
                                .border(1.dp, LotoColor.accentBlue, shape = CircleShape)
                                .size(40.dp)
                                .wrapContentHeight()
                                .focusRequester(focusRequester),
                            textStyle = TextStyle(
                                color = LotoColor.textDark,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                                textAlign = TextAlign.Center,
                                lineHeight = 12.sp
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.NumberPassword,
                                imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(
                                onNext = remember<KeyboardActionScope.() -> Unit>(onActionButtonClicked) {
                                    {
                                        // Same submit-and-clear as the arrow button. Supplying
                                        // onNext replaces the default move-to-next-field behavior,
                                        // so the field keeps focus for the next number.
                                        onActionButtonClicked(value)
                                        value = ""
                                    }
                                }
                            ),
                            maxLines = 1,
                            visualTransformation = VisualTransformation.None
                        )
                    }
                }
                // Each value is the bet multiplier times one holder multiplier. Example: 2.5 × 60
                // gives 150.0 for the first column. These depend only on the bet and the holder,
                // so typing does not change them.
                val multiplierValue1 = bet.multiplier.multiply(multipliers.multiplier1)
                val multiplierValue2 = bet.multiplier.multiply(multipliers.multiplier2)
                val multiplierValue3 = bet.multiplier.multiply(multipliers.multiplier3)
                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // Badge for the first position's combined multiplier.
                    Text(
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.primary,
                                RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        text = multiplierValue1.toMultiplierFormat(),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                    // The position labels are literal text and do not come from string resources.
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = "1e LO",
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 6.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Potential win for the first position: the position multiplier times the
                        // typed number. Example: 150.0 with "12" gives 1800.0. Empty text gives
                        // null from toBigDecimalOrNull and goes through orZero before the
                        // multiply. The total uses toMultiplierFormat, the same formatter as the
                        // badges.
                        val totalWin = multiplierValue1.multiply(value.toBigDecimalOrNull().orZero())
                        Text(
                            text = totalWin.toMultiplierFormat(),
                            style = TextStyle(
                                color = LotoColor.textSemiDark,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                            )
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        // Winnings carry the caller's currency, unlike the stake label above,
                        // which is fixed to Points.
                        CurrencyViewCompose(currency, color = LotoColor.textSemiDark)
                    }
                }
                // Second position, built the same way as the first column but from
                // multiplierValue2.
                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.primary,
                                RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        text = multiplierValue2.toMultiplierFormat(),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = "2e LO",
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 6.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Same calculation as the first column, applied to the second position's
                        // multiplier and the same typed number.
                        val totalWin = multiplierValue2.multiply(value.toBigDecimalOrNull().orZero())
                        Text(
                            text = totalWin.toMultiplierFormat(),
                            style = TextStyle(
                                color = LotoColor.textSemiDark,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                            )
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        CurrencyViewCompose(currency, color = LotoColor.textSemiDark)
                    }
                }
                // Third position, built the same way as the first two columns but from
                // multiplierValue3.
                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.primary,
                                RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        text = multiplierValue3.toMultiplierFormat(),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = "3e LO",
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 6.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Same calculation as the first column, applied to the third position's
                        // multiplier and the same typed number.
                        val totalWin = multiplierValue3.multiply(value.toBigDecimalOrNull().orZero())
                        Text(
                            text = totalWin.toMultiplierFormat(),
                            style = TextStyle(
                                color = LotoColor.textSemiDark,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                            )
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        CurrencyViewCompose(currency, color = LotoColor.textSemiDark)
                    }
                }
            }
        }
        
        
        // Declared last in the Box, so it is drawn over the column and receives taps anywhere on
        // the right half of the row. That includes the winnings columns and the stake. Controls on
        // the left half, such as the arrow button, stay reachable. The box has no content; only
        // its size defines the tap area.
        Box(
            Modifier
                .fillMaxWidth(0.5f)
                .fillMaxHeight()
                .align(Alignment.CenterEnd)
                .clickable(
                    onClick = remember(onEditZoneClicked) {
                        { onEditZoneClicked() }
                    }
                )
        ) {
        }
    }
    
}

@Composable
@Preview
fun SoccerBoosterNumberEnterComposePreview() {
    MBAppTheme {
        TODO()
    }
}
