/*
 * Reads and writes one Payout as a JSON object with two required keys: multiplier as a BigDecimal
 * and uncoveredCellsCount as an Int. fromJson buffers both values in nullable locals and skips
 * unknown keys. It throws if either key is missing or explicitly null. toJson writes both keys in
 * a fixed order.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.belbetec.playerapp.base.api.model.mines.MinesSocialVotingConfigurationResponse.Payout
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class MinesSocialVotingConfigurationResponse_PayoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Payout>() {
  /**
   * The indices 0 and 1 returned by selectName map to the branches in fromJson, so this order must
   * match those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("multiplier", "uncoveredCellsCount")

  /**
   * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must already have one
   * registered for this lookup to succeed.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "multiplier")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "uncoveredCellsCount")

  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("MinesSocialVotingConfigurationResponse.Payout").append(')')
    }

  public override fun fromJson(reader: JsonReader): Payout {
    var multiplier: BigDecimal? = null
    var uncoveredCellsCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null multiplier is rejected here rather than stored, because both Payout
        // properties are required.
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
    // For example, {"multiplier":2.5} gets through the loop but throws missingProperty for
    // uncoveredCellsCount at this point.
    return Payout(
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader),
        uncoveredCellsCount = uncoveredCellsCount ?: throw
            Util.missingProperty("uncoveredCellsCount", "uncoveredCellsCount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Payout?): Unit {
    // A null Payout cannot be written directly; callers need nullSafe() to emit JSON null.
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
