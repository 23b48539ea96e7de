/*
 * Converts BingoTop25BetResponse objects to and from JSON objects with Moshi, passing each field
 * to a child adapter that is looked up once when the adapter is built. fromJson reads names in any
 * order, matches them by index against the options table and holds the values in local nullable
 * variables. It builds the response only after the object closes. player, amount, multiplier,
 * prize and details must be present and non-null, while currency and created may be absent or
 * null. toJson writes all seven names in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

public class BingoTop25BetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BingoTop25BetResponse>() {
  /**
   * The option indexes 0 to 6 follow this order and must match the branch numbers in fromJson;
   * reordering names here without changing the when would put each value into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("player", "amount", "multiplier",
      "prize", "currency", "created", "details")

  private val playerShortAdapter: JsonAdapter<BingoTop25BetResponse.PlayerShort> =
      moshi.adapter(BingoTop25BetResponse.PlayerShort::class.java, emptySet(), "player")

  /**
   * One BigDecimal adapter serves amount, multiplier and prize alike.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  private val detailsAdapter: JsonAdapter<BingoTop25BetResponse.Details> =
      moshi.adapter(BingoTop25BetResponse.Details::class.java, emptySet(), "details")

  override fun toString(): String = "GeneratedJsonAdapter(BingoTop25BetResponse)"

  override fun fromJson(reader: JsonReader): BingoTop25BetResponse {
    var player: BingoTop25BetResponse.PlayerShort? = null
    var amount: BigDecimal? = null
    var multiplier: BigDecimal? = null
    var prize: BigDecimal? = null
    var currency: String? = null
    var created: Date? = null
    var details: BingoTop25BetResponse.Details? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched option, or -1 for any name not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull, while a field
        // that never appears fails later with missingProperty.
        0 -> player =
            playerShortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "player",
                reader)

        1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)

        2 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiplier",
            "multiplier", reader)

        3 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize",
            reader)

        // currency and created end up null both when their name is absent and when the value is
        // JSON null.
        4 -> currency = nullableStringAdapter.fromJson(reader)
        5 -> created = nullableDateAdapter.fromJson(reader)
        6 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are checked in written order, so a body holding only "player" throws
    // missingProperty for "amount" first.
    return BingoTop25BetResponse(
        player = player ?: throw Util.missingProperty("player", "player", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader),
        prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
        currency = currency,
        created = created
    )
  }

  override fun toJson(writer: JsonWriter, value_: BingoTop25BetResponse?) {
    // Null is rejected for the whole object, so this adapter never writes a top-level JSON null
    // itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("player")
    playerShortAdapter.toJson(writer, value_.player)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("multiplier")
    bigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.name("prize")
    bigDecimalAdapter.toJson(writer, value_.prize)
    // Null currency or created values are handed to the writer as they are; whether the name then
    // appears depends on the writer's serializeNulls setting.
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("created")
    nullableDateAdapter.toJson(writer, value_.created)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
