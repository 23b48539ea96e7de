/*
 * Reads and writes one SoccerComboCheckoutDetailsResponse.Bet as a JSON object through Moshi; Bet
 * is the element type of the bets list in the outer response. Per-type delegates are taken from
 * Moshi in the constructor, and reading uses an index-based name table. Required fields are
 * checked for explicit null while reading and for absence after the object closes, and writing
 * follows one fixed order. The market property travels under the JSON name "m" in both directions.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.config.Market
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerComboCheckoutDetailsResponse_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerComboCheckoutDetailsResponse.Bet>() {
  /**
   * Index order drives the when in fromJson. Renaming "m" means changing this table, the second
   * argument of both market Util calls and the writer.name call in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "event", "m", "odd",
      "updatedOdd", "oddDetails", "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val sportCheckoutEventResponseAdapter: JsonAdapter<SportCheckoutEventResponse> =
      moshi.adapter(SportCheckoutEventResponse::class.java, emptySet(), "event")

  /**
   * "market" labels the lookup with the property name, even though the JSON key is "m".
   */
  private val marketAdapter: JsonAdapter<Market> = moshi.adapter(Market::class.java, emptySet(),
      "market")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "odd")

  /**
   * updatedOdd is the only optional field; an absent or null value leaves it null.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "updatedOdd")

  /**
   * oddDetails is required and uses whatever adapter Moshi returns for the nested OddDetails type.
   */
  private val oddDetailsAdapter: JsonAdapter<SoccerComboCheckoutDetailsResponse.OddDetails> =
      moshi.adapter(SoccerComboCheckoutDetailsResponse.OddDetails::class.java, emptySet(),
      "oddDetails")

  private val soccerCheckoutBetStatusAdapter: JsonAdapter<SoccerCheckoutBetStatus> =
      moshi.adapter(SoccerCheckoutBetStatus::class.java, emptySet(), "status")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("SoccerComboCheckoutDetailsResponse.Bet")
          .append(')')
    }

  override fun fromJson(reader: JsonReader): SoccerComboCheckoutDetailsResponse.Bet {
    var id: Long? = null
    var event: SportCheckoutEventResponse? = null
    var market: Market? = null
    var odd: BigDecimal? = null
    var updatedOdd: BigDecimal? = null
    var oddDetails: SoccerComboCheckoutDetailsResponse.OddDetails? = null
    var status: SoccerCheckoutBetStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          event = sportCheckoutEventResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
              "event", reader)
        }
        2 -> {
          // The first argument is the Kotlin property and the second the JSON key, so errors
          // report both "market" and "m".
          market = marketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("market", "m",
              reader)
        }
        3 -> {
          odd = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odd", "odd",
              reader)
        }
        4 -> updatedOdd = nullableBigDecimalAdapter.fromJson(reader)
        5 -> {
          oddDetails = oddDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oddDetails",
              "oddDetails", reader)
        }
        6 -> {
          status = soccerCheckoutBetStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips unknown fields, nested content included, so new server fields do not fail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order after the object is closed. For {"id":5} the id check passes
    // and event throws first.
    return SoccerComboCheckoutDetailsResponse.Bet(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        event = event ?: throw Util.missingProperty("event", "event", reader),
        market = market ?: throw Util.missingProperty("market", "m", reader),
        odd = odd ?: throw Util.missingProperty("odd", "odd", reader),
        updatedOdd = updatedOdd,
        oddDetails = oddDetails ?: throw Util.missingProperty("oddDetails", "oddDetails", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SoccerComboCheckoutDetailsResponse.Bet?) {
    // Rejects null; nullable writes need a nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("event")
    sportCheckoutEventResponseAdapter.toJson(writer, value_.event)
    // Writes under the short key so the output reads back through the options table above.
    writer.name("m")
    marketAdapter.toJson(writer, value_.market)
    writer.name("odd")
    bigDecimalAdapter.toJson(writer, value_.odd)
    writer.name("updatedOdd")
    nullableBigDecimalAdapter.toJson(writer, value_.updatedOdd)
    writer.name("oddDetails")
    oddDetailsAdapter.toJson(writer, value_.oddDetails)
    writer.name("status")
    soccerCheckoutBetStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
