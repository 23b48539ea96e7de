/*
 * Converts one SlotsCheckoutRequest.Spin.Bet to and from JSON with "amount" as a BigDecimal and
 * "payLineId" as a string. Both fields are required, and reading throws if either is missing or
 * null. Writing emits amount first and then payLineId.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SlotsCheckoutRequest_Spin_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotsCheckoutRequest.Spin.Bet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "payLineId")

  /**
   * Building this adapter fails unless the given Moshi has an adapter registered for BigDecimal,
   * because Moshi's built-in adapters do not cover java.math types. That registered adapter
   * decides whether amounts are read and written as JSON numbers or strings.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payLineId")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SlotsCheckoutRequest.Spin.Bet").append(')') }

  override fun fromJson(reader: JsonReader): SlotsCheckoutRequest.Spin.Bet {
    var amount: BigDecimal? = null
    var payLineId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"payLineId":"L1","extra":5,"amount":2.5} is read in any key order, "extra"
      // is skipped, and the result is Bet(2.5, "L1") if the BigDecimal adapter accepts the number.
      when (reader.selectName(options)) {
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> payLineId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payLineId",
            "payLineId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The amount check runs before the payLineId check, so if both keys are missing, the error
    // names amount.
    return SlotsCheckoutRequest.Spin.Bet(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        payLineId = payLineId ?: throw Util.missingProperty("payLineId", "payLineId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SlotsCheckoutRequest.Spin.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The value is never null past the check above, so both keys are always written.
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("payLineId")
    stringAdapter.toJson(writer, value_.payLineId)
    writer.endObject()
  }
}
