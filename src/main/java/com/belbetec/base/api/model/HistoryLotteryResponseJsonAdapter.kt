/*
 * Converts JSON objects with optional "id" and "name" keys to HistoryLotteryResponse and back.
 * fromJson collects both values into locals through nullable adapters from the supplied Moshi
 * instance and skips any other key. A missing key and an explicit null therefore both yield null,
 * and no input object is rejected for lacking fields. toJson names both keys every time and leaves
 * null values to the adapters and the writer's settings.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HistoryLotteryResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<HistoryLotteryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * Uses the boxed Long class, so a JSON null reads as null instead of failing as a primitive long
   * would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HistoryLotteryResponse").append(')') }

  override fun fromJson(reader: JsonReader): HistoryLotteryResponse {
    var id: Long? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike a required field there is no null check: id stays null if the key is absent or
        // null, and a repeated key replaces the earlier value.
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HistoryLotteryResponse(
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: HistoryLotteryResponse?) {
    // A null object is rejected, and wrapping this adapter in nullSafe() is needed to write one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
