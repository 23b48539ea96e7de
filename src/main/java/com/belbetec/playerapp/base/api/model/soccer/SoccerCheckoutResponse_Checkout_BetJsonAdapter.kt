/*
 * Converts the Bet entry of a soccer checkout response to and from JSON with Moshi. The
 * constructor asks Moshi for one delegate adapter per field type. fromJson matches each key
 * against the options table by index, hands the value to the matching delegate, and keeps the
 * results in local variables until the object ends, then builds the Bet. toJson passes every
 * field, null or not, to its delegate under a fixed key order.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerCheckoutResponse_Checkout_BetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoccerCheckoutResponse.Checkout.Bet>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason", "status", "odd",
      "updatedOdd", "uuid")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "reason")

  private val soccerCheckoutBetStatusAdapter: JsonAdapter<SoccerCheckoutBetStatus> =
      moshi.adapter(SoccerCheckoutBetStatus::class.java, emptySet(), "status")

  /**
   * This one adapter serves both odd and updatedOdd, since they share a type.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SoccerCheckoutResponse.Checkout.Bet").append(')') }

  override fun fromJson(reader: JsonReader): SoccerCheckoutResponse.Checkout.Bet {
    reader.beginObject()
    var reason: String? = null
    var status: SoccerCheckoutBetStatus? = null
    var odd: BigDecimal? = null
    var updatedOdd: BigDecimal? = null
    var uuid: String? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and the last branch discards it.
      when (reader.selectName(options)) {
        0 -> reason = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for status fails here, while a missing status key only fails after
        // the loop.
        1 -> status = soccerCheckoutBetStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // For odd and updatedOdd, a JSON null and an absent key both leave the variable null.
        2 -> odd = nullableBigDecimalAdapter.fromJson(reader)
        3 -> updatedOdd = nullableBigDecimalAdapter.fromJson(reader)
        4 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the next hasNext call would land on it instead of
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order, and a repeated key keeps its last value; for example
    // {"status":…,"extra":1} passes the loop but throws missingProperty for uuid here.
    return SoccerCheckoutResponse.Checkout.Bet(
        reason = reason,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        odd = odd,
        updatedOdd = updatedOdd,
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  /**
   * A null Bet throws instead of writing JSON null, so nullable use needs the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: SoccerCheckoutResponse.Checkout.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("status")
    soccerCheckoutBetStatusAdapter.toJson(writer, value_.status)
    writer.name("odd")
    nullableBigDecimalAdapter.toJson(writer, value_.odd)
    writer.name("updatedOdd")
    nullableBigDecimalAdapter.toJson(writer, value_.updatedOdd)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
