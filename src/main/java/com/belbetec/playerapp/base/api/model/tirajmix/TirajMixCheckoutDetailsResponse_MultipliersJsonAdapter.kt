/*
 * Converts an object of nine integer fields to and from
 * TirajMixCheckoutDetailsResponse.Multipliers, the type of a bet's multipliers field. Every one of
 * the nine keys is required and non-null. fromJson collects them by position into locals and
 * throws if any is absent after the object ends. toJson writes all nine keys in the same order as
 * options, using a single Int adapter for each.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TirajMixCheckoutDetailsResponse_MultipliersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TirajMixCheckoutDetailsResponse.Multipliers>() {
  private val options: JsonReader.Options = JsonReader.Options.of("p1p1m", "p1p2m", "p1p3m",
      "p2p1m", "p2p2m", "p2p3m", "p3p1m", "p3p2m", "p3p3m")

  /**
   * One adapter serves all nine keys; the label "p1p1m" only names the field for lookup and does
   * not limit it to that key.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "p1p1m")

  /**
   * 65 characters: 21 for the prefix, 43 for the qualified type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("TirajMixCheckoutDetailsResponse.Multipliers")
      .append(')') }

  public override
      fun fromJson(reader: JsonReader): TirajMixCheckoutDetailsResponse.Multipliers {
    var p1p1m: Int? = null
    var p1p2m: Int? = null
    var p1p3m: Int? = null
    var p2p1m: Int? = null
    var p2p2m: Int? = null
    var p2p3m: Int? = null
    var p3p1m: Int? = null
    var p3p2m: Int? = null
    var p3p3m: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 to 8 matches the order of names in options, so inserting a key there shifts every
      // later branch; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        // A non-integral number such as 1.5 is rejected by intAdapter rather than truncated.
        0 -> p1p1m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p1m", "p1p1m",
            reader)
        1 -> p1p2m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p2m", "p1p2m",
            reader)
        2 -> p1p3m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p3m", "p1p3m",
            reader)
        3 -> p2p1m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p1m", "p2p1m",
            reader)
        4 -> p2p2m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p2m", "p2p2m",
            reader)
        5 -> p2p3m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p3m", "p2p3m",
            reader)
        6 -> p3p1m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p1m", "p3p1m",
            reader)
        7 -> p3p2m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p2m", "p3p2m",
            reader)
        8 -> p3p3m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p3m", "p3p3m",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue drop both halves of an unknown entry, so extra keys beside the
          // nine are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"p1p1m":1} passes the loop but fails at p1p2m, the first missing name checked
    // in this list.
    return TirajMixCheckoutDetailsResponse.Multipliers(
        p1p1m = p1p1m ?: throw Util.missingProperty("p1p1m", "p1p1m", reader),
        p1p2m = p1p2m ?: throw Util.missingProperty("p1p2m", "p1p2m", reader),
        p1p3m = p1p3m ?: throw Util.missingProperty("p1p3m", "p1p3m", reader),
        p2p1m = p2p1m ?: throw Util.missingProperty("p2p1m", "p2p1m", reader),
        p2p2m = p2p2m ?: throw Util.missingProperty("p2p2m", "p2p2m", reader),
        p2p3m = p2p3m ?: throw Util.missingProperty("p2p3m", "p2p3m", reader),
        p3p1m = p3p1m ?: throw Util.missingProperty("p3p1m", "p3p1m", reader),
        p3p2m = p3p2m ?: throw Util.missingProperty("p3p2m", "p3p2m", reader),
        p3p3m = p3p3m ?: throw Util.missingProperty("p3p3m", "p3p3m", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: TirajMixCheckoutDetailsResponse.Multipliers?) {
    // Writing a null multipliers value needs the nullSafe wrapper; this method rejects it
    // outright.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("p1p1m")
    intAdapter.toJson(writer, value_.p1p1m)
    writer.name("p1p2m")
    intAdapter.toJson(writer, value_.p1p2m)
    writer.name("p1p3m")
    intAdapter.toJson(writer, value_.p1p3m)
    writer.name("p2p1m")
    intAdapter.toJson(writer, value_.p2p1m)
    writer.name("p2p2m")
    intAdapter.toJson(writer, value_.p2p2m)
    writer.name("p2p3m")
    intAdapter.toJson(writer, value_.p2p3m)
    writer.name("p3p1m")
    intAdapter.toJson(writer, value_.p3p1m)
    writer.name("p3p2m")
    intAdapter.toJson(writer, value_.p3p2m)
    writer.name("p3p3m")
    intAdapter.toJson(writer, value_.p3p3m)
    writer.endObject()
  }
}
