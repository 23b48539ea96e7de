/*
 * Reads and writes BingoBetRejectedEvent.Payload as a JSON object in which reason is required and
 * externalId is optional. It uses one String adapter for each nullability.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BingoBetRejectedEvent_PayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BingoBetRejectedEvent.Payload>() {
  /**
   * Index 0 is reason and index 1 is externalId, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason", "externalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reason")

  /**
   * This is the same String lookup as stringAdapter, but typed nullable, so a JSON null for
   * externalId is kept instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "externalId")

  /**
   * A capacity of 51 is the exact length: 21 prefix characters, 29 for the type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BingoBetRejectedEvent.Payload").append(')')
      }

  public override fun fromJson(reader: JsonReader): BingoBetRejectedEvent.Payload {
    var reason: String? = null
    var externalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> reason = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reason", "reason", reader)
        // An explicit null and an absent key both leave externalId null.
        1 -> externalId = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only reason can fail at this point. externalId passes through exactly as it was read.
    return BingoBetRejectedEvent.Payload(
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        externalId = externalId
    )
  }

  public override fun toJson(writer: JsonWriter, value: BingoBetRejectedEvent.Payload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    this.stringAdapter.toJson(writer, value.reason)
    writer.name("externalId")
    this.nullableStringAdapter.toJson(writer, value.externalId)
    writer.endObject()
  }
}
