/*
 * Converts MinesPastGameResponse to and from JSON through Moshi, with all four properties required
 * and non-null. fromJson reads keys in any order into nullable locals and skips unknown keys
 * together with their values. Only after endObject does it build the object, throwing if any key
 * was missing. Parsing of the nested result, the date and the decimal is delegated to adapters
 * fetched once from Moshi in the constructor.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

internal class MinesPastGameResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinesPastGameResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "result",
      "maxMultiplier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

  /**
   * Date conversion depends entirely on whatever Date adapter the Moshi instance supplies; no
   * format is fixed here.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "created")

  /**
   * Nested Result objects, including their mineCells lists, are parsed by Moshi's adapter for
   * Result, so one bad cell aborts this whole read.
   */
  private val resultAdapter: JsonAdapter<MinesPastGameResponse.Result> =
      moshi.adapter(MinesPastGameResponse.Result::class.java, emptySet(), "result")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "maxMultiplier")

  override fun toString(): String = "GeneratedJsonAdapter(MinesPastGameResponse)"

  override fun fromJson(reader: JsonReader): MinesPastGameResponse {
    var id: String? = null
    var created: Date? = null
    var result: MinesPastGameResponse.Result? = null
    var maxMultiplier: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        2 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        3 -> maxMultiplier = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "maxMultiplier", "maxMultiplier", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, which keeps the reader
          // aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until every key has been read, so keys may arrive in any order, for
    // example maxMultiplier before id.
    return MinesPastGameResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader),
        maxMultiplier = maxMultiplier ?: throw Util.missingProperty("maxMultiplier",
            "maxMultiplier", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MinesPastGameResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("created")
    dateAdapter.toJson(writer, value.created)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.name("maxMultiplier")
    bigDecimalAdapter.toJson(writer, value.maxMultiplier)
    writer.endObject()
  }
}
