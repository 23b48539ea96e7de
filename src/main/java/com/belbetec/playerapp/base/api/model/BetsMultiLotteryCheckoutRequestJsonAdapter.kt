/*
 * Reads and writes BetsMultiLotteryCheckoutRequest as a JSON object with a single checkouts array.
 * Each element goes through whatever adapter Moshi resolves for BetsCheckoutRequest lists, so
 * checks on each element's fields happen inside that nested adapter.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BetsMultiLotteryCheckoutRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BetsMultiLotteryCheckoutRequest>() {
  /**
   * Only index 0 exists, so selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkouts")

  private val listOfBetsCheckoutRequestAdapter:
      JsonAdapter<List<BetsCheckoutRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BetsCheckoutRequest::class.java),
      emptySet(), "checkouts")

  override fun fromJson(reader: JsonReader): BetsMultiLotteryCheckoutRequest {
    var checkouts: List<BetsCheckoutRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null array fails here with unexpectedNull, and any other value is handed to the
        // list adapter.
        0 -> checkouts = listOfBetsCheckoutRequestAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("checkouts", "checkouts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing checkouts key throws only after the whole object has been read and closed.
    return BetsMultiLotteryCheckoutRequest(
        checkouts = checkouts ?: throw Util.missingProperty("checkouts", "checkouts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BetsMultiLotteryCheckoutRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkouts")
    listOfBetsCheckoutRequestAdapter.toJson(writer, value.checkouts)
    writer.endObject()
  }

  /**
   * 53 = 21 + 31 + 1, which is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BetsMultiLotteryCheckoutRequest").append(')') }
}
