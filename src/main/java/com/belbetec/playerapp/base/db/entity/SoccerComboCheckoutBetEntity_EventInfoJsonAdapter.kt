/*
 * Converts the EventInfo nested type to and from JSON objects with Moshi. At construction it gets
 * one delegate adapter per property type from the given Moshi instance. fromJson matches each key
 * by its index in options, keeps the values in local variables, then builds EventInfo and throws
 * if a required value is null or missing. toJson writes all eleven keys in a fixed order through
 * the same delegates.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutBetEntity.EventInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class SoccerComboCheckoutBetEntity_EventInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventInfo>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this order; reordering keys means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "league", "location",
      "minute", "second", "start", "status", "sport", "period", "participants", "currentScore")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val soccerLeagueEntityAdapter: JsonAdapter<SoccerLeagueEntity> =
      moshi.adapter(SoccerLeagueEntity::class.java, emptySet(), "league")

  private val nullableSoccerLocationEntityAdapter: JsonAdapter<SoccerLocationEntity?> =
      moshi.adapter(SoccerLocationEntity::class.java, emptySet(), "location")

  /**
   * One boxed-Int adapter serves both minute and second, so a JSON null reads as null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minute")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "start")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Shared by sport and period, both of which accept null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sport")

  private val listOfSportParticipantEntityAdapter:
      JsonAdapter<List<SportParticipantEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SportParticipantEntity::class.java),
      emptySet(), "participants")

  private val nullableSportScoreEntityAdapter: JsonAdapter<SportScoreEntity?> =
      moshi.adapter(SportScoreEntity::class.java, emptySet(), "currentScore")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("SoccerComboCheckoutBetEntity.EventInfo").append(')') }

  /**
   * Required fields are id, league, start, status and participants. An explicit JSON null for one
   * of them throws unexpectedNull inside the loop, and an absent key throws missingProperty at
   * construction. For example, {"id":null} fails at branch 0, while {} reaches the constructor and
   * fails on id. If a key repeats, its last value wins because each branch overwrites the local
   * variable.
   */
  override fun fromJson(reader: JsonReader): EventInfo {
    reader.beginObject()
    var id: Int? = null
    var league: SoccerLeagueEntity? = null
    var location: SoccerLocationEntity? = null
    var minute: Int? = null
    var second: Int? = null
    var start: Date? = null
    var status: String? = null
    var sport: String? = null
    var period: String? = null
    var participants: List<SportParticipantEntity>? = null
    var currentScore: SportScoreEntity? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> league = soccerLeagueEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "league", "league", reader)
        2 -> location = nullableSoccerLocationEntityAdapter.fromJson(reader)
        3 -> minute = nullableIntAdapter.fromJson(reader)
        4 -> second = nullableIntAdapter.fromJson(reader)
        5 -> start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        6 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        7 -> sport = nullableStringAdapter.fromJson(reader)
        8 -> period = nullableStringAdapter.fromJson(reader)
        9 -> participants = listOfSportParticipantEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("participants", "participants", reader)
        10 -> currentScore = nullableSportScoreEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        league = league ?: throw Util.missingProperty("league", "league", reader),
        location = location,
        minute = minute,
        second = second,
        start = start ?: throw Util.missingProperty("start", "start", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        sport = sport,
        period = period,
        participants = participants ?: throw Util.missingProperty("participants", "participants",
            reader),
        currentScore = currentScore
    )
  }

  /**
   * A null top-level value is rejected here. Output key order is always the order below, whatever
   * order the input had.
   */
  override fun toJson(writer: JsonWriter, value_: EventInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("league")
    soccerLeagueEntityAdapter.toJson(writer, value_.league)
    writer.name("location")
    nullableSoccerLocationEntityAdapter.toJson(writer, value_.location)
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
    writer.name("participants")
    listOfSportParticipantEntityAdapter.toJson(writer, value_.participants)
    writer.name("currentScore")
    nullableSportScoreEntityAdapter.toJson(writer, value_.currentScore)
    writer.endObject()
  }
}
