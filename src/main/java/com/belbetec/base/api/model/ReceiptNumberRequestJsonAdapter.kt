/*
 * Reads and writes a ReceiptNumberRequest as a JSON object with one required string,
 * receiptNumber, through Moshi. fromJson walks the object's names and matches each by index
 * against options. It fails if the value is JSON null or the key never appears, and it skips
 * unknown keys. toJson writes that single key back and rejects a null request.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [ReceiptNumberRequest]
 *
 * See [ReceiptNumberRequest]
 */
public class ReceiptNumberRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceiptNumberRequest>() {
  /**
   * Position in this list is the index selectName returns: receiptNumber is 0, and any other name
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("receiptNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "receiptNumber")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReceiptNumberRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ReceiptNumberRequest {
    var receiptNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            receiptNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "receiptNumber", "receiptNumber", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so the next hasNext sees
          // the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so an object such as {"other":1} is fully read
    // before missingProperty is thrown.
    return ReceiptNumberRequest(
        receiptNumber = receiptNumber ?: throw Util.missingProperty("receiptNumber",
            "receiptNumber", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReceiptNumberRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receiptNumber")
    stringAdapter.toJson(writer, value_.receiptNumber)
    writer.endObject()
  }
}
