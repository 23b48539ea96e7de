/*
 * Reads and writes LotteryRecommendationResponse as a JSON object whose only known key is bets.
 * The list adapter is resolved once from Moshi at construction and does all the per-element work
 * through whatever adapter Moshi returns for Bet. fromJson only tracks whether bets was seen, and
 * toJson only wraps the list in an object.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LotteryRecommendationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LotteryRecommendationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bets")

  /**
   * The parameterized List<Bet> type makes Moshi supply a collection adapter that delegates each
   * element to the Bet adapter.
   */
  private val listOfBetAdapter: JsonAdapter<List<LotteryRecommendationResponse.Bet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LotteryRecommendationResponse.Bet::class.java),
      emptySet(), "bets")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LotteryRecommendationResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): LotteryRecommendationResponse {
    var bets: List<LotteryRecommendationResponse.Bet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"bets":null} throws here, {} gets through the loop and throws missingProperty below,
        // and {"bets":[]} yields an empty list.
        0 -> bets = listOfBetAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bets", "bets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LotteryRecommendationResponse(
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LotteryRecommendationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
