/*
 * Reads and writes a SlotsCheckoutRequest.Spin as a JSON object whose only known key is "bets".
 * The list itself is delegated to the List<Bet> adapter from the given Moshi. Reading works in the
 * same way as in the request adapter: keys are collected first and checked after the object
 * closes.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlotsCheckoutRequest_SpinJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotsCheckoutRequest.Spin>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bets")

  private val listOfBetAdapter: JsonAdapter<List<SlotsCheckoutRequest.Spin.Bet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SlotsCheckoutRequest.Spin.Bet::class.java), emptySet(), "bets")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SlotsCheckoutRequest.Spin").append(')') }

  override fun fromJson(reader: JsonReader): SlotsCheckoutRequest.Spin {
    var bets: List<SlotsCheckoutRequest.Spin.Bet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, name and value together, so extra fields do not break parsing,
      // and only "bets" is kept.
      when (reader.selectName(options)) {
        0 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array such as "bets": [] is accepted, because only a null or missing value is
    // rejected.
    return SlotsCheckoutRequest.Spin(
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SlotsCheckoutRequest.Spin?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The list is written in full even when empty, so the output always has a "bets" key.
    writer.beginObject()
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
