package com.belbetec.game.mines.mines_social.screen.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialViewState

/**
 * Each field holds the same instance as the matching singleton's lambda. Changing a lambda there
 * changes what these fields return, and lambda_3 depends on lambda_2.
 */
object ComposableSingletonsMinesActivityContent {
	/**
	* Mines logo
	* <br/>
	* @see ComposableSingletonsMinesActivityContent1.lambda
	**/
	internal val lambda_1: @Composable () -> Unit = ComposableSingletonsMinesActivityContent1.lambda

	/**
	* Empty content
	* <br/>
	* @see ComposableSingletonsMinesActivityContent2.lambda
	**/
	internal val lambda_2: @Composable (PaddingValues, MinesSocialViewState, WindowSizeInfo, (MinesAction) -> Unit) -> Unit = ComposableSingletonsMinesActivityContent2.lambda

	/**
	* MinesActivityContent with a default state
	* <br/>
	* @see ComposableSingletonsMinesActivityContent3.lambda
	**/
	internal val lambda_3: @Composable () -> Unit = ComposableSingletonsMinesActivityContent3.lambda
}
