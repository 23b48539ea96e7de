/*
 * Converts MarriagePlusRecommendationResponse to and from JSON with Moshi. It handles only the
 * "bets" key itself and hands each list element to the List<Bet> adapter obtained from the Moshi
 * instance when the adapter is constructed. Reading requires bets to be present and non-null, and
 * it skips keys it does not know.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [MarriagePlusRecommendationResponse].
 */
public class MarriagePlusRecommendationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarriagePlusRecommendationResponse>() {
  /**
   * selectName returns an index into this table, so 0 means "bets" and -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bets")

  private val listOfBetAdapter:
      JsonAdapter<List<MarriagePlusRecommendationResponse.Bet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MarriagePlusRecommendationResponse.Bet::class.java), emptySet(), "bets")

  public override fun toString(): String =
      buildString(56) {
          append("GeneratedJsonAdapter(").append("MarriagePlusRecommendationResponse").append(')')
          }

  public override fun fromJson(reader: JsonReader): MarriagePlusRecommendationResponse {
    reader.beginObject()
    var bets: List<MarriagePlusRecommendationResponse.Bet>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, and a repeated bets key overwrites
        // the earlier list.
        0 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no bets key was seen, the local is still null and missingProperty is thrown, which is a
    // different error from the explicit-null case above.
    return MarriagePlusRecommendationResponse(
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MarriagePlusRecommendationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bets")
    // The list adapter writes each Bet through whatever adapter Moshi resolves for that type.
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
