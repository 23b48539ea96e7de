/*
 * Maps CheckoutBetResponse to and from a JSON object with the keys accepted, reason and uuid.
 * fromJson gathers each field into a nullable local, then requires accepted and uuid. reason may
 * stay null, either because its key is absent or because its value is JSON null. toJson writes the
 * three names in a fixed order: accepted, reason, uuid.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutBetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutBetResponse>() {
  /**
   * Positions 0, 1 and 2 line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accepted", "reason", "uuid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "accepted")

  /**
   * Both String adapters come from the same lookup, so nullability is enforced only by the ?:
   * checks in fromJson.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  override fun fromJson(reader: JsonReader): CheckoutBetResponse {
    var accepted: Boolean? = null
    var reason: String? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accepted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accepted", "accepted", reader)
        // There is no null check here, so a reason of null and a missing reason key both yield
        // null.
        1 -> reason = nullableStringAdapter.fromJson(reader)
        2 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutBetResponse(
        accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
        reason = reason,
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutBetResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accepted")
    booleanAdapter.toJson(writer, value.accepted)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }

  /**
   * 41 = 21 + 19 + 1, which is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CheckoutBetResponse").append(')') }
}
