/*
 * Reads and writes the Payload of a rejection event, where reason is required and externalId is
 * optional. Fields are gathered into local nullables while the object is scanned and are validated
 * only after it ends.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.event.MinesBetRejectedEvent.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MinesBetRejectedEvent_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "externalId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    /**
     * This is the same lookup as the String adapter above. Only the Kotlin type marks that
     * externalId may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "externalId")

    override fun toString(): String = "GeneratedJsonAdapter(MinesBetRejectedEvent.Payload)"

    override fun fromJson(reader: JsonReader): Payload {
        var reason: String? = null
        var externalId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null reason throws at once with the JSON path. An absent reason is
                // caught after endObject.
                0 -> reason = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "reason",
                    "reason",
                    reader,
                )
                // Null and absence are treated alike: {"reason":"limit"} yields reason limit and
                // externalId null.
                1 -> externalId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Payload(
            reason = reason ?: throw missingProperty("reason", "reason", reader),
            externalId = externalId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Payload?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        // The externalId name is always written. A null value is kept or dropped according to the
        // writer's serializeNulls setting.
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.endObject()
    }
}
