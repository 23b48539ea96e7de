/*
 * Converts a Checkout to and from JSON with Moshi. The bets list goes to the Bet adapter that
 * Moshi resolves for List<Bet>, so parsing one Checkout also parses every nested bet. fromJson
 * collects four nullable locals in any key order and builds the Checkout after endObject. accepted
 * and bets are required and non-null, while id and reason may be absent or null. toJson writes the
 * four keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.tirajplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for MarriagePlusCheckoutResponse.Checkout.
 */
class MarriagePlusCheckoutResponse_CheckoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarriagePlusCheckoutResponse.Checkout>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accepted", "id", "bets",
      "reason")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "accepted")

  /**
   * javaObjectType requests the boxed java.lang.Long, so a JSON null id can map to Kotlin null
   * instead of a primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val listOfBetAdapter: JsonAdapter<List<MarriagePlusCheckoutResponse.Bet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MarriagePlusCheckoutResponse.Bet::class.java), emptySet(), "bets")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  override fun toString(): String = "GeneratedJsonAdapter(MarriagePlusCheckoutResponse.Checkout)"

  override fun fromJson(reader: JsonReader): MarriagePlusCheckoutResponse.Checkout {
    var accepted: Boolean? = null
    var id: Long? = null
    var bets: List<MarriagePlusCheckoutResponse.Bet>? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          accepted = this.booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("accepted", "accepted", reader)
        }
        1 -> {
          id = this.nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          // An empty array gives an empty list and passes; only null or a missing key fails.
          bets = this.listOfBetAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bets", "bets", reader)
        }
        3 -> {
          reason = this.nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"accepted":false,"bets":[]} gives accepted=false, id=null, an empty bets list and
    // reason=null.
    return MarriagePlusCheckoutResponse.Checkout(
        accepted = accepted ?: throw Util.missingProperty("accepted", "accepted",
            reader),
        id = id,
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
        reason = reason
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutResponse.Checkout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accepted")
    this.booleanAdapter.toJson(writer, value_.accepted)
    writer.name("id")
    this.nullableLongAdapter.toJson(writer, value_.id)
    writer.name("bets")
    this.listOfBetAdapter.toJson(writer, value_.bets)
    writer.name("reason")
    this.nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
