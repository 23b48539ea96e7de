/*
 * Holds the single numeric id that Moshi converts to and from JSON.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserDeletionRequest(val id: Long)
