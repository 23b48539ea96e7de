/*
 * Converts DominoesConfigurationResponse objects to and from JSON through Moshi, handing each
 * property to an adapter for its type that is taken from the Moshi instance at construction.
 * Reading walks the object's names once, matches each against a fixed name table and keeps its
 * value in a local, then builds the response after the closing brace. Writing emits all nineteen
 * properties in the table's order. Only active, wagersAllowed and wagerConfigurations are required
 * when reading; every other property may be missing or null.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class DominoesConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DominoesConfigurationResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this exact order; inserting a name in the middle shifts every later index,
   * for example "margin" would no longer be 14 and its value would land in the wrong local.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "tenantId", "name",
      "coverImageUrl", "order", "backgroundSoundUrl", "active", "wagersAllowed", "defaultWager",
      "currency", "wagerConfigurations", "beforeRoundDurationMillis", "stepDurationMillis",
      "margin", "topBetsReportCount", "created", "roundDurationMillis",
      "resultDrawingDurationMillis")

  /**
   * This one adapter serves every String property; the trailing name only labels error messages,
   * so it names the first property that uses the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  /**
   * Non-null list type: a missing or null wagersAllowed is rejected in fromJson rather than
   * becoming an empty list.
   */
  private val listOfBigDecimalAdapter: JsonAdapter<List<BigDecimal>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BigDecimal::class.java),
      emptySet(), "wagersAllowed")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "defaultWager")

  private val listOfWagerConfigurationResponseAdapter: JsonAdapter<
      List<WagerConfigurationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WagerConfigurationResponse::class.java),
      emptySet(), "wagerConfigurations")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "margin")

  override fun toString(): String = "GeneratedJsonAdapter(DominoesConfigurationResponse)"

  /**
   * Every local stays null until its name is read, so absent optional properties come out as null;
   * if a name appears twice, the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): DominoesConfigurationResponse {
    var type: String? = null
    var id: Int? = null
    var tenantId: String? = null
    var name: String? = null
    var coverImageUrl: String? = null
    var order: Int? = null
    var backgroundSoundUrl: String? = null
    var active: Boolean? = null
    var wagersAllowed: List<BigDecimal>? = null
    var defaultWager: BigDecimal? = null
    var currency: String? = null
    var wagerConfigurations: List<WagerConfigurationResponse>? = null
    var beforeRoundDurationMillis: Int? = null
    var stepDurationMillis: Int? = null
    var margin: Double? = null
    var topBetsReportCount: Int? = null
    var created: String? = null
    var roundDurationMillis: Int? = null
    var resultDrawingDurationMillis: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options, and that branch skips both the name and
      // its value, so extra fields sent by the server do not stop parsing.
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> tenantId = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
        5 -> order = nullableIntAdapter.fromJson(reader)
        6 -> backgroundSoundUrl = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required property fails here with unexpectedNull, while a
        // property that never appears fails later with missingProperty; for example
        // {"active":null} fails on this line, but {} fails only when the result is built.
        7 -> active = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("active", "active", reader)
        8 -> wagersAllowed = listOfBigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("wagersAllowed", "wagersAllowed", reader)
        9 -> defaultWager = nullableBigDecimalAdapter.fromJson(reader)
        10 -> currency = nullableStringAdapter.fromJson(reader)
        11 -> wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
        12 -> beforeRoundDurationMillis = nullableIntAdapter.fromJson(reader)
        13 -> stepDurationMillis = nullableIntAdapter.fromJson(reader)
        14 -> margin = nullableDoubleAdapter.fromJson(reader)
        15 -> topBetsReportCount = nullableIntAdapter.fromJson(reader)
        16 -> created = nullableStringAdapter.fromJson(reader)
        17 -> roundDurationMillis = nullableIntAdapter.fromJson(reader)
        18 -> resultDrawingDurationMillis = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be closed before construction so that the reader sits past this object when
    // the next value is read.
    reader.endObject()
    // The three required properties throw missingProperty if they are still null at this point, so
    // the returned object always has them set.
    return DominoesConfigurationResponse(
        type = type,
        id = id,
        tenantId = tenantId,
        name = name,
        coverImageUrl = coverImageUrl,
        order = order,
        backgroundSoundUrl = backgroundSoundUrl,
        active = active ?: throw Util.missingProperty("active", "active", reader),
        wagersAllowed = wagersAllowed ?: throw Util.missingProperty("wagersAllowed",
            "wagersAllowed", reader),
        defaultWager = defaultWager,
        currency = currency,
        wagerConfigurations = wagerConfigurations ?: throw
            Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
        beforeRoundDurationMillis = beforeRoundDurationMillis,
        stepDurationMillis = stepDurationMillis,
        margin = margin,
        topBetsReportCount = topBetsReportCount,
        created = created,
        roundDurationMillis = roundDurationMillis,
        resultDrawingDurationMillis = resultDrawingDurationMillis
    )
  }

  /**
   * A null value is rejected instead of being written as JSON null; callers that need null support
   * wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DominoesConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, with optional ones going through nullable adapters, so a null
    // property reaches the writer as a null value, and whether its name appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("tenantId")
    nullableStringAdapter.toJson(writer, value_.tenantId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("coverImageUrl")
    nullableStringAdapter.toJson(writer, value_.coverImageUrl)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("backgroundSoundUrl")
    nullableStringAdapter.toJson(writer, value_.backgroundSoundUrl)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("wagersAllowed")
    listOfBigDecimalAdapter.toJson(writer, value_.wagersAllowed)
    writer.name("defaultWager")
    nullableBigDecimalAdapter.toJson(writer, value_.defaultWager)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("wagerConfigurations")
    listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
    writer.name("beforeRoundDurationMillis")
    nullableIntAdapter.toJson(writer, value_.beforeRoundDurationMillis)
    writer.name("stepDurationMillis")
    nullableIntAdapter.toJson(writer, value_.stepDurationMillis)
    writer.name("margin")
    nullableDoubleAdapter.toJson(writer, value_.margin)
    writer.name("topBetsReportCount")
    nullableIntAdapter.toJson(writer, value_.topBetsReportCount)
    writer.name("created")
    nullableStringAdapter.toJson(writer, value_.created)
    writer.name("roundDurationMillis")
    nullableIntAdapter.toJson(writer, value_.roundDurationMillis)
    writer.name("resultDrawingDurationMillis")
    nullableIntAdapter.toJson(writer, value_.resultDrawingDurationMillis)
    writer.endObject()
  }
}
