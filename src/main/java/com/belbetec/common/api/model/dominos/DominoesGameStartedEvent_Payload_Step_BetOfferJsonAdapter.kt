/*
 * Converts BetOffer objects to and from JSON with the keys id, type, odd and matchingTiles. id,
 * type and odd must be present and non-null, while matchingTiles may be null or absent. Whether
 * matchingTiles was read is tracked in a bit mask. If it was read, fromJson calls the normal
 * constructor. Otherwise it calls the Kotlin default-arguments constructor, which is looked up by
 * reflection once and cached, so that the class's own default for matchingTiles applies.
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

class DominoesGameStartedEvent_Payload_Step_BetOfferJsonAdapter(moshi: Moshi) : JsonAdapter<DominoesGameStartedEvent.Payload.Step.BetOffer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "odd", "matchingTiles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

  private val nullableListOfTileValueAdapter: JsonAdapter<List<TileValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TileValue::class.java),emptySet(), "matchingTiles")

  /**
   * Volatile so that a constructor looked up on one thread is seen by the others. Two racing
   * threads may both perform the lookup and store an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<DominoesGameStartedEvent.Payload.Step.BetOffer>? = null

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("DominoesGameStartedEvent.Payload.Step.BetOffer").append(')')
  }

  override fun fromJson(reader: JsonReader): DominoesGameStartedEvent.Payload.Step.BetOffer {
    var id: String? = null
    var type: String? = null
    var odd: BigDecimal? = null
    var matchingTiles: List<TileValue>? = null
    // Every bit starts set, meaning "use the default". Reading matchingTiles clears bit 3 (value
    // 8), which belongs to the fourth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> odd = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odd", "odd",
            reader)
        3 -> {
          // An explicit JSON null is kept as null and still clears the bit, so it overrides the
          // default.
          matchingTiles = nullableListOfTileValueAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 and -9 gives -9 (all ones except bit 3), so this test is true exactly when the
    // matchingTiles key was read.
    if (mask0 == -9) {
      return DominoesGameStartedEvent.Payload.Step.BetOffer(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          odd = odd ?: throw Util.missingProperty("odd", "odd", reader),
          matchingTiles = matchingTiles
      )
    } else {
      // The lookup lists the four parameter types, then the int mask and the marker type that the
      // default-arguments constructor takes.
      val localConstructor = constructorRef
          ?: DominoesGameStartedEvent.Payload.Step.BetOffer::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          BigDecimal::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Passing mask0 with bit 3 still set makes the constructor use the default for
      // matchingTiles. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          odd ?: throw Util.missingProperty("odd", "odd", reader),
          matchingTiles,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DominoesGameStartedEvent.Payload.Step.BetOffer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("odd")
    bigDecimalAdapter.toJson(writer, value_.odd)
    writer.name("matchingTiles")
    nullableListOfTileValueAdapter.toJson(writer, value_.matchingTiles)
    writer.endObject()
  }
}
