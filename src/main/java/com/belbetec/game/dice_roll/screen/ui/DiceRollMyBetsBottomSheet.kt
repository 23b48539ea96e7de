/*
 * Shows the details of one dice roll bet in a full-height modal bottom sheet, with every value
 * read from a single DiceRollBetHistory.Item. DiceRollMyBetsBottomSheet hosts the sheet and hands
 * the bet to DiceRollMyBetContent. That content first decides whether the bet counts as won, which
 * picks the header title and icon. It then stacks BottomSheetHeader (icon, title pill laid over a
 * divider, creation date) above BottomSheetBetDetails (wager and prize tiles, an optional per-side
 * table, the rolled outcome and a navigation bar spacer). Apart from the sheet state there is no
 * state; colours come from DiceRollPalette.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toIntMultiplierFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dice_roll.model.DiceRollBetHistory
import com.belbetec.game.dice_roll.model.DiceRollBetSideDetails
import com.belbetec.game.dice_roll.model.DiceRollSide

import java.math.BigDecimal
import java.util.Date

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Entry point for the sheet. Swiping it down or tapping the scrim calls onDismiss, and the caller
 * is expected to stop composing this sheet then, because nothing here keeps a visibility flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiceRollMyBetsBottomSheet(
	modifier: Modifier = Modifier,
	bet: DiceRollBetHistory.Item,
	onDismiss: () -> Unit = {},
) {
	// With skipPartiallyExpanded set to true the sheet has no half-open stop. It opens straight to
	// its full content height and closes from there.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

	ModalBottomSheet(
		onDismissRequest = { onDismiss() },
		sheetState = sheetState,
		containerColor = DiceRollPalette.surfaceContainer,
		dragHandle = { BottomSheetDefaults.DragHandle() },
		modifier = modifier,
	) {
		DiceRollMyBetContent(item = bet)
	}
}


/**
 * Chooses between the won and not-won header variants, then places the header above the shared
 * detail block and adds 16dp of trailing space.
 */
@Composable
private fun DiceRollMyBetContent(
	item: DiceRollBetHistory.Item,
) {
	// A bet counts as won only when prize is non-null and strictly above zero. A prize of 0.00 or
	// null gives the "wager" title and coins icon, and a prize of 2.50 gives the "prize" title and
	// cup icon.
	val hasWon = item.prize != null && item.prize > BigDecimal.ZERO

	Column(
		modifier = Modifier.fillMaxWidth(),
	) {
		BottomSheetHeader(
			bet = item,
			title = stringResource(if (hasWon) com.belbetec.design.R.string.prize else com.belbetec.design.R.string.wager,)
				.uppercase(),
			iconContent = {
				Box(
					modifier = Modifier,
					contentAlignment = Alignment.CenterStart,
				) {
					// Clip comes before background, so the 5% primary tint fills a 64dp circle,
					// and the 2dp border traces the same CircleShape. The 32dp icon sits centred
					// inside it.
					Box(
						modifier = Modifier
							.clip(CircleShape)
							.background(DiceRollPalette.primary.copy(alpha = .05f))
							.border(width = 2.dp, color = DiceRollPalette.primary, shape = CircleShape)
							.size(64.dp),
						contentAlignment = Alignment.Center,
					) {
						Icon(
							painter = painterResource(
								id = if (hasWon) com.belbetec.design.R.drawable.ic_winning_cup else com.belbetec.design.R.drawable.ic_coins,
							),
							contentDescription = null,
							modifier = Modifier
								.clip(CircleShape)
								.size(32.dp),
							tint = DiceRollPalette.primary,
						)
					}
				}
			},
		)

		BottomSheetBetDetails(item)

		Spacer(modifier = Modifier.height(16.dp))
	}
}

/**
 * Centred header column. It shows the caller-supplied icon, a title pill, then the bet's creation
 * date, with 8–16dp spacers between them. It is public, so other sheets can reuse it with their
 * own icon and title.
 */
