package com.belbetec.game.mines.mines_social.screen.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialViewState

/**
 * Draws nothing and never calls the action callback;
 * ComposableSingletonsMinesActivityContentDefaultStatePreview passes it as the content slot.
 */
internal object ComposableSingletonsMinesActivityContentEmptyContent {
	/** Empty content that ignores all of its arguments **/
	internal val lambda: @Composable (PaddingValues, MinesSocialViewState, WindowSizeInfo, (MinesAction) -> Unit) -> Unit = {
		_: PaddingValues, _: MinesSocialViewState, _: WindowSizeInfo, _: (MinesAction) -> Unit,
		->
	}
}
