/*
 * Converts MinesGameEndedEvent.Payload to and from JSON, mapping the Kotlin property multiplier to
 * the JSON key m while gameId and result keep their names. fromJson fills three nullable locals as
 * matching names appear, skips any other name, and then checks each local after endObject. toJson
 * always writes all three keys in the order gameId, m, result.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class MinesGameEndedEvent_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesGameEndedEvent.Payload>() {
  /**
   * Option indexes 0, 1 and 2 match gameId, m and result, and the when below depends on this
   * order, so any reordering here must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gameId", "m", "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")

  private val resultAdapter: JsonAdapter<MinesGameEndedEvent.Payload.Result> =
      moshi.adapter(MinesGameEndedEvent.Payload.Result::class.java, emptySet(), "result")

  public override fun toString(): String =
      buildString(49) { append("GeneratedJsonAdapter(").append("MinesGameEndedEvent.Payload").append(')') }

  /**
   * For example, {"gameId":"g","m":null} throws unexpectedNull as soon as m is read, before result
   * is ever checked.
   */
  public override fun fromJson(reader: JsonReader): MinesGameEndedEvent.Payload {
    var gameId: String? = null
    var multiplier: BigDecimal? = null
    var result: MinesGameEndedEvent.Payload.Result? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "gameId",
            reader)
        // The error names both the property multiplier and the JSON key m, so a failure can be
        // traced from either side.
        1 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiplier",
            "m", reader)
        2 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MinesGameEndedEvent.Payload(
        gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "m", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MinesGameEndedEvent.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("m")
    bigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
