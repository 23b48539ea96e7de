/*
 * Converts between a JSON object holding one "nickname" string and a NicknameResponse. fromJson
 * and toJson both pass the string itself to a String adapter that is taken from Moshi when the
 * adapter is built. Reading skips unknown keys and fails on a null or absent nickname.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NicknameResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NicknameResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nickname")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "nickname")

    /**
     * The capacity 38 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 16 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NicknameResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NicknameResponse {
        var nickname: String? = null
        reader.beginObject(
          )
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears more than once, each later value replaces the earlier one,
                // and a JSON null throws here instead of being kept.
                0 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                    "nickname", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NicknameResponse(
            nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NicknameResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.endObject()
    }
}
