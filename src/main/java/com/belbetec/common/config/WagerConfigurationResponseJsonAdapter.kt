/*
 * Maps the wager configuration JSON to WagerConfigurationResponse and back. Five adapters cover
 * the field types: String for currency, nullable BigDecimal for the amounts and limits, boxed Int,
 * and nullable lists of BigDecimal and of Int. fromJson loops over the object's names, stores each
 * value in a local by its option index and builds the response once the object ends. toJson hands
 * each of the sixteen fields to its adapter in the same order as the options.
 */
package com.belbetec.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * The adapter that @JsonClass(generateAdapter = true) asks of WagerConfigurationResponse, in the
 * form of the other generated adapters. Only currency is required; every other field takes null
 * when it is missing or null.
 */
@Suppress("NullableBooleanElvis", "DEPRECATION", "DEPRECATION_ERROR", "USELESS_CAST")
class WagerConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WagerConfigurationResponse>() {
  /**
   * There are sixteen names, and each name's index is the branch that stores it in fromJson, so 0
   * is currency and 15 is maxBetPerCombinationAndReceipt. A new field needs an entry appended
   * here, plus a local, a branch, a constructor argument and a write in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "minBet", "maxBet",
      "defaultWager", "defaultWager2", "wagersAllowed", "payoutLimit", "maximumPrize", "presetWagers",
      "defaultPresetWager", "minComboBet", "maxComboBet", "comboPayoutLimit", "maxBetPerCombination",
      "maxBetPerCombinationAndUser", "maxBetPerCombinationAndReceipt")

  /**
   * Used only for currency, the one field whose null is rejected.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  /**
   * Shared by the nine BigDecimal fields; the name passed is only the first field that uses it.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "minBet")

  private val nullableListOfBigDecimalAdapter: JsonAdapter<List<BigDecimal>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BigDecimal::class.java), emptySet(),
      "wagersAllowed")

  /**
   * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null can come
   * back as null instead of failing as a primitive int would. It is shared by maximumPrize,
   * defaultPresetWager, minComboBet and maxComboBet.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "maximumPrize")

  /**
   * The element type is boxed Integer for the same reason as the single Int adapter, and it serves
   * only presetWagers.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "presetWagers")

  /**
   * The text names the adapter and its type, so it can be told apart in logs and error messages.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("WagerConfigurationResponse").append(')') }

  /**
   * Every field but currency may be absent, in which case its local stays null and passes straight
   * to the constructor. For example, an object holding only currency yields a response with
   * fifteen null fields.
   */
  override fun fromJson(reader: JsonReader): WagerConfigurationResponse {
    var currency: String? = null
    var minBet: BigDecimal? = null
    var maxBet: BigDecimal? = null
    var defaultWager: BigDecimal? = null
    var defaultWager2: BigDecimal? = null
    var wagersAllowed: List<BigDecimal>? = null
    var payoutLimit: BigDecimal? = null
    var maximumPrize: Int? = null
    var presetWagers: List<Int>? = null
    var defaultPresetWager: Int? = null
    var minComboBet: Int? = null
    var maxComboBet: Int? = null
    var comboPayoutLimit: BigDecimal? = null
    var maxBetPerCombination: BigDecimal? = null
    var maxBetPerCombinationAndUser: BigDecimal? = null
    var maxBetPerCombinationAndReceipt: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // currency fails at once on an explicit JSON null.
        0 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        // From here on, a value that comes back null is stored as null rather than rejected.
        1 -> minBet = nullableBigDecimalAdapter.fromJson(reader)
        2 -> maxBet = nullableBigDecimalAdapter.fromJson(reader)
        3 -> defaultWager = nullableBigDecimalAdapter.fromJson(reader)
        4 -> defaultWager2 = nullableBigDecimalAdapter.fromJson(reader)
        5 -> wagersAllowed = nullableListOfBigDecimalAdapter.fromJson(reader)
        6 -> payoutLimit = nullableBigDecimalAdapter.fromJson(reader)
        7 -> maximumPrize = nullableIntAdapter.fromJson(reader)
        8 -> presetWagers = nullableListOfIntAdapter.fromJson(reader)
        9 -> defaultPresetWager = nullableIntAdapter.fromJson(reader)
        10 -> minComboBet = nullableIntAdapter.fromJson(reader)
        11 -> maxComboBet = nullableIntAdapter.fromJson(reader)
        12 -> comboPayoutLimit = nullableBigDecimalAdapter.fromJson(reader)
        13 -> maxBetPerCombination = nullableBigDecimalAdapter.fromJson(reader)
        14 -> maxBetPerCombinationAndUser = nullableBigDecimalAdapter.fromJson(reader)
        15 -> maxBetPerCombinationAndReceipt = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown names and their values are skipped.
          reader.skipName()
          // Unknown names were not consumed by selectName, so skipName and skipValue drop the name
          // and its whole value, keeping the loop on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only currency is checked for presence; an object without it throws Moshi's missing-property
    // error.
    return WagerConfigurationResponse(
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        minBet = minBet,
        maxBet = maxBet,
        defaultWager = defaultWager,
        defaultWager2 = defaultWager2,
        wagersAllowed = wagersAllowed,
        payoutLimit = payoutLimit,
        maximumPrize = maximumPrize,
        presetWagers = presetWagers,
        defaultPresetWager = defaultPresetWager,
        minComboBet = minComboBet,
        maxComboBet = maxComboBet,
        comboPayoutLimit = comboPayoutLimit,
        maxBetPerCombination = maxBetPerCombination,
        maxBetPerCombinationAndUser = maxBetPerCombinationAndUser,
        maxBetPerCombinationAndReceipt = maxBetPerCombinationAndReceipt
    )
  }

