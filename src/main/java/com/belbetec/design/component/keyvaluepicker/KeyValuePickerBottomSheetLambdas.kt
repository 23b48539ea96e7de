/*
 * Supplies a composable lambda that renders KeyValuePickerContent with eleven sample entries keyed
 * "0" to "10", with key "1" preselected.
 */
package com.belbetec.design.component.keyvaluepicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

/**
 * The opt-in covers rememberModalBottomSheetState, an experimental Material3 API; the lambda
 * creates its own sheet state and coroutine scope and ignores selections.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val keyValuePickerPreview: @Composable () -> Unit = {
    KeyValuePickerContent(
        title = "title",
        values = (0..10).map { KeyValue(it.toString(), "🇺🇦", "Ukraine (+380) - $it") },
        defaultKey = "1",
        onItemSelected = {},
        modalBottomSheetState = rememberModalBottomSheetState(),
        coroutineScope = rememberCoroutineScope()
    )
}
