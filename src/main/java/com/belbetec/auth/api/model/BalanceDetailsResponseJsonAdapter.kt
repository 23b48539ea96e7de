/*
 * Converts BalanceDetailsResponse to and from a JSON object holding three decimal amounts, all
 * handled by one BigDecimal adapter taken from the supplied Moshi. fromJson reads keys in any
 * order and skips unknown ones. It constructs the result only once every amount has been seen with
 * a non-null value. toJson writes the amounts back in declaration order.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

public class BalanceDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BalanceDetailsResponse>() {
  /**
   * Positions 0 to 2 map to the when branches in fromJson, so the order here must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "availableToPlay",
      "possibleToTransfer",
      "readyToWithdraw",
      )

  /**
   * Shared by all three amounts; how a decimal is read or written depends on what the supplied
   * Moshi has registered for BigDecimal.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "availableToPlay")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BalanceDetailsResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): BalanceDetailsResponse {
    var availableToPlay: BigDecimal? = null
    var possibleToTransfer: BigDecimal? = null
    var readyToWithdraw: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A literal null for an amount fails here immediately, and the error names both the
            // property and the JSON key.
            availableToPlay = bigDecimalAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("availableToPlay", "availableToPlay", reader)
        }
        1 -> {
            possibleToTransfer = bigDecimalAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("possibleToTransfer", "possibleToTransfer", reader)
        }
        2 -> {
            readyToWithdraw = bigDecimalAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("readyToWithdraw", "readyToWithdraw", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"availableToPlay":1,"possibleToTransfer":2} ends the loop with readyToWithdraw
    // still null, so construction throws here.
    return BalanceDetailsResponse(
        availableToPlay = availableToPlay ?: throw Util.missingProperty("availableToPlay",
            "availableToPlay", reader),
        possibleToTransfer = possibleToTransfer ?: throw Util.missingProperty("possibleToTransfer",
            "possibleToTransfer", reader),
        readyToWithdraw = readyToWithdraw ?: throw Util.missingProperty("readyToWithdraw",
            "readyToWithdraw", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BalanceDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableToPlay")
    bigDecimalAdapter.toJson(writer, value_.availableToPlay)
    writer.name("possibleToTransfer")
    bigDecimalAdapter.toJson(writer, value_.possibleToTransfer)
    writer.name("readyToWithdraw")
    bigDecimalAdapter.toJson(writer, value_.readyToWithdraw)
    writer.endObject()
  }
}
