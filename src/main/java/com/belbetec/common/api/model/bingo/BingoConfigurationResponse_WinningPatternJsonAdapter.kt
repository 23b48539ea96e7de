/*
 * Converts BingoConfigurationResponse.WinningPattern to and from a JSON object holding a pattern
 * and a multiplier, using the adapters Moshi supplies for BingoWinningCombinationType and
 * BigDecimal. Both properties are required and neither has a default, so no mask or reflection is
 * involved and the primary constructor is called directly once the object has been read.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BingoConfigurationResponse_WinningPatternJsonAdapter(moshi: Moshi) :
    JsonAdapter<BingoConfigurationResponse.WinningPattern>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pattern", "multiplier")

  private val bingoWinningCombinationTypeAdapter:
      JsonAdapter<BingoWinningCombinationType> =
      moshi.adapter<BingoWinningCombinationType>(BingoWinningCombinationType::class.java, emptySet(),
      "pattern")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "multiplier")

  /**
   * The capacity of 63 is 21 prefix characters, 41 for the qualified name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("BingoConfigurationResponse.WinningPattern")
      append(')')
  }

  override fun fromJson(reader: JsonReader): BingoConfigurationResponse.WinningPattern {
    var pattern: BingoWinningCombinationType? = null
    var multiplier: BigDecimal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws here, whereas an absent key is only detected after
        // endObject by missingProperty.
        0 -> pattern = bingoWinningCombinationTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pattern", "pattern", reader)
        1 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("multiplier", "multiplier", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are discarded, so extra fields do not cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BingoConfigurationResponse.WinningPattern(
        pattern = pattern ?: throw Util.missingProperty("pattern", "pattern", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader)
    )
  }

  /**
   * Always writes pattern before multiplier; a null value throws, because accepting nulls requires
   * wrapping the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BingoConfigurationResponse.WinningPattern?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("pattern")
    bingoWinningCombinationTypeAdapter.toJson(writer, value_.pattern)
    writer.name("multiplier")
    bigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.endObject()
  }
}
