/*
 * Reads and writes CodeMessage as a JSON object with the keys code and params. fromJson scans the
 * keys once and dispatches on each key's index in options. code goes through a non-null String
 * adapter, while params is handed to whatever adapter Moshi supplies for NotificationParams.
 * Unknown keys are skipped.
 */
package com.belbetec.playerapp.base.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CodeMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CodeMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "params")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    /**
     * The adapter Moshi returns here accepts null, so a params key holding JSON null decodes to
     * null without an error.
     */
    private val nullableNotificationParamsAdapter: JsonAdapter<NotificationParams?> =
            moshi.adapter(NotificationParams::class.java, emptySet(), "params")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("CodeMessage").append(')') }

    override fun fromJson(reader: JsonReader): CodeMessage {
        var code: String? = null
        var params: NotificationParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                // An absent params key and a null one both leave params null, which the
                // constructor accepts.
                1 -> params = nullableNotificationParamsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // code must have appeared with a non-null value, otherwise a missing-property error is
        // thrown.
        return CodeMessage(
                code = code ?: throw Util.missingProperty("code", "code", reader), params = params)
    }

    override fun toJson(writer: JsonWriter, value_: CodeMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        // params is always named here. When its value is null, whether the key appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("params")
        nullableNotificationParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}
