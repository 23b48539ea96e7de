/*
 * Converts BetsCheckoutRequest to and from a JSON object with the keys bets and drawId. When
 * reading, each key is collected into a nullable local, and the object is built only once both
 * values are present. Nested bet entries are handled by whatever adapter the Moshi instance
 * supplies for BetCheckoutRequest lists.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BetsCheckoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BetsCheckoutRequest>() {
  /**
   * Index order here matches the when branches in fromJson: 0 is bets and 1 is drawId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bets", "drawId")

  private val listOfBetCheckoutRequestAdapter: JsonAdapter<List<BetCheckoutRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BetCheckoutRequest::class.java),
      emptySet(), "bets")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "drawId")

  override fun fromJson(reader: JsonReader): BetsCheckoutRequest {
    var bets: List<BetCheckoutRequest>? = null
    var drawId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent key fails later
        // with missingProperty.
        0 -> bets = listOfBetCheckoutRequestAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bets", "bets", reader)
        1 -> drawId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawId", "drawId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unlisted keys are consumed and ignored. A repeated known key matches the same index
          // again, so the last value wins.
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

  override fun toJson(writer: JsonWriter, value: BetsCheckoutRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bets")
    listOfBetCheckoutRequestAdapter.toJson(writer, value.bets)
    writer.name("drawId")
    longAdapter.toJson(writer, value.drawId)
    writer.endObject()
  }

  /**
   * The capacity of 41 equals the exact length of the built string: 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BetsCheckoutRequest").append(')') }
}
