/*
 * Converts CreateReceiptsResponse.Receipt to and from a JSON object with id, checkoutId,
 * receiptNumber and amount. fromJson collects values into nullable locals. It rejects explicit
 * nulls for the three required fields as they arrive and rejects absent ones once the object ends.
 * Only receiptNumber may be null or missing. toJson writes all four keys in a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class CreateReceiptsResponse_ReceiptJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateReceiptsResponse.Receipt>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "checkoutId", "receiptNumber", "amount")

  /**
   * One Int adapter serves both id and checkoutId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "receiptNumber")

  /**
   * The BigDecimal adapter is looked up from the Moshi instance once, when this adapter is built,
   * not on each read.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CreateReceiptsResponse.Receipt").append(')') }

  override fun fromJson(reader: JsonReader): CreateReceiptsResponse.Receipt {
    var id: Int? = null
    var checkoutId: Int? = null
    var receiptNumber: String? = null
    var amount: BigDecimal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"id":null} this throws unexpectedNull at once, while a missing id is only caught
        // after endObject.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> checkoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutId",
            "checkoutId", reader)
        2 -> receiptNumber = nullableStringAdapter.fromJson(reader)
        3 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so an object missing both id and amount reports id.
    return CreateReceiptsResponse.Receipt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        checkoutId = checkoutId ?: throw Util.missingProperty("checkoutId", "checkoutId", reader),
        receiptNumber = receiptNumber,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateReceiptsResponse.Receipt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("checkoutId")
    intAdapter.toJson(writer, value_.checkoutId)
    writer.name("receiptNumber")
    // A null receiptNumber goes to the nullable adapter, and whether its key appears depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.receiptNumber)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
