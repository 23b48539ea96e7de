/*
 * Wraps an Android Context so callers can resolve string resources, with or without format
 * arguments.
 */
package com.belbetec.base.api

import android.content.Context

class StringsProvider(private val context: Context) {

    fun getString(stringRes: Int): String = context.getString(stringRes)

    fun getString(stringRes: Int, vararg params: Any): String = context.getString(stringRes, *params)

}
