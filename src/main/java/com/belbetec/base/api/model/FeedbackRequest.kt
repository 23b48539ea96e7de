/*
 * Body of a feedback submission: sender email, message text and chosen subject.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.app.FeedbackSubject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequest(
    val email: String,
    val message: String,
    val subject: FeedbackSubject,
)
