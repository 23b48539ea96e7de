/*
 * Converts LocationResponse objects to and from JSON objects using Moshi. The per-field adapters
 * are looked up once from the Moshi instance when the adapter is built, and both fromJson and
 * toJson reuse them. fromJson matches each key against the options table and stores the value in a
 * local nullable slot. It builds the object only after the closing brace. toJson writes the nine
 * field names in a fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.api.model.Role
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LocationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationResponse>() {
  /**
   * Each name's index here is the branch number in fromJson, so "id" is 0 and "workingHours" is 8.
   * Reordering this list without changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "businessName",
      "address", "latitude", "longitude", "phone", "role", "workingHours")

  /**
   * One adapter serves both id and userId. The trailing name is only a label for Moshi's error
   * reporting.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * businessName and address share this adapter, and a JSON null passes through as Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "businessName")

  /**
   * javaObjectType asks for the boxed Double, so latitude and longitude can hold null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * phone uses a separate non-null adapter, so fromJson rejects an explicit null phone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  private val roleAdapter: JsonAdapter<Role> = moshi.adapter(Role::class.java, emptySet(), "role")

  /**
   * The parameterized type lets Moshi choose a WorkingHourResponse adapter for each list element.
   */
  private val listOfWorkingHourResponseAdapter: JsonAdapter<List<WorkingHourResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkingHourResponse::class.java),
      emptySet(), "workingHours")

  /**
   * The capacity matches the text exactly: 21 characters for "GeneratedJsonAdapter(", 16 for the
   * name and 1 for ")" make 38.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LocationResponse").append(')') }

  /**
   * A required field (id, userId, phone, role or workingHours) can fail in two ways: an explicit
   * null throws unexpectedNull at that key, and an absent key throws missingProperty after the
   * object ends. The four optional fields may be absent or null. If a key is repeated, its last
   * value wins.
   */
  override fun fromJson(reader: JsonReader): LocationResponse {
    var id: Long? = null
    var userId: Long? = null
    var businessName: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var phone: String? = null
    var role: Role? = null
    var workingHours: List<WorkingHourResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id":null} throws here, while {} only fails later when the object is
        // built.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        2 -> businessName = nullableStringAdapter.fromJson(reader)
        3 -> address = nullableStringAdapter.fromJson(reader)
        4 -> latitude = nullableDoubleAdapter.fromJson(reader)
        5 -> longitude = nullableDoubleAdapter.fromJson(reader)
        6 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        7 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
        8 -> workingHours = listOfWorkingHourResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("workingHours", "workingHours", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed so the reader is positioned after this object before
    // returning.
    reader.endObject()
    return LocationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        businessName = businessName,
        address = address,
        latitude = latitude,
        longitude = longitude,
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        workingHours = workingHours ?: throw Util.missingProperty("workingHours", "workingHours",
            reader)
    )
  }

  /**
   * The names are written in the same order as the options table, whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value: LocationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("businessName")
    nullableStringAdapter.toJson(writer, value.businessName)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("role")
    roleAdapter.toJson(writer, value.role)
    writer.name("workingHours")
    listOfWorkingHourResponseAdapter.toJson(writer, value.workingHours)
    writer.endObject()
  }
}
