/*
 * Converts FixtureEvent.Event to and from JSON, passing each property to a Moshi adapter built
 * once in the constructor. The primitive int adapter serves id, and one boxed-int adapter is
 * shared by minute and second. Two String adapters split the nullable period from the required
 * status. fromJson reads keys in any order into nullable locals and checks required fields only
 * after the object closes. toJson writes all seven keys in a fixed order.
 */
package com.belbetec.game.soccer.data

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.api.model.soccer.SportScoreResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FixtureEvent_EventJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FixtureEvent.Event>() {
    /**
     * Positions in this list are the numbers matched in fromJson's when, from currentScore at 0
     * through status at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("currentScore", "id", "minute", "odds", "period", "second", "status")

    private val nullableSportScoreResponseAdapter: JsonAdapter<SportScoreResponse?> =
            moshi.adapter(SportScoreResponse::class.java,
                          emptySet(), "currentScore")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * javaObjectType asks Moshi for the boxed Integer type, whose adapter accepts JSON null;
     * minute and second both reuse it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "minute")

    /**
     * Types.newParameterizedType builds the List<SportOddResponse> type at runtime, since a class
     * literal alone cannot carry the element type.
     */
    private val listOfSportOddResponseAdapter = moshi.adapter<List<SportOddResponse>>(
            Types.newParameterizedType(
                    List::class.java,
                    SportOddResponse::class.java
                                      ),
            emptySet(),
            "odds"
                                                                                     )

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "period")

    /**
     * It uses the same String class as period's adapter; only the null check in fromJson makes
     * status required.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String {
        return StringBuilder(40)
                .append("GeneratedJsonAdapter(")
                .append("FixtureEvent.Event")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): FixtureEvent.Event {
        // Each local starts null, so after the loop null means the key was absent or, for the
        // optional fields, was an explicit JSON null.
        var currentScore: SportScoreResponse? = null
        var id: Int? = null
        var minute: Int? = null
        var odds: List<SportOddResponse>? = null
        var period: String? = null
        var second: Int? = null
        var status: String? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // currentScore, minute, period and second accept JSON null and have no check.
                    currentScore = nullableSportScoreResponseAdapter.fromJson(reader)
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    // id, odds and status fail at once on an explicit JSON null, and the error
                    // names the field.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    minute = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    odds = listOfSportOddResponseAdapter.fromJson(reader)
                    if (odds == null) {
                        throw Util.unexpectedNull("odds", "odds", reader)
                    }
                }
                4 -> period = nullableStringAdapter.fromJson(reader)
                5 -> second = nullableIntAdapter.fromJson(reader)
                6 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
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
        // A required field missing from the object throws Util.missingProperty here, while
        // optional fields stay null; for example, {"id":7,"odds":[],"status":"s"} yields an Event
        // with empty odds and null score, minute, period and second.
        return FixtureEvent.Event(
                currentScore = currentScore,
                id = id?.toInt() ?: throw Util.missingProperty("id",
                                                               "id", reader),
                minute = minute,
                odds = odds ?: throw Util.missingProperty("odds",
                                                          "odds", reader),
                period = period,
                second = second,
                status = status ?: throw Util.missingProperty("status",
                                                              "status", reader)
                                 )
    }

    override fun toJson(writer: JsonWriter, value_: FixtureEvent.Event?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in "
                                       + ".nullSafe() to write nullable values.")
        }
        // All seven names are written in declaration order; whether null values appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("currentScore")
        nullableSportScoreResponseAdapter.toJson(writer, value_.currentScore)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("minute")
        nullableIntAdapter.toJson(writer, value_.minute)
        writer.name("odds")
        listOfSportOddResponseAdapter.toJson(writer, value_.odds)
        writer.name("period")
        nullableStringAdapter.toJson(writer, value_.period)
        writer.name("second")
        nullableIntAdapter.toJson(writer, value_.second)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