@Composable
fun BottomSheetHeader(
	bet: DiceRollBetHistory.Item,
	title: String,
	iconContent: @Composable () -> Unit,
){
	Column(
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Spacer(modifier = Modifier.height(16.dp))

		// ICON CONTENT
		iconContent.invoke()

		Spacer(modifier = Modifier.height(8.dp))
		// Inside this Box both children are centred and drawn in order. The Text comes after the
		// divider, so its filled rounded background paints over the line and the title looks like
		// a label cut into it.
		Box(
			modifier = Modifier.fillMaxWidth(),
			contentAlignment = Alignment.Center,
		) {
			HorizontalDivider(
				color = DiceRollPalette.outline,
			)
			Text(
				title,
				modifier = Modifier
					.background(color = DiceRollPalette.onSurface, shape = RoundedCornerShape(4.dp))
					.padding(horizontal = 16.dp, vertical = 4.dp),
				style = TextStyle(
					color = DiceRollPalette.inverseOnSurface,
					fontSize = 14.nonScaledSp,
					fontWeight = FontWeight(700),
					fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
					letterSpacing = 0.2.nonScaledSp,
					textAlign = TextAlign.Center,
					lineHeight = 16.nonScaledSp,
				)
			)
		}


		Spacer(modifier = Modifier.height(8.dp))
		// The "N/A" fallback applies only when the formatter returns null for bet.created.
		Text(
			text = TRANSACTION_DETAILS_DATE_FORMATTER.format(bet.created) ?: "N/A",
			style = TextStyle(
				color = DiceRollPalette.onSurface,
				fontSize = 14.nonScaledSp,
				fontWeight = FontWeight(400),
				fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
				letterSpacing = 0.25.nonScaledSp,
				textAlign = TextAlign.Center,
				lineHeight = 20.nonScaledSp,
			),
			modifier = Modifier.fillMaxWidth(),
		)
		Spacer(modifier = Modifier.height(8.dp))
	}
}



/**
 * Lays out the bet body with 16dp side padding. It holds two equal-width summary tiles, the
 * per-side table when there are side entries, the outcome card, and a bottom spacer. The
 * ExperimentalLayoutApi opt-in is needed for navigationBarsIgnoringVisibility.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BottomSheetBetDetails(
	bet: DiceRollBetHistory.Item,
){
	// BET DETAILS
	Column(
		modifier = Modifier.padding(horizontal = 16.dp),
	) {
		// Each tile takes weight 1f, so both share the row equally around the 8dp gap. On a 328dp
		// row, each tile gets 160dp.
		Row {
			Column(
				modifier = Modifier
					.weight(1f)
					.background(DiceRollPalette.inverseOnSurface, shape = RoundedCornerShape(8.dp))
					.padding(vertical = 8.dp),
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				// The wager tile supplies CurrencyContent as the currency badge. The prize tile
				// below does not, so it falls back to MoneyWithCurrencyLabel's own currency
				// rendering.
				MoneyWithCurrencyLabel(
					vertical = Alignment.CenterVertically,
					money = bet.wager.toMoneyFormat(),
					currency = bet.currency,
					moneyTextStyle = valueLabelTextStyle(
						color = DiceRollPalette.primary,
					),
					currencyContent = {
						CurrencyContent(it)
					},
				)
				Text(
					text = stringResource(com.belbetec.design.R.string.wager).uppercase(),
					style = TextStyle(
						color = DiceRollPalette.onSurfaceVariant,
						fontSize = 11.nonScaledSp,
						fontWeight = FontWeight(500),
						fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
						letterSpacing = 1.nonScaledSp,
						textAlign = TextAlign.Center,
						lineHeight = 12.nonScaledSp,
					)
				)
			}
			Spacer(modifier = Modifier.width(8.dp))
			Column(
				modifier = Modifier
					.weight(1f)
					.background(DiceRollPalette.inverseOnSurface, shape = RoundedCornerShape(8.dp))
					.padding(vertical = 8.dp),
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				MoneyWithCurrencyLabel(
					vertical = Alignment.CenterVertically,
					money = bet.prize.toOptionalMoneyFormat()?.let { "+$it" },
					currency = bet.currency,
					moneyTextStyle = valueLabelTextStyle(
						color = DiceRollPalette.primary,
					),
				)
				Text(
					text = stringResource(com.belbetec.design.R.string.prize).uppercase(),
					style = TextStyle(
						color = DiceRollPalette.onSurfaceVariant,
						fontSize = 11.nonScaledSp,
						fontWeight = FontWeight(500),
						fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
						letterSpacing = 1.nonScaledSp,
						textAlign = TextAlign.Center,
						lineHeight = 12.nonScaledSp,
					)
				)
			}
		}
		// The side-details card and its leading spacer appear only when details has entries. An
		// empty list leaves just the 8dp gap before the outcome.
		if(bet.details.isNotEmpty()){
			Spacer(modifier = Modifier.height(8.dp))
			DiceRollBetSideDetails(
				bets = bet.details,
			)
		}
		Spacer(modifier = Modifier.height(8.dp))

		// The outcome card is always composed, even when results is empty.
		DiceRollBetOutcome(bet.results)

		// Adds bottom space equal to the navigation bar inset even while the bar is hidden, so the
		// outcome card is not covered by the system bar.
		Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBarsIgnoringVisibility))
	}
}

/**
 * Table of individual side bets. The header row and every data row use the same weights (.1, .3,
 * .3, .3) for the side, wager, multiplier and prize columns, so the columns line up. The weights
 * sum to 1.0, so on a 296dp inner width the columns are about 29.6dp, 88.8dp, 88.8dp and 88.8dp.
 */
