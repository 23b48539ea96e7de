/*
 * Reads and writes SoccerEventTagResponse as a JSON object with three required keys. fromJson
 * collects values by option index, skips unknown members, and only after endObject builds the
 * object. At that point it fails if any key was absent. toJson always emits order, tag and tagCr
 * in that order.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SoccerEventTagResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoccerEventTagResponse>() {
  /**
   * The indices 0, 1 and 2 of these names match the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order", "tag", "tagCr")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "order")

  /**
   * One String adapter serves both tag and tagCr, since they share the same type and nullability.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tag")

  /**
   * 21 prefix characters, plus 22 for the class name, plus 1 for the parenthesis, gives the
   * capacity of 44.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SoccerEventTagResponse").append(')')
    }

  /**
   * Each value is held as nullable until the end, so a missing key can be told apart from one that
   * is present. An explicit JSON null throws immediately, inside the loop.
   */
  public override fun fromJson(reader: JsonReader): SoccerEventTagResponse {
    var order: Int? = null
    var tag: String? = null
    var tagCr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
        1 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
        2 -> tagCr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagCr", "tagCr",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are missing, only the first one
    // (order, then tag, then tagCr) is reported.
    return SoccerEventTagResponse(
        order = order ?: throw Util.missingProperty("order", "order", reader),
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        tagCr = tagCr ?: throw Util.missingProperty("tagCr", "tagCr", reader)
    )
  }

  /**
   * Rejects a null value; use the nullSafe wrapper to write null.
   */
  public override fun toJson(writer: JsonWriter, value_: SoccerEventTagResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.name("tagCr")
    stringAdapter.toJson(writer, value_.tagCr)
    writer.endObject()
  }
}
