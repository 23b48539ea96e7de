/*
 * Converts the three-number triple to and from a JSON object with Moshi. Reading walks the
 * object's keys, matches each against a fixed name table and fills one local per field before
 * building the value. Writing emits the same three names in the same order. Both directions use
 * one shared String adapter, obtained from the Moshi instance at construction.
 */
package com.belbetec.playerapp.base.db.entity.tirajmix

import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsSoloBetEntity.BetNumbers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TirajMixCheckoutDetailsSoloBetEntity_BetNumbersJsonAdapter(moshi: Moshi) : JsonAdapter<BetNumbers>() {
  /**
   * selectName returns a position in this table, so the order here must match the 0, 1, 2 branches
   * below; reordering one side puts values in the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstNumber", "secondNumber", "thirdNumber")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "firstNumber")

  override fun fromJson(reader: JsonReader): BetNumbers {
    var firstNumber: String? = null
    var secondNumber: String? = null
    var thirdNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, and a missing key leaves its field null; e.g.
      // {"firstNumber":"7","extra":1} yields ("7", null, null), with "extra" skipped.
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
    return BetNumbers(
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: BetNumbers?) {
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

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("TirajMixCheckoutDetailsSoloBetEntity.BetNumbers")
          .append(')')
    }
}
