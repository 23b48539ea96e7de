/*
 * Moshi adapter that reads and writes ErrorResponse field by field. fromJson matches each name
 * against a fixed option list, hands the value to a per-field adapter from the Moshi instance, and
 * skips unknown names. The required code is checked only after the object closes. toJson writes
 * all three keys every time, including null ones.
 */
package com.belbetec.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {
    /**
     * Option indices 0, 1 and 2 pick the branches in fromJson, so the order here must match those
     * cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "details")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "message")

    private val nullableDetailsAdapter: JsonAdapter<Details?> =
        moshi.adapter(Details::class.java, setOf(), "details")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var code: String? = null
        var message: String? = null
        var details: Details? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A code that is present but null fails at once; a code that never appears is
                // caught after the loop.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> details = nullableDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names give -1; the name and its value are both consumed so the loop
                    // can move on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message,
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: ErrorResponse?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, `value_`.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, `value_`.message)
        writer.name("details")
        nullableDetailsAdapter.toJson(writer, `value_`.details)
        writer.endObject()
    }
}
