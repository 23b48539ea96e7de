/*
 * Converts DominoesBetAcceptedEvent.Payload to and from a JSON object holding one required "bet"
 * field, and hands the nested object to the adapter Moshi returns for Bet.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesBetAcceptedEvent_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DominoesBetAcceptedEvent.Payload>() {
    /**
     * Only "bet" is matched: selectName yields 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bet")

    private val betAdapter: JsonAdapter<DominoesBetAcceptedEvent.Bet> =
        moshi.adapter(DominoesBetAcceptedEvent.Bet::class.java, emptySet(), "bet")

    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("DominoesBetAcceptedEvent.Payload").append(')')
        }

    /**
     * Keys other than "bet" are skipped, and if "bet" appears twice the last value wins.
     */
    override fun fromJson(reader: JsonReader): DominoesBetAcceptedEvent.Payload {
        reader.beginObject()
        var bet: DominoesBetAcceptedEvent.Bet? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bet = betAdapter.fromJson(reader)
                    if (bet == null) {
                        // A JSON null for bet counts as an error, not as an absent field, so it is
                        // reported as an unexpected null.
                        throw Util.unexpectedNull("bet", "bet", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a "bet" key, such as {}, fails here with a missing-property error.
        return DominoesBetAcceptedEvent.Payload(
            bet = bet ?: throw Util.missingProperty("bet", "bet", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DominoesBetAcceptedEvent.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bet")
        betAdapter.toJson(writer, value_.bet)
        writer.endObject()
    }
}
