/*
 * Converts the step-closed payload between JSON and its Kotlin type, using one Moshi adapter per
 * value type. Reading walks the object key by key and keeps each value in a nullable local. The
 * payload is constructed only after endObject, so keys may come in any order and unknown keys are
 * skipped. The keys number, cell, m, nextM and mine are required: an explicit null or a missing
 * key throws. mineRisk and nextStepCloseTime stay null when their value is null or their key is
 * absent. Writing emits the keys in one fixed order.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.event.MinesSocialStepClosedEvent.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

internal class MinesSocialStepClosedEvent_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Payload>() {
  /**
   * The position in this list is what selectName returns, so this order must match the when
   * branches; for example, m maps to 2 and nextM maps to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "cell", "m", "nextM",
      "mine", "mineRisk", "nextStepCloseTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cell")

  /**
   * This single BigDecimal adapter serves both m and nextM.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "multiplier")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "mine")

  /**
   * This adapter has the same BigDecimal type as the one above but is declared nullable, so a JSON
   * null here is stored rather than rejected.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "mineRisk")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "nextStepCloseTime")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("MinesSocialStepClosedEvent.Payload").append(')') }

  override fun fromJson(reader: JsonReader): Payload {
    var number: Int? = null
    var cell: String? = null
    var multiplier: BigDecimal? = null
    var multiplierNext: BigDecimal? = null
    var mine: Boolean? = null
    var mineRisk: BigDecimal? = null
    var nextStepCloseTime: Date? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            number = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("number", "number", reader)
        }
        1 -> {
            cell = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("cell", "cell", reader)
        }
        // Error messages carry both the Kotlin property name and the JSON key; for example, a null
        // nextM is reported as multiplierNext with the key nextM.
        2 -> {
            multiplier = bigDecimalAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("multiplier", "m", reader)
        }
        3 -> {
            multiplierNext = bigDecimalAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("multiplierNext", "nextM", reader)
        }
        4 -> {
            mine = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("mine", "mine", reader)
        }
        // There is no null check here: an explicit null leaves mineRisk null, which is the same
        // result as when the key is absent.
        5 -> mineRisk = nullableBigDecimalAdapter.fromJson(reader)
        6 -> nextStepCloseTime = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here means its key never appeared; for example, a payload
    // without mine fails through missingProperty for mine.
    return Payload(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        cell = cell ?: throw Util.missingProperty("cell", "cell", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "m", reader),
        multiplierNext = multiplierNext ?: throw Util.missingProperty("multiplierNext", "nextM",
            reader),
        mine = mine ?: throw Util.missingProperty("mine", "mine", reader),
        mineRisk = mineRisk,
        nextStepCloseTime = nextStepCloseTime
    )
  }

  /**
   * The output key order is fixed here and does not depend on the order in which fromJson received
   * the keys.
   */
  override fun toJson(writer: JsonWriter, value_: Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.name("cell")
    stringAdapter.toJson(writer, value_.cell)
    writer.name("m")
    bigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.name("nextM")
    bigDecimalAdapter.toJson(writer, value_.multiplierNext)
    writer.name("mine")
    booleanAdapter.toJson(writer, value_.mine)
    writer.name("mineRisk")
    nullableBigDecimalAdapter.toJson(writer, value_.mineRisk)
    writer.name("nextStepCloseTime")
    nullableDateAdapter.toJson(writer, value_.nextStepCloseTime)
    writer.endObject()
  }
}