@Composable
fun DiceRollBetSideDetails(bets: ImmutableList<DiceRollBetSideDetails>) {
	Column(
		modifier = Modifier
			.background(
				color = DiceRollPalette.inverseOnSurface,
				shape = RoundedCornerShape(8.dp)
			)
			.padding(16.dp),
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(vertical = 8.dp),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically,
		) {
			Text(
				text = stringResource(com.belbetec.common.R.string.bet_noun),
				style = TextStyle(
					color = DiceRollPalette.onSurfaceVariant,
					fontSize = 12.nonScaledSp,
					fontWeight = FontWeight(500),
					fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
					letterSpacing = 0.3.nonScaledSp,
					textAlign = TextAlign.Start,
					lineHeight = 16.nonScaledSp,
				),
				modifier = Modifier.weight(.1f),
			)
			Row(
				modifier = Modifier.weight(.3f),
				horizontalArrangement = Arrangement.End,
				verticalAlignment = Alignment.CenterVertically,
			) {
				Text(
					text = stringResource(com.belbetec.design.R.string.wager),
					style = TextStyle(
						color = DiceRollPalette.onSurfaceVariant,
						fontSize = 12.nonScaledSp,
						fontWeight = FontWeight(500),
						fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
						letterSpacing = 0.3.nonScaledSp,
						textAlign = TextAlign.Center,
						lineHeight = 16.nonScaledSp,
					),
					textAlign = TextAlign.End,
				)
				Spacer(modifier = Modifier.width(4.dp))
				Icon(
					painterResource(com.belbetec.design.R.drawable.ic_coins),
					contentDescription = null,
					modifier = Modifier.size(16.dp),
					tint = DiceRollPalette.onSurfaceVariant,
				)
			}
			Row(
				modifier = Modifier.weight(.3f),
				horizontalArrangement = Arrangement.End,
				verticalAlignment = Alignment.Top,
			) {
				// Heading for the multiplier column.
				Text(
					text = "X",
					style = TextStyle(
						color = DiceRollPalette.onSurfaceVariant,
						fontSize = 12.nonScaledSp,
						fontWeight = FontWeight(500),
						fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
						letterSpacing = 0.3.nonScaledSp,
						textAlign = TextAlign.Center,
						lineHeight = 16.nonScaledSp,
					),
					textAlign = TextAlign.End,
				)
			}
			Row(
				modifier = Modifier.weight(.3f),
				horizontalArrangement = Arrangement.End,
				verticalAlignment = Alignment.Top,
			) {
				Text(
					text = stringResource(com.belbetec.design.R.string.prize),
					style = TextStyle(
						color = DiceRollPalette.onSurfaceVariant,
						fontSize = 12.nonScaledSp,
						fontWeight = FontWeight(500),
						fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
						letterSpacing = 0.3.nonScaledSp,
						textAlign = TextAlign.End,
						lineHeight = 16.nonScaledSp,
					),
					textAlign = TextAlign.End,
				)
				Spacer(modifier = Modifier.width(4.dp))
				Icon(
					painterResource(com.belbetec.design.R.drawable.ic_winning_cup),
					contentDescription = null,
					modifier = Modifier.size(16.dp),
					tint = DiceRollPalette.primary,
				)
			}
		}
		// Separates the header row from the data rows, which follow in list order.
		HorizontalDivider(color = DiceRollPalette.outline)
		bets.forEach { betDetails ->
			Row(
				modifier = Modifier.padding(vertical = 8.dp),
				verticalAlignment = Alignment.CenterVertically,
			) {
				Box(
					modifier = Modifier.weight(.1f),
					contentAlignment = Alignment.TopStart,
				) {
					// The content description includes the side's name, so each dice image can be
					// told apart by accessibility services.
					Image(
						painter = painterResource(betDetails.diceRollSide.toDiceImageResource()),
						contentDescription = "Bet for dice side ${betDetails.diceRollSide.name}",
						modifier = Modifier.size(24.dp),
					)
				}
				// The wager cell always uses CurrencyViewCurrency.Points, whatever
				// betDetails.currency is. Its formatted amount gets a "-" prefix only when
				// toMoneyFormat returns non-null.
				MoneyWithCurrencyLabel(
					modifier = Modifier.weight(.3f),
					horizontal = Arrangement.End,
					vertical = Alignment.CenterVertically,
					money = betDetails.wager.toMoneyFormat()?.let { "-$it" },
					currency = CurrencyViewCurrency.Points,
					moneyTextStyle = itemValueLabelTextStyle().copy(color = DiceRollPalette.onSurface),
					currencyContent = {
						CurrencyContent(it)
					},
				)
				// The multiplier is formatted only when present, and "--" is handed to orElse for
				// the null case.
				Text(
					text = (betDetails.multiplier?.toIntMultiplierFormat()).orElse("--"),
					style = itemValueLabelTextStyle(),
					modifier = Modifier.weight(.3f),
				)
				// The prize cell uses the entry's own currency and a "+" prefix on non-null
				// values. It is drawn in baseGreen instead of onSurface.
				MoneyWithCurrencyLabel(
					modifier = Modifier.weight(.3f),
					horizontal = Arrangement.End,
					vertical = Alignment.CenterVertically,
					money = betDetails.prize.toOptionalMoneyFormat()?.let { "+$it" },
					currency = betDetails.currency,
					moneyTextStyle = itemValueLabelTextStyle().copy(color = DiceRollPalette.baseGreen),
				)
			}
		}
	}
}

