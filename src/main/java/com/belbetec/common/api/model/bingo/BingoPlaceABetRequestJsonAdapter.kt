/*
 * Converts BingoPlaceABetRequest to and from a JSON object with a "cardIds" string array and a
 * decimal "amount". Reading accepts the keys in any order and skips unknown keys. Both values must
 * be present and non-null, or reading throws. Writing emits cardIds first, then amount. The amount
 * is handled by whatever BigDecimal adapter the injected Moshi supplies.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BingoPlaceABetRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BingoPlaceABetRequest>() {
  /**
   * Index 0 maps to cardIds and index 1 to amount, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardIds", "amount")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "cardIds")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BingoPlaceABetRequest").append(')') }

  override fun fromJson(reader: JsonReader): BingoPlaceABetRequest {
    var cardIds: List<String>? = null
    var amount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty card list passes this check. Only a JSON null throws.
        0 -> cardIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardIds",
            "cardIds", reader)
        1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing either key fails here, after the whole object has been read.
    return BingoPlaceABetRequest(
        cardIds = cardIds ?: throw Util.missingProperty("cardIds", "cardIds", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BingoPlaceABetRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardIds")
    listOfStringAdapter.toJson(writer, value_.cardIds)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
