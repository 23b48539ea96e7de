/*
 * Reads and writes SoccerBoosterDrawsConfigResponse as a JSON object with Moshi. The constructor
 * takes one delegate adapter per field from the Moshi instance. fromJson matches each key against
 * the options table and keeps each decoded value in a nullable local. It builds the object only
 * after endObject, so all four fields must appear. toJson writes the same keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterDrawsConfigResponse.GameConfigResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerBoosterDrawsConfigResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SoccerBoosterDrawsConfigResponse>() {
  /**
   * Key order fixes the indexes selectName returns (id 0, lottery 1, drawDate 2, games 3), and the
   * when branches below depend on that numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lottery", "drawDate",
      "games")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val lotteryResponseAdapter: JsonAdapter<LotteryResponse> =
      moshi.adapter(LotteryResponse::class.java, emptySet(), "lottery")

  private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
      moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

  /**
   * Building the parameterized type keeps the element type, so each list item is decoded as a
   * GameConfigResponse rather than a raw map.
   */
  private val listOfGameConfigResponseAdapter: JsonAdapter<List<GameConfigResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GameConfigResponse::class.java),
          emptySet(), "games")

  override fun toString(): String = "GeneratedJsonAdapter(${"SoccerBoosterDrawsConfigResponse"})"

  override fun fromJson(reader: JsonReader): SoccerBoosterDrawsConfigResponse {
    var id: Long? = null
    var lottery: LotteryResponse? = null
    var drawDate: DrawDateTimeResponse? = null
    var games: List<GameConfigResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws at once, while a repeated key just overwrites
        // the earlier value.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> lottery = lotteryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "lottery", "lottery", reader)
        2 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "drawDate", "drawDate", reader)
        3 -> games = listOfGameConfigResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "games", "games", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws a missing-property error here, so
    // an object holding only id fails on lottery.
    return SoccerBoosterDrawsConfigResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
        games = games ?: throw Util.missingProperty("games", "games", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SoccerBoosterDrawsConfigResponse?) {
    // Null values are refused, and callers that need them must use the nullSafe wrapper the
    // message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("lottery")
    lotteryResponseAdapter.toJson(writer, value_.lottery)
    writer.name("drawDate")
    drawDateTimeResponseAdapter.toJson(writer, value_.drawDate)
    writer.name("games")
    listOfGameConfigResponseAdapter.toJson(writer, value_.games)
    writer.endObject()
  }
}
