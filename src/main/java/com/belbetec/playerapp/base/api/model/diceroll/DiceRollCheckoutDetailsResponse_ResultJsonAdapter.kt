/*
 * Maps DiceRollCheckoutDetailsResponse.Result to and from a JSON object whose only known key,
 * symbols, holds an array of Symbol objects. One parameterized adapter from Moshi reads and writes
 * the whole list, handling the array brackets and passing each element to the adapter Moshi
 * supplies for Symbol.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DiceRollCheckoutDetailsResponse_ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceRollCheckoutDetailsResponse.Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("symbols")

  /**
   * Built from List<Symbol> via Types.newParameterizedType so the element type is kept.
   */
  private val listOfSymbolAdapter: JsonAdapter<List<DiceRollCheckoutDetailsResponse.Symbol>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DiceRollCheckoutDetailsResponse.Symbol::class.java), emptySet(), "symbols")

  override fun toString(): String = "GeneratedJsonAdapter(DiceRollCheckoutDetailsResponse.Result)"

  override fun fromJson(reader: JsonReader): DiceRollCheckoutDetailsResponse.Result {
    var symbols: List<DiceRollCheckoutDetailsResponse.Symbol>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list and passes. Only a JSON null (unexpectedNull) or a
        // missing key (missingProperty) fails.
        0 -> symbols = listOfSymbolAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("symbols", "symbols", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiceRollCheckoutDetailsResponse.Result(
        symbols = symbols ?: throw Util.missingProperty("symbols", "symbols", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DiceRollCheckoutDetailsResponse.Result?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("symbols")
    // The list is written element by element in its stored order.
    listOfSymbolAdapter.toJson(writer, value.symbols)
    writer.endObject()
  }
}
