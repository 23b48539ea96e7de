/*
 * Converts BetConfiguration rows to and from JSON. When reading, symbol, maxBet and multiplier go
 * into nullable locals, unknown keys are skipped, and the row is built after the object ends. A
 * JSON null for any of these fields throws unexpectedNull, and a missing key throws
 * missingProperty. When writing, the three fields are emitted in a fixed order, and a null row is
 * rejected.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BigSixConfigurationResponse_BetConfigurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BigSixConfigurationResponse.BetConfiguration>() {
  /**
   * These three keys map to indices 0 to 2 in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("symbol", "maxBet", "multiplier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "symbol")

  /**
   * The maxBet and multiplier fields both use this one adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maxBet")

  /**
   * The capacity of 66 is 21 prefix characters, plus 44 for the qualified class name, plus one
   * parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("BigSixConfigurationResponse.BetConfiguration")
      .append(')') }

  override fun fromJson(reader: JsonReader): BigSixConfigurationResponse.BetConfiguration {
    var symbol: String? = null
    var maxBet: Int? = null
    var multiplier: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          symbol = stringAdapter.fromJson(reader)
          if (symbol == null) {
            throw Util.unexpectedNull("symbol", "symbol", reader)
          }
        }
        1 -> {
          maxBet = intAdapter.fromJson(reader)
          if (maxBet == null) {
            throw Util.unexpectedNull("maxBet", "maxBet", reader)
          }
        }
        2 -> {
          multiplier = intAdapter.fromJson(reader)
          if (multiplier == null) {
            throw Util.unexpectedNull("multiplier", "multiplier", reader)
          }
        }
      }
    }
    reader.endObject()
    // Properties are checked in order, so a row missing both symbol and maxBet reports symbol.
    return BigSixConfigurationResponse.BetConfiguration(
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
        maxBet = maxBet ?: throw Util.missingProperty("maxBet", "maxBet", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: BigSixConfigurationResponse.BetConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.name("maxBet")
    intAdapter.toJson(writer, value_.maxBet)
    writer.name("multiplier")
    intAdapter.toJson(writer, value_.multiplier)
    writer.endObject()
  }
}
