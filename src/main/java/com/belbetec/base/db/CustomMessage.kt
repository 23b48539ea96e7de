/*
 * Holds an optional title and body that are read and written as JSON.
 */
package com.belbetec.base.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomMessage(val title: String?, val body: String?)
