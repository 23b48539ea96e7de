/*
 * Reads and writes the nested GameConfigResponse, a JSON object whose only known key is
 * gameSettings, and passes that value to the GameSettingsResponse adapter that Moshi supplies. Any
 * other key is skipped, and the object is built only after endObject, so gameSettings must be
 * present and non-null.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.common.config.GameSettingsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoccerBoosterDrawsConfigResponse_GameConfigResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SoccerBoosterDrawsConfigResponse.GameConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gameSettings")

  private val gameSettingsResponseAdapter: JsonAdapter<GameSettingsResponse> =
      moshi.adapter(GameSettingsResponse::class.java, emptySet(), "gameSettings")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"SoccerBoosterDrawsConfigResponse.GameConfigResponse"})"

  override fun fromJson(reader: JsonReader): SoccerBoosterDrawsConfigResponse.GameConfigResponse {
    var gameSettings: GameSettingsResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 only for gameSettings, and an explicit null there throws; for an
        // object holding only an unknown key, the -1 branch skips the pair and the missing check
        // below throws.
        0 -> gameSettings = gameSettingsResponseAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("gameSettings", "gameSettings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SoccerBoosterDrawsConfigResponse.GameConfigResponse(
        gameSettings = gameSettings ?: throw Util.missingProperty("gameSettings", "gameSettings",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SoccerBoosterDrawsConfigResponse.GameConfigResponse?) {
    // Writing always emits exactly one key, so a null value has no JSON form here and is refused.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameSettings")
    gameSettingsResponseAdapter.toJson(writer, value_.gameSettings)
    writer.endObject()
  }
}