/**
 * Card titled "outcome" that draws each rolled side as a 48dp dice image. The images sit left to
 * right in list order with 8dp gaps in a single row that does not wrap. Both this table and
 * DiceRollBetSideDetails map sides to images through toDiceImageResource.
 */
@Composable
fun DiceRollBetOutcome(results: ImmutableList<DiceRollSide>) {
	Column(
		modifier = Modifier
			.background(
				color = DiceRollPalette.inverseOnSurface,
				shape = RoundedCornerShape(8.dp)
			)
			.padding(vertical = 16.dp)
			.fillMaxWidth(),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Text(
			text = stringResource(com.belbetec.design.R.string.outcome),
			style = TextStyle(
				color = DiceRollPalette.onSurface,
				fontSize = 16.nonScaledSp,
				fontWeight = FontWeight(500),
				fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
				letterSpacing = 0.15.nonScaledSp,
				textAlign = TextAlign.Center,
				lineHeight = 24.nonScaledSp,
			)
		)
		Spacer(modifier = Modifier.height(8.dp))
		Row(
			horizontalArrangement = Arrangement.spacedBy(8.dp),
			verticalAlignment = Alignment.Top,
		) {
			results.forEach { side ->
				Image(
					painter = painterResource(side.toDiceImageResource()),
					contentDescription = "Previous round dice result ${side.name}",
					modifier = Modifier.size(48.dp),
				)
			}
		}
	}
}




/**
 * Shared 16sp semibold style for the wager and prize amounts in the summary tiles. Only the colour
 * varies by caller.
 */
@Composable
private fun valueLabelTextStyle(color: Color): TextStyle =
	TextStyle(
		color = color,
		fontSize = 16.nonScaledSp,
		fontWeight = FontWeight(600),
		fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
		letterSpacing = .15.nonScaledSp,
		lineHeight = 24.nonScaledSp
	)

/**
 * Small currency badge used as currencyContent for wager amounts. It shows currency.currency in
 * 8sp bold inverse text on an onSurface chip with 2dp corners. It is internal, so it can be reused
 * elsewhere in this module.
 */
@Composable
internal fun CurrencyContent(
	currency: CurrencyViewCurrency.Currency,
) {
	Badge(
		modifier = Modifier,
		color = DiceRollPalette.onSurface,
		shape = RoundedCornerShape(2.dp),
		text = currency.currency,
		textStyle = TextStyle(
			color = DiceRollPalette.inverseOnSurface,
			fontSize = 8.nonScaledSp,
			fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_bold)),
			platformStyle = PlatformTextStyle(
				includeFontPadding = false // Removes extra font padding
			),
		),
	)
}
