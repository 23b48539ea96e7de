/*
 * Converts SportEventResponse to and from JSON with Moshi, handing each property to a child
 * adapter that is looked up once when this adapter is constructed. fromJson matches each key
 * against the options table by index and keeps the values in nullable locals. It builds the object
 * only after endObject, so that missing required keys can be reported. toJson writes the same
 * sixteen keys in declaration order. The Int?, Boolean? and String? adapters are each shared by
 * two properties.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.Date

class SportEventResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SportEventResponse>() {

  /**
   * selectName returns a key's position in this list, so 0 is "id" and 15 is "scores". The when
   * branches in fromJson must follow the same order, so a new property needs both a name here and
   * a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "league",
      "location", "minute", "second", "odds", "start", "status", "featured",
      "updated", "period", "inplayOddsAvailable", "sport", "participants",
      "currentScore", "scores")

  /**
   * Int::class.java is the primitive int, used for the non-null id; the name argument in each
   * lookup only labels the adapter in error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val sportLeagueResponseAdapter: JsonAdapter<SportLeagueResponse> =
      moshi.adapter(SportLeagueResponse::class.java, emptySet(), "league")

  private val nullableSportLocationResponseAdapter: JsonAdapter<SportLocationResponse?> =
      moshi.adapter(SportLocationResponse::class.java, emptySet(), "location")

  /**
   * javaObjectType gives the boxed Integer, so JSON null can be read as null; this one adapter
   * serves both minute and second.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "minute")

  private val listOfSportOddResponseAdapter: JsonAdapter<List<SportOddResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          SportOddResponse::class.java), emptySet(), "odds")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
   * registered, or constructing this adapter throws.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
      emptySet(), "start")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "featured")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "updated")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "period")

  private val listOfSportParticipantResponseAdapter:
      JsonAdapter<List<SportParticipantResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          SportParticipantResponse::class.java), emptySet(), "participants")

  private val nullableSportScoreResponseAdapter: JsonAdapter<SportScoreResponse?> =
      moshi.adapter(SportScoreResponse::class.java, emptySet(), "currentScore")

  private val nullableListOfSportScoreResponseAdapter: JsonAdapter<List<SportScoreResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          SportScoreResponse::class.java), emptySet(), "scores")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("SportEventResponse").append(')')
  }

  @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
  override fun fromJson(reader: JsonReader): SportEventResponse {
    // Every local starts null, so after the loop null means the key never appeared or, for
    // optional keys, was JSON null. A repeated key overwrites the earlier value, so the last one
    // wins.
    var id: Int? = null
    var league: SportLeagueResponse? = null
    var location: SportLocationResponse? = null
    var minute: Int? = null
    var second: Int? = null
    var odds: List<SportOddResponse>? = null
    var start: Date? = null
    var status: String? = null
    var featured: Boolean? = null
    var updated: Date? = null
    var period: String? = null
    var inplayOddsAvailable: Boolean? = null
    var sport: String? = null
    var participants: List<SportParticipantResponse>? = null
    var currentScore: SportScoreResponse? = null
    var scores: List<SportScoreResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When the name matches, selectName consumes it and returns its index. On -1 the name is
      // left unread, which is why the unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> {
          // Required keys fail in two places: an explicit JSON null throws unexpectedNull here,
          // while an absent key is only caught by missingProperty when the object is built.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
          1 -> {
        league = sportLeagueResponseAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("league", "league", reader)
      }
        2 -> {
          // Optional properties end up null both for JSON null and for a missing key; the two
          // cases cannot be told apart afterwards.
          location = nullableSportLocationResponseAdapter.fromJson(reader)
        }
        3 -> {
          minute = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          second = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          odds = listOfSportOddResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("odds", "odds", reader)
        }
        6 -> {
          start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
              "start", reader)
        }
        7 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        8 -> {
          featured = nullableBooleanAdapter.fromJson(reader)
        }
        9 -> {
          updated = nullableDateAdapter.fromJson(reader)
        }
        10 -> {
          period = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          inplayOddsAvailable = nullableBooleanAdapter.fromJson(reader)
        }
        12 -> {
          sport = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          participants = listOfSportParticipantResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("participants", "participants", reader)
        }
        14 -> {
          currentScore = nullableSportScoreResponseAdapter.fromJson(reader)
        }
        15 -> {
          scores = nullableListOfSportScoreResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested content included; for example
          // "extra":{"a":[1,2]} is passed over in one call.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missingProperty checks, so the whole object has been consumed when
    // a missing required key is reported.
    reader.endObject()
    // For example, an object with id, league, odds, start and status but no participants is read
    // fully and then throws here for participants. All ten optional properties may be absent.
    return SportEventResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        league = league ?: throw Util.missingProperty("league", "league", reader),
        location = location,
        minute = minute,
        second = second,
        odds = odds ?: throw Util.missingProperty("odds", "odds", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        featured = featured,
        updated = updated,
        period = period,
        inplayOddsAvailable = inplayOddsAvailable,
        sport = sport,
        participants = participants ?: throw Util.missingProperty("participants",
            "participants", reader),
        currentScore = currentScore,
        scores = scores
    )
  }

  /**
   * Writes every key through the same child adapter used for reading. For null optional values, a
   * name and a null are handed to the writer. Whether they appear in the output follows the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SportEventResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("odds")
    listOfSportOddResponseAdapter.toJson(writer, value_.odds)
    writer.name("start")
    dateAdapter.toJson(writer, value_.start)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("featured")
    nullableBooleanAdapter.toJson(writer, value_.featured)
    writer.name("updated")
    nullableDateAdapter.toJson(writer, value_.updated)
    writer.name("period")
    nullableStringAdapter.toJson(writer, value_.period)
    writer.name("inplayOddsAvailable")
    nullableBooleanAdapter.toJson(writer, value_.inplayOddsAvailable)
    writer.name("sport")
    nullableStringAdapter.toJson(writer, value_.sport)
    writer.name("participants")
    listOfSportParticipantResponseAdapter.toJson(writer, value_.participants)
    writer.name("currentScore")
    nullableSportScoreResponseAdapter.toJson(writer, value_.currentScore)
    writer.name("scores")
    nullableListOfSportScoreResponseAdapter.toJson(writer, value_.scores)
    writer.endObject()
  }
}
