/*
 * Converts a Keno checkout JSON object to and from KenoCheckoutResponse using Moshi's streaming
 * reader and writer. Key names are matched through one positional options table, and each value
 * goes to a delegate adapter chosen by its type and nullability. Decoding gathers values into
 * local variables and builds the object only after the whole JSON object is read, so required
 * fields can be checked both for explicit null and for absence. Encoding writes all twelve keys in
 * a fixed order.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class KenoCheckoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KenoCheckoutResponse>() {
      /**
       * Order matters: selectName returns the index of the matched name in this list, and the when
       * branches in fromJson depend on those positions, so inserting or reordering a name shifts
       * every branch after it.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("bets", "betTxId",
          "betTxUuid", "checkoutId", "created", "currency", "status", "totalPrize", "totalWager",
          "userId", "winTxId", "winTxUuid")


      /**
       * The list type is built as MutableList of Bet so that Moshi can supply a collection
       * adapter, and each element is decoded by whatever adapter Moshi resolves for Bet.
       */
      private val listOfBetAdapter: JsonAdapter<List<KenoCheckoutResponse.Bet>> =
          moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      KenoCheckoutResponse.Bet::class.java), emptySet(), "bets")

      /**
       * Nullable delegates serve the five optional fields (betTxId, betTxUuid, totalPrize,
       * winTxId, winTxUuid), and the boxed Integer class is requested so that null can be carried.
       */
      private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
          emptySet(), "betTxId")

      private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
          emptySet(), "betTxUuid")

      /**
       * Shared by checkoutId and userId, since the name passed here does not limit which fields
       * use it.
       */
      private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
          "checkoutId")

      private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
          "created")

      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
          emptySet(), "currency")

      private val checkoutStatusAdapter: JsonAdapter<KenoCheckoutResponse.CheckoutStatus> =
          moshi.adapter(KenoCheckoutResponse.CheckoutStatus::class.java, emptySet(), "status")

      private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "totalPrize")

      private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
          emptySet(), "totalWager")

      /**
       * The capacity hint 42 equals the output length: 21 characters for the prefix, 20 for the
       * class name and 1 for the closing parenthesis.
       */
      public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("KenoCheckoutResponse").append(')') }

      public override fun fromJson(reader: JsonReader): KenoCheckoutResponse {
          // Every property starts as null so that after the loop a null means the key never
          // appeared, and if a key repeats, the later value overwrites the earlier one.
          var bets: List<KenoCheckoutResponse.Bet>? = null
          var checkoutId: Int? = null
          var created: Date? = null
          var currency: String? = null
          var status: KenoCheckoutResponse.CheckoutStatus? = null
          var totalWager: BigDecimal? = null
          var userId: Int? = null
          reader.beginObject()
          var betTxId: Int? = null
          var betTxUuid: String? = null
          var totalPrize: BigDecimal? = null
          var winTxId: Int? = null
          var winTxUuid: String? = null
          while (reader.hasNext()) {
            when (reader.selectName(options)) {
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Keys not in options are discarded together with their values of any shape, so
                // extra fields in the payload do not break decoding.
                reader.skipValue()
              }
              // A required field sent as explicit JSON null fails here with unexpectedNull, before
              // the rest of the object is read.
              0 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                  "bets", reader)
              // Optional fields accept null and simply keep it.
              1 -> betTxId = nullableIntAdapter.fromJson(reader)
              2 -> betTxUuid = nullableStringAdapter.fromJson(reader)
              3 -> checkoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutId",
                  "checkoutId", reader)
              4 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                  "created", reader)
              5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                  "currency", reader)
              6 -> status = checkoutStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                  "status", reader)
              7 -> totalPrize = nullableBigDecimalAdapter.fromJson(reader)
              8 -> totalWager = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalWager",
                  "totalWager", reader)
              9 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                  "userId", reader)
              10 -> winTxId = nullableIntAdapter.fromJson(reader)
              11 -> winTxUuid = nullableStringAdapter.fromJson(reader)
            }
          }
          reader.endObject()
          // Required fields absent from the JSON fail with missingProperty, while absent optional
          // ones stay null. For example, an object with only bets, checkoutId, created, currency,
          // status and totalWager throws for userId.
          return KenoCheckoutResponse(
              bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
              checkoutId = checkoutId ?: throw Util.missingProperty("checkoutId", "checkoutId",
                  reader),
              created = created ?: throw Util.missingProperty("created", "created", reader),
              currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
              status = status ?: throw Util.missingProperty("status", "status", reader),
              totalWager = totalWager ?: throw Util.missingProperty("totalWager", "totalWager",
                  reader),
              userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
              betTxId = betTxId,
              betTxUuid = betTxUuid,
              totalPrize = totalPrize,
              winTxId = winTxId,
              winTxUuid = winTxUuid
          )
      }

      public override fun toJson(writer: JsonWriter, value_: KenoCheckoutResponse?) {
          if (value_ == null) {
            // Null is rejected rather than written, so callers that need nullable output must wrap
            // this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
          writer.name("bets")
          listOfBetAdapter.toJson(writer, value_.bets)
          writer.name("betTxId")
          // Optional values are passed through as null, and whether the name and null then appear
          // in the output depends on the writer's serializeNulls setting.
          nullableIntAdapter.toJson(writer, value_.betTxId)
          writer.name("betTxUuid")
          nullableStringAdapter.toJson(writer, value_.betTxUuid)
          writer.name("checkoutId")
          intAdapter.toJson(writer, value_.checkoutId)
          writer.name("created")
          dateAdapter.toJson(writer, value_.created)
          writer.name("currency")
          stringAdapter.toJson(writer, value_.currency)
          writer.name("status")
          checkoutStatusAdapter.toJson(writer, value_.status)
          writer.name("totalPrize")
          nullableBigDecimalAdapter.toJson(writer, value_.totalPrize)
          writer.name("totalWager")
          bigDecimalAdapter.toJson(writer, value_.totalWager)
          writer.name("userId")
          intAdapter.toJson(writer, value_.userId)
          writer.name("winTxId")
          nullableIntAdapter.toJson(writer, value_.winTxId)
          writer.name("winTxUuid")
          nullableStringAdapter.toJson(writer, value_.winTxUuid)
          writer.endObject()
      }
}
