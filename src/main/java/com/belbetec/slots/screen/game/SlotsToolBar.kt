/*
 * Draws the slots game top bar, with a back button, a logo with the balance overlaid at its right
 * end, and a mute toggle. It holds no state. The caller passes the balance text and mute flag and
 * handles both callbacks, so the mute icon changes only when the caller recomposes with a new
 * isMuted.
 */
package com.belbetec.slots.screen.game

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.design.R
import com.belbetec.design.component.balance.BalanceIndicator
import com.belbetec.design.theme.LotoColor

/**
 * isMuted picks the action icon: true shows the music-off drawable and false the music-note one.
 * Its unspecified tint keeps the drawable's own colors, while the back icon is white.
 */
@Composable
fun SlotsToolBar(
	balance: String,
	onBackPressed: () -> Unit,
	onMutePressed: () -> Unit,
	isMuted: Boolean,
	backgroundColor: Color = LotoColor.primary,
) {
	TopAppBar(
		title = {
			Box(modifier = Modifier.fillMaxWidth()) {
				Image(
					painter = painterResource(id = com.belbetec.game.slots.R.drawable.ic_logo_slots),
					contentDescription = null,
					modifier = Modifier.align(Alignment.CenterStart)
				)

				// Aligned to the end of the same full-width Box as the logo, so the balance can
				// draw over the logo's right part instead of pushing it aside.
				Row(
					modifier = Modifier
						.align(Alignment.CenterEnd)
						.wrapContentHeight(),
					verticalAlignment = Alignment.CenterVertically,
					horizontalArrangement = Arrangement.Start
				) {
					// Fades from transparent into LotoColor.primary to match the balance box fill,
					// so the logo beneath blends out; both use LotoColor.primary even when
					// backgroundColor is overridden.
					val gradient = Brush.horizontalGradient(
						colors = listOf(
							Color.Transparent,
							LotoColor.primary
						),
					)
					Canvas(
						modifier = Modifier
							.width(24.dp)
							.height(36.dp),
						onDraw = {
							drawRect(gradient)
						}
					)
					Box(modifier = Modifier
						.background(color = LotoColor.primary)
						.wrapContentHeight()) {
						BalanceIndicator(balance = balance)
					}
				}
			}
		},
		navigationIcon = {
			IconButton(
				onClick = onBackPressed,
				content = {
					Icon(
						painter = painterResource(id = R.drawable.ic_back),
						contentDescription = null,
						tint = LotoColor.white
					)
				}
			)
		},

		actions = {
			IconButton(
				onClick = onMutePressed,
				content = {
					Icon(
						painter = painterResource(
							id = if (isMuted) R.drawable.ic_baseline_music_off_24
							else R.drawable.ic_baseline_music_note_24
						),
						contentDescription = "Mute",
						tint = Color.Unspecified
					)
				},
			)
		},
		colors = TopAppBarDefaults.topAppBarColors(
			containerColor = backgroundColor,
			titleContentColor = LotoColor.white,
			navigationIconContentColor = LotoColor.white,
		)
	)
}

@Preview
@Composable
fun SlotsToolBarPreview() {
	// Sample balance text with sound unmuted.
	SlotsToolBar("100.000.000", {}, {}, false)
}
