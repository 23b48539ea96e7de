/*
 * Reads and writes one Bet object as JSON through Moshi, passing each field to an adapter looked
 * up once at construction. Fields may arrive in any order. Each one is kept in a nullable local
 * until endObject, and then accepted and uuid must be present and non-null, while reason may be
 * absent or null. Unknown keys are skipped, so extra server fields do not break parsing.
 */
package com.belbetec.playerapp.base.api.model.tirajplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for MarriagePlusCheckoutResponse.Bet.
 */
class MarriagePlusCheckoutResponse_BetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarriagePlusCheckoutResponse.Bet>() {
  /**
   * Order matters: selectName returns 0, 1 or 2 to match these names, and the when branches below
   * depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accepted", "reason", "uuid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "accepted")

  /**
   * This adapter has the same String type as stringAdapter, but its null result is kept for
   * reason, while a null for uuid is rejected below.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  override fun toString(): String = "GeneratedJsonAdapter(MarriagePlusCheckoutResponse.Bet)"

  override fun fromJson(reader: JsonReader): MarriagePlusCheckoutResponse.Bet {
    var accepted: Boolean? = null
    var reason: String? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          accepted = this.booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("accepted", "accepted", reader)
        }
        1 -> {
          // A duplicate key overwrites the earlier value, and a missing reason stays null.
          reason = this.nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          uuid = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("uuid", "uuid", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarriagePlusCheckoutResponse.Bet(
        accepted = accepted ?: throw Util.missingProperty("accepted", "accepted",
            reader),
        reason = reason,
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutResponse.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all three keys in the fixed order accepted, reason, uuid, whatever order the input
    // had.
    writer.beginObject()
    writer.name("accepted")
    this.booleanAdapter.toJson(writer, value_.accepted)
    writer.name("reason")
    this.nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("uuid")
    this.stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
