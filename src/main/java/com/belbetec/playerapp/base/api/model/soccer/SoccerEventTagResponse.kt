/*
 * An immutable tag record; the adapter requires all three of its fields to be present in JSON.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoccerEventTagResponse(val order: Int, val tag: String, val tagCr: String)
