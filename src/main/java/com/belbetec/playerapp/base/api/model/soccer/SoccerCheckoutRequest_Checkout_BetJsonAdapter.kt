/*
 * Moshi adapter that turns a JSON object with keys oddId, uuid, amount and v into a
 * SoccerCheckoutRequest.Checkout.Bet and back, with the JSON key v carrying the valueOfOdd
 * property. fromJson collects each field into a local nullable, skips unknown keys, and only
 * builds the Bet after endObject. An explicit JSON null fails at once, and a key that never
 * appeared fails at construction. toJson writes the same four keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * Auto-generated adapter
 * */
class SoccerCheckoutRequest_Checkout_BetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoccerCheckoutRequest.Checkout.Bet>() {
  /**
   * The position of each name here is the index selectName returns, so the order must match the
   * when branches in fromJson: 0 is oddId and 3 is v.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oddId", "uuid", "amount", "v")

  /**
   * javaPrimitiveType asks Moshi for the primitive long adapter, which returns a non-null value or
   * throws, matching the non-null oddId property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "oddId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "uuid")

  /**
   * One BigDecimal adapter serves both amount and v, since both properties share that type.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "amount")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SoccerCheckoutRequest.Checkout.Bet").append(')')
    }

  public override fun fromJson(reader: JsonReader): SoccerCheckoutRequest.Checkout.Bet {
    var oddId: Long? = null
    var uuid: String? = null
    var amount: BigDecimal? = null
    var valueOfOdd: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, its branch runs again and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
      0 -> oddId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oddId", "oddId",
          reader)
      1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
          reader)
      2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
          "amount", reader)
      // The error names the Kotlin property valueOfOdd and the JSON key v, so a failure message
      // shows both spellings.
      3 -> valueOfOdd = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueOfOdd",
          "v", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // Skipping the value as well as the name keeps the reader in step for the next key,
        // including when the unknown value is a nested object or array.
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Checks happen here rather than in the loop, so keys may arrive in any order. Example: a
    // payload with only oddId and uuid fails on amount, the first missing property checked.
    return SoccerCheckoutRequest.Checkout.Bet(
        oddId = oddId ?: throw Util.missingProperty("oddId", "oddId", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        valueOfOdd = valueOfOdd ?: throw Util.missingProperty("valueOfOdd", "v", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SoccerCheckoutRequest.Checkout.Bet?) {
    if (value_ == null) {
      // A null Bet is rejected rather than written as JSON null; callers that need nulls must use
      // the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oddId")
    longAdapter.toJson(writer, value_.oddId)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("v")
    bigDecimalAdapter.toJson(writer, value_.valueOfOdd)
    writer.endObject()
  }
}
