/*
 * Carries an email address, message text and FeedbackSubject as one JSON object for Moshi.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequest(
    val email: String,
    val message: String,
    val subject: FeedbackSubject
)
