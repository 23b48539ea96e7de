/*
 * Shows the rules destination, which takes no view state. It passes only the padding, the
 * mainDominoesTheme colors and the action callback to DominoesRulesScreen.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.ui.screen.DominoesRulesScreen

@Composable
fun AnimatedContentScope.DominoesRulesDestination(
    backStackEntry: NavBackStackEntry,
    paddingValues: PaddingValues,
    onActionTriggered: (DominoesAction) -> Unit,
) {
    DominoesRulesScreen(
        paddingValues = paddingValues,
        colorTheme = mainDominoesTheme,
        onActionTriggered = onActionTriggered,
    )
}
