package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * The adapter that @JsonClass(generateAdapter = true) asks of BalanceResponse, in the form of the
 * other generated adapters: currency may be null, every amount is required.
 */
@Suppress("NullableBooleanElvis", "DEPRECATION", "DEPRECATION_ERROR", "USELESS_CAST")
class BalanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "cash", "bonusPoints",
      "promotionalPoints", "regularPoints", "royaltyPoints", "total", "totalPoints")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "cash")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BalanceResponse").append(')') }

  override fun fromJson(reader: JsonReader): BalanceResponse {
    var currency: String? = null
    val amounts = arrayOfNulls<BigDecimal>(7)
    reader.beginObject()
    while (reader.hasNext()) {
      when (val index = reader.selectName(options)) {
        -1 -> {
          // Unknown names and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> currency = nullableStringAdapter.fromJson(reader)
        else -> amounts[index - 1] = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(NAMES[index - 1], NAMES[index - 1], reader)
      }
    }
    reader.endObject()
    fun amount(i: Int) = amounts[i] ?: throw Util.missingProperty(NAMES[i], NAMES[i], reader)
    return BalanceResponse(
        currency = currency,
        cash = amount(0),
        bonusPoints = amount(1),
        promotionalPoints = amount(2),
        regularPoints = amount(3),
        royaltyPoints = amount(4),
        total = amount(5),
        totalPoints = amount(6)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BalanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    val values = listOf(value_.cash, value_.bonusPoints, value_.promotionalPoints,
        value_.regularPoints, value_.royaltyPoints, value_.total, value_.totalPoints)
    NAMES.forEachIndexed { i, name ->
      writer.name(name)
      bigDecimalAdapter.toJson(writer, values[i])
    }
    writer.endObject()
  }

  private companion object {
    val NAMES = listOf("cash", "bonusPoints", "promotionalPoints", "regularPoints", "royaltyPoints",
        "total", "totalPoints")
  }
}
