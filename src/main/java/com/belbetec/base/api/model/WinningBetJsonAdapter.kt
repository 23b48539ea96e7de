/*
 * Reads and writes WinningBet as a JSON object with keys firstNumber, secondNumber and
 * thirdNumber, all handled by one shared nullable String adapter. Every field is optional:
 * fromJson starts each at null and never rejects a missing or null value, and toJson emits the
 * keys in the same fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class WinningBetJsonAdapter(moshi: Moshi) : JsonAdapter<WinningBet>() {
  /**
   * selectName maps these keys to indices 0 to 2 in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstNumber", "secondNumber",
      "thirdNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstNumber")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WinningBet").append(')') }

  public override fun fromJson(reader: JsonReader): WinningBet {
    var firstNumber: String? = null
    var secondNumber: String? = null
    var thirdNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null and an absent key both leave the field null; a repeated key keeps its
        // last value.
        0 -> firstNumber = nullableStringAdapter.fromJson(reader)
        1 -> secondNumber = nullableStringAdapter.fromJson(reader)
        2 -> thirdNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WinningBet(
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WinningBet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstNumber")
    // For null fields, whether the key is written as null or omitted depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.firstNumber)
    writer.name("secondNumber")
    nullableStringAdapter.toJson(writer, value_.secondNumber)
    writer.name("thirdNumber")
    nullableStringAdapter.toJson(writer, value_.thirdNumber)
    writer.endObject()
  }
}
