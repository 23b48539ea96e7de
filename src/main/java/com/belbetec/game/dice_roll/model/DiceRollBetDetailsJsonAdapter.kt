/*
 * Moshi adapter that turns DiceRollBetDetails into a JSON object holding one required string
 * field, "symbol", and reads it back. fromJson matches each field name against a one-entry options
 * table and skips any other field with its value. It throws when symbol is null or missing. toJson
 * writes just that field and rejects a null value.
 */
package com.belbetec.game.dice_roll.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DiceRollBetDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiceRollBetDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("symbol")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "symbol")

  public override fun toString(): String = "GeneratedJsonAdapter(${"DiceRollBetDetails"})"

  public override fun fromJson(reader: JsonReader): DiceRollBetDetails {
    var symbol: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "symbol" and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "symbol",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiceRollBetDetails(
      symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DiceRollBetDetails?) {
    // Null values are not written here; the adapter has to be wrapped with nullSafe() to handle
    // them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.endObject()
  }
}
