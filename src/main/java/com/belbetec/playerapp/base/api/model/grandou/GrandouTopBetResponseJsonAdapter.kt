/*
 * Converts GrandouTopBetResponse to and from JSON with Moshi, handing each property to a child
 * adapter that is fetched once when this adapter is built. fromJson matches each object key
 * against a fixed options table and stores the value in a local variable. It builds the response
 * only after endObject, so key order does not matter and missing required keys are caught at the
 * end. toJson writes all eight names in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class GrandouTopBetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GrandouTopBetResponse>() {
  /**
   * The capacity 43 matches the text exactly: "GeneratedJsonAdapter(" (21 characters), the type
   * name (21) and ")" (1).
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GrandouTopBetResponse").append(')')
  }

  /**
   * selectName returns the position of a key in this list, so the when branches 0 to 7 must keep
   * this order; for example "currency" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkoutId", "player", "amount", "prize", "multiplier",
      "currency", "details", "created")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null can be read as a Kotlin
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "checkoutId")

  private val grandouPlayerAdapter: JsonAdapter<GrandouTopBetResponse.GrandouPlayer> =
      moshi.adapter(GrandouTopBetResponse.GrandouPlayer::class.java, emptySet(), "player")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  /**
   * This has the same BigDecimal type as bigDecimalAdapter but a nullable Kotlin type, so prize
   * and multiplier share it and may hold null.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  private val detailsAdapter: JsonAdapter<GrandouTopBetResponse.Details> =
      moshi.adapter(GrandouTopBetResponse.Details::class.java, emptySet(), "details")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")

  public override fun fromJson(reader: JsonReader): GrandouTopBetResponse {
    var checkoutId: Int? = null
    var player: GrandouTopBetResponse.GrandouPlayer? = null
    var amount: BigDecimal? = null
    var prize: BigDecimal? = null
    var multiplier: BigDecimal? = null
    var currency: String? = null
    var details: GrandouTopBetResponse.Details? = null
    var created: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When a key repeats, the later value overwrites the earlier one in every branch.
        0 -> checkoutId = nullableIntAdapter.fromJson(reader)
        // An explicit JSON null for a required key fails here at once, while a missing key fails
        // only after the loop.
        1 -> player = grandouPlayerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player",
            "player", reader)
        2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        3 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        4 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
        5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        6 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        7 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked in argument order, so if both player and amount are missing,
    // the error names player.
    return GrandouTopBetResponse(
        checkoutId = checkoutId,
        player = player ?: throw Util.missingProperty("player", "player", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        prize = prize,
        multiplier = multiplier,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GrandouTopBetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkoutId")
    nullableIntAdapter.toJson(writer, value_.checkoutId)
    writer.name("player")
    grandouPlayerAdapter.toJson(writer, value_.player)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("multiplier")
    nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.name("created")
    dateAdapter.toJson(writer, value_.created)
    writer.endObject()
  }
}
