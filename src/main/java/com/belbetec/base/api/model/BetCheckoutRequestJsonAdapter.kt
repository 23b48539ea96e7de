/*
 * Converts BetCheckoutRequest to and from JSON objects with Moshi. Each field goes through an
 * adapter fetched once from the Moshi instance when this adapter is built. Reading gathers the
 * fields into local nullable variables, in whatever order they arrive, and then builds the
 * request. It fails if amount, game or uuid is absent or null. Writing emits the six names in a
 * fixed order.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.app.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BetCheckoutRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BetCheckoutRequest>() {
  /**
   * Each name's index here is the branch number selectName returns in fromJson, so reordering this
   * list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "game", "uuid",
      "firstNumber", "secondNumber", "thirdNumber")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java,
      emptySet(), "game")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * One adapter is shared by all three optional number fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstNumber")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BetCheckoutRequest").append(')') }

  override fun fromJson(reader: JsonReader): BetCheckoutRequest {
    var amount: BigDecimal? = null
    var game: GameType? = null
    var uuid: String? = null
    var firstNumber: String? = null
    var secondNumber: String? = null
    var thirdNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matched index in options, or -1 for an unlisted name; a name repeated
      // in the input overwrites the value read earlier.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once, which differs from the
        // missing-property error raised later when the name never appears.
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> game = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "game",
            reader)
        2 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        // Optional numbers accept JSON null and stay null when their name is absent.
        3 -> firstNumber = nullableStringAdapter.fromJson(reader)
        4 -> secondNumber = nullableStringAdapter.fromJson(reader)
        5 -> thirdNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here never appeared in the object, so the check raises a
    // missing-property error.
    return BetCheckoutRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        game = game ?: throw Util.missingProperty("game", "game", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: BetCheckoutRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("game")
    gameTypeAdapter.toJson(writer, value_.game)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("firstNumber")
    nullableStringAdapter.toJson(writer, value_.firstNumber)
    writer.name("secondNumber")
    nullableStringAdapter.toJson(writer, value_.secondNumber)
    writer.name("thirdNumber")
    nullableStringAdapter.toJson(writer, value_.thirdNumber)
    writer.endObject()
  }
}
