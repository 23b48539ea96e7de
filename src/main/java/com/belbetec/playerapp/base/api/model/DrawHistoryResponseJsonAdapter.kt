/*
 * Converts DrawHistoryResponse to and from a JSON object with the keys data, endTime, drawTime and
 * belbetecDrawId. Each value is handed to a child adapter that is fetched from the Moshi instance
 * once, when this adapter is built. fromJson reads the keys in any order into local nullable
 * holders and builds the response only after the object closes, so the required-key checks run
 * after every key has been seen. toJson writes the four keys back in a fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class DrawHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrawHistoryResponse>() {
  /**
   * The index of each name here is what the `when` in fromJson matches on: 0 data, 1 endTime, 2
   * drawTime, 3 belbetecDrawId. Reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "endTime", "drawTime",
      "belbetecDrawId")

  private val listOfGameHistoryResponseAdapter: JsonAdapter<List<GameHistoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GameHistoryResponse::class.java), emptySet(), "data")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "endTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "drawTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "belbetecDrawId")

  /**
   * The capacity of 41 is the exact length of the result: 21 for the prefix, 19 for the type name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DrawHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): DrawHistoryResponse {
    var data_: List<GameHistoryResponse>? = null
    var endTime: Date? = null
    var drawTime: String? = null
    var belbetecDrawId: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for data, endTime or belbetecDrawId fails at once instead of being stored.
        // A repeated key keeps its last value.
        0 -> data_ = listOfGameHistoryResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        1 -> endTime = dateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endTime", "endTime", reader)
        2 -> drawTime = nullableStringAdapter.fromJson(reader)
        3 -> belbetecDrawId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("belbetecDrawId", "belbetecDrawId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is checked here, separately from the null checks inside the loop. A required
    // key that never appeared makes missingProperty throw, while drawTime simply stays null.
    return DrawHistoryResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
        drawTime = drawTime,
        belbetecDrawId = belbetecDrawId ?: throw Util.missingProperty("belbetecDrawId", "belbetecDrawId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DrawHistoryResponse?) {
    // A null top-level value is refused here, so a caller that must write null has to wrap this
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfGameHistoryResponseAdapter.toJson(writer, value_.data)
    writer.name("endTime")
    dateAdapter.toJson(writer, value_.endTime)
    writer.name("drawTime")
    // When drawTime is null, the nullable adapter writes a JSON null, and the writer's
    // serializeNulls setting decides whether the key is kept or dropped.
    nullableStringAdapter.toJson(writer, value_.drawTime)
    writer.name("belbetecDrawId")
    longAdapter.toJson(writer, value_.belbetecDrawId)
    writer.endObject()
  }
}
