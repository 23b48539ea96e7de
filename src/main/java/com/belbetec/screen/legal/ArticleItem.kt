/*
 * Immutable list entry pairing a string-resource title with its click action.
 */
package com.belbetec.screen.legal

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class ArticleItem(
    val key: String,
    @StringRes val title: Int,
    val action: () -> Unit
)
