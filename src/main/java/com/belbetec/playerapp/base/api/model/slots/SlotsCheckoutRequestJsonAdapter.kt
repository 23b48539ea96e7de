/*
 * Converts a SlotsCheckoutRequest to and from a JSON object with the keys "gameId" and "spins",
 * using Moshi. While reading, each known key's value goes into a nullable local, and the request
 * is built only after the object closes. Spins are passed to whichever List<Spin> adapter the
 * given Moshi supplies. Writing emits both keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlotsCheckoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotsCheckoutRequest>() {
  /**
   * selectName returns the index in this list, so 0 means "gameId" and 1 means "spins"; the when
   * branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gameId", "spins")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  private val listOfSpinAdapter: JsonAdapter<List<SlotsCheckoutRequest.Spin>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SlotsCheckoutRequest.Spin::class.java), emptySet(), "spins")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SlotsCheckoutRequest").append(')') }

  override fun fromJson(reader: JsonReader): SlotsCheckoutRequest {
    var gameId: String? = null
    var spins: List<SlotsCheckoutRequest.Spin>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, so the last one wins, and an explicit JSON
      // null throws here at once instead of counting as absent.
      when (reader.selectName(options)) {
        0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "gameId", reader)
        1 -> spins = listOfSpinAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spins",
            "spins", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only here, after endObject, so a body without "spins" fails with
    // missingProperty rather than unexpectedNull.
    return SlotsCheckoutRequest(
        gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
        spins = spins ?: throw Util.missingProperty("spins", "spins", reader)
    )
  }

  /**
   * Callers that may pass null must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SlotsCheckoutRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("spins")
    listOfSpinAdapter.toJson(writer, value_.spins)
    writer.endObject()
  }
}
