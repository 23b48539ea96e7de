package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import kotlin.math.sqrt

// Sheet-state helpers of the crash game main screen: a saveable bottom sheet
// state with its saver, and two geometry helpers that work on offsets and sizes.

@ExperimentalMaterial3Api
@Composable
fun rememberStandardBottomSheetStateFix(
    initialValue: SheetValue = SheetValue.PartiallyExpanded,
    confirmValueChange: (SheetValue) -> Boolean = { true },
    density: Density,
    skipHiddenState: Boolean = true,
): SheetState {
    val saver = sheetStateSaver(
        skipPartiallyExpanded = false,
        confirmValueChange = confirmValueChange,
        density = density,
        skipHiddenState = skipHiddenState
    )
    // Keys are false and confirmValueChange, so a new lambda instance discards the saved state and
    // starts again from initialValue.
    return rememberSaveable(
        false,
        confirmValueChange,
        saver = saver
    ) {
        SheetState(
            skipPartiallyExpanded = false,
            density = density,
            initialValue = initialValue,
            confirmValueChange = confirmValueChange,
            skipHiddenState = skipHiddenState
        )
    }
}

/**
 * Only currentValue is saved. Restore rebuilds the state from the flags and density passed here,
 * so they must match the ones used to create it.
 */
@ExperimentalMaterial3Api
fun sheetStateSaver(
    skipPartiallyExpanded: Boolean,
    confirmValueChange: (SheetValue) -> Boolean,
    density: Density,
    skipHiddenState: Boolean = false,
) = Saver<SheetState, SheetValue>(
    save = {
        it.currentValue
    },
    restore = {
        SheetState(
            skipPartiallyExpanded = skipPartiallyExpanded,
            density = density,
            initialValue = it,
            confirmValueChange = confirmValueChange,
            skipHiddenState = skipHiddenState
        )
    }
)

// Maps Offset with values in range [0..1] to Offset with values in range [0..Size]
private fun Offset.mapTo(size: Size) = Offset(x * size.width, y * size.height)

// Calculates the distance from a normalized origin point to the farthest corner of the given size
private fun calculateRadius(normalizedOrigin: Offset, size: Size): Float {
    // Takes the larger distance to an edge on each axis. For example, origin (0.25, 0.5) in a
    // 100×200 size gives 0.75 and 0.5, then 75 and 100, so the radius is 125.
    val offsetToRight = if (normalizedOrigin.x > 0.5f) normalizedOrigin.x else 1f - normalizedOrigin.x
    val offsetToBottom = if (normalizedOrigin.y > 0.5f) normalizedOrigin.y else 1f - normalizedOrigin.y
    val maxX = size.width * offsetToRight
    val maxY = size.height * offsetToBottom
    return sqrt(maxX * maxX + maxY * maxY)
}
