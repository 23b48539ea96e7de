/*
 * Reads and writes CreateReceiptsRequest as a JSON object holding a checkoutIds integer array and
 * a format value. The list adapter is built from a parameterized List type, and the format adapter
 * is whatever Moshi supplies for the enum. Both fields are required and non-null on read, unknown
 * names are skipped, and toJson writes checkoutIds before format.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.CreateReceiptsRequest.Format
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreateReceiptsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateReceiptsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkoutIds", "format")

  /**
   * javaObjectType yields java.lang.Integer, because a parameterized List type cannot take the
   * primitive int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "checkoutIds")

  private val formatAdapter: JsonAdapter<Format> = moshi.adapter(Format::class.java, emptySet(),
      "format")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreateReceiptsRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CreateReceiptsRequest {
    var checkoutIds: List<Int>? = null
    var format: Format? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted and gives an empty list; only a JSON null here throws.
          checkoutIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutIds",
              "checkoutIds", reader)
        }
        1 -> {
          format = formatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format", "format",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared is still null here and is reported as missing, which is a
    // separate error from the explicit-null one raised while reading.
    return CreateReceiptsRequest(
        checkoutIds = checkoutIds ?: throw Util.missingProperty("checkoutIds", "checkoutIds",
            reader),
        format = format ?: throw Util.missingProperty("format", "format", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateReceiptsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkoutIds")
    listOfIntAdapter.toJson(writer, value_.checkoutIds)
    writer.name("format")
    formatAdapter.toJson(writer, value_.format)
    writer.endObject()
  }
}
