/*
 * Converts JSON objects to and from Symbol values that hold one required string, name. Reading
 * walks the object's keys, matches each against the options table and skips any key it does not
 * know. Writing emits just the name field.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollTopBetResponse_SymbolJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiceRollTopBetResponse.Symbol>() {
  /**
   * selectName returns index 0 for "name", which is the position the when branch in fromJson
   * relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DiceRollTopBetResponse.Symbol").append(')') }

  public override fun fromJson(reader: JsonReader): DiceRollTopBetResponse.Symbol {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for name fails here, before the missing-property check runs.
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, name is still null, so construction throws.
    return DiceRollTopBetResponse.Symbol(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DiceRollTopBetResponse.Symbol?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
