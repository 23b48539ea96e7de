/*
 * Converts AvatarResponse to and from JSON with Moshi, using the same read-then-construct approach
 * as the other adapters. Both id and avatarUrl are required. A JSON null fails immediately, an
 * absent key fails after endObject, and extra keys are skipped. toJson always writes id first,
 * then avatarUrl.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class AvatarResponse(
 *   id: Int,
 *   avatarUrl: String
 * )
 * ```
 *
 * @see AvatarResponse
 */
@Suppress(
    "GENERATED_DECLARATION",
    "KotlinRedundantDiagnosticSuppress",
)
public class AvatarResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvatarResponse>() {
  /**
   * The index order must match the 0 and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "avatarUrl")

  /**
   * Uses the primitive int type, so id is read as a JSON number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatarUrl")

  /**
   * 36 is the exact length: 21 characters for the prefix, 14 for "AvatarResponse" and 1 for ")".
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AvatarResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AvatarResponse {
    var id: Int? = null
    var avatarUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id":null} throws here rather than defaulting to zero.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl",
            "avatarUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input such as {"avatarUrl":"u"} reaches this point with id still null and throws
    // missingProperty.
    return AvatarResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatarUrl", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvatarResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("avatarUrl")
    stringAdapter.toJson(writer, value_.avatarUrl)
    writer.endObject()
  }
}
