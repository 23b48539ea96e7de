/*
 * Converts UnifiedConfigurationResponse to and from JSON, handing each section to a nested adapter
 * that is obtained once, when the adapter is built. Reading walks the object's keys and matches
 * each one against the options list by index. It fills local variables that start as null, then
 * builds the response from them. Writing emits all eight keys in a fixed order. The options order,
 * the when branches in fromJson and the constructor fields must stay aligned.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import com.belbetec.playerapp.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerConfigurationResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnifiedConfigurationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnifiedConfigurationResponse>() {
  /**
   * The position of each name sets the index that fromJson matches: lottery is 0 and slotsOld is
   * 7. Reordering the names without changing the when branches would put sections into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lottery", "keno", "soccer",
      "roulette", "miniRoulette", "grandou", "woulib", "slotsOld")

  private val nullableLotteryConfigurationResponseAdapter:
      JsonAdapter<LotteryConfigurationResponse?> =
      moshi.adapter(LotteryConfigurationResponse::class.java, emptySet(), "lottery")

  private val nullableKenoConfigurationResponseAdapter:
      JsonAdapter<KenoConfigurationResponse?> = moshi.adapter(KenoConfigurationResponse::class.java,
      emptySet(), "keno")

  private val nullableSoccerConfigurationResponseAdapter:
      JsonAdapter<SoccerConfigurationResponse?> =
      moshi.adapter(SoccerConfigurationResponse::class.java, emptySet(), "soccer")

  /**
   * This one adapter serves both roulette and miniRoulette, because the two fields share the same
   * type.
   */
  private val nullableRouletteConfigurationResponseAdapter:
      JsonAdapter<RouletteConfigurationResponse?> =
      moshi.adapter(RouletteConfigurationResponse::class.java, emptySet(), "roulette")

  private val nullableBigSixConfigurationResponseAdapter:
      JsonAdapter<BigSixConfigurationResponse?> =
      moshi.adapter(BigSixConfigurationResponse::class.java, emptySet(), "grandou")

  private val nullableWoulibConfigurationResponseAdapter:
      JsonAdapter<WoulibConfigurationResponse?> =
      moshi.adapter(WoulibConfigurationResponse::class.java, emptySet(), "woulib")

  private val nullableSlotsConfigurationsResponseAdapter:
      JsonAdapter<SlotsConfigurationsResponse?> =
      moshi.adapter(SlotsConfigurationsResponse::class.java, emptySet(), "slotsOld")

  /**
   * The 50 is only the starting capacity of the builder; the resulting text is
   * GeneratedJsonAdapter(UnifiedConfigurationResponse).
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UnifiedConfigurationResponse").append(')') }

  /**
   * A key missing from the JSON leaves its field null. A key that appears twice keeps its last
   * value, because each match overwrites the variable.
   */
  override fun fromJson(reader: JsonReader): UnifiedConfigurationResponse {
    var lottery: LotteryConfigurationResponse? = null
    var keno: KenoConfigurationResponse? = null
    var soccer: SoccerConfigurationResponse? = null
    var roulette: RouletteConfigurationResponse? = null
    var miniRoulette: RouletteConfigurationResponse? = null
    var grandou: BigSixConfigurationResponse? = null
    var woulib: WoulibConfigurationResponse? = null
    var slotsOld: SlotsConfigurationsResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the key in options, or -1 when the key is not listed
      // there.
      when (reader.selectName(options)) {
        0 -> lottery = nullableLotteryConfigurationResponseAdapter.fromJson(reader)
        1 -> keno = nullableKenoConfigurationResponseAdapter.fromJson(reader)
        2 -> soccer = nullableSoccerConfigurationResponseAdapter.fromJson(reader)
        3 -> roulette = nullableRouletteConfigurationResponseAdapter.fromJson(reader)
        4 -> miniRoulette = nullableRouletteConfigurationResponseAdapter.fromJson(reader)
        5 -> grandou = nullableBigSixConfigurationResponseAdapter.fromJson(reader)
        6 -> woulib = nullableWoulibConfigurationResponseAdapter.fromJson(reader)
        7 -> slotsOld = nullableSlotsConfigurationsResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects included, so the reader is left at
          // the next key.
          reader.skipValue()
        }
      }
    }
    // No required-field check follows endObject, because every field of the response is nullable.
    reader.endObject()
    return UnifiedConfigurationResponse(
        lottery = lottery,
        keno = keno,
        soccer = soccer,
        roulette = roulette,
        miniRoulette = miniRoulette,
        grandou = grandou,
        woulib = woulib,
        slotsOld = slotsOld
    )
  }

  /**
   * Every key is written in the same order as the options list, whatever its value.
   */
  override fun toJson(writer: JsonWriter, value_: UnifiedConfigurationResponse?) {
    // A null top-level value is refused rather than written, so a null response can only be
    // encoded through a null-safe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lottery")
    nullableLotteryConfigurationResponseAdapter.toJson(writer, value_.lottery)
    writer.name("keno")
    nullableKenoConfigurationResponseAdapter.toJson(writer, value_.keno)
    writer.name("soccer")
    nullableSoccerConfigurationResponseAdapter.toJson(writer, value_.soccer)
    writer.name("roulette")
    nullableRouletteConfigurationResponseAdapter.toJson(writer, value_.roulette)
    writer.name("miniRoulette")
    nullableRouletteConfigurationResponseAdapter.toJson(writer, value_.miniRoulette)
    writer.name("grandou")
    nullableBigSixConfigurationResponseAdapter.toJson(writer, value_.grandou)
    writer.name("woulib")
    nullableWoulibConfigurationResponseAdapter.toJson(writer, value_.woulib)
    writer.name("slotsOld")
    nullableSlotsConfigurationsResponseAdapter.toJson(writer, value_.slotsOld)
    writer.endObject()
  }
}
