/*
 * Converts FixtureEvent to and from JSON with Moshi. It passes the nested object to an adapter for
 * FixtureEvent.Event and the type string to a String adapter, and gets both from the Moshi
 * instance at construction. Reading walks the object key by key, keeps the last value seen for
 * each known key and skips all others. It builds the event only after the object is closed.
 * Writing emits data, then eventType.
 */
package com.belbetec.game.soccer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FixtureEventJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FixtureEvent>() {

    /**
     * The index order here drives the when branches in fromJson: "data" is 0, "eventType" is 1,
     * and selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("data", "eventType")

    private val eventAdapter: JsonAdapter<FixtureEvent.Event> =
            moshi.adapter(FixtureEvent.Event::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "eventType")

    override fun toString(): String {
        return StringBuilder(34)
                .append("GeneratedJsonAdapter(")
                .append("FixtureEvent")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): FixtureEvent {
        var data_: FixtureEvent.Event? = null
        var eventType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = eventAdapter.fromJson(reader)
                    // A JSON null for data is rejected here through Util.unexpectedNull rather
                    // than stored.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    eventType = stringAdapter.fromJson(reader)
                    if (eventType == null) {
                        throw Util.unexpectedNull("eventType",
                                                  "eventType", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so a missing data or eventType fails
        // here through Util.missingProperty; for example, {"eventType":"x"} gets through the loop
        // and then throws for data.
        return FixtureEvent(
                data = data_ ?: throw Util.missingProperty("data_",
                                                           "data", reader),
                eventType = eventType ?: throw Util.missingProperty("eventType",
                                                                    "eventType", reader)
                           )
    }

    override fun toJson(writer: JsonWriter, value_: FixtureEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in "
                                       + ".nullSafe() to write nullable values.")
        }
        // Both names are always written, because neither property can be null.
        writer.beginObject()
        writer.name("data")
        eventAdapter.toJson(writer, value_.data)
        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.endObject()
    }
}
