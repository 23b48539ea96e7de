/*
 * Reads and writes TirajMixCheckoutRequest.Bet with one delegate adapter per field: a
 * parameterized list adapter for solo bets, plus the adapters that Moshi supplies for BigDecimal,
 * TirajMixGame and String. fromJson accepts the four names in any order and skips unknown ones. It
 * throws on an explicit null or a missing field, so all four fields are required. toJson writes
 * soloBets, amount, game, uuid in that order.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.belbetec.common.api.model.TirajMixGame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class TirajMixCheckoutRequest_BetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TirajMixCheckoutRequest.Bet>() {
  /**
   * Indices 0–3 map to soloBets, amount, game and uuid in the when below, so reordering this list
   * without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("soloBets", "amount", "game",
      "uuid")

  private val listOfSoloBetAdapter: JsonAdapter<List<TirajMixCheckoutRequest.SoloBet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TirajMixCheckoutRequest.SoloBet::class.java), emptySet(), "soloBets")

  /**
   * How amount looks in JSON depends on whichever BigDecimal adapter the given Moshi instance
   * provides.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val tirajMixGameAdapter: JsonAdapter<TirajMixGame> = moshi.adapter(TirajMixGame::class.java,
      emptySet(), "game")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * A capacity of 49 is the exact length of "GeneratedJsonAdapter(TirajMixCheckoutRequest.Bet)":
   * 21 + 27 + 1.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TirajMixCheckoutRequest.Bet").append(')')
      }

  override fun fromJson(reader: JsonReader): TirajMixCheckoutRequest.Bet {
    var soloBets: List<TirajMixCheckoutRequest.SoloBet>? = null
    var amount: BigDecimal? = null
    var game: TirajMixGame? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty soloBets array is accepted; only a JSON null is rejected here.
        0 -> soloBets = listOfSoloBetAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("soloBets", "soloBets", reader)
        1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        2 -> game = tirajMixGameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "game",
            reader)
        3 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When several fields are absent, only the first one in this order, starting with soloBets, is
    // named in the exception.
    return TirajMixCheckoutRequest.Bet(
        soloBets = soloBets ?: throw Util.missingProperty("soloBets", "soloBets", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        game = game ?: throw Util.missingProperty("game", "game", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TirajMixCheckoutRequest.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The nested soloBets list is written through listOfSoloBetAdapter, which resolves its own
    // adapter for each SoloBet element.
    writer.beginObject()
    writer.name("soloBets")
    listOfSoloBetAdapter.toJson(writer, value_.soloBets)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("game")
    tirajMixGameAdapter.toJson(writer, value_.game)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
