/*
 * Reads and writes a bet offer as a JSON object with the keys id, type, odd and matchingTiles
 * through Moshi. fromJson walks the object once. It matches each name against options by index and
 * hands the value to a per-type adapter built in the constructor. id, type and odd must be present
 * and non-null; matchingTiles may be null or absent. An int mask records whether matchingTiles was
 * seen, and it decides between a direct constructor call and a reflective one that lets the class
 * default apply. toJson writes all four keys in a fixed order.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class DominoesTilePlayed_Payload_NextStep_BetOfferJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DominoesTilePlayed.Payload.NextStep.BetOffer>() {
  /**
   * The position in this list is the number selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "odd",
      "matchingTiles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "odd")

  private val nullableListOfTileValueAdapter: JsonAdapter<List<TileValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TileValue::class.java),
      emptySet(), "matchingTiles")

  @Volatile
  private var constructorRef:
      Constructor<DominoesTilePlayed.Payload.NextStep.BetOffer>? = null

  /**
   * A capacity of 66 is the exact length of the result: 21 for the prefix, 44 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("DominoesTilePlayed.Payload.NextStep.BetOffer")
      append(')') }

  override fun fromJson(reader: JsonReader): DominoesTilePlayed.Payload.NextStep.BetOffer {
    reader.beginObject()
    // Starts with every bit set; only bit 3 (0x8) is ever cleared, and only for matchingTiles.
    var index = -1
      var id: String? = null
      var type: String? = null
      var odd: BigDecimal? = null
      var matchingTiles: List<TileValue>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            id = stringAdapter.fromJson(reader)
            // A key that is present with a JSON null is rejected here with unexpectedNull, which
            // is a separate error from the missingProperty raised later when the key never
            // appears.
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            type = stringAdapter.fromJson(reader)
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
        }
        2 -> {
            odd = bigDecimalAdapter.fromJson(reader)
            if (odd == null) {
                throw Util.unexpectedNull("odd", "odd", reader)
            }
        }
        3 -> {
            // Clears the default-value bit of the fourth constructor parameter.
            matchingTiles = nullableListOfTileValueAdapter.fromJson(reader)
            index = index and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // Example: once matchingTiles is read, even as JSON null, -1 and not 8 gives -9, and the
    // public constructor gets the value as read; without the key the mask stays -1 and the else
    // branch runs.
    return if (index == -9) {
        DominoesTilePlayed.Payload.NextStep.BetOffer(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                odd = odd ?: throw Util.missingProperty("odd", "odd", reader),
                matchingTiles = matchingTiles
        )
    } else {
        // The synthetic constructor takes the four values, the mask and a marker; bit 3 being set
        // makes it use BetOffer's own default for matchingTiles instead of the null passed in.
        val localConstructor: Constructor<DominoesTilePlayed.Payload.NextStep.BetOffer> =
            this.constructorRef ?:
        DominoesTilePlayed.Payload.NextStep.BetOffer::class.java.getDeclaredConstructor(String::class.java, String::class.java, BigDecimal::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            odd ?: throw Util.missingProperty("odd", "odd", reader),
            matchingTiles,
            index,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter,
      value: DominoesTilePlayed.Payload.NextStep.BetOffer?) {
    // Null is refused rather than written, so callers that need JSON null must wrap this adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("odd")
    bigDecimalAdapter.toJson(writer, value.odd)
    writer.name("matchingTiles")
    nullableListOfTileValueAdapter.toJson(writer, value.matchingTiles)
    writer.endObject()
  }
}
