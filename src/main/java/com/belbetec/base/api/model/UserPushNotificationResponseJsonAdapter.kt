/*
 * Converts UserPushNotificationResponse objects to and from JSON objects with the keys
 * pushEnabled, pushNotificationId and userId. The options table fixes the key positions that
 * fromJson's selectName returns, and indices 0, 1 and 2 route each value to one of three per-type
 * delegate adapters obtained from the supplied Moshi. fromJson treats all three fields as required
 * and non-null, while toJson writes them back in the same fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserPushNotificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserPushNotificationResponse>() {
  /**
   * Order matters: selectName returns the position of the matched key in this list, so reordering
   * these strings would change which branch handles each value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pushEnabled", "pushNotificationId",
      "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "pushEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushNotificationId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "userId")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UserPushNotificationResponse").append(')') }

  /**
   * Keys may arrive in any order; a repeated key overwrites the earlier value, and unknown keys
   * are skipped.
   */
  public override fun fromJson(reader: JsonReader): UserPushNotificationResponse {
    var pushEnabled: Boolean? = null
    var pushNotificationId: String? = null
    var userId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three fields throws here rather than being stored.
        0 -> pushEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pushEnabled", "pushEnabled", reader)
        1 -> pushNotificationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pushNotificationId", "pushNotificationId", reader)
        2 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null at this point was absent from the object, so construction fails with a
    // missing-property error naming that field.
    return UserPushNotificationResponse(
        pushEnabled = pushEnabled ?: throw Util.missingProperty("pushEnabled",
            "pushEnabled", reader),
        pushNotificationId = pushNotificationId ?: throw
            Util.missingProperty("pushNotificationId", "pushNotificationId", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserPushNotificationResponse?) {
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
}
