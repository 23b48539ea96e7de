/*
 * Converts a withdraw request to and from a JSON object that holds a single required amount key,
 * which is parsed as a BigDecimal by the adapter Moshi supplies. fromJson ignores every other key
 * and rejects an explicit null amount at once. It rejects a missing amount only after the object
 * closes, and toJson refuses a null request and writes amount alone.
 */
package com.belbetec.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class HPayWithdrawRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HPayWithdrawRequest>() {
  /**
   * With one entry, selectName returns 0 for amount and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HPayWithdrawRequest").append(')') }

  override fun fromJson(reader: JsonReader): HPayWithdrawRequest = reader.run {
    beginObject()
    var amount: BigDecimal? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          amount = bigDecimalAdapter.fromJson(this) ?:
              throw Util.unexpectedNull("amount", "amount", this)
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // Skips the value of any unknown key, even a nested object, so extra fields do not fail
          // parsing.
          skipValue()
        }
      }
    }
    endObject()
    // An object such as {} reaches this point with amount null and throws missingProperty.
    HPayWithdrawRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", this)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HPayWithdrawRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("amount")
      bigDecimalAdapter.toJson(this, value_.amount)
      endObject()
    }
  }
}
