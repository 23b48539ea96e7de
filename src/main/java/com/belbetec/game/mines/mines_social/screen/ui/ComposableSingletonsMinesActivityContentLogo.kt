/*
 * Keeps the Mines logo composable in one object so the same lambda instance is reused, and
 * ComposableSingletonsMinesActivityContent.logo returns that instance.
 */
package com.belbetec.game.mines.mines_social.screen.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belbetec.game.mines.base.R

/**
 * FillHeight scales the drawable to the 24dp height; if the scaled width exceeds 112dp,
 * CenterStart keeps its start edge in view.
 */
internal object ComposableSingletonsMinesActivityContentLogo {
	/** Mines logo, at most 112dp wide and 24dp high, aligned to the start **/
	internal val lambda: @Composable () -> Unit = {
		Image(
			painter = painterResource(id = R.drawable.mines_logo),
			contentDescription = "Mines Logo",
			modifier = Modifier
				.widthIn(
					max = 112.dp,
				)
				.height(24.dp),
			alignment = Alignment.CenterStart,
			contentScale = ContentScale.FillHeight,
		)
	}
}
