/*
 * Converts SoccerComboInsuranceRequest.Bet to and from JSON, mapping the property valueOfOdd to
 * the JSON key "v" in both directions. Reading follows the same scheme as the request adapter.
 * Keys may come in any order, unknown keys are skipped, and null or missing values throw.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerComboInsuranceRequest_BetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SoccerComboInsuranceRequest.Bet>() {

  /**
   * This order must match the when indices in fromJson; "v" at index 3 fills valueOfOdd.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("eventId", "oddId", "uuid", "v")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "eventId")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "oddId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "valueOfOdd")

  override fun fromJson(reader: JsonReader): SoccerComboInsuranceRequest.Bet {
      var eventId: Int? = null
      var oddId: Long? = null
      var uuid: String? = null
      var valueOfOdd: BigDecimal? = null

      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> eventId = intAdapter.fromJson(reader)?: throw Util.unexpectedNull("eventId", "eventId", reader)
            1 -> oddId = longAdapter.fromJson(reader)?: throw Util.unexpectedNull("oddId", "oddId", reader)
            2 -> uuid = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("uuid", "uuid", reader)
            // Both names are passed here, so an error can cite the property valueOfOdd as well as
            // the JSON key v.
            3 -> valueOfOdd = bigDecimalAdapter.fromJson(reader)?: throw Util.unexpectedNull("valueOfOdd", "v", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
      }
      reader.endObject()
      // Missing keys are checked in argument order. If both eventId and v are absent, the eventId
      // error is the one reported.
      return SoccerComboInsuranceRequest.Bet(eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader), oddId = oddId ?: throw Util.missingProperty("oddId", "oddId", reader), uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader), valueOfOdd = valueOfOdd ?: throw Util.missingProperty("valueOfOdd", "v", reader))
  }

  override fun toJson(writer: JsonWriter, value_: SoccerComboInsuranceRequest.Bet?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("eventId")
      intAdapter.toJson(writer, value_.eventId)
      writer.name("oddId")
      longAdapter.toJson(writer, value_.oddId)
      writer.name("uuid")
      stringAdapter.toJson(writer, value_.uuid)
      // The key "v" matches what fromJson reads, so a round trip keeps the odd value.
      writer.name("v")
      bigDecimalAdapter.toJson(writer, value_.valueOfOdd)
      writer.endObject()
  }

  /**
   * The capacity 53 is the exact length of the result: 21 for the prefix, 31 for the nested class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SoccerComboInsuranceRequest.Bet").append(')')
  }
}
