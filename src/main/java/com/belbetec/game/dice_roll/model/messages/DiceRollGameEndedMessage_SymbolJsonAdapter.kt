/*
 * Converts DiceRollGameEndedMessage.Symbol to and from a JSON object with a single string field,
 * name, using a Moshi String adapter for the value. Reading accepts unknown keys by skipping them,
 * and rejects a null or absent name.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollGameEndedMessage_SymbolJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiceRollGameEndedMessage.Symbol>() {
  /**
   * Index 0 here matches the when branch for name; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("DiceRollGameEndedMessage.Symbol").append(')') }

  override fun fromJson(reader: JsonReader): DiceRollGameEndedMessage.Symbol {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated name key overwrites the earlier value. Only a missing key reaches
    // missingProperty, because an explicit null already failed inside the loop.
    return DiceRollGameEndedMessage.Symbol(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiceRollGameEndedMessage.Symbol?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
