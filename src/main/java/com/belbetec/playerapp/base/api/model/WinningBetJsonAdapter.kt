/*
 * Maps WinningBet to and from a JSON object with the keys firstNumber, secondNumber and
 * thirdNumber, all through one nullable string adapter. fromJson never fails on absent or null
 * keys and skips unknown ones. toJson writes the keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WinningBetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WinningBet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstNumber", "secondNumber",
      "thirdNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstNumber")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WinningBet").append(')') }

  override fun fromJson(reader: JsonReader): WinningBet = reader.run {
    var firstNumber: String? = null
    var secondNumber: String? = null
    var thirdNumber: String? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // Absent keys and explicit nulls both leave the field null, so the two cases cannot be
        // told apart afterwards.
        0 -> firstNumber = nullableStringAdapter.fromJson(this@run)
        1 -> secondNumber = nullableStringAdapter.fromJson(this@run)
        2 -> thirdNumber = nullableStringAdapter.fromJson(this@run)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    WinningBet(
      firstNumber = firstNumber,
      secondNumber = secondNumber,
      thirdNumber = thirdNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: WinningBet?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null field is passed on as a JSON null; unless the writer serializes nulls, JsonWriter
    // drops that name and value.
    beginObject()
    name("firstNumber")
    nullableStringAdapter.toJson(writer, value_.firstNumber)
    name("secondNumber")
    nullableStringAdapter.toJson(writer, value_.secondNumber)
    name("thirdNumber")
    nullableStringAdapter.toJson(writer, value_.thirdNumber)
    endObject()
  }
}
