/*
 * Maps the three bet numbers to and from a JSON object whose fields are all optional strings.
 * Missing fields, null values and an empty object all yield nulls, and unknown names are skipped.
 * toJson always writes the three names in the same order.
 */
package com.belbetec.playerapp.base.api.model.marriageplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarriagePlusCheckoutDetailsResponse_BetNumbersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarriagePlusCheckoutDetailsResponse.BetNumbers>() {
  /**
   * These positions, 0 to 2, are what the when branches in fromJson match against.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstNumber", "secondNumber",
      "thirdNumber")

  /**
   * One nullable String adapter is reused for all three numbers.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstNumber")

  /**
   * The capacity 68 is 21 for "GeneratedJsonAdapter(", 46 for the type name and 1 for ")".
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("MarriagePlusCheckoutDetailsResponse.BetNumbers").append(')') }

  override
      fun fromJson(reader: JsonReader): MarriagePlusCheckoutDetailsResponse.BetNumbers {
    var firstNumber: String? = null
    var secondNumber: String? = null
    var thirdNumber: String? = null

    reader.beginObject()
    // No field is required, so this loop and the constructor call never fail for a missing name.
    // For example, {} yields three nulls.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstNumber = nullableStringAdapter.fromJson(reader)

        1 -> secondNumber = nullableStringAdapter.fromJson(reader)

        2 -> thirdNumber = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are skipped together to stay in step with the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarriagePlusCheckoutDetailsResponse.BetNumbers(
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: MarriagePlusCheckoutDetailsResponse.BetNumbers?) {
    // Null input fails here; wrapping the adapter with nullSafe() handles null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstNumber")
    nullableStringAdapter.toJson(writer, value_.firstNumber)
    writer.name("secondNumber")
    nullableStringAdapter.toJson(writer, value_.secondNumber)
    writer.name("thirdNumber")
    nullableStringAdapter.toJson(writer, value_.thirdNumber)
    writer.endObject()
  }
}
