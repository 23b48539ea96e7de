/*
 * Converts UpdatePaymentAccountRequest to and from JSON with Moshi. A single nullable string
 * adapter handles all five properties. fromJson accepts keys in any order, skips unknown ones, and
 * leaves any absent key as null, so an empty object {} gives a request with every field null.
 * toJson writes the five keys in the options order.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePaymentAccountRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatePaymentAccountRequest>() {

  /**
   * Indices 0 to 4 follow this order and must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("moncashAccountNumber",
      "natcashAccountNumber", "nupeyeAccountNumber", "hpayAccountNumber",
      "transferpamAccountNumber")

  /**
   * Reused for all five properties, since each one is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "moncashAccountNumber")

  /**
   * 49 equals 21 + 27 for the class name + 1.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdatePaymentAccountRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdatePaymentAccountRequest {
    var moncashAccountNumber: String? = null
    var natcashAccountNumber: String? = null
    var nupeyeAccountNumber: String? = null
    var hpayAccountNumber: String? = null
    var transferpamAccountNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> moncashAccountNumber = nullableStringAdapter.fromJson(reader)
        1 -> natcashAccountNumber = nullableStringAdapter.fromJson(reader)
        2 -> nupeyeAccountNumber = nullableStringAdapter.fromJson(reader)
        3 -> hpayAccountNumber = nullableStringAdapter.fromJson(reader)
        4 -> transferpamAccountNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Runs after skipName because selectName leaves an unmatched name unconsumed; this
          // discards the whole value, including nested structures.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // No property is required, so construction cannot fail after endObject.
    return UpdatePaymentAccountRequest(
        moncashAccountNumber = moncashAccountNumber,
        natcashAccountNumber = natcashAccountNumber,
        nupeyeAccountNumber = nupeyeAccountNumber,
        hpayAccountNumber = hpayAccountNumber,
        transferpamAccountNumber = transferpamAccountNumber
    )
  }

  /**
   * Throws on a null request; a nullSafe wrapper is needed for null output.
   */
  override fun toJson(writer: JsonWriter, value_: UpdatePaymentAccountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The writer's serializeNulls setting decides whether null account numbers produce keys.
    writer.beginObject()
    writer.name("moncashAccountNumber")
    nullableStringAdapter.toJson(writer, value_.moncashAccountNumber)
    writer.name("natcashAccountNumber")
    nullableStringAdapter.toJson(writer, value_.natcashAccountNumber)
    writer.name("nupeyeAccountNumber")
    nullableStringAdapter.toJson(writer, value_.nupeyeAccountNumber)
    writer.name("hpayAccountNumber")
    nullableStringAdapter.toJson(writer, value_.hpayAccountNumber)
    writer.name("transferpamAccountNumber")
    nullableStringAdapter.toJson(writer, value_.transferpamAccountNumber)
    writer.endObject()
  }
}
