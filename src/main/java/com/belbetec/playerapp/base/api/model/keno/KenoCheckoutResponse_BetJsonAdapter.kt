/*
 * Converts a single bet JSON object to and from KenoCheckoutResponse.Bet through Moshi's streaming
 * API. Names are matched against a positional options table, and values go to four type-specific
 * delegate adapters that several fields share. The result is built only after the closing brace.
 * All nine fields are required, so decoding fails on explicit null or on absence, and encoding
 * writes all nine keys in the same order every time.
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

class KenoCheckoutResponse_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KenoCheckoutResponse.Bet>() {
      /**
       * Positions here are the branch numbers in fromJson, so reordering names without renumbering
       * the branches assigns values to the wrong fields.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("betId", "checkoutId", "created",
          "gameConfigurationId", "numbers", "prize", "userId", "wager", "winningNumbers")

      /**
       * One Int delegate is reused for betId, checkoutId, gameConfigurationId and userId.
       */
      private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "betId")

      private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
          "created")

      /**
       * Reused for numbers and winningNumbers, with the boxed Integer element type required for a
       * generic List. An empty JSON array decodes to an empty list and passes the required check.
       */
      private val listOfIntAdapter: JsonAdapter<List<Int>> =
          moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
              emptySet(), "numbers")

      /**
       * Reused for both prize and wager.
       */
      private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
          emptySet(), "prize")

      /**
       * The hint 46 is the exact length: 21 for the prefix, 24 for the qualified class name and 1
       * for the parenthesis.
       */
      public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("KenoCheckoutResponse.Bet").append(')') }

      public override fun fromJson(reader: JsonReader): KenoCheckoutResponse.Bet {
          // A null here marks a key not yet seen, and a repeated key overwrites the earlier value.
          var betId: Int? = null
          var checkoutId: Int? = null
          var created: Date? = null
          var gameConfigurationId: Int? = null
          var numbers: List<Int>? = null
          var prize: BigDecimal? = null
          var userId: Int? = null
          var wager: BigDecimal? = null
          var winningNumbers: List<Int>? = null
          reader.beginObject()
          while (reader.hasNext()) {
            when (reader.selectName(options)) {
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Unknown keys are skipped together with their whole values, nested or not.
                reader.skipValue()
              }
              // Explicit JSON null for any field throws unexpectedNull at once, since no field of
              // a bet is optional.
              0 -> betId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "betId",
                  reader)
              1 -> checkoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutId",
                  "checkoutId", reader)
              2 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                  "created", reader)
              3 -> gameConfigurationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameConfigurationId",
                  "gameConfigurationId", reader)
              4 -> numbers = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numbers",
                  "numbers", reader)
              5 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize",
                  "prize", reader)
              6 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                  "userId", reader)
              7 -> wager = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wager",
                  "wager", reader)
              8 -> winningNumbers = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winningNumbers",
                  "winningNumbers", reader)
            }
          }
          reader.endObject()
          // Any field still null means its key was missing, which is reported with
          // missingProperty. Arguments are evaluated in the order written, so when several keys
          // are missing, the first one in this list is the one named in the error.
          return KenoCheckoutResponse.Bet(
              betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
              checkoutId = checkoutId ?: throw Util.missingProperty("checkoutId", "checkoutId",
                  reader),
              created = created ?: throw Util.missingProperty("created", "created", reader),
              gameConfigurationId = gameConfigurationId ?: throw Util.missingProperty("gameConfigurationId",
                  "gameConfigurationId", reader),
              numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", reader),
              prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
              userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
              wager = wager ?: throw Util.missingProperty("wager", "wager", reader),
              winningNumbers = winningNumbers ?: throw Util.missingProperty("winningNumbers",
                  "winningNumbers", reader)
          )
      }

      public override fun toJson(writer: JsonWriter, value_: KenoCheckoutResponse.Bet?) {
          if (value_ == null) {
            // A null bet is refused, so callers must wrap this adapter with nullSafe to write
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
          writer.name("betId")
          intAdapter.toJson(writer, value_.betId)
          writer.name("checkoutId")
          intAdapter.toJson(writer, value_.checkoutId)
          writer.name("created")
          dateAdapter.toJson(writer, value_.created)
          writer.name("gameConfigurationId")
          intAdapter.toJson(writer, value_.gameConfigurationId)
          writer.name("numbers")
          listOfIntAdapter.toJson(writer, value_.numbers)
          writer.name("prize")
          bigDecimalAdapter.toJson(writer, value_.prize)
          writer.name("userId")
          intAdapter.toJson(writer, value_.userId)
          writer.name("wager")
          bigDecimalAdapter.toJson(writer, value_.wager)
          writer.name("winningNumbers")
          listOfIntAdapter.toJson(writer, value_.winningNumbers)
          writer.endObject()
      }
}
