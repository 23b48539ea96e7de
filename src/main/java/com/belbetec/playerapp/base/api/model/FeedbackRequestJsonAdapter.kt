/*
 * Converts FeedbackRequest to and from a JSON object with the keys email, message and subject. The
 * constructor fetches the String and FeedbackSubject adapters from Moshi once. fromJson collects
 * each key into a nullable local and builds the object after the loop. toJson writes the three
 * keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackRequest>() {
    /**
     * selectName returns each name's position in this list, so cases 0, 1 and 2 in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email",
        "message", "subject")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    private val feedbackSubjectAdapter: JsonAdapter<FeedbackSubject> =
        moshi.adapter(FeedbackSubject::class.java, emptySet(), "subject")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FeedbackRequest").append(')') }

    override fun fromJson(reader: JsonReader): FeedbackRequest {
        var email: String? = null
        var message: String? = null
        var subject: FeedbackSubject? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key whose value is JSON null throws at once through unexpectedNull. A key absent
            // from the object is only caught after the loop, by missingProperty. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader)
                2 -> subject = feedbackSubjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
                        "subject", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unlisted keys are skipped together with their value, so the reader is left
                    // on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedbackRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                subject = subject ?: throw Util.missingProperty("subject", "subject", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("subject")
        feedbackSubjectAdapter.toJson(writer, value_.subject)
        writer.endObject()
    }
}
