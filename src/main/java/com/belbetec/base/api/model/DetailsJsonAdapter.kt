/*
 * Converts Details to and from a JSON object with two optional numeric limits. Both keys share one
 * nullable Double adapter. fromJson never throws for absent or null values, and toJson always
 * writes both names in order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<Details>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transactionLimitMin",
      "transactionLimitMax")

  /**
   * The boxed Double class lets the adapter return null for a JSON null instead of failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "transactionLimitMin")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Details").append(')') }

  override fun fromJson(reader: JsonReader): Details {
    var transactionLimitMin: Double? = null
    var transactionLimitMax: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> transactionLimitMin = nullableDoubleAdapter.fromJson(reader)
        1 -> transactionLimitMax = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no required fields, so {} yields Details(null, null) and {"transactionLimitMin":5}
    // yields Details(5.0, null).
    return Details(
        transactionLimitMin = transactionLimitMin,
        transactionLimitMax = transactionLimitMax
    )
  }

  /**
   * As in the other adapters, a null Details throws here, so nullSafe() must wrap this adapter to
   * write one.
   */
  override fun toJson(writer: JsonWriter, value_: Details?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionLimitMin")
    nullableDoubleAdapter.toJson(writer, value_.transactionLimitMin)
    writer.name("transactionLimitMax")
    nullableDoubleAdapter.toJson(writer, value_.transactionLimitMax)
    writer.endObject()
  }
}
