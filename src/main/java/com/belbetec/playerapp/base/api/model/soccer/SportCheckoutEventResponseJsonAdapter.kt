/*
 * Converts SportCheckoutEventResponse to and from JSON with Moshi. Each property's delegate
 * adapter is resolved once from the given Moshi at construction. fromJson matches each key against
 * a fixed name table and collects values into nullable locals, then builds the object once the
 * JSON object closes, rejecting missing or null required fields. toJson writes every property
 * under its name in one fixed order.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class SportCheckoutEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SportCheckoutEventResponse>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so this list and
     * the when branches must stay in step: "id" is 0 and "currentScore" is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "league", "location",
			"minute", "second", "start", "status", "sport", "period", "featured", "participants",
			"currentScore")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
			"id")

    private val sportLeagueResponseAdapter: JsonAdapter<SportLeagueResponse> =
			moshi.adapter(SportLeagueResponse::class.java, emptySet(), "league")

    private val nullableSportLocationResponseAdapter: JsonAdapter<SportLocationResponse?> =
			moshi.adapter(SportLocationResponse::class.java, emptySet(), "location")

    /**
     * The boxed type lets JSON null decode to a null Int; minute and second share this one
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "minute")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
			"start")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"status")

    /**
     * Shared by sport and period, both of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "sport")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
			emptySet(), "featured")

    /**
     * The parameterized type makes Moshi build a list adapter whose elements go through the
     * SportParticipantResponse adapter, rather than a raw List.
     */
    private val listOfSportParticipantResponseAdapter: JsonAdapter<List<SportParticipantResponse>> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
			SportParticipantResponse::class.java), emptySet(), "participants")

    private val nullableSportScoreResponseAdapter: JsonAdapter<SportScoreResponse?> =
			moshi.adapter(SportScoreResponse::class.java, emptySet(), "currentScore")

    override fun toString(): String = buildString(48) {
			append("GeneratedJsonAdapter(").append("SportCheckoutEventResponse").append(')') }

    /**
     * Keys may arrive in any order; if a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SportCheckoutEventResponse {
        var id: Int? = null
        var league: SportLeagueResponse? = null
        var location: SportLocationResponse? = null
        var minute: Int? = null
        var second: Int? = null
        var start: Date? = null
        var status: String? = null
        var sport: String? = null
        var period: String? = null
        var featured: Boolean? = null
        var participants: List<SportParticipantResponse>? = null
        var currentScore: SportScoreResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field that is present but null throws unexpectedNull right away,
                // while a field that is absent is only caught after the loop.
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
										reader)
                }
                1 -> {
                    league = sportLeagueResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("league", "league", reader)
                }
                // Nullable fields take an explicit null as is, and stay null when the key is
                // absent.
                2 -> location = nullableSportLocationResponseAdapter.fromJson(reader)
                3 -> minute = nullableIntAdapter.fromJson(reader)
                4 -> second = nullableIntAdapter.fromJson(reader)
                5 -> {
                    start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
										"start", reader)
                }
                6 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
										"status", reader)
                }
                7 -> sport = nullableStringAdapter.fromJson(reader)
                8 -> period = nullableStringAdapter.fromJson(reader)
                9 -> featured = nullableBooleanAdapter.fromJson(reader)
                10 -> {
                    participants = listOfSportParticipantResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participants", "participants", reader)
                }
                11 -> currentScore = nullableSportScoreResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before the object is returned, so the reader is left
        // past this object.
        reader.endObject()
        // Absence checks happen here: JSON that omits "start" throws missingProperty even if every
        // other field is present. The optional fields simply keep null.
        return SportCheckoutEventResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            league = league ?: throw Util.missingProperty("league", "league", reader),
            location = location,
            minute = minute,
            second = second,
            start = start ?: throw Util.missingProperty("start", "start", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            sport = sport,
            period = period,
            featured = featured,
            participants = participants ?: throw Util.missingProperty("participants",
					"participants", reader),
            currentScore = currentScore
        )
    }

    /**
     * This adapter does not accept a null value itself; wrapping it with nullSafe() is the way to
     * write null.
     */
    override fun toJson(writer: JsonWriter, value_: SportCheckoutEventResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in a fixed order that mirrors the constructor, and the adapter
        // itself skips none of them, including those whose value is null.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("league")
        sportLeagueResponseAdapter.toJson(writer, value_.league)
        writer.name("location")
        nullableSportLocationResponseAdapter.toJson(writer, value_.location)
        writer.name("minute")
        nullableIntAdapter.toJson(writer, value_.minute)
        writer.name("second")
        nullableIntAdapter.toJson(writer, value_.second)
        writer.name("start")
        dateAdapter.toJson(writer, value_.start)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("sport")
        nullableStringAdapter.toJson(writer, value_.sport)
        writer.name("period")
        nullableStringAdapter.toJson(writer, value_.period)
        writer.name("featured")
        nullableBooleanAdapter.toJson(writer, value_.featured)
        writer.name("participants")
        listOfSportParticipantResponseAdapter.toJson(writer, value_.participants)
        writer.name("currentScore")
        nullableSportScoreResponseAdapter.toJson(writer, value_.currentScore)
        writer.endObject()
    }
}
