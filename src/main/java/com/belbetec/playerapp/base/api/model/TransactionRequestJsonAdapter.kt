/*
 * Maps TransactionRequest to and from a JSON object with the keys amount, phone and userIdFrom.
 * fromJson accepts keys in any order and skips unknown ones. It collects values in nullable locals
 * and builds the object only after the closing brace, so a repeated key keeps its last value.
 * toJson writes the three keys in that fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class TransactionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionRequest>() {
  /**
   * The positions here are the indexes that selectName returns and that the when below matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "phone", "userIdFrom")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  /**
   * Uses the primitive long adapter, so reading fails on a value outside the Long range.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userIdFrom")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TransactionRequest").append(')') }

  override fun fromJson(reader: JsonReader): TransactionRequest = reader.run {
    var amount: BigDecimal? = null
    var phone: String? = null
    var userIdFrom: Long? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // An explicit JSON null for any of the three keys fails here with unexpectedNull, before
        // the object is finished.
        0 -> amount = bigDecimalAdapter.fromJson(this@run)
            ?: throw Util.unexpectedNull("amount", "amount", this@run)
        1 -> phone = stringAdapter.fromJson(this@run)
            ?: throw Util.unexpectedNull("phone", "phone", this@run)
        2 -> userIdFrom = longAdapter.fromJson(this@run) ?: throw Util.unexpectedNull("userIdFrom",
            "userIdFrom", this@run)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // A key absent from the object fails with missingProperty, naming the first missing one in
    // amount, phone, userIdFrom order.
    TransactionRequest(
      amount = amount ?: throw Util.missingProperty("amount", "amount", this@run),
      phone = phone ?: throw Util.missingProperty("phone", "phone", this@run),
      userIdFrom = userIdFrom ?: throw Util.missingProperty("userIdFrom", "userIdFrom", this@run)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransactionRequest?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    name("phone")
    stringAdapter.toJson(writer, value_.phone)
    name("userIdFrom")
    longAdapter.toJson(writer, value_.userIdFrom)
    endObject()
  }
}
