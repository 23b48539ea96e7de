/*
 * Reads and writes DominoesPlaceABetRequest as a JSON object with the keys amount and betOfferId,
 * both required and non-null. Reading accepts the keys in any order and ignores unknown ones. It
 * throws if either value is null or absent. Writing emits amount first, then betOfferId.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class DominoesPlaceABetRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DominoesPlaceABetRequest>() {
  /**
   * Index 0 maps to amount and index 1 to betOfferId in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betOfferId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betOfferId")

  /**
   * 46 is 21 prefix characters, 24 for the class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DominoesPlaceABetRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DominoesPlaceABetRequest {
    var amount: BigDecimal? = null
    var betOfferId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> betOfferId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betOfferId",
            "betOfferId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run after endObject, so a missing key is reported only once the whole
    // object has been consumed.
    return DominoesPlaceABetRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        betOfferId = betOfferId ?: throw Util.missingProperty("betOfferId", "betOfferId", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe, as the
   * message says, lets it accept null.
   */
  override fun toJson(writer: JsonWriter, value_: DominoesPlaceABetRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("betOfferId")
    stringAdapter.toJson(writer, value_.betOfferId)
    writer.endObject()
  }
}
