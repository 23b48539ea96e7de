/*
 * Classifies a list of font sizes as VALID when it is non-empty, all in sp and in ascending order,
 * and as INVALID otherwise; the composable getter caches that result.
 */
package com.belbetec.design.component.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.TextUnit

internal enum class SuggestedFontSizesStatus {
    VALID,
    INVALID,
    UNKNOWN;

    companion object {
        val ImmutableWrapper<List<TextUnit>>.rememberSuggestedFontSizesStatus: SuggestedFontSizesStatus
            /**
             * Recomputed only when this wrapper key changes, not on every recomposition.
             */
            @Composable
            get() = remember(this) { value.suggestedFontSizesStatus }

        val List<TextUnit>.suggestedFontSizesStatus: SuggestedFontSizesStatus
            get() {
                return when {
                    // Duplicates pass because sortedBy is stable, e.g. [12.sp, 12.sp, 14.sp] is
                    // VALID, while [14.sp, 12.sp] or [12.sp, 14.em] is INVALID.
                    isNotEmpty() && all { it.isSp } && sortedBy { it.value } == this -> VALID
                    else -> INVALID
                }
            }
    }
}
