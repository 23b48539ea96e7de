package com.belbetec.design.component.bottomsheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBottomSheetNavigator(
    animationSpec: AnimationSpec<Float> = SpringSpec<Float>(),
    skipPartiallyExpanded: Boolean = false,
): BottomSheetNavigator {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
    )
    // Keyed on sheetState, so the navigator survives recomposition and is rebuilt only when
    // rememberModalBottomSheetState yields a different instance.
    return remember(sheetState) {
        BottomSheetNavigator(sheetState)
    }
}
