/*
 * Converts the accepted-bet payload to and from a JSON object through Moshi. fromJson matches each
 * key against a fixed name table and passes each value to a per-type adapter. It builds the
 * payload only after the object closes. toJson writes the four keys back in a fixed order, and in
 * both directions the Kotlin property id travels under the JSON key betId.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class WoulibBetAcceptedEvent_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WoulibBetAcceptedEvent.Payload>() {
  /**
   * Option indices follow this order, so 0 is betId and 3 is externalId; reordering these names
   * changes which branch in fromJson receives each value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betId", "amount", "currency",
      "externalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * A separate nullable adapter lets a JSON null for externalId be stored as null, where a null
   * for any of the other three keys throws.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "externalId")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WoulibBetAcceptedEvent.Payload").append(')')
  }

  override fun fromJson(reader: JsonReader): WoulibBetAcceptedEvent.Payload {
    // Locals start as null, so a null after the loop means the key never appeared; if a key
    // repeats, the later value overwrites the earlier one.
    var id: String? = null
    var amount: BigDecimal? = null
    var currency: String? = null
    var externalId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name outside the table.
      when (reader.selectName(options)) {
        // A betId that is present but null throws at once, and the error names both id and betId
        // so it can be traced to the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "betId",
            reader)
        1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        3 -> externalId = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value are consumed, so the reader stays positioned
          // at the next key; for example, {"betId":"7","extra":{"a":1},...} parses with extra
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are only detected here, after the whole object is read; externalId may
    // be absent and stays null.
    return WoulibBetAcceptedEvent.Payload(
        id = id ?: throw Util.missingProperty("id", "betId", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        externalId = externalId
    )
  }

  override fun toJson(writer: JsonWriter, value_: WoulibBetAcceptedEvent.Payload?) {
    // A null payload is rejected; callers writing a nullable value must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("externalId")
    // A null externalId goes through the nullable adapter, and whether its key is kept in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.externalId)
    writer.endObject()
  }
}
