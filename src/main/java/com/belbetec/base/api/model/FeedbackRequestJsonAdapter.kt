/*
 * Converts FeedbackRequest to and from a JSON object with email, message and subject keys. The two
 * text fields use one String adapter and the subject uses a FeedbackSubject adapter, both looked
 * up once from Moshi when the adapter is built. Reading collects each field into a nullable local
 * and builds the object only after the whole JSON object is consumed. Writing emits all three keys
 * in a fixed order.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.app.FeedbackSubject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FeedbackRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackRequest>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is email, 1 is message and 2
   * is subject.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "message", "subject")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val feedbackSubjectAdapter: JsonAdapter<FeedbackSubject?> =
      moshi.adapter(FeedbackSubject::class.java, emptySet(), "subject")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FeedbackRequest").append(')') }

  public override fun fromJson(reader: JsonReader): FeedbackRequest {
    var email: String? = null
    var message: String? = null
    var subject: FeedbackSubject? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a key that never appears is caught only
        // after endObject. A repeated key keeps its last value.
        0 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        1 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "message", reader)
        2 -> subject = feedbackSubjectAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subject", "subject", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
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

  public override fun toJson(writer: JsonWriter, value_: FeedbackRequest?) {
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
