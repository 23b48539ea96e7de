/*
 * Reads and writes a single Bet as a JSON object, using one delegate adapter per field type taken
 * from Moshi at construction. stringAdapter serves both id and currency, and
 * nullableBigDecimalAdapter serves multiplier, prize and autoCashOut. fromJson accepts keys in any
 * order, skips unknown ones, and throws when a non-null field is null or absent. toJson writes all
 * nine keys in declaration order, including the nullable ones.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class WoulibGameScheduledEvent_BetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WoulibGameScheduledEvent.Bet>() {
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("WoulibGameScheduledEvent.Bet").append(')')
      }

  /**
   * Positions match the when branches in fromJson, from id at 0 to externalId at 8; the multiplier
   * is keyed as m, so any reordering or renaming here must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user", "amount", "m",
      "prize", "autoCashOut", "currency", "status", "externalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val woulibUserAdapter: JsonAdapter<WoulibUser> =
      moshi.adapter<WoulibUser>(WoulibUser::class.java, emptySet(), "user")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

  /**
   * Unlike bigDecimalAdapter, its result is assigned without a null check, so a null read simply
   * leaves the field null.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "multiplier")

  private val woulibBetStatusAdapter: JsonAdapter<WoulibBetStatus> =
      moshi.adapter<WoulibBetStatus>(WoulibBetStatus::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "externalId")

  public override fun fromJson(reader: JsonReader): WoulibGameScheduledEvent.Bet {
    var id: String? = null
    var user: WoulibUser? = null
    var amount: BigDecimal? = null
    var multiplier: BigDecimal? = null
    var prize: BigDecimal? = null
    var autoCashOut: BigDecimal? = null
    var currency: String? = null
    var status: WoulibBetStatus? = null
    var externalId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id": null} throws unexpectedNull here, while an object with no id key
        // gets through the loop and throws missingProperty when the Bet is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> user = woulibUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)

        2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)

        // For optional fields, a null value and a missing key both leave the local null, and the
        // constructor accepts that.
        3 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)

        4 -> prize = nullableBigDecimalAdapter.fromJson(reader)

        5 -> autoCashOut = nullableBigDecimalAdapter.fromJson(reader)

        6 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)

        7 -> status = woulibBetStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)

        8 -> externalId = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes any nested object or array under the unknown key, so the loop
          // resumes at the next sibling key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required locals are checked only after endObject, so the whole object is consumed before a
    // missing field is reported.
    return WoulibGameScheduledEvent.Bet(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        multiplier = multiplier,
        prize = prize,
        autoCashOut = autoCashOut,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        externalId = externalId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WoulibGameScheduledEvent.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("user")
    woulibUserAdapter.toJson(writer, value_.user)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    // The multiplier is written under m, the same key fromJson reads, so a written Bet reads back
    // with its multiplier.
    writer.name("m")
    nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("autoCashOut")
    nullableBigDecimalAdapter.toJson(writer, value_.autoCashOut)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("status")
    woulibBetStatusAdapter.toJson(writer, value_.status)
    writer.name("externalId")
    nullableStringAdapter.toJson(writer, value_.externalId)
    writer.endObject()
  }
}
