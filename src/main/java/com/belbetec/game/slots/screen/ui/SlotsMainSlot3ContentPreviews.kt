/*
 * Supplies composable lambdas that each fetch a SlotsViewState from getViewStateForPreview and
 * pass it to SlotsMainSlot3Content along with slot3SlotTheme, a fixed window size and two no-op
 * callbacks.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.slot3SlotTheme

object SlotsMainSlot3ContentPreviews {

    /**
     * Passes a WindowSizeInfo of 360.dp and 640.dp, the same values that the middle and big
     * variants use.
     */
    internal val smallPreviewContent: @Composable () -> Unit = {
        val state: SlotsViewState = getViewStateForPreview()
        SlotsMainSlot3Content(state, slot3SlotTheme, WindowSizeInfo(360.dp, 640.dp), {}, {})
    }

    internal val middlePreviewContent: @Composable () -> Unit = {
        val state: SlotsViewState = getViewStateForPreview()
        SlotsMainSlot3Content(state, slot3SlotTheme, WindowSizeInfo(360.dp, 640.dp), {}, {})
    }

    internal val bigPreviewContent: @Composable () -> Unit = {
        val state: SlotsViewState = getViewStateForPreview()
        SlotsMainSlot3Content(state, slot3SlotTheme, WindowSizeInfo(360.dp, 640.dp), {}, {})
    }
}
