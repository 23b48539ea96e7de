/*
 * Converts HPayPaymentRequest to and from a JSON object with one required "amount" key, and passes
 * the number itself to a BigDecimal adapter taken from the Moshi instance. fromJson walks the
 * object's keys, keeps the last amount it sees and skips unknown keys. toJson writes the single
 * key back.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class HPayPaymentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HPayPaymentRequest>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches below
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("HPayPaymentRequest").append(')') }

  public override fun fromJson(reader: JsonReader): HPayPaymentRequest {
    var _reader = reader
    var amount: BigDecimal? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null fails here with a JsonDataException, while an absent key is only caught
        // after the loop; for {"amount":1,"amount":2} the later value 2 is kept.
        0 -> amount = bigDecimalAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("amount",
            "amount", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return HPayPaymentRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HPayPaymentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
