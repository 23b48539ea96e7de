/*
 * Converts PlayerExtendRequest to and from a JSON object with a single invitationCode string.
 * fromJson skips every other key and throws when invitationCode is null or absent. toJson refuses
 * a null request and writes the one key.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerExtendRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayerExtendRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("invitationCode")

    /**
     * The adapter is declared non-null, yet fromJson can still yield null for a JSON null, which
     * the elvis throw below turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "invitationCode")

    override fun fromJson(reader: JsonReader): PlayerExtendRequest {
        var invitationCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If invitationCode appears more than once, only the last value is kept.
                0 -> invitationCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("invitationCode", "invitationCode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the request is built, so the reader is left just past this object
        // for the caller.
        reader.endObject()

        return PlayerExtendRequest(
            invitationCode = invitationCode
                ?: throw Util.missingProperty("invitationCode", "invitationCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerExtendRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("invitationCode")
        stringAdapter.toJson(writer, value_.invitationCode)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PlayerExtendRequest)"
}
