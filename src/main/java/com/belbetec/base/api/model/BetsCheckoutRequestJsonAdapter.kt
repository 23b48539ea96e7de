/*
 * Reads and writes BetsCheckoutRequest as a JSON object with Moshi, handing the bets list and
 * drawId to adapters looked up from the given Moshi. Both fields are required, and names outside
 * the option table are skipped while reading.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BetsCheckoutRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BetsCheckoutRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bets", "drawId")

  /**
   * Built from the parameterized List<BetCheckoutRequest> type, so Moshi supplies a collection
   * adapter that applies the element adapter to each entry.
   */
  private val listOfBetCheckoutRequestAdapter: JsonAdapter<List<BetCheckoutRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BetCheckoutRequest::class.java),
      emptySet(), "bets")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "drawId")

  /**
   * 41 is the exact length built: 21 prefix characters, 19 for the name and one parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BetsCheckoutRequest").append(')') }

  override fun fromJson(reader: JsonReader): BetsCheckoutRequest {
    var bets: List<BetCheckoutRequest>? = null
    var drawId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null is rejected here; an absent key is rejected after the loop by
            // missingProperty.
            bets = listOfBetCheckoutRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "bets", "bets", reader)
          }
        1 -> {
            drawId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawId", "drawId",
                reader)
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return BetsCheckoutRequest(
      bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
      drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BetsCheckoutRequest?) {
    // Null values must be handled by a nullSafe() wrapper before they reach this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bets")
    listOfBetCheckoutRequestAdapter.toJson(writer, value_.bets)
    writer.name("drawId")
    longAdapter.toJson(writer, value_.drawId)
    writer.endObject()
  }
}
