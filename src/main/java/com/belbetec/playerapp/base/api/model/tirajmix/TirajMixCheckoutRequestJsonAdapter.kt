/*
 * Serializes TirajMixCheckoutRequest as a JSON object with a single "checkouts" array and hands
 * the list itself to a List<Checkout> adapter fetched from Moshi at construction. On reading,
 * unknown names are skipped, and a checkouts value that is JSON null or absent throws. An empty
 * array is accepted and gives an empty list. Writing refuses a null request and always emits the
 * checkouts name.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TirajMixCheckoutRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TirajMixCheckoutRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkouts")

  /**
   * newParameterizedType keeps the element type Checkout, so Moshi supplies an adapter that
   * converts each element and not a raw List.
   */
  private val listOfCheckoutAdapter: JsonAdapter<List<TirajMixCheckoutRequest.Checkout>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TirajMixCheckoutRequest.Checkout::class.java), emptySet(), "checkouts")

  /**
   * A capacity of 45 is the exact length of "GeneratedJsonAdapter(TirajMixCheckoutRequest)": 21 +
   * 23 + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TirajMixCheckoutRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): TirajMixCheckoutRequest {
    var checkouts: List<TirajMixCheckoutRequest.Checkout>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> checkouts = listOfCheckoutAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("checkouts", "checkouts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TirajMixCheckoutRequest(
        checkouts = checkouts ?: throw Util.missingProperty("checkouts", "checkouts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TirajMixCheckoutRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkouts")
    listOfCheckoutAdapter.toJson(writer, value_.checkouts)
    writer.endObject()
  }
}
