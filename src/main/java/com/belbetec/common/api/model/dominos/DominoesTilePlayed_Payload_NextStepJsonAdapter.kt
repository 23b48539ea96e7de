/*
 * Reads and writes DominoesTilePlayed.Payload.NextStep, a JSON object with an int number, a list
 * of NextStep.BetOffer items and a closeTime date. All three are required and non-null. An
 * explicit null throws while its key is read, and a missing key throws after the object ends. List
 * elements and the date are converted by adapters taken from Moshi, so their JSON form is whatever
 * those adapters define.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class DominoesTilePlayed_Payload_NextStepJsonAdapter(moshi: Moshi) : JsonAdapter<DominoesTilePlayed.Payload.NextStep>() {

    private val options: JsonReader.Options = JsonReader.Options.of("number", "betOffers", "closeTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "number")

    /**
     * The element type is NextStep.BetOffer, not the Payload.BetOffer read by
     * DominoesTilePlayed_Payload_BetOfferJsonAdapter, so a change to one does not carry over to
     * the other.
     */
    private val listOfBetOfferAdapter: JsonAdapter<List<DominoesTilePlayed.Payload.NextStep.BetOffer>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    DominoesTilePlayed.Payload.NextStep.BetOffer::class.java), emptySet(),
                    "betOffers")

    /**
     * The JSON form of closeTime is set entirely by the Date adapter Moshi supplies; this class
     * does no date parsing of its own.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "closeTime")

    override fun toString(): String = StringBuilder(57).append("GeneratedJsonAdapter(").append(
            "DominoesTilePlayed.Payload.NextStep").append(')').toString()

    override fun fromJson(reader: JsonReader): DominoesTilePlayed.Payload.NextStep {
        reader.beginObject()
        var number: Int? = null
        var betOffers: List<DominoesTilePlayed.Payload.NextStep.BetOffer>? = null
        var closeTime: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                        "number", reader)
                // An empty JSON array is accepted and gives an empty list; only null or a missing
                // key fails.
                1 -> betOffers = listOfBetOfferAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("betOffers", "betOffers", reader)
                2 -> closeTime = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("closeTime", "closeTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order and only the first is reported, so an object
        // lacking both number and closeTime fails on number.
        return DominoesTilePlayed.Payload.NextStep(
                number ?: throw Util.missingProperty("number", "number", reader),
                betOffers ?: throw Util.missingProperty("betOffers", "betOffers", reader),
                closeTime ?: throw Util.missingProperty("closeTime", "closeTime", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DominoesTilePlayed.Payload.NextStep?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("betOffers")
        listOfBetOfferAdapter.toJson(writer, value_.betOffers)
        writer.name("closeTime")
        dateAdapter.toJson(writer, value_.closeTime)
        writer.endObject()
    }

}
