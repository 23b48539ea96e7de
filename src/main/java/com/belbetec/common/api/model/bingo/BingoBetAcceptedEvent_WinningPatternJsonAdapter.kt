/*
 * Converts BingoBetAcceptedEvent.WinningPattern to and from a JSON object that holds a type and a
 * multiplier, both required. The Moshi passed to the constructor must supply adapters for
 * BingoWinningCombinationType and BigDecimal. Both are resolved once there and reused by every
 * fromJson and toJson call. Reading accepts the keys in any order and skips unknown ones.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BingoBetAcceptedEvent_WinningPatternJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BingoBetAcceptedEvent.WinningPattern>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "multiplier")

  private val bingoWinningCombinationTypeAdapter: JsonAdapter<BingoWinningCombinationType> =
      moshi.adapter(BingoWinningCombinationType::class.java, emptySet(), "type")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "multiplier")

  /**
   * Capacity 58 is the exact length of the result: 21 characters of prefix, 36 of the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("BingoBetAcceptedEvent.WinningPattern").append(')')
  }

  override fun fromJson(reader: JsonReader): BingoBetAcceptedEvent.WinningPattern {
    var type: BingoWinningCombinationType? = null
    var multiplier: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = bingoWinningCombinationTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        // An explicit null multiplier throws here at once with the JSON path. An absent multiplier
        // is caught only after endObject, by missingProperty.
        1 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiplier",
            "multiplier", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BingoBetAcceptedEvent.WinningPattern(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BingoBetAcceptedEvent.WinningPattern?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    bingoWinningCombinationTypeAdapter.toJson(writer, value_.type)
    writer.name("multiplier")
    bigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.endObject()
  }
}
