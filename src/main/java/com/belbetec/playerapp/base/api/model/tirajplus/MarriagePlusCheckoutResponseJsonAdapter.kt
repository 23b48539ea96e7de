/*
 * Converts MarriagePlusCheckoutResponse to and from JSON with Moshi. It reads only the checkouts
 * key and hands the list's elements to whatever Checkout adapter the Moshi instance resolves.
 * fromJson keeps the list in a local and builds the object after the closing brace, so a missing
 * or null checkouts value fails the whole parse.
 */
package com.belbetec.playerapp.base.api.model.tirajplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for MarriagePlusCheckoutResponse.
 */
class MarriagePlusCheckoutResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarriagePlusCheckoutResponse>() {
  /**
   * Index 0 from selectName maps to checkouts, and -1 means a name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkouts")

  private val listOfCheckoutAdapter: JsonAdapter<List<MarriagePlusCheckoutResponse.Checkout>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MarriagePlusCheckoutResponse.Checkout::class.java), emptySet(), "checkouts")

  override fun toString(): String = "GeneratedJsonAdapter(MarriagePlusCheckoutResponse)"

  override fun fromJson(reader: JsonReader): MarriagePlusCheckoutResponse {
    var checkouts: List<MarriagePlusCheckoutResponse.Checkout>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null for checkouts throws here rather than becoming an empty list.
          checkouts = this.listOfCheckoutAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checkouts", "checkouts", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarriagePlusCheckoutResponse(
        checkouts = checkouts ?: throw Util.missingProperty("checkouts",
            "checkouts", reader)
    )
  }

  /**
   * Always writes the checkouts key; to write a null response, the caller must wrap this adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkouts")
    this.listOfCheckoutAdapter.toJson(writer, value_.checkouts)
    writer.endObject()
  }
}
