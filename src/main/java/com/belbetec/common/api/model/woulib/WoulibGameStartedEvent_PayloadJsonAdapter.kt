/*
 * Converts the payload of a started game event to and from JSON under the keys id, m and bets. m
 * carries the multiplier and is the only optional field: a null or absent m gives a null
 * multiplier. id and bets must both be present and non-null. Adapters are taken once from the
 * Moshi instance given at construction.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class WoulibGameStartedEvent_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<WoulibGameStartedEvent.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "m", "bets")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
  /**
   * This adapter is typed nullable, so a JSON null comes back as null rather than raising an
   * error.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "multiplier")
  private val listOfBetAdapter: JsonAdapter<List<WoulibGameStartedEvent.Payload.Bet>> =
      moshi.adapter<List<WoulibGameStartedEvent.Payload.Bet>>(Types.newParameterizedType(List::class.java,
      WoulibGameStartedEvent.Payload.Bet::class.java), emptySet(), "bets")

  /**
   * The capacity 52 is 21 prefix characters, 30 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WoulibGameStartedEvent.Payload").append(')') }

  override fun fromJson(reader: JsonReader): WoulibGameStartedEvent.Payload {
    var id: String? = null
    var multiplier: BigDecimal? = null
    var bets: List<WoulibGameStartedEvent.Payload.Bet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Unlike id and bets, this branch has no null check, so a JSON null simply leaves
        // multiplier null.
        1 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
        2 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WoulibGameStartedEvent.Payload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        multiplier = multiplier,
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WoulibGameStartedEvent.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("m")
    // The key m is always written, and a null multiplier goes to the nullable adapter, which is
    // left to decide how the writer emits it.
    nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
