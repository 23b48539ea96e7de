/*
 * Converts a checkout details JSON object to and from TirajMixCheckoutDetailsResponse, using Moshi
 * adapters obtained once in the constructor for each value type. fromJson reads each key by its
 * position in options into a local nullable variable. It builds the response only after the whole
 * object has been consumed, so the required-field checks run at the end. toJson writes the eight
 * keys in a fixed order and hands the bets list to the list adapter, which reads or writes each
 * element as a Bet.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

public class TirajMixCheckoutDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TirajMixCheckoutDetailsResponse>() {
  /**
   * The position of each name here is the number matched in fromJson's when branches, so
   * reordering this list without renumbering those branches would store values in the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betTransactionId",
      "winTransactionId", "created", "id", "prize", "status", "bets")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * Shared by betTransactionId and winTransactionId; the label passed to moshi.adapter only names
   * the field for lookup.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "betTransactionId")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

  private val tirajMixCheckoutStatusAdapter: JsonAdapter<TirajMixCheckoutStatus> =
      moshi.adapter(TirajMixCheckoutStatus::class.java, emptySet(), "status")

  private val listOfBetAdapter: JsonAdapter<List<TirajMixCheckoutDetailsResponse.Bet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TirajMixCheckoutDetailsResponse.Bet::class.java), emptySet(), "bets")

  /**
   * Capacity 53 is the exact length: 21 characters for the prefix, 31 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TirajMixCheckoutDetailsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TirajMixCheckoutDetailsResponse {
    var amount: BigDecimal? = null
    var betTransactionId: Long? = null
    var winTransactionId: Long? = null
    var created: Date? = null
    var id: Long? = null
    var prize: BigDecimal? = null
    var status: TirajMixCheckoutStatus? = null
    var bets: List<TirajMixCheckoutDetailsResponse.Bet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name or -1; a repeated key overwrites the
      // earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // Required fields reject an explicit JSON null here, while an absent key is only caught
        // when the object is built below.
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        // An explicit null and a missing key both leave this null, and both are accepted.
        1 -> betTransactionId = nullableLongAdapter.fromJson(reader)
        2 -> winTransactionId = nullableLongAdapter.fromJson(reader)
        3 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        4 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        5 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        6 -> status = tirajMixCheckoutStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        7 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects or arrays, so an unknown key
          // such as "extra":{"a":[1]} does not disturb parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with amount, created, id and status but no bets key reaches this
    // point with bets still null and fails with a missing property error naming bets.
    return TirajMixCheckoutDetailsResponse(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        betTransactionId = betTransactionId,
        winTransactionId = winTransactionId,
        created = created ?: throw Util.missingProperty("created", "created", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        prize = prize,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TirajMixCheckoutDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("betTransactionId")
    nullableLongAdapter.toJson(writer, value_.betTransactionId)
    writer.name("winTransactionId")
    nullableLongAdapter.toJson(writer, value_.winTransactionId)
    writer.name("created")
    dateAdapter.toJson(writer, value_.created)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("status")
    tirajMixCheckoutStatusAdapter.toJson(writer, value_.status)
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
