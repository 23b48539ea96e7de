/*
 * Converts a Payload.Step to and from JSON, mapping multiplier to the key "m" and multiplierNext
 * to "nextM", while the other keys match their property names. closeTime, multiplier,
 * multiplierNext and number are required, and mineRisk and selectedCell may be absent or null.
 * fromJson matches each key by its index in options, decodes the value with a delegate that Moshi
 * supplied at construction, and builds the Step only after the object is closed, so absent keys
 * are found at the end.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

@Suppress("unused")
public class MinesSocialGameStartedEvent_Payload_StepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesSocialGameStartedEvent.Payload.Step>() {
  /**
   * The indices follow this order: 1 is "m" and 2 is "nextM", and fromJson decodes both with
   * bigDecimalAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("closeTime", "m", "nextM",
      "number", "mineRisk", "selectedCell")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "closeTime")

  /**
   * bigDecimalAdapter serves both required multipliers, and a separate nullable BigDecimal
   * delegate is kept for mineRisk, which may be null.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "multiplier")

  /**
   * In Kotlin, Int::class.java is the primitive int class, so Moshi supplies its int adapter for
   * number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "number")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "mineRisk")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "selectedCell")

  override fun toString(): String {
    // 62 presizes the builder to the label length: 21 characters for the prefix, 40 for the type
    // name and 1 for the closing parenthesis.
    return buildString(62) {
        append("GeneratedJsonAdapter(").append("MinesSocialGameStartedEvent.Payload.Step").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): MinesSocialGameStartedEvent.Payload.Step {
    reader.beginObject()
    var closeTime: Date? = null
    var multiplier: BigDecimal? = null
    var multiplierNext: BigDecimal? = null
    var number: Int? = null
    var mineRisk: BigDecimal? = null
    var selectedCell: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> closeTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeTime",
            "closeTime", reader)
        // The error passes both the property name "multiplier" and the JSON key "m", so the
        // message names the key as it appears in the input.
        1 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiplier",
            "m", reader)
        2 -> multiplierNext = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiplierNext",
            "nextM", reader)
        3 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        // There is no null check, so an explicit null and a missing key both leave mineRisk null,
        // and the same holds for selectedCell.
        4 -> mineRisk = nullableBigDecimalAdapter.fromJson(reader)
        5 -> selectedCell = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are reported in closeTime, multiplier, multiplierNext, number order,
    // each with its JSON key; for example, an object holding only closeTime and nextM fails on
    // multiplier with the key "m".
    return MinesSocialGameStartedEvent.Payload.Step(
        closeTime = closeTime ?: throw Util.missingProperty("closeTime", "closeTime", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "m", reader),
        multiplierNext = multiplierNext ?: throw Util.missingProperty("multiplierNext", "nextM",
            reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        mineRisk = mineRisk,
        selectedCell = selectedCell
    )
  }

  override fun toJson(writer: JsonWriter, value_: MinesSocialGameStartedEvent.Payload.Step?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, and the two nullable fields are still passed to their
    // delegate when null.
    writer.beginObject()
    writer.name("closeTime")
    dateAdapter.toJson(writer, value_.closeTime)
    writer.name("m")
    bigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.name("nextM")
    bigDecimalAdapter.toJson(writer, value_.multiplierNext)
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.name("mineRisk")
    nullableBigDecimalAdapter.toJson(writer, value_.mineRisk)
    writer.name("selectedCell")
    nullableStringAdapter.toJson(writer, value_.selectedCell)
    writer.endObject()
  }
}
