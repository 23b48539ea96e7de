package com.belbetec.game.mines.mines_social.screen.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialViewState

/**
 * Each field holds the same instance as the matching singleton's lambda. Changing a lambda there
 * changes what these fields return, and defaultStatePreview depends on emptyContent.
 */
object ComposableSingletonsMinesActivityContent {
	/**
	* Mines logo
	* <br/>
	* @see ComposableSingletonsMinesActivityContentLogo.lambda
	**/
	internal val logo: @Composable () -> Unit = ComposableSingletonsMinesActivityContentLogo.lambda

	/**
	* Empty content
	* <br/>
	* @see ComposableSingletonsMinesActivityContentEmptyContent.lambda
	**/
	internal val emptyContent: @Composable (PaddingValues, MinesSocialViewState, WindowSizeInfo, (MinesAction) -> Unit) -> Unit = ComposableSingletonsMinesActivityContentEmptyContent.lambda

	/**
	* MinesActivityContent with a default state
	* <br/>
	* @see ComposableSingletonsMinesActivityContentDefaultStatePreview.lambda
	**/
	internal val defaultStatePreview: @Composable () -> Unit = ComposableSingletonsMinesActivityContentDefaultStatePreview.lambda
}
