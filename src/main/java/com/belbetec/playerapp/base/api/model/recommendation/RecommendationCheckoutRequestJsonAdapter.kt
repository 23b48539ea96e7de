/*
 * Converts RecommendationCheckoutRequest to and from a JSON object whose only used key is bets.
 * The list is handed to an adapter that Moshi builds for List<BetCheckoutRequest>, so each element
 * goes through whatever adapter is registered for BetCheckoutRequest. A null or absent bets raises
 * an error, while an empty array gives an empty list.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.playerapp.base.api.model.BetCheckoutRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendationCheckoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationCheckoutRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bets")

  /**
   * The parameterized type is needed because List::class.java on its own loses the element type to
   * erasure.
   */
  private val listOfBetCheckoutRequestAdapter: JsonAdapter<List<BetCheckoutRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BetCheckoutRequest::class.java), emptySet(), "bets")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RecommendationCheckoutRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): RecommendationCheckoutRequest {
    var bets: List<BetCheckoutRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bets = listOfBetCheckoutRequestAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bets", "bets", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendationCheckoutRequest(
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendationCheckoutRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes bets as the object's single key and leaves the serialization of each element to the
    // list adapter.
    writer.beginObject()
    writer.name("bets")
    listOfBetCheckoutRequestAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
