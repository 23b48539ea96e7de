/*
 * Reads and writes a ReceiptNumberResponse with Moshi. All three fields are nullable, so decoding
 * fails neither on a missing key nor on a JSON null: that field simply stays null. fromJson routes
 * each known name by its options index to an adapter for that field's type. The nested betReceipt
 * object goes to whatever adapter the Moshi instance supplies for BetReceiptResponse. toJson
 * writes the three names in a fixed order: authorized, betReceipt, errorCode.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for [ReceiptNumberResponse]
 *
 * See [ReceiptNumberResponse]
 */
public class ReceiptNumberResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceiptNumberResponse>() {
  /**
   * Order sets the selectName indexes used below: authorized 0, betReceipt 1, errorCode 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorized", "betReceipt",
      "errorCode")

  /**
   * javaObjectType asks for the boxed Boolean adapter, so a JSON null can come back as null rather
   * than needing a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "authorized")

  /**
   * This lookup runs when the adapter is constructed, so BetReceiptResponse must be resolvable by
   * this Moshi instance at that point.
   */
  private val nullableBetReceiptResponseAdapter: JsonAdapter<BetReceiptResponse?> =
      moshi.adapter<BetReceiptResponse?>(BetReceiptResponse::class.java, emptySet(),
      "betReceipt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "errorCode")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ReceiptNumberResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ReceiptNumberResponse {
    var authorized: Boolean? = null
    var betReceipt: BetReceiptResponse? = null
    var errorCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one, because each branch just
        // reassigns its local.
        0 -> authorized = nullableBooleanAdapter.fromJson(reader)
        1 -> betReceipt = nullableBetReceiptResponseAdapter.fromJson(reader)
        2 -> errorCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missingProperty checks here: an empty object {} yields a response whose three fields are
    // all null.
    return ReceiptNumberResponse(
        authorized = authorized,
        betReceipt = betReceipt,
        errorCode = errorCode
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReceiptNumberResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorized")
    nullableBooleanAdapter.toJson(writer, value_.authorized)
    writer.name("betReceipt")
    nullableBetReceiptResponseAdapter.toJson(writer, value_.betReceipt)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.endObject()
  }
}
