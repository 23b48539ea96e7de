/*
 * Reads and writes UserDeletionRequest as a JSON object with one required numeric id. Reading
 * keeps the id in a nullable local so it can tell whether the key appeared. It rejects both an
 * absent id and an explicit JSON null.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDeletionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDeletionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("UserDeletionRequest)") }

    override fun fromJson(reader: JsonReader): UserDeletionRequest {
        // Null here means no id key has been seen yet. This is checked only after endObject.
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails at once instead of being stored.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop ended without an id key, missingProperty builds the error thrown here.
        return UserDeletionRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDeletionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
