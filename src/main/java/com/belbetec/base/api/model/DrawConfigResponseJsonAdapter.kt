package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("NullableBooleanElvis", "UNCHECKED_CAST")
class DrawConfigResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrawConfigResponse>() {
  /**
   * The index of each name is what selectName returns, so this order must match the when branches
   * in fromJson: "id" is 0 and "games" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "drawName", "lottery",
      "drawType", "drawDate", "games")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "drawName")

  private val lotteryResponseAdapter: JsonAdapter<LotteryResponse> =
      moshi.adapter(LotteryResponse::class.java, emptySet(), "lottery")

  private val drawTypeAdapter: JsonAdapter<DrawType> = moshi.adapter(DrawType::class.java,
      emptySet(), "drawType")

  private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
      moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

  private val listOfGameConfigResponseAdapter:
      JsonAdapter<List<GameConfigResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      GameConfigResponse::class.java), emptySet(), "games")

  override fun toString(): String {
    // A capacity of 40 fits the result exactly: 21 characters of prefix, 18 of class name and 1
    // closing parenthesis.
    return buildString(40) {
      append("GeneratedJsonAdapter(").append("DrawConfigResponse").append(')')
    }
  }

  /**
   * Keys may arrive in any order, and a repeated key keeps its last value. An explicit null for a
   * required field fails at once. An absent one fails only after the whole object is read.
   */
  override fun fromJson(reader: JsonReader): DrawConfigResponse {
    var id: Long? = null
    var drawName: String? = null
    var lottery: LotteryResponse? = null
    var drawType: DrawType? = null
    var drawDate: DrawDateTimeResponse? = null
    var games: List<GameConfigResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id was declared non-null so we can expect a value or an error
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // drawName was declared nullable so we can expect a value or a null for null safety
          drawName = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // lottery was declared non-null so we can expect a value or an error
          lottery = lotteryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lottery",
              "lottery", reader)
        }
        3 -> {
          // drawType was declared non-null so we can expect a value or an error
          drawType = drawTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawType",
              "drawType", reader)
        }
        4 -> {
          // drawDate was declared non-null so we can expect a value or an error
          drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawDate",
              "drawDate", reader)
        }
        5 -> {
          // games was declared non-null so we can expect a value or an error
          games = listOfGameConfigResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("games",
              "games", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value drops nested objects or arrays under an unknown key, so the
          // loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in declaration order, so only the first absent one is reported.
    val result = DrawConfigResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        drawName = drawName,
        lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
        drawType = drawType ?: throw Util.missingProperty("drawType", "drawType", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
        games = games ?: throw Util.missingProperty("games", "games", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: DrawConfigResponse?) {
    if (value_ == null) {
      // A nullable parent field must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("drawName")
    nullableStringAdapter.toJson(writer, value_.drawName)
    writer.name("lottery")
    lotteryResponseAdapter.toJson(writer, value_.lottery)
    writer.name("drawType")
    drawTypeAdapter.toJson(writer, value_.drawType)
    writer.name("drawDate")
    drawDateTimeResponseAdapter.toJson(writer, value_.drawDate)
    writer.name("games")
    listOfGameConfigResponseAdapter.toJson(writer, value_.games)
    writer.endObject()
  }
}
