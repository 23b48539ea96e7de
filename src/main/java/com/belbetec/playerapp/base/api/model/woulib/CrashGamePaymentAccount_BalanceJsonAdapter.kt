/*
 * Maps a balance JSON object to CrashGamePaymentAccount.Balance and back. fromJson accepts the
 * keys in any order. It sends currency through the String adapter, and it sends points, cash and
 * totalPoints through one shared BigDecimal adapter. It builds the Balance only after the whole
 * object has been read. toJson always writes the keys in the order currency, points, cash,
 * totalPoints. Every field is required and must not be null.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class CrashGamePaymentAccount_BalanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrashGamePaymentAccount.Balance>() {
  /**
   * selectName returns 0 for currency, 1 for points, 2 for cash and 3 for totalPoints, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "points", "cash",
      "totalPoints")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * How the amounts convert depends on the adapter that the given Moshi instance returns for
   * BigDecimal.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "points")

  /**
   * The capacity of 53 is the label length: 21 prefix characters, 31 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CrashGamePaymentAccount.Balance").append(')')
  }

  override fun fromJson(reader: JsonReader): CrashGamePaymentAccount.Balance {
    reader.beginObject()
    var currency: String? = null
    var points: BigDecimal? = null
    var cash: BigDecimal? = null
    var totalPoints: BigDecimal? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        1 -> {
          points = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
              "points", reader)
        }
        2 -> {
          cash = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cash", "cash",
              reader)
        }
        3 -> {
          totalPoints = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalPoints", "totalPoints", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Given {"currency":"X","points":1}, for example, the loop ends with cash still null, so
    // building the Balance throws the missing-property error for cash.
    return CrashGamePaymentAccount.Balance(
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        cash = cash ?: throw Util.missingProperty("cash", "cash", reader),
        totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CrashGamePaymentAccount.Balance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("points")
    bigDecimalAdapter.toJson(writer, value_.points)
    writer.name("cash")
    bigDecimalAdapter.toJson(writer, value_.cash)
    writer.name("totalPoints")
    bigDecimalAdapter.toJson(writer, value_.totalPoints)
    writer.endObject()
  }
}
