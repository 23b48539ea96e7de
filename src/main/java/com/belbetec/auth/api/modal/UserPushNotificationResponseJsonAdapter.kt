/*
 * Converts between a JSON object and UserPushNotificationResponse using Moshi. It reads and writes
 * the fields pushEnabled, pushNotificationId and userId through delegate adapters built once in
 * the constructor. fromJson keeps each field in a nullable local, rejects explicit nulls and skips
 * unknown names, then requires all three once the object closes. toJson writes the three fields in
 * a fixed order and rejects a null value.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserPushNotificationResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserPushNotificationResponse>() {
  /**
   * selectName returns the index into this list, so the order here must match the 0, 1 and 2
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pushEnabled", "pushNotificationId",
      "userId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "pushEnabled")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "pushNotificationId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  public override fun fromJson(reader: JsonReader): UserPushNotificationResponse {
    var pushEnabled: Boolean? = null
    var pushNotificationId: String? = null
    var userId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pushEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushEnabled",
            "pushEnabled", reader)
        1 -> pushNotificationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushNotificationId",
            "pushNotificationId", reader)
        2 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the JSON is still null here and fails with missingProperty, while an
    // explicit JSON null already failed in the loop with unexpectedNull.
    return UserPushNotificationResponse(
        pushEnabled = pushEnabled ?: throw Util.missingProperty("pushEnabled", "pushEnabled", reader),
        pushNotificationId = pushNotificationId ?: throw Util.missingProperty("pushNotificationId", "pushNotificationId", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserPushNotificationResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pushEnabled")
    booleanAdapter.toJson(writer, value_.pushEnabled)
    writer.name("pushNotificationId")
    stringAdapter.toJson(writer, value_.pushNotificationId)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(" + "UserPushNotificationResponse" +
      ")"
}
