/*
 * Converts KenoBetResponse.Bet to and from a JSON object with six required fields. Reading stores
 * each matched field in a nullable local and skips unknown names. The Bet is built only after the
 * object closes, so every field must appear with a non-null value. Writing emits all six fields in
 * a fixed order. The three value adapters are obtained once from the Moshi instance, and fields of
 * the same type share one adapter.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class KenoBetResponse_BetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KenoBetResponse.Bet>() {
  /**
   * selectName returns the position of a matched name in this list, or -1 if none matches. The
   * order here must therefore match the branch numbers in fromJson; for example, "numbers" is
   * index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betId", "gameConfigurationId",
      "numbers", "prize", "wager", "winningNumbers")

  /**
   * This Long adapter serves both betId and gameConfigurationId. The list and BigDecimal adapters
   * below are each shared by two fields in the same way.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "betId")

  /**
   * Int::class.javaObjectType gives java.lang.Integer, because a List type argument cannot be the
   * primitive int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "numbers")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "prize")

  /**
   * The capacity of 41 equals the result length: 21 for the prefix, 19 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("KenoBetResponse.Bet").append(')') }

  public override fun fromJson(reader: JsonReader): KenoBetResponse.Bet = reader.run {
    // Each local stays null until its key is read. A repeated key overwrites the earlier value.
    var betId: Long? = null
    var gameConfigurationId: Long? = null
    var numbers: List<Int>? = null
    var prize: BigDecimal? = null
    var wager: BigDecimal? = null
    var winningNumbers: List<Int>? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // An explicit JSON null fails here at once. An absent key is caught only after endObject,
        // by missingProperty.
        0 -> betId = longAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("betId", "betId", this)
        1 -> gameConfigurationId = longAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("gameConfigurationId", "gameConfigurationId", this)
        2 -> numbers = listOfIntAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("numbers", "numbers", this)
        3 -> prize = bigDecimalAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("prize", "prize", this)
        4 -> wager = bigDecimalAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("wager", "wager", this)
        5 -> winningNumbers = listOfIntAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("winningNumbers", "winningNumbers", this)

        -1 -> {
          // Unknown name, skip it.
          skipName()
          // Both the name and its value must be consumed; otherwise the next hasNext or selectName
          // call would start in the middle of an entry.
          skipValue()
        }
      }
    }
    endObject()
    KenoBetResponse.Bet(
        betId = betId ?: throw Util.missingProperty("betId", "betId", this),
        gameConfigurationId = gameConfigurationId ?: throw
            Util.missingProperty("gameConfigurationId", "gameConfigurationId", this),
        numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", this),
        prize = prize ?: throw Util.missingProperty("prize", "prize", this),
        wager = wager ?: throw Util.missingProperty("wager", "wager", this),
        winningNumbers = winningNumbers ?: throw Util.missingProperty("winningNumbers",
            "winningNumbers", this)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KenoBetResponse.Bet?): Unit {
    // Null is rejected rather than written. Callers that need a JSON null must use the nullSafe()
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      // Fields are always written in this order, whatever order they were read in.
      beginObject()
      name("betId")
      longAdapter.toJson(this, value_.betId)
      name("gameConfigurationId")
      longAdapter.toJson(this, value_.gameConfigurationId)
      name("numbers")
      listOfIntAdapter.toJson(this, value_.numbers)
      name("prize")
      bigDecimalAdapter.toJson(this, value_.prize)
      name("wager")
      bigDecimalAdapter.toJson(this, value_.wager)
      name("winningNumbers")
      listOfIntAdapter.toJson(this, value_.winningNumbers)
      endObject()
    }
  }
}
