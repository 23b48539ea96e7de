/*
 * Converts PushServiceParamsRequest to and from a JSON object with three required string keys.
 * fromJson gathers each value into a nullable local and builds the object only after the closing
 * brace, so the keys may arrive in any order. toJson writes the keys in a fixed order. The same
 * String adapter handles all three fields.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushServiceParamsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PushServiceParamsRequest>() {
  /**
   * The index of each name here is what selectName returns, so the when branches 0, 1 and 2 depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pushId",
      "appVersion", "applicationName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "pushId")

  /**
   * The capacity of 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PushServiceParamsRequest").append(')') }

  override fun fromJson(reader: JsonReader): PushServiceParamsRequest {
    var pushId: String? = null
    var appVersion: String? = null
    var applicationName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here. A repeated key just overwrites the earlier value.
        0 -> pushId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushId",
            "pushId", reader)
        1 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "appVersion", reader)
        2 -> applicationName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("applicationName", "applicationName", reader)
        else -> {
          // Unknown keys give index -1, and both their name and value are consumed so the loop can
          // go on.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws missingProperty.
    return PushServiceParamsRequest(
        pushId = pushId ?: throw Util.missingProperty("pushId", "pushId", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
        applicationName = applicationName ?: throw Util.missingProperty("applicationName",
            "applicationName", reader)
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
    writer.name("applicationName")
    stringAdapter.toJson(writer, value_.applicationName)
    writer.endObject()
  }
}
