/*
 * Converts the currency entry of the app settings response between JSON and Currency objects,
 * reading a "currency" string and a "names" list whose elements go through the Name adapter that
 * Moshi supplies. fromJson reads the object once and keeps each known field in a local. It builds
 * the Currency only after endObject, so a missing field is reported once the whole object has been
 * read. toJson writes both fields back in a fixed order.
 */
package com.belbetec.common.api.model

import com.belbetec.common.api.model.AppSettingsResponse.Currency
import com.belbetec.common.api.model.AppSettingsResponse.Currency.Name
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppSettingsResponse_CurrencyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Currency>() {
  /**
   * selectName returns these positions below: 0 for "currency", 1 for "names", and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "names")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  private val listOfNameAdapter: JsonAdapter<List<Name>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Name::class.java), emptySet(), "names")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AppSettingsResponse.Currency").append(')')
  }

  override fun fromJson(reader: JsonReader): Currency {
    var currency: String? = null
    var names: List<Name>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value. An explicit JSON null fails here at
      // once with unexpectedNull, while an absent field is caught only after the loop by
      // missingProperty.
      when (reader.selectName(options)) {
        0 -> currency = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("currency", "currency", reader)
        1 -> names = listOfNameAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("names", "names", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"names":[]} the loop ends normally and this step throws missingProperty for "currency".
    return Currency(
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        names = names ?: throw Util.missingProperty("names", "names", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Currency?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("names")
    listOfNameAdapter.toJson(writer, value_.names)
    writer.endObject()
  }
}
