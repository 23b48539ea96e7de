/*
 * Wraps the accepted bet in a one-key "bet" object, the middle link between the event adapter and
 * the bet adapter. Reading requires the key with a non-null value, and writing always emits it.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiLoBetAcceptedEvent_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HiLoBetAcceptedEvent.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bet",
    )

    private val betAdapter: JsonAdapter<HiLoBetAcceptedEvent.Bet> =
        moshi.adapter(HiLoBetAcceptedEvent.Bet::class.java, emptySet(), "bet")

    override fun toString(): String = "GeneratedJsonAdapter(HiLoBetAcceptedEvent.Payload)"

    /**
     * A payload like {"bet": {...}, "extra": 1} yields the bet and skips "extra". An empty {}
     * throws a missing-property error after endObject, and {"bet": null} throws as soon as the
     * null is read.
     */
    override fun fromJson(reader: JsonReader): HiLoBetAcceptedEvent.Payload {
        var bet: HiLoBetAcceptedEvent.Bet? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    bet = betAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bet", "bet", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HiLoBetAcceptedEvent.Payload(
            bet = bet ?: throw Util.missingProperty("bet", "bet", reader),
        )
    }

    /**
     * A null payload is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HiLoBetAcceptedEvent.Payload?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("bet")
        betAdapter.toJson(writer, value_.bet)
        writer.endObject()
    }
}
