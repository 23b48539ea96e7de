/*
 * Converts BetNumbers to and from a JSON object with the keys firstNumber, secondNumber and
 * thirdNumber. One nullable String adapter from the Moshi instance reads and writes all three
 * values. fromJson matches keys by their index in options, so that order must follow the when
 * branches. toJson always writes the keys in that same fixed order.
 */
package com.belbetec.playerapp.base.db.entity.marriageplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarriagePlusCheckoutBetEntity_BetNumbersJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarriagePlusCheckoutBetEntity.BetNumbers>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstNumber", "secondNumber",
      "thirdNumber")

  /**
   * The field name given here is only "firstNumber", yet this one adapter instance serves all
   * three fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstNumber")

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("MarriagePlusCheckoutBetEntity.BetNumbers").append(')')
      }

  override fun fromJson(reader: JsonReader): MarriagePlusCheckoutBetEntity.BetNumbers {
    // Missing keys leave these at null, so an empty object {} yields BetNumbers(null, null, null),
    // and a repeated key keeps its last value.
    var firstNumber: String? = null
    var secondNumber: String? = null
    var thirdNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    return MarriagePlusCheckoutBetEntity.BetNumbers(
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutBetEntity.BetNumbers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether a null number appears as JSON null or its key is dropped depends on the writer's
    // serializeNulls setting.
    writer.name("firstNumber")
    nullableStringAdapter.toJson(writer, value_.firstNumber)
    writer.name("secondNumber")
    nullableStringAdapter.toJson(writer, value_.secondNumber)
    writer.name("thirdNumber")
    nullableStringAdapter.toJson(writer, value_.thirdNumber)
    writer.endObject()
  }
}
