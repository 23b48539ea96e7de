/*
 * Reads and writes the JSON object for CrashGamePaymentAccount, whose only key is balance. The
 * nested object goes to whatever adapter Moshi supplies for CrashGamePaymentAccount.Balance, so
 * the rules for its fields live there.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrashGamePaymentAccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrashGamePaymentAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("balance")

  private val balanceAdapter: JsonAdapter<CrashGamePaymentAccount.Balance> =
      moshi.adapter(CrashGamePaymentAccount.Balance::class.java, emptySet(), "balance")

  /**
   * The capacity of 45 matches the label length: 21 prefix characters, 23 for the class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CrashGamePaymentAccount").append(')')
  }

  override fun fromJson(reader: JsonReader): CrashGamePaymentAccount {
    reader.beginObject()
    var balance: CrashGamePaymentAccount.Balance? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          balance = balanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
              "balance", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing balance key throws here, while a balance of JSON null has already thrown in the
    // loop.
    return CrashGamePaymentAccount(
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CrashGamePaymentAccount?) {
    // Null is rejected rather than written as JSON null, so any field holding this type that can
    // be null must go through nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    balanceAdapter.toJson(writer, value_.balance)
    writer.endObject()
  }
}
