/*
 * Converts ConfirmReceiptsResponse to and from a JSON object with a single checkoutId number,
 * reading fields in any order and skipping unknown names. fromJson keeps the value in a nullable
 * local while scanning and builds the response only after endObject, so a missing or null
 * checkoutId throws instead of falling back to a default.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConfirmReceiptsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfirmReceiptsResponse>() {
  /**
   * selectName returns the index in this list, here 0 for checkoutId, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkoutId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "checkoutId")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ConfirmReceiptsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ConfirmReceiptsResponse {
    var checkoutId: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          checkoutId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutId",
              "checkoutId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfirmReceiptsResponse(
        checkoutId = checkoutId ?: throw Util.missingProperty("checkoutId", "checkoutId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfirmReceiptsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkoutId")
    longAdapter.toJson(writer, value_.checkoutId)
    writer.endObject()
  }
}
