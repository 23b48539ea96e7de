/*
 * Reads and writes HiLoGameStartedEvent.Payload. Its name is the class name with a JsonAdapter
 * suffix, so Moshi resolves it for the @JsonClass Payload, for example as payloadAdapter in the
 * event adapter. The constructor gets the sub-adapters once and reuses them. fromJson collects the
 * five keys, in any order, into nullable locals and builds Payload only when all five arrived
 * non-null. toJson writes the keys back in a fixed order.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class HiLoGameStartedEvent_PayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<HiLoGameStartedEvent.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "bets",
            "closeTime",
            "prevGameResult",
            "betOffers")

    /**
     * This one String adapter serves every String key; the last argument only names the field in
     * errors raised by the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::
        class.java,
        emptySet(), "id")

    /**
     * Types.newParameterizedType builds List<Bet> at runtime, so Moshi returns a list adapter that
     * hands each element to the Bet adapter.
     */
    private val listOfBetAdapter: JsonAdapter<List<HiLoGameStartedEvent.Payload.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    HiLoGameStartedEvent.Payload.Bet::class.java),
                    emptySet(), "bets")

    /**
     * closeTime is read and written in whatever format the Moshi instance's Date adapter uses.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::
        class.java,
        emptySet(), "closeTime")

    private val prevGameResultAdapter: JsonAdapter<HiLoGameStartedEvent.PrevGameResult>
            = moshi.adapter(HiLoGameStartedEvent.PrevGameResult::class.java,
            emptySet(), "prevGameResult")

    private val listOfHiLoBetOfferAdapter: JsonAdapter<List<HiLoBetOffer>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    HiLoBetOffer::class.java), emptySet(), "betOffers")

    override fun fromJson(reader: JsonReader): HiLoGameStartedEvent.Payload? {
        var id: String? = null
        var bets: List<HiLoGameStartedEvent.Payload.Bet>? = null
        var closeTime: Date? = null
        var prevGameResult: HiLoGameStartedEvent.PrevGameResult? = null
        var betOffers: List<HiLoBetOffer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 4 follow the order of options. An unknown key such as "extra" gives -1,
            // and both its name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("id", "id", reader)
                1 -> bets = listOfBetAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("bets", "bets", reader)
                2 -> closeTime = dateAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("closeTime", "closeTime", reader)
                3 -> prevGameResult = prevGameResultAdapter.fromJson(reader)
                        ?: throw
                        Util.unexpectedNull("prevGameResult", "prevGameResult",
                                reader)
                // An empty betOffers array is accepted as an empty list; only a null value or a
                // missing key fails.
                4 -> betOffers = listOfHiLoBetOfferAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betOffers", "betOffers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys throw here in argument order. An object with only id, bets and closeTime
        // fails on prevGameResult.
        return HiLoGameStartedEvent.Payload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
                closeTime = closeTime ?: throw Util.missingProperty("closeTime", "closeTime", reader),
                prevGameResult = prevGameResult ?: throw Util.missingProperty("prevGameResult", "prevGameResult", reader),
                betOffers = betOffers ?: throw Util.missingProperty("betOffers", "betOffers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HiLoGameStartedEvent.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("closeTime")
        dateAdapter.toJson(writer, value_.closeTime)
        writer.name("prevGameResult")
        prevGameResultAdapter.toJson(writer, value_.prevGameResult)
        writer.name("betOffers")
        listOfHiLoBetOfferAdapter.toJson(writer, value_.betOffers)
        writer.endObject()
    }

    /**
     * The builder capacity of 50 equals the result length: 21 characters of prefix, 28 of class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("HiLoGameStartedEvent.Payload")
        append(')')
    }
}
