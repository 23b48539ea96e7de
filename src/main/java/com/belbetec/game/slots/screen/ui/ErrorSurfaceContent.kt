/*
 * Lays a full-screen dimming layer behind the slots error dialog. It reuses ErrorDialogContent for
 * the dialog and passes the state and callback through unchanged.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.SlotsError
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

/**
 * The AnimatedVisibilityScope receiver means this can only be called from inside
 * AnimatedVisibility content.
 */
@Composable
internal fun AnimatedVisibilityScope.ErrorSurfaceContent(
    errorState: MutableState<SlotsError?>,
    colorTheme: SlotBaseTheme,
    onActionTriggered: (SlotsAction) -> Unit,
) {
    // 0x80000000 is ARGB black at about half alpha. With fillMaxSize and RectangleShape, it covers
    // the whole area under the dialog.
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = RectangleShape,
        color = Color(0x80000000),
        contentColor = Color.Unspecified,
    ) {
        ErrorDialogContent(
            errorState = errorState,
            colorTheme = colorTheme,
            onActionTriggered = onActionTriggered,
        )
    }
}
