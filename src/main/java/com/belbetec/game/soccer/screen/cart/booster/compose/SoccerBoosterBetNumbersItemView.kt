/*
 * Draws one cart row for a soccer numbers bet. The top row shows a delete button, the match
 * details, the total stake and the current odd with an up/down arrow. The lower row shows the
 * borlette multipliers and the chosen numbers, plus three payout columns when exactly one number
 * is chosen. The only data the row reads is the bet, the multiplier holder, the optional market
 * manager and the currency. Edit and delete go back to the caller through the two lambdas. The
 * only state kept between compositions is the last odd value and arrow direction, saved per
 * fixture and odd, and an Animatable that fades the arrow.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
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
 * Stateless toward the cart: it never changes the bet itself and only passes the same bet instance
 * to the edit or delete callback, so the caller decides what happens to the cart. Its only
 * remembered state is the previous multiplier, the arrow direction and the arrow's alpha animator.
 */
@Composable
fun SoccerBoosterBetNumbersItemView(
	bet: SoccerBoosterCartItem.Numbers,
	multipliers: BorletteMultiplierHolder,
	manager: SoccerMarketConfigurationManager?,
	currency: CurrencyViewCurrency,
	onOddNumbersEditRequested: (SoccerBoosterCartItem.Numbers) -> Unit,
	onOddNumbersDeleteRequested: (SoccerBoosterCartItem.Numbers) -> Unit,
) {
	// The inner bet carries the match and odd data (sport, teams, date, titles, market,
	// multiplier) used by the header and the payout maths.
	val soccerBet = bet.bet
	Column(
		modifier = Modifier
			.padding(start = 4.dp, top = 12.dp, bottom = 12.dp, end = 20.dp)
			.fillMaxWidth()
			.wrapContentHeight(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Tapping anywhere in the header row asks for editing. IntrinsicSize.Max makes the row as
		// tall as its tallest child, which gives the right-hand column a bounded height so its
		// weighted spacer can push the odd badge to the bottom.
		Row(
			modifier = Modifier
				.clickable {
					onOddNumbersEditRequested(bet)
				}
				.height(IntrinsicSize.Max),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			Column(
				modifier = Modifier
					.wrapContentSize(),
				horizontalAlignment = Alignment.CenterHorizontally,
				verticalArrangement = Arrangement.Center
			) {
				// The trash button has its own click handler, so a tap on it requests deletion
				// rather than the row's edit.
				IconButton(
					onClick = {
						onOddNumbersDeleteRequested(bet)
					},
				) {
					Icon(
						painter = painterResource(com.belbetec.base.R.drawable.ic_trash_can),
						modifier = Modifier
							.wrapContentSize(Alignment.Center)
							.size(24.dp),
						contentDescription = null,
						tint = LotoColor.darkGray
					)
				}
			}
			Column(
				modifier = Modifier
					.weight(1f),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				Row(
					verticalAlignment = Alignment.CenterVertically
				) {
					// An icon id of 0 is treated as "no icon": takeIf drops it, so painterResource
					// is never called with 0 and no image or padding is drawn.
					soccerBet.sport.toSport().icon.takeIf { it != 0 }?.let {
						Image(
							modifier = Modifier
								.padding(end = 4.dp)
								.size(12.dp),
							painter = painterResource(id = it),
							colorFilter = ColorFilter.tint(color = LotoColor.textSemiDark),
							contentDescription = null,
						)
					}
					Text(
						text = stringResource(
							R.string.soccer_home_team_versus_away_team,
							soccerBet.team1,
							soccerBet.team2
						),
						style = TextStyle(
							fontSize = 10.sp,
							lineHeight = 13.sp,
							fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
							fontWeight = FontWeight(500),
							color = LotoColor.textDark,
						)
					)
				}
				Spacer(
					modifier = Modifier.size(2.dp)
				)
				Text(
					modifier = Modifier,
					text = SOCCER_DATE_TIME_FORMATTER.format(soccerBet.matchDate),
					style = TextStyle(
						fontSize = 10.sp,
						fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
						fontWeight = FontWeight(500),
						color = LotoColor.textSemiDark,
					)
				)
				Spacer(
					modifier = Modifier.size(2.dp)
				)
				Text(
					modifier = Modifier,
					text = soccerBet.cartTitle,
					style = TextStyle(
						fontSize = 14.sp,
						lineHeight = 20.sp,
						fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
						fontWeight = FontWeight(500),
						color = LotoColor.textDark,
					)
				)
				Spacer(
					modifier = Modifier.size(2.dp)
				)
				Text(
					modifier = Modifier,
					text = soccerBet.groupTitle,
					style = TextStyle(
						fontSize = 10.sp,
						fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
						fontWeight = FontWeight(500),
						color = LotoColor.textSemiDark,
					)
				)
				// The manager is nullable. With no manager, the call yields null and orFalse turns
				// that into false, so the regulation label is simply hidden.
				if (
					manager?.isMarketHasRegulation(
						sport = soccerBet.sport.toSport(),
						market = soccerBet.odd.market
					).orFalse()
				) {
					Spacer(
						modifier = Modifier.size(2.dp)
					)
					Text(
						modifier = Modifier,
						text = stringResource(R.string.soccer_bet_type_regulation_label),
						style = TextStyle(
							fontSize = 10.sp,
							fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
							fontWeight = FontWeight(500),
							color = LotoColor.textSemiDark,
						)
					)
				}
			}
			Column(
				modifier = Modifier,
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.End,
			) {
				// The total stake is the sum of every number's amount, starting from BigDecimal
				// zero. For example, amounts 10 and 5 give 15, and an empty list gives 0.
				val totalAmount = bet.numbers.fold(0.toBigDecimal()) { acc, betNumber ->
					acc + betNumber.amount
				}
				Row(
					verticalAlignment = Alignment.Top,
					horizontalArrangement = Arrangement.Start
				) {
					Text(
						text = totalAmount.toMoneyFormat(),
						style = TextStyle(
							fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
							fontWeight = FontWeight(700),
							fontSize = 13.sp,
							letterSpacing = 0.52.sp,
							color = LotoColor.textDark
						)
					)
					Spacer(modifier = Modifier.size(4.dp))
					// The total is always labelled in Points, whatever currency was passed in;
					// only the payout figures below use the currency parameter.
					CurrencyViewCompose(
						modifier = Modifier,
						currency = CurrencyViewCurrency.Points,
					)
				}
				// The weighted spacer takes the leftover height of this column, pushing the arrow
				// and odd badge down to the bottom edge, level with the match details.
				Spacer(
					modifier = Modifier.weight(1f)
				)
				// The fixture id and odd id form the saveable key. When this row shows a different
				// odd, both saved values start over instead of comparing against another odd's
				// multiplier.
				val key = FixtureOddKey(soccerBet.fixtureId, soccerBet.odd.id).toString()
				// Previous multiplier, kept to show whether the odd went up or down
				var oddValue by rememberSaveable(key) {
					mutableStateOf(BigDecimal.ZERO)
				}
				// The difference is taken against the value saved on the previous composition, and
				// the new multiplier is stored right after. On the first composition the saved
				// value is 0, so any positive multiplier counts as an increase. If the saved value
				// is 1.50 and the new one is 1.65, the diff is 0.15 and the mark is Increased. If
				// the new value is 1.40, the diff is -0.10 and the mark is Decreased.
				val diff = soccerBet.multiplier - oddValue
				oddValue = soccerBet.multiplier
				// The direction starts as Increased. When the multiplier is unchanged (diff equals
				// zero), the previous direction is kept, so the arrow keeps pointing the last way
				// the odd moved.
				var oddMark by rememberSaveable(key) { mutableStateOf(OddValueChange.Increased) }
				oddMark = when {
					diff > BigDecimal.ZERO -> OddValueChange.Increased
					diff < BigDecimal.ZERO -> OddValueChange.Decreased
					else -> oddMark
				}

				val scope = rememberCoroutineScope()
				// The alpha starts at 0f, so the arrow stays invisible until the effect below
				// changes the animator's value.
				val animator = remember { Animatable(0f) }
				// The effect is keyed on the stored multiplier, so it restarts only when the odd
				// value changes. Each run launches SoccerBoosterBetNumbersItemAlphaEffect on the
				// shared animator, whose value feeds the arrow's alpha.
				LaunchedEffect(oddValue) {
					scope.launch {
						SoccerBoosterBetNumbersItemAlphaEffect(animator)
					}
				}
				Row(
					verticalAlignment = Alignment.CenterVertically
				) {
					// The arrow's shape and tint both come from oddMark: an up arrow in green for
					// Increased, a down arrow in the error colour for Decreased.
					Icon(
						imageVector = when (oddMark) {
							OddValueChange.Increased -> Icons.Filled.ArrowDropUp
							OddValueChange.Decreased -> Icons.Filled.ArrowDropDown
						},
						modifier = Modifier
							.alpha(animator.value),
						contentDescription = null,
						tint = when (oddMark) {
							OddValueChange.Increased -> LotoColor.lotoGreen
							OddValueChange.Decreased -> LotoColor.error
						}
					)
					// The badge shows the bet's current multiplier, not the previous one kept for
					// the comparison.
					Text(
						modifier = Modifier
							.background(
								color = MaterialTheme.colorScheme.primary,
								shape = RoundedCornerShape(4.dp)
							)
							.padding(horizontal = 4.dp, vertical = 2.dp),
						text = soccerBet.multiplier.toMultiplierFormat(),
						style = TextStyle(
							fontSize = 10.sp,
							fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
							fontWeight = FontWeight(700),
							color = LotoColor.textDark
						)
					)
				}
			}
		}
		Row(
			modifier = Modifier.padding(top = 8.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {
			Column(
				modifier = Modifier
					.padding(start = 48.dp)
					.weight(1f),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				Column(
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					// The holder's three multipliers are converted with toInt for the double,
					// triple and quadruple parameters, which drops any fractional part.
					SoccerBorletteMultiplierViewComposable(
						double = multipliers.multiplier1.toInt(),
						triple = multipliers.multiplier2.toInt(),
						quadruple = multipliers.multiplier3.toInt(),
					)
					Spacer(
						modifier = Modifier.size(8.dp)
					)
					// FlowRow wraps the number chips onto extra lines when they don't fit the
					// weighted column's width, with 8dp gaps both ways.
					FlowRow(
						modifier = Modifier,
						verticalArrangement = Arrangement.spacedBy(8.dp),
						horizontalArrangement = Arrangement.spacedBy(8.dp)
					) {
						// Each chosen number becomes a fixed 24dp circle with its text centred.
						// Every number gets a chip, in list order.
						bet.numbers.forEach { number ->
							Text(
								modifier = Modifier
									.background(
										color = LotoColor.accentBlue,
										shape = CircleShape,
									)
									.size(24.dp)
									.wrapContentHeight(),
								text = number.number,
								style = TextStyle(
									color = LotoColor.white,
									fontWeight = FontWeight(500),
									fontSize = 11.sp,
									lineHeight = 12.sp,
									textAlign = TextAlign.Center,
									fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
								)
							)
						}
					}
				}
			}
			// The payout breakdown appears only when exactly one number is chosen, which also
			// makes first() below sure to find an element. Each of the three columns multiplies
			// the odd's multiplier by one borlette multiplier. For example, an odd of 1.50 with a
			// multiplier1 of 60 gives 90, and a stake of 10 on that number pays 900.
			if (bet.numbers.size == 1) {
				val multiplier1v = bet.bet.multiplier * multipliers.multiplier1
				val multiplier2v = bet.bet.multiplier * multipliers.multiplier2
				val multiplier3v = bet.bet.multiplier * multipliers.multiplier3
				val number = bet.numbers.first()
				Column(
					modifier = Modifier.padding(start = 8.dp),
					verticalArrangement = Arrangement.Center,
					horizontalAlignment = Alignment.End,
				) {
					// The first column pairs the combined multiplier built from multiplier1 with
					// the payout for the single number's amount.
					Text(
						text = multiplier1v.toMultiplierFormat(),
						modifier = Modifier
							.background(
								color = MaterialTheme.colorScheme.primary,
								shape = RoundedCornerShape(4.dp)
							)
							.padding(horizontal = 4.dp, vertical = 2.dp),
						style = TextStyle(
							fontSize = 10.sp,
							fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
							fontWeight = FontWeight(700),
							color = LotoColor.textDark
						)
					)
					Text(
						text = "1e LO",
						modifier = Modifier.padding(top = 8.dp),
						style = TextStyle(
							fontSize = 6.sp,
							fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
							fontWeight = FontWeight(700),
							color = LotoColor.textSemiDark
						)
					)
					Row(
						verticalAlignment = Alignment.CenterVertically
					) {
						// The payout is the combined multiplier times that number's stake,
						// formatted as money and labelled in the passed-in currency.
						Text(
							text = (multiplier1v * number.amount).toMoneyFormat(),
							modifier = Modifier,
							style = TextStyle(
								fontSize = 10.sp,
								fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
								fontWeight = FontWeight(700),
								color = LotoColor.textSemiDark
							)
						)
						Spacer(
							modifier = Modifier.size(4.dp)
						)
						CurrencyViewCompose(
							currency = currency,
							color = LotoColor.textSemiDark
						)
					}
				}
				// The second column repeats the same layout and maths using multiplier2.
				Column(
					modifier = Modifier.padding(start = 8.dp),
					verticalArrangement = Arrangement.Center,
					horizontalAlignment = Alignment.End,
				) {
					Text(
						text = multiplier2v.toMultiplierFormat(),
						modifier = Modifier
							.background(
								color = MaterialTheme.colorScheme.primary,
								shape = RoundedCornerShape(4.dp)
							)
							.padding(horizontal = 4.dp, vertical = 2.dp),
						style = TextStyle(
							fontSize = 10.sp,
							fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
							fontWeight = FontWeight(700),
							color = LotoColor.textDark
						)
					)
					Text(
						text = "2e LO",
						modifier = Modifier.padding(top = 8.dp),
						style = TextStyle(
							fontSize = 6.sp,
							fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
							fontWeight = FontWeight(700),
							color = LotoColor.textSemiDark
						)
					)
					Row(
						verticalAlignment = Alignment.CenterVertically
					) {
						Text(
							text = (multiplier2v * number.amount).toMoneyFormat(),
							modifier = Modifier,
							style = TextStyle(
								fontSize = 10.sp,
								fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
								fontWeight = FontWeight(700),
								color = LotoColor.textSemiDark
							)
						)
						Spacer(
							modifier = Modifier.size(4.dp)
						)
						CurrencyViewCompose(
							currency = currency,
							color = LotoColor.textSemiDark
						)
					}
				}
				// The third column repeats the same layout and maths using multiplier3.
				Column(
					modifier = Modifier.padding(start = 8.dp),
					verticalArrangement = Arrangement.Center,
					horizontalAlignment = Alignment.End,
				) {
					Text(
						text = multiplier3v.toMultiplierFormat(),
						modifier = Modifier
							.background(
								color = MaterialTheme.colorScheme.primary,
								shape = RoundedCornerShape(4.dp)
							)
							.padding(horizontal = 4.dp, vertical = 2.dp),
						style = TextStyle(
							fontSize = 10.sp,
							fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
							fontWeight = FontWeight(700),
							color = LotoColor.textDark
						)
					)
					Text(
						text = "3e LO",
						modifier = Modifier.padding(top = 8.dp),
						style = TextStyle(
							fontSize = 6.sp,
							fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
							fontWeight = FontWeight(700),
							color = LotoColor.textSemiDark
						)
					)
					Row(
						verticalAlignment = Alignment.CenterVertically
					) {
						Text(
							text = (multiplier3v * number.amount).toMoneyFormat(),
							modifier = Modifier,
							style = TextStyle(
								fontSize = 10.sp,
								fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
								fontWeight = FontWeight(700),
								color = LotoColor.textSemiDark
							)
						)
						Spacer(
							modifier = Modifier.size(4.dp)
						)
						CurrencyViewCompose(
							currency = currency,
							color = LotoColor.textSemiDark
						)
					}
				}
			}
		}
	}
}

/**
 * The preview wraps an empty MBAppTheme block, so it renders only the theme in light and dark
 * modes and never calls the item view.
 */
@PreviewLightDark
@Composable
fun PreviewSoccerBoosterBetNumbersItemViewBet() {
	MBAppTheme {
	}
}
