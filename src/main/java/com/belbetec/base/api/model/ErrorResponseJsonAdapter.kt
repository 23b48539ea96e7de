/*
 * Reads and writes ErrorResponse as a JSON object through Moshi. fromJson matches each key by
 * index against options and passes the value to a per-field adapter resolved once in the
 * constructor. Only code is mandatory, while message and details accept nulls. toJson writes the
 * three keys in a fixed order and hands null fields to their nullable adapters.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
        "details"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    /**
     * This uses the same String type as stringAdapter, but it is typed nullable, so a JSON null
     * for message is accepted rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    private val nullableDetailsAdapter: JsonAdapter<Details?> = moshi.adapter(
        Details::class.java,
        emptySet(),
        "details"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"

    override fun fromJson(reader: JsonReader): ErrorResponse {
        reader.beginObject()

        var code: String? = null
        var message: String? = null
        var details: Details? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only code rejects an explicit null; an absent code is caught after the loop by
                // missingProperty.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader
                )

                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> details = nullableDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys and their values are skipped, so unknown fields do not
                    // fail parsing.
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

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("details")
        nullableDetailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
