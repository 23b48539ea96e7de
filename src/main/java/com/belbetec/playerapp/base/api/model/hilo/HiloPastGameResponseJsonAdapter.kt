/*
 * Converts a HiloPastGameResponse to and from a JSON object with the keys id, created and result,
 * handing each value to an adapter looked up from the Moshi instance once, at construction.
 * Reading makes one pass over the object: it matches each key against a prepared name list, skips
 * unknown keys, and keeps the last value of a repeated key. Only after the closing brace does it
 * check that all three keys appeared and build the response. Writing emits the three keys in a
 * fixed order.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class HiloPastGameResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HiloPastGameResponse>() {
    /**
     * The position of each name is the index selectName returns, so 0 is id, 1 is created and 2 is
     * result in the when below; reordering one list without the other would store values in the
     * wrong variables.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "created",
            "result",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "created")
    private val resultAdapter: JsonAdapter<HiloPastGameResponse.Result> =
        moshi.adapter(HiloPastGameResponse.Result::class.java, emptySet(), "result")

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(HiloPastGameResponse)")
        }

    override fun fromJson(reader: JsonReader): HiloPastGameResponse {
        reader.beginObject()
        var id: String? = null
        var created: Date? = null
        var result: HiloPastGameResponse.Result? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key outside the three known names, both the name and its whole value,
                    // nested objects included, are consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while an absent key is only caught
                    // after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    created = dateAdapter.fromJson(reader)
                    if (created == null) {
                        throw Util.unexpectedNull("created", "created", reader)
                    }
                }

                2 -> {
                    result = resultAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in the order id, created, result, so a body with none of them
        // reports id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (created == null) {
            throw Util.missingProperty("created", "created", reader)
        }
        if (result == null) {
            throw Util.missingProperty("result", "result", reader)
        }
        return HiloPastGameResponse(
            id = id,
            created = created,
            result = result,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HiloPastGameResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
