/*
 * Converts a played-tile result to and from a JSON object with the keys tile and linkedTo. tile is
 * required: a JSON null fails at once with unexpectedNull, and a missing key fails with
 * missingProperty after the object ends. linkedTo stays null when it is absent or null, and
 * unknown keys are skipped.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesTilePlayed_Payload_ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DominoesTilePlayed.Payload.Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tile", "linkedTo")

  private val tileValueAdapter: JsonAdapter<TileValue> = moshi.adapter(TileValue::class.java,
      emptySet(), "tile")

  private val nullableTileValueAdapter: JsonAdapter<TileValue?> =
      moshi.adapter(TileValue::class.java, emptySet(), "linkedTo")

  /**
   * A capacity of 55 matches the text: a 21-character prefix, a 33-character class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DominoesTilePlayed.Payload.Result")
      append(')') }

  override fun fromJson(reader: JsonReader): DominoesTilePlayed.Payload.Result {
    var tile: TileValue? = null

    var linkedTo: TileValue? = null

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> tile = tileValueAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("tile", "tile", reader)
              // There is no null check here, so a JSON null and a missing key both leave linkedTo
              // null.
              1 -> linkedTo = nullableTileValueAdapter.fromJson(reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

    return DominoesTilePlayed.Payload.Result(
        tile = tile ?: throw Util.missingProperty("tile", "tile", reader),
        linkedTo = linkedTo
    )
  }

  /**
   * Rejects a null value; otherwise writes both keys in a fixed order, and linkedTo goes through
   * the nullable adapter even when it is null.
   */
  override fun toJson(writer: JsonWriter, value: DominoesTilePlayed.Payload.Result?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tile")
    tileValueAdapter.toJson(writer, value.tile)
    writer.name("linkedTo")
    nullableTileValueAdapter.toJson(writer, value.linkedTo)
    writer.endObject()
  }
}
