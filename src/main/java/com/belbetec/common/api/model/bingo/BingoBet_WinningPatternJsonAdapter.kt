/*
 * Reads and writes BingoBet.WinningPattern as a JSON object with a required combination type and a
 * required BigDecimal multiplier. Both value conversions go to adapters fetched from the given
 * Moshi instance in the constructor. This class itself handles only the keys, their order and the
 * null checks.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class BingoBet_WinningPatternJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BingoBet.WinningPattern>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "multiplier")

  /**
   * Looked up when this adapter is constructed. If Moshi has no adapter for this type,
   * construction fails instead of the first read.
   */
  private val bingoWinningCombinationTypeAdapter: JsonAdapter<BingoWinningCombinationType> =
      moshi.adapter(BingoWinningCombinationType::class.java, emptySet(), "type")

  /**
   * How the multiplier appears in JSON depends on the adapter this Moshi instance supplies for
   * BigDecimal.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "multiplier")

  /**
   * A capacity of 45 is the exact length: 21 prefix characters, 23 for BingoBet.WinningPattern and
   * 1 parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BingoBet.WinningPattern").append(')')
      }

  public override fun fromJson(reader: JsonReader): BingoBet.WinningPattern {
    var type: BingoWinningCombinationType? = null
    var multiplier: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> type = this.bingoWinningCombinationTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        1 -> multiplier = this.bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("multiplier", "multiplier", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either field being absent throws here. type is checked first, so an object lacking both
    // fields reports type.
    return BingoBet.WinningPattern(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BingoBet.WinningPattern?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.bingoWinningCombinationTypeAdapter.toJson(writer, value.type)
    writer.name("multiplier")
    this.bigDecimalAdapter.toJson(writer, value.multiplier)
    writer.endObject()
  }
}
