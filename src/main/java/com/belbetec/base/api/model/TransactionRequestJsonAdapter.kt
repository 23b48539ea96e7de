/*
 * Maps TransactionRequest to and from a JSON object keyed amount, phone and userIdFrom. fromJson
 * reads the keys in any order into nullable locals and skips unknown ones. It constructs the
 * request only when all three keys are present and non-null. toJson writes them back in
 * declaration order. Each value goes through an adapter fetched once from the Moshi instance when
 * this adapter is created.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class TransactionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionRequest>() {
  /**
   * selectName returns 0, 1 or 2 in line with this order, so inserting a key here requires
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "phone", "userIdFrom")

  /**
   * BigDecimal is looked up on the supplied Moshi instance, so the adapter it provides decides
   * which JSON form of amount is accepted.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "phone")

  /**
   * javaPrimitiveType requests the primitive long type, matching the non-null userIdFrom property.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userIdFrom")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TransactionRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TransactionRequest {
    var amount: BigDecimal? = null
    var phone: String? = null
    var userIdFrom: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        // A key present with null fails at once through unexpectedNull naming that key, which is a
        // different error from an absent key.
        2 -> userIdFrom = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIdFrom",
            "userIdFrom", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in the order amount, phone, userIdFrom; for example {"phone":"1"}
    // fails on amount.
    return TransactionRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        userIdFrom = userIdFrom ?: throw Util.missingProperty("userIdFrom", "userIdFrom", reader)
    )
  }

  /**
   * Null input throws NullPointerException; wrapping with nullSafe() is the way to produce
   * nullable output.
   */
  public override fun toJson(writer: JsonWriter, value_: TransactionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("userIdFrom")
    longAdapter.toJson(writer, value_.userIdFrom)
    writer.endObject()
  }
}
