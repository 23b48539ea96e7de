/*
 * Moshi adapter for one SoccerCheckoutResponse.Checkout, holding its bets, event id, optional id,
 * status and reason. fromJson reads keys in any order into local nullables and skips unknown keys.
 * bets and eventId are required, so a null or absent value throws. id, status and reason accept
 * null or absence and stay null. Each bet in the bets array is decoded by the adapter Moshi
 * resolves for Checkout.Bet, and toJson writes all five keys in one fixed order.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Auto-generated adapter
 * */
class SoccerCheckoutResponse_CheckoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoccerCheckoutResponse.Checkout>() {
  /**
   * The index of each name here is what selectName returns and must match the when branches below:
   * 0 is bets and 4 is reason.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("bets", "eventId", "id", "status", "reason")

  private val listOfBetAdapter: JsonAdapter<List<SoccerCheckoutResponse.Checkout.Bet>> =
      moshi.adapter<List<SoccerCheckoutResponse.Checkout.Bet>>(Types.newParameterizedType(List::class.java,
      SoccerCheckoutResponse.Checkout.Bet::class.java), emptySet(), "bets")

  /**
   * The primitive long adapter never yields null, which fits the required eventId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "eventId")

  /**
   * The boxed Long type gives an adapter that returns null for a JSON null, so id can be absent or
   * null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableSoccerCheckoutStatusAdapter: JsonAdapter<SoccerCheckoutStatus?> =
      moshi.adapter<SoccerCheckoutStatus?>(SoccerCheckoutStatus::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "reason")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SoccerCheckoutResponse.Checkout").append(')')
    }

  public override fun fromJson(reader: JsonReader): SoccerCheckoutResponse.Checkout {
    var bets: List<SoccerCheckoutResponse.Checkout.Bet>? = null
    var eventId: Long? = null
    var id: Long? = null
    var status: SoccerCheckoutStatus? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // A JSON null for bets fails at once, while an empty array is accepted.
      0 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets",
          reader)
      1 -> eventId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId",
          reader)
      // These three branches take a JSON null as-is, so an explicit null and a missing key both
      // leave the field null.
      2 -> id = nullableLongAdapter.fromJson(reader)
      3 -> status = nullableSoccerCheckoutStatusAdapter.fromJson(reader)
      4 -> reason = nullableStringAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Only bets and eventId are checked; the nullable fields pass through unchanged.
    return SoccerCheckoutResponse.Checkout(
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
        eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
        id = id,
        status = status,
        reason = reason
    )
  }

  /**
   * A null Checkout is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: SoccerCheckoutResponse.Checkout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.name("eventId")
    longAdapter.toJson(writer, value_.eventId)
    // For the nullable fields the name is always written, but whether a null then appears as JSON
    // null or the name is dropped depends on the writer's serializeNulls setting.
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableSoccerCheckoutStatusAdapter.toJson(writer, value_.status)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
