package com.belbetec.game.bingo.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.model.BingoError

/**
 * The error is passed on as the same MutableState, so changes made by the content are seen by its
 * owner.
 */
internal class BingoAnimatedSurface(
    private val onActionTriggered: (BingoAction) -> Unit,
    private val colorTheme: BingoBaseTheme,
    private val error: MutableState<BingoError?>
) {

    /**
     * Declared on AnimatedVisibilityScope, so it can only be called from inside AnimatedVisibility
     * content.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Full size with square corners so the overlay covers the whole screen.
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RectangleShape,
            // Half-transparent black overlay
            color = Color(0x80000000),
            contentColor = Color.Unspecified,
        ) {
            BingoSurfaceContent(
                onActionTriggered = onActionTriggered,
                colorTheme = colorTheme,
                error = error,
            )
        }
    }

}
