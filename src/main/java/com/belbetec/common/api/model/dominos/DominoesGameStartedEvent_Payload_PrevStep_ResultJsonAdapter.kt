/*
 * Converts a previous step's result object, made of a required tile and an optional linkedTo tile,
 * to and from DominoesGameStartedEvent.Payload.PrevStep.Result. Both fields use TileValue adapters
 * obtained from Moshi, one non-null and one nullable. Fields are read in any order, with unknown
 * keys skipped, and written in a fixed order.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesGameStartedEvent_Payload_PrevStep_ResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<DominoesGameStartedEvent.Payload.PrevStep.Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tile", "linkedTo")

  private val tileValueAdapter: JsonAdapter<TileValue> = moshi.adapter(TileValue::class.java,
      emptySet(), "tile")

  /**
   * This is the same TileValue type as tileValueAdapter, but typed nullable so a null "linkedTo"
   * is accepted instead of failing.
   */
  private val nullableTileValueAdapter: JsonAdapter<TileValue?> =
      moshi.adapter(TileValue::class.java, emptySet(), "linkedTo")

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("DominoesGameStartedEvent.Payload.PrevStep.Result")
      append(')') }

  override fun fromJson(reader: JsonReader): DominoesGameStartedEvent.Payload.PrevStep.Result {
    var tile: TileValue? = null
    var linkedTo: TileValue? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null tile fails immediately; a missing "tile" key fails only after
        // endObject, in the constructor call below.
        0 -> tile = tileValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tile", "tile",
            reader)
        // An absent or null "linkedTo" leaves linkedTo null, and that null is passed straight to
        // the constructor.
        1 -> linkedTo = nullableTileValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DominoesGameStartedEvent.Payload.PrevStep.Result(
        tile = tile ?: throw Util.missingProperty("tile", "tile", reader),
        linkedTo = linkedTo
    )
  }

  override fun toJson(writer: JsonWriter, value_: DominoesGameStartedEvent.Payload.PrevStep.Result?)
      {
    // A null result is rejected rather than written as JSON null; wrap the adapter with nullSafe()
    // to allow nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tile")
    tileValueAdapter.toJson(writer, value_.tile)
    writer.name("linkedTo")
    nullableTileValueAdapter.toJson(writer, value_.linkedTo)
    writer.endObject()
  }
}
