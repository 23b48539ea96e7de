/*
 * Reads and writes DiceRollCheckoutDetailsResponse.Details, a JSON object with one required string
 * key, symbol. fromJson scans every key, keeps symbol and skips the rest, and toJson writes symbol
 * back as the only key.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DiceRollCheckoutDetailsResponse_DetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceRollCheckoutDetailsResponse.Details>() {
  private val options: JsonReader.Options = JsonReader.Options.of("symbol")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "symbol")

  override fun toString(): String = "GeneratedJsonAdapter(DiceRollCheckoutDetailsResponse.Details)"

  override fun fromJson(reader: JsonReader): DiceRollCheckoutDetailsResponse.Details {
    // Stays null until a symbol key is read. A JSON null under symbol throws unexpectedNull, an
    // absent key throws missingProperty after the object closes, and a repeated key keeps the last
    // value.
    var symbol: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> symbol = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("symbol", "symbol", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, nested or not, are skipped so the reader lands on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiceRollCheckoutDetailsResponse.Details(
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DiceRollCheckoutDetailsResponse.Details?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("symbol")
    stringAdapter.toJson(writer, value.symbol)
    writer.endObject()
  }
}
