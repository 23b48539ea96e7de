/*
 * Resolves string resources through the Context it holds, either as plain text or with the given
 * format arguments spread into Context.getString.
 */
package com.belbetec.common.resources

import android.content.Context

import androidx.annotation.StringRes

class StringsProvider(
    val context: Context,
) {
    fun getString(
        @StringRes stringRes: Int,
    ): String {
        return context.getString(stringRes)
    }

    fun getString(
        @StringRes stringRes: Int,
        vararg params: Any,
    ): String {
        return context.getString(stringRes, *params)
    }
}
