/*
 * Converts MultiLotteryCheckoutStatusResponse to and from a JSON object with one required
 * "checkouts" array. Each element is handed to the CheckoutStatusResponse list adapter obtained
 * from Moshi. fromJson accepts names in any order, skips unknown ones, and rejects a null or
 * absent array.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultiLotteryCheckoutStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultiLotteryCheckoutStatusResponse>() {
  /**
   * selectName returns 0 for "checkouts" and -1 for any other name, which drives the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkouts")

  private val listOfCheckoutStatusResponseAdapter:
      JsonAdapter<List<CheckoutStatusResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckoutStatusResponse::class.java), emptySet(), "checkouts")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("MultiLotteryCheckoutStatusResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): MultiLotteryCheckoutStatusResponse {
    var checkouts_: List<CheckoutStatusResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once. A repeated "checkouts" key overwrites the earlier value.
        0 -> checkouts_ =
            listOfCheckoutStatusResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("checkouts", "checkouts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop never saw "checkouts", the local is still null, and missingProperty is thrown
    // after the whole object has been consumed.
    return MultiLotteryCheckoutStatusResponse(
        checkouts = checkouts_ ?: throw Util.missingProperty("checkouts", "checkouts", reader)
    )
  }

  /**
   * toJson writes exactly one name and refuses a null value unless the adapter is wrapped with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: MultiLotteryCheckoutStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkouts")
    listOfCheckoutStatusResponseAdapter.toJson(writer, value_.checkouts)
    writer.endObject()
  }
}
