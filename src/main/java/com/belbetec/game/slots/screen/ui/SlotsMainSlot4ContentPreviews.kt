/*
 * Provides composable lambdas that render SlotsMainSlot4Content with state from
 * getViewStateForPreview, slot4SlotTheme, a 360.dp and 640.dp WindowSizeInfo and three no-op
 * callbacks.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.slot4SlotTheme

object SlotsMainSlot4ContentPreviews {

    /**
     * The state is fetched again each time the lambda runs rather than kept in the object, the
     * same as in lambda_2.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val state: SlotsViewState = getViewStateForPreview()
        SlotsMainSlot4Content(state, slot4SlotTheme, WindowSizeInfo(360.dp, 640.dp), {}, {}, {})
    }

    internal val lambda_2: @Composable () -> Unit = {
        val state: SlotsViewState = getViewStateForPreview()
        SlotsMainSlot4Content(state, slot4SlotTheme, WindowSizeInfo(360.dp, 640.dp), {}, {}, {})
    }
}
