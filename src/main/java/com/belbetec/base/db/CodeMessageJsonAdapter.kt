/*
 * Converts CodeMessage to and from a JSON object with the keys code and params. Reading matches
 * each name against a fixed options table, skips unknown keys, and builds the object only after
 * the whole JSON object has been read, so a missing code fails at that point. Writing emits both
 * keys every time, including a null params.
 */
package com.belbetec.base.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CodeMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CodeMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "params")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
  private val nullableNotificationParamsAdapter: JsonAdapter<NotificationParams?> =
      moshi.adapter(NotificationParams::class.java, emptySet(), "params")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CodeMessage").append(')') }

  override fun fromJson(reader: JsonReader): CodeMessage {
    var code: String? = null
    var params: NotificationParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options: 0 for code, 1 for params, and -1 for any
      // other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null code fails here, while an absent code fails when the object is
          // constructed below.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        // If a key is repeated, its later value overwrites the earlier one.
        1 -> params = nullableNotificationParamsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CodeMessage(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        params = params
    )
  }

  override fun toJson(writer: JsonWriter, value_: CodeMessage?) {
    // Null is rejected instead of being written as JSON null, so callers must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("params")
    nullableNotificationParamsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
