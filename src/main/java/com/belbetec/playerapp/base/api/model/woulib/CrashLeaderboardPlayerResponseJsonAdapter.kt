/*
 * Converts a JSON object with the keys user and totalPrize to and from a
 * CrashLeaderboardPlayerResponse. Each value is handed to a nested Moshi adapter that is obtained
 * once in the constructor. fromJson collects both fields in any key order and builds the response
 * only after the object closes. toJson writes the fields back in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.belbetec.common.api.model.woulib.WoulibUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * A `JsonAdapter` for [CrashLeaderboardPlayerResponse] with Moshi.
 */
public class CrashLeaderboardPlayerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrashLeaderboardPlayerResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay in
   * step with the branches 0 and 1 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user",
      "totalPrize")

  private val woulibUserAdapter: JsonAdapter<WoulibUser> =
      moshi.adapter(WoulibUser::class.java, emptySet(), "user")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "totalPrize")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CrashLeaderboardPlayerResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CrashLeaderboardPlayerResponse {
    var user: WoulibUser? = null
    var totalPrize: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // user
          user = woulibUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
              reader)
        }
        1 -> {
          // totalPrize
          totalPrize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrize",
              "totalPrize", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so unknown
          // keys are ignored instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and fails here with missingProperty,
    // while an explicit JSON null has already failed above with unexpectedNull.
    return CrashLeaderboardPlayerResponse(
      user = user ?: throw Util.missingProperty("user", "user", reader),
      totalPrize = totalPrize ?: throw Util.missingProperty("totalPrize", "totalPrize", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CrashLeaderboardPlayerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    woulibUserAdapter.toJson(writer, value_.user)
    writer.name("totalPrize")
    bigDecimalAdapter.toJson(writer, value_.totalPrize)
    writer.endObject()
  }
}
