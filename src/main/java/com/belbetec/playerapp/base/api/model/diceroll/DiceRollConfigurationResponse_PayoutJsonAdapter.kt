/*
 * Converts DiceRollConfigurationResponse.Payout to and from JSON with Moshi, and serves each
 * element of the parent's payouts list. fromJson gathers matchCount and multiplier into nullable
 * locals and demands both once the object closes; toJson writes them in that order.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class DiceRollConfigurationResponse_PayoutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiceRollConfigurationResponse.Payout>() {
  /**
   * Index 0 is matchCount and 1 is multiplier, matching the when labels in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("matchCount", "multiplier")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "matchCount")

  /**
   * Looked up from the supplied Moshi at construction, so that instance decides how a multiplier
   * is read and written.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")

  /**
   * Capacity 58 is the exact length: 21 for "GeneratedJsonAdapter(", 36 for the nested class name
   * and 1 for ')'.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("DiceRollConfigurationResponse.Payout").append(')') }

  override
      fun fromJson(reader: JsonReader): DiceRollConfigurationResponse.Payout {
    reader.beginObject()
    var matchCount: Int? = null
    var multiplier: BigDecimal? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> matchCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchCount",
            "matchCount", reader)
        // An explicit null multiplier fails here; an absent one fails only after endObject.
        1 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiplier", "multiplier", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // matchCount is checked first, so an object missing both keys reports matchCount.
    return DiceRollConfigurationResponse.Payout(
        matchCount = matchCount ?: throw Util.missingProperty("matchCount", "matchCount", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader),
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: DiceRollConfigurationResponse.Payout?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchCount")
    intAdapter.toJson(writer, value_.matchCount)

    writer.name("multiplier")
    bigDecimalAdapter.toJson(writer, value_.multiplier)

    writer.endObject()
  }
}
