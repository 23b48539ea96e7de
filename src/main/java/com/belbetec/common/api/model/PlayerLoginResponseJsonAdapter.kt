/*
 * Converts between JSON and PlayerLoginResponse. fromJson walks the object's keys, passes "user"
 * and "tokens" to the nested adapters held as fields, and builds the response after the object
 * closes. toJson writes both keys back in the same order. "tokens" must be present and non-null,
 * while "user" may be null or absent.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerLoginResponse>() {
  /**
   * selectName returns 0 for "user" and 1 for "tokens", and these indices must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "tokens")

  private val nullablePlayerResponseAdapter: JsonAdapter<PlayerResponse?> =
      moshi.adapter(PlayerResponse::class.java, emptySet(), "user")

  private val tokensAdapter: JsonAdapter<PlayerLoginResponse.Tokens> =
      moshi.adapter(PlayerLoginResponse.Tokens::class.java, emptySet(), "tokens")


  /**
   * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the bracket.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PlayerLoginResponse").append(')')
        }

  override fun fromJson(reader: JsonReader): PlayerLoginResponse {
    var user: PlayerResponse? = null
    var tokens: PlayerLoginResponse.Tokens? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped with its value; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
            user = nullablePlayerResponseAdapter.fromJson(reader)
        }
        1 -> tokens = tokensAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tokens", "tokens", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }}

    }
    reader.endObject()
    // This check runs only after endObject, so an absent "tokens" key throws missingProperty here,
    // while an explicit null was already rejected above.
    return PlayerLoginResponse(
        user = user,
        tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader)
    )}

  override fun toJson(writer: JsonWriter, value_: PlayerLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    nullablePlayerResponseAdapter.toJson(writer, value_.user)
    writer.name("tokens")
    tokensAdapter.toJson(writer, value_.tokens)
    writer.endObject()
  }
}
