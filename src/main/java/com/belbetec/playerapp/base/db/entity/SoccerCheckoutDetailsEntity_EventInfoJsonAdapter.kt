/*
 * Converts SoccerCheckoutDetailsEntity.EventInfo to and from a JSON object with Moshi, handing
 * each field's value to an adapter that the Moshi instance supplies for that field's type.
 * Decoding matches each key against a fixed name table and keeps the value in a nullable local.
 * The object is built only after the closing brace, so keys may arrive in any order. Eight fields
 * (id, league, odds, start, status, inplayOddsAvailable, updateCount, participants) must be
 * present and non-null; the other seven may be absent or null. Encoding writes all fifteen keys in
 * the table's order.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class SoccerCheckoutDetailsEntity_EventInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SoccerCheckoutDetailsEntity.EventInfo>() {

  /**
   * selectName returns a name's position in this list, and the when branches in fromJson are keyed
   * by that position. Inserting or reordering a name therefore shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "league", "location",
      "odds", "minute", "second", "start", "status", "sport", "period", "inplayOddsAvailable",
      "updateCount", "featured", "participants", "currentScore")

  /**
   * Shared by the two non-null Int fields, id and updateCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val soccerLeagueEntityAdapter: JsonAdapter<SoccerLeagueEntity> =
      moshi.adapter(SoccerLeagueEntity::class.java, emptySet(), "league")

  private val nullableSoccerLocationEntityAdapter: JsonAdapter<SoccerLocationEntity?> =
      moshi.adapter(SoccerLocationEntity::class.java, emptySet(), "location")

  private val listOfSportOddResponseAdapter:
      JsonAdapter<List<SportOddResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SportOddResponse::class.java), emptySet(), "odds")

  /**
   * Shared by minute and second; asking for the boxed Integer type lets a JSON null decode to a
   * Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minute")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "start")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Shared by the two optional String fields, sport and period.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sport")

  /**
   * Non-null Boolean, so a JSON null for inplayOddsAvailable is rejected in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "inplayOddsAvailable")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "featured")

  private val listOfSportParticipantEntityAdapter:
      JsonAdapter<List<SportParticipantEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SportParticipantEntity::class.java),
      emptySet(), "participants")

  private val nullableSportScoreEntityAdapter: JsonAdapter<SportScoreEntity?> =
      moshi.adapter(SportScoreEntity::class.java, emptySet(), "currentScore")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("SoccerCheckoutDetailsEntity.EventInfo").append(')')
    }

  /**
   * Each local starts as null, meaning the key has not been seen yet. A repeated key overwrites
   * the earlier value, so {"id":3,"id":5} leaves id at 5.
   */
  override fun fromJson(reader: JsonReader): SoccerCheckoutDetailsEntity.EventInfo {
    var id: Int? = null
    var league: SoccerLeagueEntity? = null
    var location: SoccerLocationEntity? = null
    var odds: List<SportOddResponse>? = null
    var minute: Int? = null
    var second: Int? = null
    var start: Date? = null
    var status: String? = null
    var sport: String? = null
    var period: String? = null
    var inplayOddsAvailable: Boolean? = null
    var updateCount: Int? = null
    var featured: Boolean? = null
    var participants: List<SportParticipantEntity>? = null
    var currentScore: SportScoreEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any key outside options, and otherwise the key's index in that list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so that the reader stops at the next key
          // or at the end of the object.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails at once and names the field, before
          // any later keys are read.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          league = soccerLeagueEntityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("league", "league", reader)
        }
        2 -> {
          // An explicit null and a missing key both leave location null; the result cannot tell
          // them apart.
          location = nullableSoccerLocationEntityAdapter.fromJson(reader)
        }
        3 -> {
          // An empty array is accepted as an empty list; only null fails here, and a missing key
          // fails later in the constructor call.
          odds = listOfSportOddResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("odds", "odds", reader)
        }
        4 -> {
          minute = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          second = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
              reader)
        }
        7 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        8 -> {
          sport = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          period = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          inplayOddsAvailable = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("inplayOddsAvailable", "inplayOddsAvailable", reader)
        }
        11 -> {
          updateCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateCount",
              "updateCount", reader)
        }
        12 -> {
          featured = nullableBooleanAdapter.fromJson(reader)
        }
        13 -> {
          // Same rule as odds: [] is valid, null fails.
          participants = listOfSportParticipantEntityAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("participants", "participants", reader)
        }
        14 -> {
          // Optional nested score; null or absence leaves it null.
          currentScore = nullableSportScoreEntityAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, so missingProperty
    // fails with that field's name. For example, an object with every key except status fails at
    // the status argument. Optional fields pass through as null.
    return SoccerCheckoutDetailsEntity.EventInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        league = league ?: throw Util.missingProperty("league", "league", reader),
        location = location,
        odds = odds ?: throw Util.missingProperty("odds", "odds", reader),
        minute = minute,
        second = second,
        start = start ?: throw Util.missingProperty("start", "start", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        sport = sport,
        period = period,
        inplayOddsAvailable = inplayOddsAvailable ?: throw
            Util.missingProperty("inplayOddsAvailable", "inplayOddsAvailable", reader),
        updateCount = updateCount ?: throw Util.missingProperty("updateCount", "updateCount",
        reader),
        featured = featured,
        participants = participants ?: throw Util.missingProperty("participants", "participants",
        reader),
        currentScore = currentScore
    )
  }

  override fun toJson(writer: JsonWriter, `value`: SoccerCheckoutDetailsEntity.EventInfo?) {
    // This adapter refuses a null top-level value; writing null needs the nullSafe() wrapper named
    // in the message.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("league")
    soccerLeagueEntityAdapter.toJson(writer, value.league)
    writer.name("location")
    nullableSoccerLocationEntityAdapter.toJson(writer, value.location)
    writer.name("odds")
    listOfSportOddResponseAdapter.toJson(writer, value.odds)
    writer.name("minute")
    nullableIntAdapter.toJson(writer, value.minute)
    writer.name("second")
    nullableIntAdapter.toJson(writer, value.second)
    writer.name("start")
    dateAdapter.toJson(writer, value.start)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("sport")
    nullableStringAdapter.toJson(writer, value.sport)
    writer.name("period")
    nullableStringAdapter.toJson(writer, value.period)
    writer.name("inplayOddsAvailable")
    booleanAdapter.toJson(writer, value.inplayOddsAvailable)
    writer.name("updateCount")
    intAdapter.toJson(writer, value.updateCount)
    writer.name("featured")
    nullableBooleanAdapter.toJson(writer, value.featured)
    writer.name("participants")
    listOfSportParticipantEntityAdapter.toJson(writer, value.participants)
    writer.name("currentScore")
    nullableSportScoreEntityAdapter.toJson(writer, value.currentScore)
    writer.endObject()
  }
}
