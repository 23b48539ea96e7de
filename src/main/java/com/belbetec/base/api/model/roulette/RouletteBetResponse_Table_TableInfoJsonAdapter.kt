/*
 * Reads and writes a RouletteBetResponse.Table.TableInfo as a JSON object with a "winningNumber"
 * string and a "bets" array. Each array element is handled by the adapter Moshi supplies for Bet.
 * The reader loop fills local variables as keys arrive and skips unknown keys. The constructor
 * call at the end throws if either key was missing, and toJson writes both keys in a fixed order.
 */
package com.belbetec.base.api.model.roulette

import com.belbetec.base.api.model.roulette.RouletteBetResponse.Table.TableInfo
import com.belbetec.base.api.model.roulette.RouletteBetResponse.Table.TableInfo.Bet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RouletteBetResponse_Table_TableInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TableInfo>() {
  /**
   * Index 0 is "winningNumber" and index 1 is "bets", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("winningNumber", "bets")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "winningNumber")

  private val listOfBetAdapter: JsonAdapter<List<Bet>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Bet::class.java), emptySet(), "bets")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("RouletteBetResponse.Table.TableInfo").append(')')
      }

  override fun fromJson(reader: JsonReader): TableInfo {
    var winningNumber: String? = null
    var bets: List<Bet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The string adapter reads via nextString, which also accepts a JSON number and returns
        // its text, so both 17 and "17" give "17"; only a JSON null is rejected here.
        0 -> winningNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("winningNumber", "winningNumber", reader)
        1 -> bets = listOfBetAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bets", "bets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TableInfo(
        winningNumber = winningNumber ?:
            throw Util.missingProperty("winningNumber", "winningNumber", reader),
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TableInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("winningNumber")
    stringAdapter.toJson(writer, value_.winningNumber)
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
