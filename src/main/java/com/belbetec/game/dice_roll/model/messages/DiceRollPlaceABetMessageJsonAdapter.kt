/*
 * Converts a place-a-bet message to and from a JSON object holding amount and symbol, both
 * required. fromJson walks the object key by key. It decodes amount as BigDecimal and symbol as
 * String, and skips unrecognised keys. It constructs the message only after the closing brace.
 * toJson refuses a null message and writes amount then symbol.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("UNUSED", "DuplicatedCode")
internal class DiceRollPlaceABetMessageJsonAdapter(moshi: Moshi) :
  JsonAdapter<DiceRollPlaceABetMessage>() {

  /**
   * Index 0 selects amount and 1 selects symbol in the when below; any other key yields -1 and is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "symbol")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "symbol")

  override fun toString(): String = "GeneratedJsonAdapter(DiceRollPlaceABetMessage)"

  override fun fromJson(reader: JsonReader): DiceRollPlaceABetMessage {
    var amount: BigDecimal? = null
    var symbol: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for amount throws at once, naming the field and the reader's current path,
          // instead of waiting for construction.
          val _amount = bigDecimalAdapter.fromJson(reader)
          if (_amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader)
          } else amount = _amount
        }
        1 -> {
          val _symbol = stringAdapter.fromJson(reader)
          if (_symbol == null) {
            throw Util.unexpectedNull("symbol", "symbol", reader)
          } else symbol = _symbol
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, {"amount": 5} reaches here with symbol still null and fails with a
    // missing-property error for symbol.
    return DiceRollPlaceABetMessage(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader))
  }

  override fun toJson(writer: JsonWriter, value_: DiceRollPlaceABetMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)

    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)

    writer.endObject()
  }
}
