/*
 * Converts `EventInfo` values to and from JSON objects using Moshi, with one child adapter per
 * field type, each resolved once from the `Moshi` instance at construction. Several fields share
 * an adapter when their types match. `fromJson` reads fields in any order into nullable locals and
 * checks required ones only after `endObject`. `toJson` writes all fifteen keys in the same order
 * as `options`, passing nullable fields to their nullable adapters.
 */
package com.belbetec.playerapp.base.db.entity.booster

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.SoccerLeagueEntity
import com.belbetec.playerapp.base.db.entity.SoccerLocationEntity
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity
import com.belbetec.playerapp.base.db.entity.SportScoreEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutBetEntity.EventInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

public class SoccerBoosterCheckoutBetEntity_EventInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventInfo>() {
  /**
   * Each name's index, 0 to 14, selects the matching branch in `fromJson`; this list and those
   * branches must be kept in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "league", "location", "odds",
      "minute", "second", "start", "status", "sport", "period", "inplayOddsAvailable", "updateCount",
      "featured", "participants", "currentScore")

  /**
   * Shared by `id` and `updateCount`, both required; a JSON null for either fails rather than
   * being stored.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val soccerLeagueEntityAdapter: JsonAdapter<SoccerLeagueEntity> =
      moshi.adapter(SoccerLeagueEntity::class.java, emptySet(), "league")

  private val nullableSoccerLocationEntityAdapter: JsonAdapter<SoccerLocationEntity?> =
      moshi.adapter(SoccerLocationEntity::class.java, emptySet(), "location")

  private val listOfSportOddResponseAdapter: JsonAdapter<List<SportOddResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SportOddResponse::class.java),
      emptySet(), "odds")

  /**
   * `javaObjectType` asks for the boxed `Integer` adapter so that JSON null can be read; `minute`
   * and `second` both use it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minute")

  /**
   * How `start` is written in JSON depends entirely on the `Date` adapter that the given `Moshi`
   * instance supplies.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "start")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Shared by the optional `sport` and `period` fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sport")

  /**
   * `Boolean::class.java` is the primitive type, used for the required `inplayOddsAvailable`;
   * `featured` below uses the boxed type so it can hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "inplayOddsAvailable")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "featured")

  /**
   * `Types.newParameterizedType` keeps the element type so Moshi can resolve a list adapter whose
   * elements are `SportParticipantEntity`.
   */
  private val listOfSportParticipantEntityAdapter: JsonAdapter<List<SportParticipantEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SportParticipantEntity::class.java),
      emptySet(), "participants")

  private val nullableSportScoreEntityAdapter: JsonAdapter<SportScoreEntity?> =
      moshi.adapter(SportScoreEntity::class.java, emptySet(), "currentScore")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("SoccerBoosterCheckoutBetEntity.EventInfo").append(')')
      }

  override fun fromJson(reader: JsonReader): EventInfo {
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
    // A name not in `options` gets -1 from `selectName` and is skipped along with its value. A
    // repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required field throws `unexpectedNull` right here; an absent key
        // is reported later by `missingProperty`.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> league = soccerLeagueEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("league", "league", reader)
        // `location` is optional, so a JSON null is kept as null without an error.
        2 -> location = nullableSoccerLocationEntityAdapter.fromJson(reader)
        3 -> odds = listOfSportOddResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("odds", "odds", reader)
        4 -> minute = nullableIntAdapter.fromJson(reader)
        5 -> second = nullableIntAdapter.fromJson(reader)
        6 -> start = dateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("start", "start", reader)
        7 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        8 -> sport = nullableStringAdapter.fromJson(reader)
        9 -> period = nullableStringAdapter.fromJson(reader)
        10 -> inplayOddsAvailable = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("inplayOddsAvailable", "inplayOddsAvailable", reader)

        // Uses the same `intAdapter` as `id`, so the same non-null rule applies to `updateCount`.
        11 -> updateCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updateCount", "updateCount", reader)

        12 -> featured = nullableBooleanAdapter.fromJson(reader)
        13 -> participants = listOfSportParticipantEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("participants", "participants", reader)

        14 -> currentScore = nullableSportScoreEntityAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // There are eight required fields: `id`, `league`, `odds`, `start`, `status`,
    // `inplayOddsAvailable`, `updateCount` and `participants`. The other seven may stay null. For
    // example, an object holding every required key except `participants` is read fully and then
    // throws `missingProperty` for `participants`.
    return EventInfo(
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
        inplayOddsAvailable = inplayOddsAvailable ?:
            throw Util.missingProperty("inplayOddsAvailable", "inplayOddsAvailable", reader),
        updateCount = updateCount ?:
            throw Util.missingProperty("updateCount", "updateCount", reader),
        featured = featured,
        participants = participants ?:
            throw Util.missingProperty("participants", "participants", reader),
        currentScore = currentScore
    )
  }

  override fun toJson(writer: JsonWriter, value: EventInfo?) {
    // A null top-level value is rejected; wrap this adapter with `nullSafe()` to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order. Null optional fields go through their nullable adapters,
    // so whether the key appears with a null value depends on the writer's serialize-nulls
    // setting.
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
