/*
 * Reads and writes NicknameResponse as a JSON object with one required "nickname" string, using a
 * String adapter from Moshi. Unknown keys are skipped, and if "nickname" repeats, the last value
 * wins because each read overwrites the local.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NicknameResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NicknameResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nickname")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickname")

  /**
   * 38 is 21 prefix characters plus 16 for "NicknameResponse" plus 1 parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NicknameResponse").append(')') }

  override fun fromJson(reader: JsonReader): NicknameResponse {
    var nickname: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here even though the local is nullable, so the local stays null
        // only when the key is absent, which the check at construction reports.
        0 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
            "nickname", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NicknameResponse(
        nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NicknameResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.endObject()
  }
}
