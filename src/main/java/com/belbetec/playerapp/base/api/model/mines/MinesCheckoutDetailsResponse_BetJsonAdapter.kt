/*
 * Converts between JSON objects and MinesCheckoutDetailsResponse.Bet for Moshi. fromJson walks the
 * object's keys once and matches each one by position against the options table. It hands each
 * value to a BigDecimal or String adapter that was taken from the Moshi instance at construction.
 * toJson writes all six keys in a fixed order. Only amount is required: it must be present and
 * non-null, while the other five fields stay null when absent.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class MinesCheckoutDetailsResponse_BetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesCheckoutDetailsResponse.Bet>() {
  /**
   * The index order here fixes the branch numbers in fromJson's when, so reordering names without
   * renumbering would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("multiplier", "autoCashOut",
      "amount", "prize", "externalId", "refundAmount")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")

  /**
   * Non-nullable adapter for amount only; the elvis after its fromJson call turns any null result
   * into an error.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "externalId")

  override fun toString(): String = "GeneratedJsonAdapter(MinesCheckoutDetailsResponse.Bet)"

  override fun fromJson(reader: JsonReader): MinesCheckoutDetailsResponse.Bet {
    var multiplier: BigDecimal? = null
    var autoCashOut: BigDecimal? = null
    var amount: BigDecimal? = null
    var prize: BigDecimal? = null
    var externalId: String? = null
    var refundAmount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
        1 -> autoCashOut = nullableBigDecimalAdapter.fromJson(reader)
        // A present but null amount fails here with unexpectedNull, while a missing amount is
        // caught later by missingProperty.
        2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        3 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        4 -> externalId = nullableStringAdapter.fromJson(reader)
        5 -> refundAmount = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys are not rejected and the last value read wins, so two prize entries leave the
    // second one.
    return MinesCheckoutDetailsResponse.Bet(
        multiplier = multiplier,
        autoCashOut = autoCashOut,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        prize = prize,
        externalId = externalId,
        refundAmount = refundAmount
    )
  }

  override fun toJson(writer: JsonWriter, value: MinesCheckoutDetailsResponse.Bet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("multiplier")
    // All six names are written even when a field is null; how that null is emitted is left to the
    // nullable adapter and the writer.
    nullableBigDecimalAdapter.toJson(writer, value.multiplier)
    writer.name("autoCashOut")
    nullableBigDecimalAdapter.toJson(writer, value.autoCashOut)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value.prize)
    writer.name("externalId")
    nullableStringAdapter.toJson(writer, value.externalId)
    writer.name("refundAmount")
    nullableBigDecimalAdapter.toJson(writer, value.refundAmount)
    writer.endObject()
  }
}
