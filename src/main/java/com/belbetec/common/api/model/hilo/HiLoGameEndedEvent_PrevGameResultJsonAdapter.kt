/*
 * Converts HiLoGameEndedEvent.PrevGameResult to and from a JSON object holding one required
 * symbol. The object form of that symbol is handled by Moshi's adapter for
 * HiLoGameEndedEvent.Symbol.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HiLoGameEndedEvent_PrevGameResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HiLoGameEndedEvent.PrevGameResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("symbol")

  private val symbolAdapter: JsonAdapter<HiLoGameEndedEvent.Symbol> =
      moshi.adapter(HiLoGameEndedEvent.Symbol::class.java, emptySet(), "symbol")

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("HiLoGameEndedEvent.PrevGameResult").append(')')
  }

  /**
   * Example: {"symbol":{"name":"x"},"extra":1} skips "extra" and returns the result. {} throws
   * missingProperty only after endObject. {"symbol":null} throws unexpectedNull as soon as that
   * value is read.
   */
  override fun fromJson(reader: JsonReader): HiLoGameEndedEvent.PrevGameResult {
    var symbol: HiLoGameEndedEvent.Symbol? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> symbol = symbolAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "symbol",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HiLoGameEndedEvent.PrevGameResult(
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader)
    )
  }

  /**
   * A null value throws. A non-null value is always written as an object with a single "symbol"
   * key.
   */
  override fun toJson(writer: JsonWriter, value_: HiLoGameEndedEvent.PrevGameResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("symbol")
    symbolAdapter.toJson(writer, value_.symbol)
    writer.endObject()
  }
}
