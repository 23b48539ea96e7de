/*
 * Reads and writes BetsMultiLotteryCheckoutRequest as a JSON object whose single required key,
 * checkouts, holds a list of BetsCheckoutRequest. Other keys are skipped while reading.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BetsMultiLotteryCheckoutRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BetsMultiLotteryCheckoutRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkouts")

  /**
   * Moshi resolves the element adapter for BetsCheckoutRequest and applies it to every entry of
   * the list.
   */
  private val listOfBetsCheckoutRequestAdapter: JsonAdapter<List<BetsCheckoutRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BetsCheckoutRequest::class.java),
      emptySet(), "checkouts")

  /**
   * 53 equals the length built: 21 prefix characters, 31 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BetsMultiLotteryCheckoutRequest").append(')') }

  override fun fromJson(reader: JsonReader): BetsMultiLotteryCheckoutRequest {
    var checkouts: List<BetsCheckoutRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null checkouts value throws at once; a missing key throws after endObject through
            // missingProperty.
            checkouts = listOfBetsCheckoutRequestAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("checkouts", "checkouts", reader)
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return BetsMultiLotteryCheckoutRequest(
      checkouts = checkouts ?: throw Util.missingProperty("checkouts", "checkouts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BetsMultiLotteryCheckoutRequest?) {
    // Callers that need null output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkouts")
    listOfBetsCheckoutRequestAdapter.toJson(writer, value_.checkouts)
    writer.endObject()
  }
}
