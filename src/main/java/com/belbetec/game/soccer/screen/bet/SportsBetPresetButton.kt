/*
 * Draws a rounded soccer odds button. An unlocked button shows the multiplier and, when the amount
 * is positive, that amount beside a small icon. A locked button shows only a padlock. Selection
 * changes the fill and text colours, and adds a border and a dark badge behind the multiplier.
 * Taps go straight to the caller's onClick and are turned off while the button is locked.
 */
package com.belbetec.game.soccer.screen.bet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor

import java.math.BigDecimal

@Composable
@Suppress("LongParameterList")
fun SportsBetPressedButton(
    modifier: Modifier = Modifier,
    multiplier: BigDecimal? = null,
    unlocked: Boolean = true,
    selected: Boolean = false,
    money: BigDecimal? = null,
    onClick: () -> Unit = {}
){
	// One shape serves both the background and the clip, so the ripple stays inside the same 8 dp
	// corners as the fill.
	val shape = RoundedCornerShape(8.dp)
	// The caller's modifier comes first, so padding passed in (as in the preview) sits outside the
	// fill. The 120 x 44 dp minimum lets longer content grow the button without shrinking it below
	// that size.
	Column(
		modifier =
			modifier
				.defaultMinSize(minWidth = 120.dp, minHeight = 44.dp)
				.background(color = if(selected)
					MaterialTheme.colorScheme.primary
				else
					LotoColor.soccerBackgroundLight, shape = shape)
				.clip(shape = shape)
				.clickable(
					interactionSource = remember { MutableInteractionSource() },
					indication = ripple(
						bounded = true,
						color = MaterialTheme.colorScheme.primary
					),
					onClick = onClick,
					enabled = unlocked
				)
				.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	){
		// When locked, clickable is built with enabled = false, so onClick is not invoked and only
		// the tinted padlock is drawn.
		if(unlocked) {

			// The border wraps the whole row, multiplier and amount together, and only when the
			// button is selected.
			Row(
				modifier = if(selected)
					Modifier.border(1.dp,
						LotoColor.soccerOddButtonDark,
						RoundedCornerShape(4.dp)
					)
				else Modifier,
				verticalAlignment = Alignment.CenterVertically,
				horizontalArrangement = Arrangement.Start
			) {

				// A null multiplier falls back through orElse to an empty string. Selected gives
				// white text on a dark 4 dp badge, unselected gives primary-coloured text with no
				// badge. The same padding in both states keeps the size unchanged.
				Text(
					text = multiplier?.toMultiplierFormat().orElse(""),
					style = TextStyle(
						color = if(selected)
							LotoColor.white
						else
							MaterialTheme.colorScheme.primary,
						fontSize = 14.sp,
						fontWeight = FontWeight(500),
						fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
						textAlign = TextAlign.Center,
						lineHeight = 20.sp
					),
					modifier = (if(selected)
						Modifier.background(LotoColor.soccerBackgroundDark, RoundedCornerShape(4.dp))
					else
						Modifier
					)
						.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
				)

				// The amount and icon appear only for a positive value. In the preview, 6.54 shows
				// them and BigDecimal.ZERO hides them. Because > on BigDecimal uses compareTo, a
				// zero with any scale, such as 0.00, is hidden too.
				if(money.orZero() > BigDecimal.ZERO) {

					// The end padding is 0 so that the icon's own 4 dp start padding alone sets
					// the gap between the amount and the icon.
					Text(
						text = money?.toMoneyFlooredFormat().orElse(""),
						style = TextStyle(
							color = LotoColor.soccerOddButtonDark,
							fontSize = 14.sp,
							fontWeight = FontWeight(500),
							fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
							textAlign = TextAlign.Center,
							lineHeight = 20.sp
						),
						modifier = Modifier
							.padding(start = 8.dp, top = 4.dp, end = 0.dp, bottom = 4.dp)
					)

					// With a null contentDescription the icon is treated as decorative. At 12 dp
					// it stays below the 20 sp text line height.
					Image(
						painter = painterResource(id = com.belbetec.game.soccer.R.drawable.ic_pwen_outlined2),
						contentDescription = null,
						modifier = Modifier
							.padding(start = 4.dp, end = 4.dp)
							.size(12.dp)
					)
				}
			}

		}else{
			// The tint follows selection: white on the selected primary fill, soccerLockIcon on
			// the light fill.
			Image(
				painter = painterResource(id = com.belbetec.common.R.drawable.ic_lock_filled),
				contentDescription = null,
				colorFilter = ColorFilter.tint(
					if(selected)
						LotoColor.white
					else
						LotoColor.soccerLockIcon
				)
			)
		}
	}
}

/**
 * Renders three states: selected with an amount, unselected with zero, and locked.
 */
@Preview
@Composable
private fun Preview() {
	MBAppTheme {
		Column(horizontalAlignment = Alignment.CenterHorizontally) {
			SportsBetPressedButton(
				modifier = Modifier.padding(8.dp),
				multiplier = BigDecimal.valueOf(3.24),
				unlocked = true,
				selected = true,
				money = BigDecimal.valueOf(6.54)
			)
			SportsBetPressedButton(
				modifier = Modifier.padding(8.dp),
				multiplier = BigDecimal.valueOf(25.2),
				unlocked = true,
				selected = false,
				money = BigDecimal.ZERO
			)
			SportsBetPressedButton(
				modifier = Modifier.padding(8.dp),
				multiplier = BigDecimal.valueOf(25.2),
				unlocked = false,
				selected = false,
				money = BigDecimal.ZERO
			)
		}
	}
}
