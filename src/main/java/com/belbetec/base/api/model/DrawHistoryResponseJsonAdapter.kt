/*
 * Converts DrawHistoryResponse to and from JSON with Moshi. The constructor fetches one delegate
 * adapter per property type from the given Moshi instance, and both directions reuse these
 * delegates. fromJson matches each key against a fixed Options table by index and routes the value
 * to the matching delegate. It builds the object only after the closing brace, so keys may arrive
 * in any order. toJson writes all five keys in a fixed order and passes drawTime to its delegate
 * even when it is null.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class DrawHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawHistoryResponse>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering these strings means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "drawType", "endTime",
            "drawTime", "belbetecDrawId")
    private val listOfGameHistoryResponseAdapter: JsonAdapter<List<GameHistoryResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GameHistoryResponse::class.java),
            emptySet(), "data")
    private val drawTypeAdapter: JsonAdapter<DrawType> = moshi.adapter(DrawType::class.java,
            emptySet(), "drawType")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "endTime")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "drawTime")
    /**
     * This adapter is built for the primitive long type because belbetecDrawId is non-nullable.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "belbetecDrawId")

    /**
     * The capacity 41 equals the length of the built label: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DrawHistoryResponse").append(')')
        }

    /**
     * Locals start as null, so a required one still null after the loop means its key never
     * appeared. A repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): DrawHistoryResponse {
        var data: List<GameHistoryResponse>? = null
        var drawType: DrawType? = null
        var endTime: Date? = null
        var drawTime: String? = null
        var belbetecDrawId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfGameHistoryResponseAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    drawType = drawTypeAdapter.fromJson(reader)
                    if (drawType == null) {
                        throw Util.unexpectedNull("drawType", "drawType", reader)
                    }
                }
                2 -> {
                    endTime = dateAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "endTime", reader)
                    }
                }
                3 -> {
                    // drawTime is nullable, so both an explicit null and an absent key leave it
                    // null without error.
                    drawTime = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    belbetecDrawId = longAdapter.fromJson(reader)
                    if (belbetecDrawId == null) {
                        throw Util.unexpectedNull("belbetecDrawId", "belbetecDrawId", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and its value are
                    // both consumed to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required property whose key was absent throws missingProperty here. For example, an
        // object lacking endTime fails at the endTime check even if every other key is present.
        return DrawHistoryResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                drawType = drawType ?: throw Util.missingProperty("drawType", "drawType", reader),
                endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                drawTime = drawTime,
                belbetecDrawId = belbetecDrawId ?: throw Util.missingProperty("belbetecDrawId",
                    "belbetecDrawId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfGameHistoryResponseAdapter.toJson(writer, value_.data)
        writer.name("drawType")
        drawTypeAdapter.toJson(writer, value_.drawType)
        writer.name("endTime")
        dateAdapter.toJson(writer, value_.endTime)
        writer.name("drawTime")
        nullableStringAdapter.toJson(writer, value_.drawTime)
        writer.name("belbetecDrawId")
        longAdapter.toJson(writer, value_.belbetecDrawId)
        writer.endObject()
    }
}
