/*
 * Converts WorkingHourResponse to and from a JSON object with Moshi, handing dayOfWeek to an enum
 * adapter and start and end to a nullable string adapter. fromJson accepts the fields in any
 * order, skips unknown names, and records in a bit mask which fields were read. When all three are
 * present it calls the primary constructor. Otherwise it calls the Kotlin default-arguments
 * constructor by reflection, so each missing field gets its declared default. toJson writes the
 * three names in a fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * // As defined in com.belbetec.playerapp.base.api.model.WorkingHourResponse
 * @JsonClass(generateAdapter = true)
 * data class WorkingHourResponse(
 *   val dayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
 *   val start: String? = null,
 *   val end: String? = null
 * ) {
 *   enum class DayOfWeek {
 *       SUNDAY,
 *       MONDAY,
 *       TUESDAY,
 *       WEDNESDAY,
 *       THURSDAY,
 *       FRIDAY,
 *       SATURDAY
 *   }
 * }
 * ```
 */
@Suppress("unused")
class WorkingHourResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WorkingHourResponse>() {
  /**
   * selectName returns indexes in this order: 0 for dayOfWeek, 1 for start, 2 for end, and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayOfWeek", "start", "end")

  private val dayOfWeekAdapter: JsonAdapter<WorkingHourResponse.DayOfWeek> =
      moshi.adapter(WorkingHourResponse.DayOfWeek::class.java, emptySet(), "dayOfWeek")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "start")

  /**
   * Volatile, so a constructor stored by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<WorkingHourResponse>? = null

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(")
        .append("WorkingHourResponse")
        .append(')')
  }

  override fun fromJson(reader: JsonReader): WorkingHourResponse {
    var dayOfWeek: WorkingHourResponse.DayOfWeek? = null
    var start: String? = null
    var end: String? = null
    // All bits start set, and each field clears its own bit when read: bit 0 for dayOfWeek, bit 1
    // for start, bit 2 for end.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for dayOfWeek throws instead of falling back to Sunday, because the property
        // is non-null.
        0 -> {
          // dayOfWeek
          dayOfWeek = dayOfWeekAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("dayOfWeek", "dayOfWeek", reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          // start
          start = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          // end
          end = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all three low bits gives 0xfffffff8. For example, a body with only start leaves
    // 0xfffffffd, and its set bits 0 and 2 make the default constructor use Sunday and a null end.
    return if (mask0 == 0xfffffff8.toInt()) {
      WorkingHourResponse(
          dayOfWeek = dayOfWeek!!,
          start = start,
          end = end
      )
    } else {
      // The reflected constructor takes the three values, the mask and a marker. It is stored
      // after the first lookup, so later partial objects skip the reflection.
      val localConstructor: Constructor<WorkingHourResponse> = this.constructorRef ?:
          WorkingHourResponse::class.java.getDeclaredConstructor(WorkingHourResponse.DayOfWeek::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A null dayOfWeek reaches this call only while bit 0 is still set, so the default Sunday
      // replaces it.
      localConstructor.newInstance(
          dayOfWeek,
          start,
          end,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WorkingHourResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayOfWeek")
    dayOfWeekAdapter.toJson(writer, value.dayOfWeek)
    writer.name("start")
    nullableStringAdapter.toJson(writer, value.start)
    writer.name("end")
    nullableStringAdapter.toJson(writer, value.end)
    writer.endObject()
  }
}
