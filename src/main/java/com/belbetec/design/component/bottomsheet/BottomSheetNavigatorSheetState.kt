package com.belbetec.design.component.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

/**
 * A state of the [BottomSheetNavigator] that is used to store [SheetState]
 * and check its state.
 */
@OptIn(ExperimentalMaterial3Api::class)
public class BottomSheetNavigatorSheetState(
    private val sheetState: SheetState
) {

    /**
     * Whether the sheet is visible.
     */
    public val isVisible: Boolean
        get() = sheetState.isVisible

    /**
     * Returns the current state of the sheet.
     */
    public val currentValue: SheetValue
        get() = sheetState.currentValue

    /**
     * Returns the target state of the sheet.
     */
    public val targetValue: SheetValue
        get() = sheetState.targetValue
}
