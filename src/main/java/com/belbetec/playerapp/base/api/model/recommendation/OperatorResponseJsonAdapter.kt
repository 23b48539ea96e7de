/*
 * Maps OperatorResponse to and from a JSON object that holds id, name and avatarUrl. fromJson
 * fills local variables as the keys arrive in any order, ignores unknown keys, and requires only
 * id. toJson writes all three keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OperatorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OperatorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "avatarUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One delegate serves both name and avatarUrl, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OperatorResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): OperatorResponse {
    var id: Long? = null
    var name: String? = null
    var avatarUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)

        // Explicit nulls are accepted here, and a key that appears twice keeps its last value.
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OperatorResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        avatarUrl = avatarUrl
    )
  }

  /**
   * A null name or avatarUrl is passed to the writer as a null value; whether it shows up in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OperatorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.endObject()
  }
}
