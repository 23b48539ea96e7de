/*
 * Converts PushServiceParamsRequest to and from JSON, treating pushId and appVersion as required
 * non-null strings. fromJson throws as soon as either key carries a JSON null, and after the
 * object closes it throws again if either key never appeared; unknown keys are skipped. toJson
 * always writes both keys.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PushServiceParamsRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<PushServiceParamsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pushId", "appVersion")

  /**
   * Shared by both properties; despite the non-null type, a JSON null still comes back as null,
   * which the checks below turn into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PushServiceParamsRequest").append(')') }

  override fun fromJson(reader: JsonReader): PushServiceParamsRequest {
    var pushId: String? = null
    var appVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pushId = stringAdapter.fromJson(reader)
          // An explicit null fails here, separately from the missing-key check after the loop.
          if (pushId == null) {
            throw Util.unexpectedNull("pushId", "pushId", reader)
          }
        }
        1 -> {
          appVersion = stringAdapter.fromJson(reader)
          if (appVersion == null) {
            throw Util.unexpectedNull("appVersion", "appVersion", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed; a key that never appeared is still null, so
    // {"pushId":"a"} fails on appVersion.
    if (pushId == null) {
      throw Util.missingProperty("pushId", "pushId", reader)
    }
    if (appVersion == null) {
      throw Util.missingProperty("appVersion", "appVersion", reader)
    }
    return PushServiceParamsRequest(
        pushId = pushId,
        appVersion = appVersion
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushServiceParamsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pushId")
    stringAdapter.toJson(writer, value_.pushId)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.endObject()
  }
}
