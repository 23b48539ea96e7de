/*
 * Converts UserPushNotificationResponse to and from a JSON object with Moshi. It fetches three
 * delegate adapters once, fromJson matches keys by their position in options, and toJson writes
 * the three keys in a fixed order. All three fields are required, so the result is built only when
 * every key was present with a non-null value.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserPushNotificationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserPushNotificationResponse>() {

  /**
   * Positions 0, 1 and 2 are the branch numbers used in fromJson, so the order here must match
   * them.
   */
  private val options = JsonReader.Options.of("pushEnabled", "pushNotificationId", "userId")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "pushEnabled")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pushNotificationId")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

  override fun toString(): String = "GeneratedJsonAdapter(UserPushNotificationResponse)"

  override fun fromJson(reader: JsonReader): UserPushNotificationResponse {
    var pushEnabled: Boolean? = null
    var pushNotificationId: String? = null
    var userId: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for any key throws unexpectedNull. An unknown key (-1) is skipped along
      // with its value, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> pushEnabled = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pushEnabled", "pushEnabled", reader)
        1 -> pushNotificationId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pushNotificationId", "pushNotificationId", reader)
        2 -> userId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "userId", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()

    // A field that is still null here was never present, so missingProperty is thrown. The first
    // missing field in argument order is the one reported, so an object lacking all three keys
    // reports pushEnabled.
    return UserPushNotificationResponse(
        pushEnabled = pushEnabled ?: throw Util.missingProperty("pushEnabled", "pushEnabled", reader),
        pushNotificationId = pushNotificationId ?: throw Util.missingProperty("pushNotificationId", "pushNotificationId", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: UserPushNotificationResponse?) {
    // Rejects a null value outright. Use nullSafe to write a nullable response.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("pushEnabled")
    booleanAdapter.toJson(writer, value.pushEnabled)
    writer.name("pushNotificationId")
    stringAdapter.toJson(writer, value.pushNotificationId)
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
