/*
 * Reads and writes CrashLeaderboardResponse as a JSON object with the keys data, pageNumber,
 * totalPages and totalElements. The list adapter is built from a parameterized List type, so each
 * element is decoded by the adapter Moshi supplies for CrashLeaderboardPlayerResponse. A single
 * Int adapter serves all three counters. fromJson accepts the keys in any order and checks that
 * each one is present only after endObject, and toJson emits them in declaration order.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CrashLeaderboardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrashLeaderboardResponse>() {
  /**
   * The indices 0 to 3 that selectName returns follow this order and must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber", "totalPages",
      "totalElements")

  private val listOfCrashLeaderboardPlayerResponseAdapter: JsonAdapter<List<CrashLeaderboardPlayerResponse>>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CrashLeaderboardPlayerResponse::class.java), emptySet(), "data")

  /**
   * Reused for pageNumber, totalPages and totalElements even though it was requested under the
   * pageNumber name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageNumber")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CrashLeaderboardResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CrashLeaderboardResponse {
    var data_: List<CrashLeaderboardPlayerResponse>? = null
    // The counters are nullable boxed Ints so that a missing key can be told apart from a value of
    // zero.
    var pageNumber: Int? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data_ = listOfCrashLeaderboardPlayerResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
        }
        1 -> {
          // pageNumber
          pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
              "pageNumber", reader)
        }
        2 -> {
          // totalPages
          totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
              "totalPages", reader)
        }
        3 -> {
          // totalElements
          totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
              "totalElements", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects or arrays, so the
          // loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object, for example totalPages, reaches this point as null and
    // throws missingProperty, so a partial page is never returned.
    return CrashLeaderboardResponse(
      data = data_ ?: throw Util.missingProperty("data_", "data", reader),
      pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
      totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
      totalElements = totalElements ?: throw Util.missingProperty("totalElements", "totalElements",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CrashLeaderboardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfCrashLeaderboardPlayerResponseAdapter.toJson(writer, value_.data)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
