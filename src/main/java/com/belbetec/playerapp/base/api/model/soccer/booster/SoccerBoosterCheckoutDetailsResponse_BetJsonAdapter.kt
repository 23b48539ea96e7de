/*
 * Reads and writes one bet of a soccer booster checkout between JSON and the Bet object,
 * delegating each field to an adapter obtained from Moshi at construction. fromJson maps keys to
 * indices through the options table and fills nullable locals. After the object closes it builds
 * the Bet, and only prize, refundTransactionUuid and updatedOdd may be absent or null. toJson
 * emits all eleven properties in the order of the options table.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.playerapp.base.api.model.soccer.SportCheckoutEventResponse
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutDetailsResponse.Bet
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutDetailsResponse.LotteryBooster
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutDetailsResponse.OddDetails
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class SoccerBoosterCheckoutDetailsResponse_BetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Bet>() {
  /**
   * selectName returns the position in this list, so amount is 0, odd is 4 and lotteryBooster is
   * 10, and the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "event", "created", "id",
      "odd", "oddDetails", "prize", "refundTransactionUuid", "status", "updatedOdd", "lotteryBooster")

  /**
   * Shared by the two required decimals, amount at index 0 and odd at index 4; an explicit null
   * for either throws unexpectedNull.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  /**
   * Nested event objects are read and written entirely by the adapter Moshi supplies for
   * SportCheckoutEventResponse.
   */
  private val sportCheckoutEventResponseAdapter: JsonAdapter<SportCheckoutEventResponse> =
      moshi.adapter(SportCheckoutEventResponse::class.java, emptySet(), "event")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val oddDetailsAdapter: JsonAdapter<OddDetails> =
      moshi.adapter(OddDetails::class.java, emptySet(), "oddDetails")

  /**
   * Shared by the optional decimals prize (index 6) and updatedOdd (index 9), so either may be
   * null or absent.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "refundTransactionUuid")

  private val soccerCheckoutBetStatusAdapter: JsonAdapter<SoccerCheckoutBetStatus> =
      moshi.adapter(SoccerCheckoutBetStatus::class.java, emptySet(), "status")

  /**
   * lotteryBooster is required even though it is a nested object, and a missing or null value
   * makes the whole bet fail to parse.
   */
  private val lotteryBoosterAdapter: JsonAdapter<LotteryBooster> =
      moshi.adapter(LotteryBooster::class.java, emptySet(), "lotteryBooster")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("SoccerBoosterCheckoutDetailsResponse.Bet")
      append(')')
    }

  /**
   * Example: {"amount":2,"odd":1.5,"prize":null,...} puts 2 into amount through branch 0 and 1.5
   * into odd through branch 4, while prize stays null and is accepted because branch 6 uses the
   * nullable adapter.
   */
  override fun fromJson(reader: JsonReader): Bet {
    reader.beginObject()
    var amount: BigDecimal? = null
    var event: SportCheckoutEventResponse? = null
    var created: Date? = null
    var id: Long? = null
    var odd: BigDecimal? = null
    var oddDetails: OddDetails? = null
    var prize: BigDecimal? = null
    var refundTransactionUuid: String? = null
    var status: SoccerCheckoutBetStatus? = null
    var updatedOdd: BigDecimal? = null
    // Locals stay null until their key is read, which is how the checks after the loop detect an
    // absent required field.
    var lotteryBooster: LotteryBooster? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> event = sportCheckoutEventResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
            "event", reader)
        2 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        3 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> odd = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odd", "odd",
            reader)
        5 -> oddDetails = oddDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oddDetails",
            "oddDetails", reader)
        6 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        7 -> refundTransactionUuid = nullableStringAdapter.fromJson(reader)
        8 -> status = soccerCheckoutBetStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "status", "status", reader)
        9 -> updatedOdd = nullableBigDecimalAdapter.fromJson(reader)
        // Both checks apply to lotteryBooster: an explicit null fails here, and an absent key
        // fails when the Bet is constructed.
        10 -> lotteryBooster = lotteryBoosterAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "lotteryBooster", "lotteryBooster", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is still pending after selectName returns -1, so it is skipped
          // before its value to keep the reader in step.
          reader.skipValue()
        }
      }
    }
    // Closing the object before building the Bet means a missing required key is reported only
    // after all keys of the object have been read.
    reader.endObject()
    // Required fields are checked in argument order, so with both amount and odd absent the error
    // names amount.
    return Bet(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        event = event ?: throw Util.missingProperty("event", "event", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        odd = odd ?: throw Util.missingProperty("odd", "odd", reader),
        oddDetails = oddDetails ?: throw Util.missingProperty("oddDetails", "oddDetails", reader),
        prize = prize,
        refundTransactionUuid = refundTransactionUuid,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        updatedOdd = updatedOdd,
        lotteryBooster = lotteryBooster ?: throw Util.missingProperty("lotteryBooster",
            "lotteryBooster", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Bet?) {
    // A null Bet is rejected rather than written as JSON null; a list containing a null bet would
    // fail here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the optional prize, refundTransactionUuid and updatedOdd through the nullable
    // adapters, so a null value is passed on to those adapters instead of raising an error.
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("event")
    sportCheckoutEventResponseAdapter.toJson(writer, value.event)
    writer.name("created")
    dateAdapter.toJson(writer, value.created)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("odd")
    bigDecimalAdapter.toJson(writer, value.odd)
    writer.name("oddDetails")
    oddDetailsAdapter.toJson(writer, value.oddDetails)
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value.prize)
    writer.name("refundTransactionUuid")
    nullableStringAdapter.toJson(writer, value.refundTransactionUuid)
    writer.name("status")
    soccerCheckoutBetStatusAdapter.toJson(writer, value.status)
    writer.name("updatedOdd")
    nullableBigDecimalAdapter.toJson(writer, value.updatedOdd)
    writer.name("lotteryBooster")
    lotteryBoosterAdapter.toJson(writer, value.lotteryBooster)
    writer.endObject()
  }
}
