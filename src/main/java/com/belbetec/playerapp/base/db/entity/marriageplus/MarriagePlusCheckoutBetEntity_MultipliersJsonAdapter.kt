/*
 * Converts between JSON objects and MarriagePlusCheckoutBetEntity.Multipliers, which carries one
 * integer field m1. fromJson walks the object's names, reads m1 through the int adapter, skips any
 * other name, and builds the value only after m1 has been seen. toJson writes an object holding
 * just m1.
 */
package com.belbetec.playerapp.base.db.entity.marriageplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MarriagePlusCheckoutBetEntity_MultipliersJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarriagePlusCheckoutBetEntity.Multipliers>() {
  /**
   * selectName gives 0 for "m1" and -1 for any other name, and the when in fromJson branches on
   * that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("m1")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "m1")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("MarriagePlusCheckoutBetEntity.Multipliers").append(')')
  }

  override fun fromJson(reader: JsonReader): MarriagePlusCheckoutBetEntity.Multipliers {
    var m1Value: Int? = null
    // If m1 appears more than once, the last value wins. If it never appears, m1Set stays false
    // and the construction below throws missingProperty.
    var m1Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("m1", "m1",
                reader)
            m1Value = value_
            m1Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result_: MarriagePlusCheckoutBetEntity.Multipliers? = null
    result_ = MarriagePlusCheckoutBetEntity.Multipliers(
        m1 = if (m1Set) {
            @Suppress("UNCHECKED_CAST")
            m1Value as Int
        } else {
          // Example: {"x":1} skips x, leaves m1Set false and fails here.
          throw Util.missingProperty("m1", "m1", reader)
        }
        )
    return result_
  }

  override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutBetEntity.Multipliers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("m1")
    intAdapter.toJson(writer, value_.m1)
    writer.endObject()
  }
}
