package com.belbetec.game.mines.mines_social.screen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.belbetec.auth.balance.BalancesState
import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialViewState

/**
 * Uses a default BalancesState with false, on a 360x640dp window; the empty lambda drops every
 * action.
 */
internal object ComposableSingletonsMinesActivityContentDefaultStatePreview {
	/** MinesActivityContent with a default state on a 360x640dp window, empty content and no action handling **/
	internal val lambda: @Composable () -> Unit = {
		MinesActivityContent(
			MinesSocialViewState(BalancesState(), false),
			WindowSizeInfo(
				360.dp,
				640.dp,
			),
			ComposableSingletonsMinesActivityContent.emptyContent,
			{},
		)
	}
}
