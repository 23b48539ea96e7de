/*
 * Converts between JSON objects and BingoConfigurationResponse with Moshi, handing each property's
 * value to a per-type adapter taken from the Moshi instance at construction. fromJson accepts keys
 * in any order by matching them against the options table and skips unknown keys. It records in a
 * bit mask which constructor parameters that have defaults were seen. When all of them appeared it
 * calls the constructor directly; otherwise it calls the Kotlin default-argument constructor
 * through reflection, cached in constructorRef, so the class's own defaults fill the gaps. toJson
 * writes all eighteen properties in a fixed order.
 */
package com.belbetec.common.api.model.bingo

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Date

class BingoConfigurationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BingoConfigurationResponse>() {
  /**
   * selectName returns the index of a name in this table, so inserting or reordering a name shifts
   * every branch of the when in fromJson; the order also matches the constructor parameter
   * positions that the mask bits refer to.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tenantId", "name", "coverImageUrl", "order",
      "backgroundSoundUrl", "active", "wagersAllowed", "defaultWager", "currency",
      "wagerConfigurations", "roundDurationMillis", "resultDrawingDurationMillis",
      "payoutConfiguration", "topBetsReportCount", "maxCardsPerCheckout", "minCardsPerCheckout",
      "created")

  /**
   * One nullable Int adapter serves id, order, topBetsReportCount and maxCardsPerCheckout; the
   * name argument only labels the property in Moshi's error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "tenantId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "active")

  private val listOfBigDecimalAdapter: JsonAdapter<List<BigDecimal>> =
      moshi.adapter<List<BigDecimal>>(Types.newParameterizedType(List::class.java,
      BigDecimal::class.java), emptySet(), "wagersAllowed")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "defaultWager")

  private val listOfWagerConfigurationResponseAdapter:
      JsonAdapter<List<WagerConfigurationResponse>> =
      moshi.adapter<List<WagerConfigurationResponse>>(Types.newParameterizedType(List::class.java,
      WagerConfigurationResponse::class.java), emptySet(), "wagerConfigurations")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "roundDurationMillis")

  private val listOfNullableWinningPatternAdapter:
      JsonAdapter<List<BingoConfigurationResponse.WinningPattern>> =
      moshi.adapter<List<BingoConfigurationResponse.WinningPattern>>(Types.newParameterizedType(
      List::class.java, BingoConfigurationResponse.WinningPattern::class.java), emptySet(),
      "payoutConfiguration")

  /**
   * Non-null Int adapter used only for minCardsPerCheckout, whose constructor parameter is a
   * primitive int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "minCardsPerCheckout")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "created")

  /**
   * Looked up lazily on the first fromJson call that needs the reflective path; volatile so a
   * constructor stored by one thread is seen by others, and concurrent first calls at worst each
   * perform the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BingoConfigurationResponse>? = null

  /**
   * The capacity of 48 is the exact result length: 21 characters for the prefix, 26 for the class
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BingoConfigurationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): BingoConfigurationResponse {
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
    var roundDurationMillis: Long? = null
    var resultDrawingDurationMillis: Long? = null
    var payoutConfiguration: List<BingoConfigurationResponse.WinningPattern>? = null
    var topBetsReportCount: Int? = null
    var maxCardsPerCheckout: Int? = null
    // Starts at 0 rather than null so that a boxed value always exists for the primitive int
    // parameter of the reflective constructor; when the key is absent, its mask bit makes the
    // constructor use the default instead.
    var minCardsPerCheckout: Int? = 0
    var created: Date? = null
    // Bit n set means constructor parameter n has not been read; only bits 4, 5, 7, 10, 13, 15 and
    // 16, the parameters with defaults, are ever cleared.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> tenantId = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
        4 -> {
          order = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null overrides the
          // default instead of triggering it.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          backgroundSoundUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        // active has no default and therefore no mask bit; a JSON null fails here, and a missing
        // key fails later when the object is built.
        6 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        7 -> {
          // A JSON null throws before the bit is cleared, so a cleared bit 7, 10, 13 or 16 always
          // means a non-null value was stored.
          wagersAllowed = listOfBigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("wagersAllowed", "wagersAllowed", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> defaultWager = nullableBigDecimalAdapter.fromJson(reader)
        9 -> currency = nullableStringAdapter.fromJson(reader)
        10 -> {
          wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> roundDurationMillis = nullableLongAdapter.fromJson(reader)
        12 -> resultDrawingDurationMillis = nullableLongAdapter.fromJson(reader)
        13 -> {
          payoutConfiguration = listOfNullableWinningPatternAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("payoutConfiguration", "payoutConfiguration", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> topBetsReportCount = nullableIntAdapter.fromJson(reader)
        15 -> {
          maxCardsPerCheckout = nullableIntAdapter.fromJson(reader)
          // 0xffff7fff is the inverse of 0x8000, bit 15; Kotlin types this hex literal as Long,
          // hence toInt().
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          minCardsPerCheckout = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("minCardsPerCheckout", "minCardsPerCheckout", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> created = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe5b4f is the inverse of 0x1A4B0, the seven default bits together, so equality means
    // every defaulted key appeared. If only order is missing, mask0 stays 0xfffe5b5f and control
    // falls through to the reflective path.
    if (mask0 == 0xfffe5b4f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BingoConfigurationResponse.run {
        // The !! operands cannot throw here, because a matching mask proves each of those keys was
        // read with a non-null value.
        return BingoConfigurationResponse(
          active = active ?: throw Util.missingProperty("active", "active", reader),
          id = id,
          tenantId = tenantId,
          name = name,
          coverImageUrl = coverImageUrl,
          order = order,
          backgroundSoundUrl = backgroundSoundUrl,
          wagersAllowed = wagersAllowed!!,
          defaultWager = defaultWager,
          currency = currency,
          wagerConfigurations = wagerConfigurations!!,
          roundDurationMillis = roundDurationMillis,
          resultDrawingDurationMillis = resultDrawingDurationMillis,
          payoutConfiguration = payoutConfiguration!!,
          topBetsReportCount = topBetsReportCount,
          maxCardsPerCheckout = maxCardsPerCheckout,
          minCardsPerCheckout = minCardsPerCheckout!!,
          created = created
        )
      }
    }
    // Reflection fallback, invoke the synthetic constructor
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // Parameter types follow the constructor's declaration order, with primitive classes where
      // the Kotlin parameter is non-null Boolean or Int, then the Int mask and the marker
      // parameter that Kotlin default-argument constructors take.
      localConstructor =
          BingoConfigurationResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
          BigDecimal::class.java, String::class.java, List::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, List::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Date::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // For each bit still set, the constructor ignores the passed argument and uses the default, so
    // a placeholder 0 or null list is replaced. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        id, tenantId, name, coverImageUrl, order, backgroundSoundUrl, active ?: throw
            Util.missingProperty("active", "active", reader), wagersAllowed, defaultWager, currency,
        wagerConfigurations, roundDurationMillis, resultDrawingDurationMillis, payoutConfiguration,
        topBetsReportCount, maxCardsPerCheckout, minCardsPerCheckout, created, mask0, null)
  }

  /**
   * Nulls pass through the nullable adapters; whether they are written as null or dropped depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: BingoConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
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
    writer.name("roundDurationMillis")
    nullableLongAdapter.toJson(writer, value_.roundDurationMillis)
    writer.name("resultDrawingDurationMillis")
    nullableLongAdapter.toJson(writer, value_.resultDrawingDurationMillis)
    writer.name("payoutConfiguration")
    listOfNullableWinningPatternAdapter.toJson(writer, value_.payoutConfiguration)
    writer.name("topBetsReportCount")
    nullableIntAdapter.toJson(writer, value_.topBetsReportCount)
    writer.name("maxCardsPerCheckout")
    nullableIntAdapter.toJson(writer, value_.maxCardsPerCheckout)
    writer.name("minCardsPerCheckout")
    // minCardsPerCheckout is non-null on the model, so the plain Int adapter suffices here.
    intAdapter.toJson(writer, value_.minCardsPerCheckout)
    writer.name("created")
    nullableDateAdapter.toJson(writer, value_.created)
    writer.endObject()
  }
}
