/*
 * Converts a single BetConfiguration entry to and from JSON through Moshi, with the same read loop
 * as the response adapter. betType, maxBet and multiplier are all required and may not be null.
 * betType goes to whatever RouletteBetType adapter the Moshi instance supplies, and both integers
 * share one primitive int adapter.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RouletteConfigurationResponse_BetConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouletteConfigurationResponse.BetConfiguration>() {
  /**
   * The indexes 0 to 2 that selectName returns follow this order, and the branches in fromJson
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betType", "maxBet", "multiplier")

  private val rouletteBetTypeAdapter: JsonAdapter<RouletteBetType> =
      moshi.adapter(RouletteBetType::class.java, emptySet(), "betType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxBet")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "RouletteConfigurationResponse.BetConfiguration" + ")"

  override fun fromJson(reader: JsonReader): RouletteConfigurationResponse.BetConfiguration {
    reader.beginObject()
    var betType: RouletteBetType? = null
    var maxBet: Int? = null
    var multiplier: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          betType = rouletteBetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betType",
              "betType", reader)
        }
        // A JSON null for maxBet or multiplier throws here, and a missing key throws only when the
        // object is built.
        1 -> maxBet = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxBet", "maxBet",
            reader)
        2 -> multiplier = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiplier",
            "multiplier", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"betType":…,"maxBet":5} passes betType and maxBet and then throws
    // missingProperty for multiplier.
    return RouletteConfigurationResponse.BetConfiguration(
        betType = betType ?: throw Util.missingProperty("betType", "betType", reader),
        maxBet = maxBet ?: throw Util.missingProperty("maxBet", "maxBet", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RouletteConfigurationResponse.BetConfiguration?) {
    // Writing a null entry throws; the caller has to use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betType")
    rouletteBetTypeAdapter.toJson(writer, value_.betType)
    writer.name("maxBet")
    intAdapter.toJson(writer, value_.maxBet)
    writer.name("multiplier")
    intAdapter.toJson(writer, value_.multiplier)
    writer.endObject()
  }
}