  override fun toJson(writer: JsonWriter, value_: WagerConfigurationResponse?) {
    // Writing a null response is refused; a nullable field of this type needs the adapter wrapped
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in option order, each through the same adapter that reads it.
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("minBet")
    nullableBigDecimalAdapter.toJson(writer, value_.minBet)
    writer.name("maxBet")
    nullableBigDecimalAdapter.toJson(writer, value_.maxBet)
    writer.name("defaultWager")
    nullableBigDecimalAdapter.toJson(writer, value_.defaultWager)
    writer.name("defaultWager2")
    nullableBigDecimalAdapter.toJson(writer, value_.defaultWager2)
    writer.name("wagersAllowed")
    nullableListOfBigDecimalAdapter.toJson(writer, value_.wagersAllowed)
    writer.name("payoutLimit")
    nullableBigDecimalAdapter.toJson(writer, value_.payoutLimit)
    writer.name("maximumPrize")
    nullableIntAdapter.toJson(writer, value_.maximumPrize)
    writer.name("presetWagers")
    nullableListOfIntAdapter.toJson(writer, value_.presetWagers)
    writer.name("defaultPresetWager")
    nullableIntAdapter.toJson(writer, value_.defaultPresetWager)
    writer.name("minComboBet")
    nullableIntAdapter.toJson(writer, value_.minComboBet)
    writer.name("maxComboBet")
    nullableIntAdapter.toJson(writer, value_.maxComboBet)
    writer.name("comboPayoutLimit")
    nullableBigDecimalAdapter.toJson(writer, value_.comboPayoutLimit)
    writer.name("maxBetPerCombination")
    nullableBigDecimalAdapter.toJson(writer, value_.maxBetPerCombination)
    writer.name("maxBetPerCombinationAndUser")
    nullableBigDecimalAdapter.toJson(writer, value_.maxBetPerCombinationAndUser)
    writer.name("maxBetPerCombinationAndReceipt")
    nullableBigDecimalAdapter.toJson(writer, value_.maxBetPerCombinationAndReceipt)
    writer.endObject()
  }
}
