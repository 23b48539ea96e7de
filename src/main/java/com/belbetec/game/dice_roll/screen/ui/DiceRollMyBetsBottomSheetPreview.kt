/*
 * Renders the dice roll bet-detail content, DiceRollMyBetContent, in the Compose preview pane from
 * one hand-built history item. The item carries a total wager and prize, one per-side detail line
 * and the three sides that were rolled, so the preview feeds the content both the breakdown and
 * the results at once. Nothing is fetched or observed: every value is fixed in the call except the
 * creation time, which is read from the clock whenever the preview is composed.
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

@Preview
@Composable
private fun BottomSheetContentPreview() {
	// The first two Item arguments are passed by position as null and the rest by name. The sample
	// numbers agree with each other: the Diamond detail has wager 100 and multiplier 5, and 100 ×
	// 5 = 500, which is both the detail prize and the item prize. The rolled sides Diamond,
	// Diamond, Club contain the bet side twice. Both currency fields use Points, so totals and
	// detail are in one currency.
	DiceRollMyBetContent(
		DiceRollBetHistory.Item(
			null,
			null,
			gameId = "1",
			wager = BigDecimal(100),
			prize = BigDecimal(500),
			currency = com.belbetec.base.currency.CurrencyViewCurrency.Points,
			created = Date(),
			details = persistentListOf(
				DiceRollBetSideDetails(
					diceRollSide = DiceRollSide.Diamond,
					wager = BigDecimal(100),
					multiplier = BigDecimal(5),
					prize = BigDecimal(500),
					currency = com.belbetec.base.currency.CurrencyViewCurrency.Points,
				),
			),
			results = persistentListOf(DiceRollSide.Diamond, DiceRollSide.Diamond, DiceRollSide.Club),
		),
	)
}
