/*
 * Converts PlayerExtendRequest to and from a JSON object with one required string key,
 * invitationCode. Reading matches each name against a fixed option table and ignores other keys.
 * Writing emits only that key.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerExtendRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerExtendRequest>() {

    /**
     * selectName returns index 0 for invitationCode and -1 for any other name.
     */
    private val options = JsonReader.Options.of("invitationCode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "invitationCode")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerExtendRequest)"

    override fun fromJson(reader: JsonReader): PlayerExtendRequest {
        var literalString: String? = null

        reader.beginObject()
        literal@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next name.
                    reader.skipValue()
                    continue@literal
                }
                0 -> {
                    literalString = stringAdapter.fromJson(reader)

                    if (literalString == null)
                        // An explicit JSON null is rejected here, so a repeated key can only
                        // overwrite with a non-null string.
                        throw Util.unexpectedNull("invitationCode", "invitationCode", reader)
                }
            }
        }
        reader.endObject()

        // A missing key is caught only here, after the whole object has been consumed.
        return PlayerExtendRequest(
            invitationCode = literalString ?: throw Util.missingProperty("invitationCode", "invitationCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerExtendRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invitationCode")
        stringAdapter.toJson(writer, value.invitationCode)

        writer.endObject()
    }
}
