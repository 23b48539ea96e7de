/*
 * Converts a soccer booster checkout details response between JSON and its Kotlin object with
 * Moshi, one delegate adapter per field type taken from the Moshi instance at construction.
 * fromJson matches each key against the options table by index and keeps values in local nullable
 * variables. It then builds the response after the object closes, so required fields are checked
 * only once every key is read. toJson writes the ten properties in a fixed order, handing the
 * optional ones to their nullable adapters even when they are null.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutDetailsResponse.Bet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class SoccerBoosterCheckoutDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoccerBoosterCheckoutDetailsResponse>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so "amount" is 1
   * and "winTransactionUuid" is 9; reordering this list without renumbering the when branches
   * would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acceptOddsChanges", "amount",
      "betTransactionId", "bets", "created", "id", "prize", "status", "betTransactionUuid",
      "winTransactionUuid")

  /**
   * javaObjectType asks for the boxed Boolean so that a JSON null can be read into the optional
   * acceptOddsChanges.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "acceptOddsChanges")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  /**
   * Boxed Long here for the optional betTransactionId, while longAdapter below uses the primitive
   * class for the required id.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "betTransactionId")

  /**
   * Builds the List<Bet> type so that Moshi reads each element with whatever adapter it supplies
   * for Bet.
   */
  private val listOfBetAdapter: JsonAdapter<List<Bet>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Bet::class.java), emptySet(), "bets")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

  private val soccerCheckoutStatusAdapter: JsonAdapter<SoccerCheckoutStatus> =
      moshi.adapter(SoccerCheckoutStatus::class.java, emptySet(), "status")

  /**
   * Shared by both optional uuid keys, betTransactionUuid at index 8 and winTransactionUuid at
   * index 9.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "betTransactionUuid")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("SoccerBoosterCheckoutDetailsResponse").append(')')
    }

  /**
   * Example: for {"amount":1,"extra":2,...} the key "amount" selects branch 1, and "extra" selects
   * -1 and is dropped. If "id" never appears, the loop ends normally and the missingProperty throw
   * fires when the object is built.
   */
  override fun fromJson(reader: JsonReader): SoccerBoosterCheckoutDetailsResponse {
    reader.beginObject()
    // Every local starts null so that, after the loop, an absent key can be told apart from a read
    // one; a repeated key simply overwrites the earlier value.
    var acceptOddsChanges: Boolean? = null
    var amount: BigDecimal? = null
    var betTransactionId: Long? = null
    var bets: List<Bet>? = null
    var created: Date? = null
    var id: Long? = null
    var prize: BigDecimal? = null
    var status: SoccerCheckoutStatus? = null
    var betTransactionUuid: String? = null
    var winTransactionUuid: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> acceptOddsChanges = nullableBooleanAdapter.fromJson(reader)
        // A key that is present with an explicit null fails at once through unexpectedNull, unlike
        // an absent key, which fails later through missingProperty.
        1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        2 -> betTransactionId = nullableLongAdapter.fromJson(reader)
        3 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets",
            reader)
        4 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        5 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Optional fields take null as is, and stay null when the key is absent.
        6 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        7 -> status = soccerCheckoutStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "status", "status", reader)
        8 -> betTransactionUuid = nullableStringAdapter.fromJson(reader)
        9 -> winTransactionUuid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 selectName has not consumed the name, so skipName must come first and skipValue
          // then discards the whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    // Closing the object first leaves the reader after it, and the required-field checks below run
    // only once the whole object has been read.
    reader.endObject()
    // Each required field uses an elvis throw, so the first absent one in this argument order is
    // the one reported.
    return SoccerBoosterCheckoutDetailsResponse(
        acceptOddsChanges = acceptOddsChanges,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        betTransactionId = betTransactionId,
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        prize = prize,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        betTransactionUuid = betTransactionUuid,
        winTransactionUuid = winTransactionUuid
    )
  }

  override fun toJson(writer: JsonWriter, value: SoccerBoosterCheckoutDetailsResponse?) {
    // This adapter does not accept a null response; the exception message points callers to
    // nullSafe() for nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, each name followed at once by its
    // value.
    writer.beginObject()
    writer.name("acceptOddsChanges")
    nullableBooleanAdapter.toJson(writer, value.acceptOddsChanges)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("betTransactionId")
    nullableLongAdapter.toJson(writer, value.betTransactionId)
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value.bets)
    writer.name("created")
    dateAdapter.toJson(writer, value.created)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value.prize)
    writer.name("status")
    soccerCheckoutStatusAdapter.toJson(writer, value.status)
    writer.name("betTransactionUuid")
    nullableStringAdapter.toJson(writer, value.betTransactionUuid)
    writer.name("winTransactionUuid")
    nullableStringAdapter.toJson(writer, value.winTransactionUuid)
    writer.endObject()
  }
}
