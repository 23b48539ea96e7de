/*
 * Converts LocationItem to and from JSON with Moshi, requiring all eight properties on read and
 * writing all eight on output. The constructor resolves one delegate adapter per value type, so
 * name, address and phone reuse the string adapter, and latitude and longitude reuse the double
 * adapter. fromJson matches each key against the options table by position and keeps the values in
 * local nullable variables. It builds the item only after the object closes, so a missing property
 * is reported only once the whole object has been read.
 */
package com.belbetec.base.api.model

import com.belbetec.playerapp.base.api.model.WorkingHourResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationItemJsonAdapter(moshi: Moshi) : JsonAdapter<LocationItem>() {
    /**
     * The order of these names sets the indices returned by selectName and must match the branches
     * in fromJson; for example, "latitude" sits at position 5 and is read into latitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address", "phone",
            "workingHours", "latitude", "longitude", "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val listOfWorkingHourResponseAdapter:
            JsonAdapter<List<WorkingHourResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            WorkingHourResponse::class.java), emptySet(), "workingHours")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "latitude")

    private val typeAdapter: JsonAdapter<LocationItem.Type> = moshi.adapter(LocationItem.Type::class.java,
            emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(LocationItem)"

    /**
     * Keys may arrive in any order, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): LocationItem {
        var id: Long? = null
        var name: String? = null
        var address: String? = null
        var phone: String? = null
        var workingHours: List<WorkingHourResponse>? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var type: LocationItem.Type? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once with unexpectedNull instead
                // of waiting for the missing-property check.
                0 -> id = longAdapter.fromJson(
                        reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(
                        reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> address = stringAdapter.fromJson(
                        reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                3 -> phone = stringAdapter.fromJson(
                        reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)
                4 -> workingHours = listOfWorkingHourResponseAdapter.fromJson(
                        reader)
                        ?: throw Util.unexpectedNull("workingHours", "workingHours",
                                reader)
                5 -> latitude = doubleAdapter.fromJson(
                        reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                6 -> longitude = doubleAdapter.fromJson(
                        reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                7 -> type = typeAdapter.fromJson(
                        reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key for
                    // hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and fails here; for example, an
        // object without "type" throws missingProperty for type.
        return LocationItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                workingHours = workingHours ?: throw Util.missingProperty("workingHours",
                        "workingHours", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Writes all eight properties in a fixed order, so defaults such as 0.0 coordinates are
     * emitted like any other value; a null item is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LocationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("workingHours")
        listOfWorkingHourResponseAdapter.toJson(writer, value_.workingHours)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
