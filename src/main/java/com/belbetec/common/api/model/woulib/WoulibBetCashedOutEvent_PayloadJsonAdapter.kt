/*
 * Maps the cashed-out payload to and from a six-key JSON object. Three BigDecimal values (amount,
 * prize and multiplier) share one adapter, and the short key m stands for multiplier. fromJson
 * fills nullable locals by option index; it rejects explicit nulls as they arrive and missing keys
 * once the object ends. toJson writes all six keys in the same order as the option table.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class WoulibBetCashedOutEvent_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WoulibBetCashedOutEvent.Payload>() {
  /**
   * The index order drives the when branches: 0 is betId, 1 userId, 2 amount, 3 prize, 4 m and 5
   * currency.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betId", "userId", "amount",
      "prize", "m", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter is requested for the primitive long type, while the value read into fromJson is
   * kept in a boxed Long local.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * A single BigDecimal adapter decodes amount, prize and m, so how a JSON number becomes a
   * BigDecimal depends on the adapter this Moshi instance supplies.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("WoulibBetCashedOutEvent.Payload").append(')')
  }

  override fun fromJson(reader: JsonReader): WoulibBetCashedOutEvent.Payload {
    var id: String? = null
    // userId is boxed here only so that null can mark a key that has not been seen yet.
    var userId: Long? = null
    var amount: BigDecimal? = null
    var prize: BigDecimal? = null
    var multiplier: BigDecimal? = null
    var currency: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "betId", reader)
        1 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        3 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize",
            "prize", reader)
        // The error names both multiplier and the wire key m, so a failure can be traced from
        // either the Kotlin or the JSON side.
        4 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("multiplier", "m", reader)
        5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a payload lacking m throws missingProperty for multiplier; if nothing throws,
    // all six values are present and non-null.
    return WoulibBetCashedOutEvent.Payload(
        id = id ?: throw Util.missingProperty("id", "betId", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "m", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WoulibBetCashedOutEvent.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("prize")
    bigDecimalAdapter.toJson(writer, value_.prize)
    // multiplier is written under m, matching the key the read side expects, so a written payload
    // parses back to the same values.
    writer.name("m")
    bigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
