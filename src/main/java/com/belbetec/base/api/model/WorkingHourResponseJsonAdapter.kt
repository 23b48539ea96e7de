/*
 * Reads and writes WorkingHourResponse as a JSON object with keys dayOfWeek, start and end. The
 * day goes through a DayOfWeek enum adapter and both times share one nullable String adapter.
 * fromJson mirrors the data class defaults: an absent dayOfWeek stays SUNDAY and absent times stay
 * null, so no key is required.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.WorkingHourResponse.DayOfWeek
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WorkingHourResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WorkingHourResponse>() {
  /**
   * Indices 0, 1 and 2 returned by selectName follow this key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayOfWeek", "start", "end")

  private val dayOfWeekAdapter: JsonAdapter<DayOfWeek> = moshi.adapter(DayOfWeek::class.java,
      emptySet(), "dayOfWeek")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "start")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WorkingHourResponse").append(')') }

  public override fun fromJson(reader: JsonReader): WorkingHourResponse {
    // Seeded with the same default as the constructor, so an object lacking dayOfWeek, such as
    // {"start":"09:00"}, yields SUNDAY instead of failing.
    var dayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    var start: String? = null
    var end: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike absence, an explicit null day is an error, since the property type is non-null.
        0 -> dayOfWeek = dayOfWeekAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dayOfWeek", "dayOfWeek", reader)
        1 -> start = nullableStringAdapter.fromJson(reader)
        2 -> end = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WorkingHourResponse(
        dayOfWeek = dayOfWeek,
        start = start,
        end = end
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WorkingHourResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayOfWeek")
    dayOfWeekAdapter.toJson(writer, value_.dayOfWeek)
    writer.name("start")
    nullableStringAdapter.toJson(writer, value_.start)
    writer.name("end")
    nullableStringAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
