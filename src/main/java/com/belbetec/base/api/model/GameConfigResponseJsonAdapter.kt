/*
 * Maps GameConfigResponse to and from a JSON object with id, drawId and gameSettings keys. A
 * single Long adapter serves both numeric fields, and a GameSettingsResponse adapter from Moshi
 * handles the nested object, so parsing rules for the settings live in that adapter. fromJson
 * fills three nullable locals while scanning keys in any order, then requires each one to be set
 * after endObject. toJson writes the three keys in declaration order.
 */
package com.belbetec.base.api.model

import com.belbetec.common.config.GameSettingsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GameConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "drawId", "gameSettings")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val gameSettingsResponseAdapter: JsonAdapter<GameSettingsResponse?> =
      moshi.adapter(GameSettingsResponse::class.java, emptySet(), "gameSettings")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GameConfigResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GameConfigResponse {
    var id: Long? = null
    var drawId: Long? = null
    var gameSettings: GameSettingsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both id and drawId go through longAdapter. A JSON null for either throws immediately
        // rather than defaulting to 0.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> drawId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawId", "drawId",
            reader)
        2 -> gameSettings = gameSettingsResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gameSettings", "gameSettings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":5,"gameSettings":{}} leaves drawId null, so construction stops with a
    // missing-property error for drawId.
    return GameConfigResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
        gameSettings = gameSettings ?: throw Util.missingProperty("gameSettings", "gameSettings",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GameConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("drawId")
    longAdapter.toJson(writer, value_.drawId)
    writer.name("gameSettings")
    gameSettingsResponseAdapter.toJson(writer, value_.gameSettings)
    writer.endObject()
  }
}
