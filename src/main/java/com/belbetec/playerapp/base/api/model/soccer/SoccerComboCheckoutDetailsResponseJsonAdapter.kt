/*
 * Converts SoccerComboCheckoutDetailsResponse to and from JSON objects through Moshi. The
 * constructor gets one delegate adapter per field type from the supplied Moshi instance. fromJson
 * reads names in any order, matches each against a fixed name table and passes its value to the
 * matching delegate. toJson writes every field back in one fixed order through the same delegates.
 * A required field fails as soon as it is read as an explicit null, but fails for being absent
 * only after the whole object is consumed; optional fields default to null.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class SoccerComboCheckoutDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerComboCheckoutDetailsResponse>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * depend on this order. Inserting a name shifts every later index: a new name at position 1
   * would make "amount" arrive as 2 and be parsed as betTransactionId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount",
      "betTransactionId", "bets", "betsInCombo", "betsToWin", "cashOutAmount", "cashOutMultiplier",
      "cashOutStatus", "cashOutTransactionUuid", "cashedOutAmount", "odd", "prize",
      "refundTransactionUuid", "status", "winTransactionUuid", "created", "insurance",
      "refundAmount", "refundFactor", "refundReason")

  /**
   * The third argument only labels the lookup for Moshi's error messages. The delegate handles any
   * field of its type; intAdapter, for example, serves both betsInCombo and betsToWin.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * Long::class.javaObjectType requests the boxed Long adapter, which can return null for a JSON
   * null. longAdapter above uses the primitive type instead.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "betTransactionId")

  /**
   * Types.newParameterizedType builds the List<Bet> type, so Moshi supplies a list adapter that
   * reads each element with its own adapter for Bet.
   */
  private val listOfBetAdapter: JsonAdapter<List<SoccerComboCheckoutDetailsResponse.Bet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SoccerComboCheckoutDetailsResponse.Bet::class.java), emptySet(), "bets")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "betsInCombo")

  /**
   * Both BigDecimal delegates come from the same class lookup. A BigDecimal field is required only
   * when fromJson follows the read with an unexpectedNull check.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "cashOutAmount")

  private val soccerCashOutStatusAdapter: JsonAdapter<SoccerCashOutStatus> =
      moshi.adapter(SoccerCashOutStatus::class.java, emptySet(), "cashOutStatus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cashOutTransactionUuid")

  private val soccerCheckoutStatusAdapter: JsonAdapter<SoccerCheckoutStatus> =
      moshi.adapter(SoccerCheckoutStatus::class.java, emptySet(), "status")

  /**
   * The format of created depends on whichever Date adapter the Moshi instance has registered.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  private val nullableInsuranceAdapter: JsonAdapter<SoccerComboCheckoutDetailsResponse.Insurance?> =
      moshi.adapter(SoccerComboCheckoutDetailsResponse.Insurance::class.java, emptySet(),
      "insurance")

  /**
   * The 56 only presizes the builder; the result is
   * "GeneratedJsonAdapter(SoccerComboCheckoutDetailsResponse)".
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SoccerComboCheckoutDetailsResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): SoccerComboCheckoutDetailsResponse {
    // Every local starts as null, so after the loop null means the name never appeared or was an
    // explicit null in an optional field. If a name repeats, the later value overwrites the
    // earlier one.
    var id: Long? = null
    var amount: BigDecimal? = null
    var betTransactionId: Long? = null
    var bets: List<SoccerComboCheckoutDetailsResponse.Bet>? = null
    var betsInCombo: Int? = null
    var betsToWin: Int? = null
    var cashOutAmount: BigDecimal? = null
    var cashOutMultiplier: BigDecimal? = null
    var cashOutStatus: SoccerCashOutStatus? = null
    var cashOutTransactionUuid: String? = null
    var cashedOutAmount: BigDecimal? = null
    var odd: BigDecimal? = null
    var prize: BigDecimal? = null
    var refundTransactionUuid: String? = null
    var status: SoccerCheckoutStatus? = null
    var winTransactionUuid: String? = null
    var created: Date? = null
    var insurance: SoccerComboCheckoutDetailsResponse.Insurance? = null
    var refundAmount: BigDecimal? = null
    var refundFactor: BigDecimal? = null
    var refundReason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // On an unknown name selectName returns -1 and leaves the name unread, which is why the -1
      // branch must call skipName.
      when (reader.selectName(options)) {
        0 -> {
          // unexpectedNull builds an exception naming the property, the JSON name and the reader's
          // path, so {"id":null} fails here at once.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
        }
        // betTransactionId accepts an explicit null and also tolerates being absent.
        2 -> betTransactionId = nullableLongAdapter.fromJson(reader)
        3 -> {
          bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets",
              reader)
        }
        4 -> {
          betsInCombo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betsInCombo",
              "betsInCombo", reader)
        }
        5 -> {
          betsToWin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betsToWin",
              "betsToWin", reader)
        }
        6 -> cashOutAmount = nullableBigDecimalAdapter.fromJson(reader)
        7 -> cashOutMultiplier = nullableBigDecimalAdapter.fromJson(reader)
        8 -> {
          cashOutStatus = soccerCashOutStatusAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cashOutStatus", "cashOutStatus", reader)
        }
        9 -> cashOutTransactionUuid = nullableStringAdapter.fromJson(reader)
        10 -> cashedOutAmount = nullableBigDecimalAdapter.fromJson(reader)
        11 -> odd = nullableBigDecimalAdapter.fromJson(reader)
        12 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        13 -> refundTransactionUuid = nullableStringAdapter.fromJson(reader)
        14 -> {
          status = soccerCheckoutStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        15 -> winTransactionUuid = nullableStringAdapter.fromJson(reader)
        16 -> {
          created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
              reader)
        }
        17 -> insurance = nullableInsuranceAdapter.fromJson(reader)
        18 -> refundAmount = nullableBigDecimalAdapter.fromJson(reader)
        19 -> refundFactor = nullableBigDecimalAdapter.fromJson(reader)
        20 -> refundReason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so extra
          // server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    // The missingProperty checks below run only after the closing brace is consumed.
    reader.endObject()
    // Named arguments are evaluated in the order written, so the first absent required field in
    // this list is the one reported. For {"id":1} the id check passes and amount throws.
    return SoccerComboCheckoutDetailsResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        betTransactionId = betTransactionId,
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
        betsInCombo = betsInCombo ?: throw Util.missingProperty("betsInCombo", "betsInCombo",
            reader),
        betsToWin = betsToWin ?: throw Util.missingProperty("betsToWin", "betsToWin", reader),
        cashOutAmount = cashOutAmount,
        cashOutMultiplier = cashOutMultiplier,
        cashOutStatus = cashOutStatus ?: throw Util.missingProperty("cashOutStatus", "cashOutStatus",
            reader),
        cashOutTransactionUuid = cashOutTransactionUuid,
        cashedOutAmount = cashedOutAmount,
        odd = odd,
        prize = prize,
        refundTransactionUuid = refundTransactionUuid,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        winTransactionUuid = winTransactionUuid,
        created = created ?: throw Util.missingProperty("created", "created", reader),
        insurance = insurance,
        refundAmount = refundAmount,
        refundFactor = refundFactor,
        refundReason = refundReason
    )
  }

  override fun toJson(writer: JsonWriter, value_: SoccerComboCheckoutDetailsResponse?) {
    // Null is rejected here; a caller that may write null must use a nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table. Whether a null optional field
    // appears as null or is dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("betTransactionId")
    nullableLongAdapter.toJson(writer, value_.betTransactionId)
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.name("betsInCombo")
    intAdapter.toJson(writer, value_.betsInCombo)
    writer.name("betsToWin")
    intAdapter.toJson(writer, value_.betsToWin)
    writer.name("cashOutAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.cashOutAmount)
    writer.name("cashOutMultiplier")
    nullableBigDecimalAdapter.toJson(writer, value_.cashOutMultiplier)
    writer.name("cashOutStatus")
    soccerCashOutStatusAdapter.toJson(writer, value_.cashOutStatus)
    writer.name("cashOutTransactionUuid")
    nullableStringAdapter.toJson(writer, value_.cashOutTransactionUuid)
    writer.name("cashedOutAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.cashedOutAmount)
    writer.name("odd")
    nullableBigDecimalAdapter.toJson(writer, value_.odd)
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("refundTransactionUuid")
    nullableStringAdapter.toJson(writer, value_.refundTransactionUuid)
    writer.name("status")
    soccerCheckoutStatusAdapter.toJson(writer, value_.status)
    writer.name("winTransactionUuid")
    nullableStringAdapter.toJson(writer, value_.winTransactionUuid)
    writer.name("created")
    dateAdapter.toJson(writer, value_.created)
    writer.name("insurance")
    // A null insurance goes to the nullable delegate like the other optional fields.
    nullableInsuranceAdapter.toJson(writer, value_.insurance)
    writer.name("refundAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.refundAmount)
    writer.name("refundFactor")
    nullableBigDecimalAdapter.toJson(writer, value_.refundFactor)
    writer.name("refundReason")
    nullableStringAdapter.toJson(writer, value_.refundReason)
    // Closes the object opened by beginObject above; the two calls must stay paired for the writer
    // to stay valid.
    writer.endObject()
  }
}
