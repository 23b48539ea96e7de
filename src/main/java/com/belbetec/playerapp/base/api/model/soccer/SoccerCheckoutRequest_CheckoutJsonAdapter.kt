/*
 * Converts between JSON objects and SoccerCheckoutRequest.Checkout, one event's bets with its
 * odds-change flag. fromJson collects acceptOddsChanges, bets and eventId into nullable locals in
 * any key order. It uses a Boolean adapter, a list-of-Bet adapter and an Int adapter obtained from
 * Moshi at construction, then builds the checkout after endObject. toJson writes the three keys in
 * the order acceptOddsChanges, bets, eventId.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerCheckoutRequest_CheckoutJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SoccerCheckoutRequest.Checkout>() {
    /**
     * Option indexes 0, 1 and 2 map to the when branches in fromJson, so reordering this list
     * means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acceptOddsChanges", "bets",
        "eventId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "acceptOddsChanges")

    /**
     * Each element is handed to the adapter Moshi supplies for Bet.
     */
    private val listOfBetAdapter: JsonAdapter<List<SoccerCheckoutRequest.Checkout.Bet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SoccerCheckoutRequest.Checkout.Bet::class.java),
            emptySet(),
            "bets")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "eventId")

    /**
     * Capacity 52 is 21 for "GeneratedJsonAdapter(", 30 for the dotted type name and 1 for ")".
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SoccerCheckoutRequest.Checkout").append(')')
    }

    override fun fromJson(reader: JsonReader): SoccerCheckoutRequest.Checkout {
        var acceptOddsChanges: Boolean? = null
        var bets: List<SoccerCheckoutRequest.Checkout.Bet>? = null
        var eventId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"eventId":7,"extra":1,"bets":[],"acceptOddsChanges":true} sets eventId via
            // branch 2, skips "extra" via -1, and builds a checkout with an empty bet list.
            when (reader.selectName(options)) {
                0 -> {
                    acceptOddsChanges = booleanAdapter.fromJson(reader)
                    // A present but null value throws straight away; absence is reported only in
                    // the constructor call below.
                    if (acceptOddsChanges == null) {
                        throw Util.unexpectedNull("acceptOddsChanges", "acceptOddsChanges", reader)
                    }
                }
                1 -> {
                    bets = listOfBetAdapter.fromJson(reader)
                    if (bets == null) {
                        throw Util.unexpectedNull("bets", "bets", reader)
                    }
                }
                2 -> {
                    eventId = intAdapter.fromJson(reader)
                    if (eventId == null) {
                        throw Util.unexpectedNull("eventId", "eventId", reader)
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
        // Each elvis throws missingProperty if its key never appeared, so all three keys are
        // required.
        return SoccerCheckoutRequest.Checkout(
            acceptOddsChanges = acceptOddsChanges ?: throw Util.missingProperty("acceptOddsChanges",
                "acceptOddsChanges", reader),
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SoccerCheckoutRequest.Checkout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acceptOddsChanges")
        booleanAdapter.toJson(writer, value.acceptOddsChanges)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value.bets)
        writer.name("eventId")
        intAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }
}
