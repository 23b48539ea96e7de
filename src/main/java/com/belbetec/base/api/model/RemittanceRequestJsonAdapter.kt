/*
 * Reads and writes a RemittanceRequest with Moshi, and both amount and userId are required. The
 * BigDecimal adapter is taken from the Moshi instance when this adapter is built, so that lookup
 * must succeed then. fromJson keeps both values in nullable locals. It throws unexpectedNull on an
 * explicit JSON null and missingProperty on an absent key. toJson writes amount then userId.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * Generated JsonAdapter for [RemittanceRequest]
 *
 * See [RemittanceRequest]
 */
public class RemittanceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemittanceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "userId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * Long::class.java here is the primitive long class, and the result is held as Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "userId")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RemittanceRequest").append(')') }

  public override fun fromJson(reader: JsonReader): RemittanceRequest {
    var amount: BigDecimal? = null
    var userId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                "amount", reader)
        }
        1 -> {
            // longAdapter is typed to return Long, so the elvis throw covers a null result with an
            // error naming userId.
            userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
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
    // For input {"userId":7}, userId is set but amount is still null, so missingProperty is thrown
    // for amount.
    return RemittanceRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemittanceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
