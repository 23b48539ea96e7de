/*
 * Converts a checkout details response to and from a JSON object with nine named fields,
 * delegating each field's value to an adapter obtained from the Moshi instance at construction.
 * fromJson collects field values into nullable locals while scanning the object, then builds the
 * response once the object is closed. It fails with a Moshi error when a required field (amount,
 * created, id, status or bets) is absent or explicitly null. toJson writes the same nine names in
 * a fixed order. The nested bet list is handled by whatever adapter Moshi supplies for the Bet
 * type.
 */
package com.belbetec.playerapp.base.api.model.marriageplus

import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class MarriagePlusCheckoutDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarriagePlusCheckoutDetailsResponse>() {
  /**
   * selectName returns the position of the matched name in this list, so "amount" is 0 and "bets"
   * is 8. The when branches in fromJson depend on that order, and reordering the names without
   * them would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betTransactionId",
      "winTransactionId", "created", "currency", "id", "prize", "status", "bets")

  /**
   * Every adapter is looked up once, here at construction, and the string argument only labels the
   * lookup in error messages. If the Moshi instance cannot supply an adapter for BigDecimal, Date,
   * TirajMixCheckoutStatus or the bet list, constructing this class fails.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null comes back as null instead of failing.
   * The same instance serves both betTransactionId and winTransactionId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "betTransactionId")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "prize")

  private val tirajMixCheckoutStatusAdapter: JsonAdapter<TirajMixCheckoutStatus> =
      moshi.adapter(TirajMixCheckoutStatus::class.java, emptySet(), "status")

  private val listOfBetAdapter: JsonAdapter<List<MarriagePlusCheckoutDetailsResponse.Bet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MarriagePlusCheckoutDetailsResponse.Bet::class.java), emptySet(), "bets")

  /**
   * The capacity 57 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 35 for the type name and 1 for ")".
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("MarriagePlusCheckoutDetailsResponse").append(')') }

  /**
   * Each local stays null until its name is read, so after the loop null means the field was
   * absent or, for optional fields, present as null.
   */
  override fun fromJson(reader: JsonReader): MarriagePlusCheckoutDetailsResponse {
    var amount: BigDecimal? = null
    var betTransactionId: Long? = null
    var winTransactionId: Long? = null
    var created: Date? = null
    var currency: String? = null
    var id: Long? = null
    var prize: BigDecimal? = null
    var status: TirajMixCheckoutStatus? = null
    var bets: List<MarriagePlusCheckoutDetailsResponse.Bet>? = null

    reader.beginObject()
    // A repeated name is read again and overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required field fails at once. For example, {"amount":null} throws
        // here before the rest of the object is read.
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)

        // Optional fields accept either null or absence and are passed on as null.
        1 -> betTransactionId = nullableLongAdapter.fromJson(reader)

        2 -> winTransactionId = nullableLongAdapter.fromJson(reader)

        3 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)

        4 -> currency = nullableStringAdapter.fromJson(reader)

        5 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        6 -> prize = nullableBigDecimalAdapter.fromJson(reader)

        7 -> status = tirajMixCheckoutStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)

        8 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
            "bets", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next name, so
          // unknown fields are ignored instead of breaking the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is read. For example, an object
    // without "bets" parses every other field and then throws missingProperty for bets.
    return MarriagePlusCheckoutDetailsResponse(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        betTransactionId = betTransactionId,
        winTransactionId = winTransactionId,
        created = created ?: throw Util.missingProperty("created", "created", reader),
        currency = currency,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        prize = prize,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
    )
  }

  /**
   * Null input is rejected outright. A caller that needs to write null must use the nullSafe()
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are written every time in the options order. For the optional fields, whether
    // a null value appears in the output is decided by the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("betTransactionId")
    nullableLongAdapter.toJson(writer, value_.betTransactionId)
    writer.name("winTransactionId")
    nullableLongAdapter.toJson(writer, value_.winTransactionId)
    writer.name("created")
    dateAdapter.toJson(writer, value_.created)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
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
