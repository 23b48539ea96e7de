/*
 * Reads and writes DominoesTilePlayed.Payload.BetOffer as a JSON object with a string betOfferId
 * and a boolean win, both required. Keys may come in any order, unknown keys are skipped, and
 * toJson always writes betOfferId before win.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesTilePlayed_Payload_BetOfferJsonAdapter(moshi: Moshi) : JsonAdapter<DominoesTilePlayed.Payload.BetOffer>() {

    /**
     * Indices 0 and 1 match the when branches in fromJson, so reordering these names means
     * reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("betOfferId", "win")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "betOfferId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "win")

    override fun toString(): String = StringBuilder(57).append("GeneratedJsonAdapter(").append(
            "DominoesTilePlayed.Payload.BetOffer").append(')').toString()

    override fun fromJson(reader: JsonReader): DominoesTilePlayed.Payload.BetOffer {
        reader.beginObject()
        var betOfferId: String? = null
        var win: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> betOfferId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "betOfferId", "betOfferId", reader)
                // The adapter returns a boxed Boolean, so a JSON null is caught here and reported
                // as unexpected rather than read as false.
                1 -> win = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("win",
                        "win", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so an object such as {"betOfferId":"a"} fails
        // with a missing-property error that names win.
        return DominoesTilePlayed.Payload.BetOffer(
                betOfferId ?: throw Util.missingProperty("betOfferId", "betOfferId", reader),
                win ?: throw Util.missingProperty("win", "win", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DominoesTilePlayed.Payload.BetOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betOfferId")
        stringAdapter.toJson(writer, value_.betOfferId)
        writer.name("win")
        booleanAdapter.toJson(writer, value_.win)
        writer.endObject()
    }

}
