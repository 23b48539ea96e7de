/*
 * Converts a KenoBetResponse to and from a JSON object with the keys accepted, reason, uuid and
 * bet. accepted and uuid are required: a missing key or an explicit null fails. reason and bet may
 * be null or missing, and then stay null. The nested bet object is handled by the adapter Moshi
 * supplies for KenoBetResponse.Bet. Writing emits the four names in a fixed order and passes null
 * values to the writer as they are.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KenoBetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KenoBetResponse>() {
  /**
   * The index of each name is what selectName returns, so the order must match branches 0 to 3 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accepted", "reason", "uuid",
      "bet")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "accepted")

  /**
   * Built from the same String class as stringAdapter; the only difference in use is that fromJson
   * rejects a null result from stringAdapter but keeps one from this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val nullableBetAdapter: JsonAdapter<KenoBetResponse.Bet?> =
      moshi.adapter(KenoBetResponse.Bet::class.java, emptySet(), "bet")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("KenoBetResponse").append(')') }

  override fun fromJson(reader: JsonReader): KenoBetResponse {
    var accepted: Boolean? = null
    var reason: String? = null
    var uuid: String? = null
    var bet: KenoBetResponse.Bet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accepted",
            "accepted", reader)
        // A JSON null is stored without error, the same as a missing key.
        1 -> reason = nullableStringAdapter.fromJson(reader)
        2 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        // For example, {"accepted":false,"uuid":"x"} parses with both reason and bet left null.
        3 -> bet = nullableBetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only accepted and uuid are checked for absence; reason and bet pass through unchanged.
    return KenoBetResponse(
        accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
        reason = reason,
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        bet = bet
    )
  }

  override fun toJson(writer: JsonWriter, value_: KenoBetResponse?) {
    // A null response throws; writing null requires wrapping this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accepted")
    booleanAdapter.toJson(writer, value_.accepted)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("bet")
    nullableBetAdapter.toJson(writer, value_.bet)
    writer.endObject()
  }
}
