/*
 * Converts DiceRollCheckoutDetailsResponse.Symbol, a JSON object carrying one required string,
 * name, in both directions. This is the element type of a Result's symbols array.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DiceRollCheckoutDetailsResponse_SymbolJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceRollCheckoutDetailsResponse.Symbol>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(DiceRollCheckoutDetailsResponse.Symbol)"

  override fun fromJson(reader: JsonReader): DiceRollCheckoutDetailsResponse.Symbol {
    // Null until name is read. Unknown keys are skipped, a JSON null name throws unexpectedNull,
    // and a missing one throws missingProperty once the object is closed.
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiceRollCheckoutDetailsResponse.Symbol(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DiceRollCheckoutDetailsResponse.Symbol?) {
    // Null input is refused here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
