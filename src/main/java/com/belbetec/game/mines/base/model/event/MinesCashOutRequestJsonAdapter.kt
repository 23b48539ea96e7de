/*
 * Converts a MinesCashOutRequest to and from a JSON object with a single required string field,
 * betId, through Moshi's String adapter. fromJson accepts fields in any order, skips unknown names
 * with their values, and fails if betId is null or absent. toJson writes only betId and refuses a
 * null request.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MinesCashOutRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesCashOutRequest>() {
  /**
   * Index 0 of these options is betId, and selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betId")

  public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("MinesCashOutRequest").append(')') }

  public override fun fromJson(reader: JsonReader): MinesCashOutRequest {
    // Stays null until betId is read, so the check after the loop can detect a missing field.
    var betId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> betId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "betId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MinesCashOutRequest(
        betId = betId ?: throw Util.missingProperty("betId", "betId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MinesCashOutRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betId")
    stringAdapter.toJson(writer, value_.betId)
    writer.endObject()
  }
}
