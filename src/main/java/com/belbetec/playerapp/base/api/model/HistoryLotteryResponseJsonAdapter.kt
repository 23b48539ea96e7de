/*
 * Maps HistoryLotteryResponse to and from a JSON object whose keys, id and name, are both
 * nullable. Unlike the other adapters here, fromJson never throws for a null or missing key; the
 * field simply stays null.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HistoryLotteryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoryLotteryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name")

    /**
     * Long::class.javaObjectType asks for the boxed Long adapter, which can carry null, rather
     * than the primitive long one.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HistoryLotteryResponse").append(')') }

    override fun fromJson(reader: JsonReader): HistoryLotteryResponse {
        var id: Long? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields HistoryLotteryResponse(id = null, name = null).
        return HistoryLotteryResponse(
                id = id,
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: HistoryLotteryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Whether a null field appears as a JSON null or is dropped depends on the writer's
        // serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
