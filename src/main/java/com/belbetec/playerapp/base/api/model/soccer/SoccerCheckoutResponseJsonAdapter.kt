/*
 * Moshi adapter for the top-level SoccerCheckoutResponse, whose only key is checkouts. Decoding
 * each list element is passed to whatever adapter Moshi resolves for
 * SoccerCheckoutResponse.Checkout, so this class only handles the outer object.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Auto-generated adapter
 * */
class SoccerCheckoutResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoccerCheckoutResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkouts")

  /**
   * The parameterized List type makes Moshi build a list adapter that decodes every element with
   * the Checkout adapter.
   */
  private val listOfCheckoutAdapter: JsonAdapter<List<SoccerCheckoutResponse.Checkout>> =
      moshi.adapter<List<SoccerCheckoutResponse.Checkout>>(Types.newParameterizedType(List::class.java,
      SoccerCheckoutResponse.Checkout::class.java), emptySet(), "checkouts")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SoccerCheckoutResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): SoccerCheckoutResponse {
    var checkouts: List<SoccerCheckoutResponse.Checkout>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // A JSON null for checkouts fails at once, while an empty array is accepted and gives an
      // empty list.
      0 -> checkouts = listOfCheckoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkouts",
          "checkouts", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // Unrecognised top-level keys are consumed and dropped, so new server fields do not break
        // decoding.
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // A reply object with no checkouts key fails here, after the whole object has been read.
    return SoccerCheckoutResponse(
        checkouts = checkouts ?: throw Util.missingProperty("checkouts", "checkouts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SoccerCheckoutResponse?) {
    if (value_ == null) {
      // A null response is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkouts")
    listOfCheckoutAdapter.toJson(writer, value_.checkouts)
    writer.endObject()
  }
}
