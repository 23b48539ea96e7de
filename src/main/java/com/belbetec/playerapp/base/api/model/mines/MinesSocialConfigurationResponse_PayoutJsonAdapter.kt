/*
 * Converts a payout entry between a JSON object and MinesSocialConfigurationResponse.Payout with
 * Moshi. Reading matches each key against the prepared options and hands the value to a BigDecimal
 * or Int adapter taken from the same Moshi instance. The object is built only after the whole JSON
 * object has been read. Writing always emits both fields in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class MinesSocialConfigurationResponse_PayoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesSocialConfigurationResponse.Payout>() {
  /**
   * The index order here must match the branches in fromJson: 0 is multiplier and 1 is
   * uncoveredCellsCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("multiplier",
      "uncoveredCellsCount")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "multiplier")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "uncoveredCellsCount")

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"MinesSocialConfigurationResponse.Payout"})"

  public override fun fromJson(reader: JsonReader): MinesSocialConfigurationResponse.Payout {
    var multiplier: BigDecimal? = null
    var uncoveredCellsCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull and is not treated as an absent
        // key.
        0 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("multiplier", "multiplier", reader)
        1 -> uncoveredCellsCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("uncoveredCellsCount", "uncoveredCellsCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value wins. A key that never appeared is still null here
    // and raises missingProperty, so {"multiplier":1.5} fails on uncoveredCellsCount.
    return MinesSocialConfigurationResponse.Payout(
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader),
        uncoveredCellsCount = uncoveredCellsCount ?: throw
            Util.missingProperty("uncoveredCellsCount", "uncoveredCellsCount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MinesSocialConfigurationResponse.Payout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("multiplier")
    bigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.name("uncoveredCellsCount")
    intAdapter.toJson(writer, value_.uncoveredCellsCount)
    writer.endObject()
  }
}
