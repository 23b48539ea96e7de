/*
 * Converts the LotteryDraw nested type of LotoFootRecommendationResponse to and from a JSON object
 * using Moshi. Construction resolves one delegate adapter per property from the supplied Moshi
 * instance, and those delegates are the only state kept between calls. fromJson walks the object
 * key by key and hands each known value to its delegate, then builds the draw only after the
 * object is closed. toJson writes the five fields back in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LotoFootRecommendationResponse_LotteryDrawJsonAdapter(moshi: Moshi) :
    JsonAdapter<LotoFootRecommendationResponse.LotteryDraw>() {
  /**
   * The index order here is what the when branches in fromJson rely on (id is 0, games is 4), so
   * reordering or inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lottery", "drawDate", "winningNumber",
      "games")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val lotteryResponseAdapter: JsonAdapter<LotteryResponse> =
      moshi.adapter(LotteryResponse::class.java, emptySet(), "lottery")

  private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
      moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

  /**
   * winningNumber is the only property read without a null check, so an absent key and an explicit
   * JSON null both leave it null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "winningNumber")

  private val listOfGameAdapter: JsonAdapter<List<LotoFootRecommendationResponse.Game>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LotoFootRecommendationResponse.Game::class.java), emptySet(), "games")

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("LotoFootRecommendationResponse.LotteryDraw").append(')')
      }

  public override fun fromJson(reader: JsonReader): LotoFootRecommendationResponse.LotteryDraw {
    var id: Long? = null
    var lottery: LotteryResponse? = null
    var drawDate: DrawDateTimeResponse? = null
    var winningNumber: String? = null
    var games: List<LotoFootRecommendationResponse.Game>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A value that is present but null fails at once with unexpectedNull, while an absent key
        // is only caught later by missingProperty; a repeated key overwrites the earlier value.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> lottery = lotteryResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lottery", "lottery", reader)
        2 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("drawDate", "drawDate", reader)
        3 -> winningNumber = nullableStringAdapter.fromJson(reader)
        4 -> games = listOfGameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("games", "games", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with id 7, lottery, drawDate and games set to [] but no winningNumber
    // builds a draw whose winningNumber is null; if games is dropped as well, missingProperty
    // throws for games.
    return LotoFootRecommendationResponse.LotteryDraw(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
        winningNumber = winningNumber,
        games = games ?: throw Util.missingProperty("games", "games", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LotoFootRecommendationResponse.LotteryDraw?) {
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
    // The name is always written; when winningNumber is null, the writer's serializeNulls setting
    // decides whether the pair appears in the output.
    writer.name("winningNumber")
    nullableStringAdapter.toJson(writer, value_.winningNumber)
    writer.name("games")
    listOfGameAdapter.toJson(writer, value_.games)
    writer.endObject()
  }
}
