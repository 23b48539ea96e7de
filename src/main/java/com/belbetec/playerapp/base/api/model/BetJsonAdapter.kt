/*
 * Converts Bet to and from a JSON object with Moshi, using per-type delegate adapters fetched once
 * from the Moshi instance. fromJson gathers the seven keys into local variables and tracks in a
 * bit mask whether multiplayer was seen. If it was, the primary constructor is called directly. If
 * not, a reflective synthetic constructor lets Bet apply its own default for multiplayer; that
 * constructor is found on first need and cached in a volatile field that later calls on this
 * adapter reuse. toJson writes all seven keys in declaration order.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.math.BigDecimal

class BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bet>() {
    
    /**
     * Position in this list is the when case in fromJson, from 0 for amount through 6 for
     * multiplayer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "betNumbers", "game", "id", "prize",
            "showTitle", "multiplayer")
    
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")
    
    private val betNumbersResponseAdapter: JsonAdapter<BetNumbersResponse> =
            moshi.adapter(BetNumbersResponse::class.java, emptySet(), "betNumbers")
    
    private val gameTypeAdapter: JsonAdapter<GameType> =
            moshi.adapter(GameType::class.java, emptySet(), "game")
    
    /**
     * id and showTitle are primitive in Bet's constructor, so a JSON null for them must be
     * rejected by the unexpectedNull checks below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")
    
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "showTitle")
    
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "multiplayer")
    
    /**
     * The capacity 25 is 21 characters for "GeneratedJsonAdapter(", 3 for "Bet" and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Bet").append(')') }
    
    override fun fromJson(reader: JsonReader): Bet {
        var amount: BigDecimal? = null
        var betNumbers: BetNumbersResponse? = null
        var game: GameType? = null
        var id: Long? = null
        var prize: BigDecimal? = null
        var showTitle: Boolean? = null
        var multiplayer: String? = null
    
        // Starts with every bit set, meaning every defaultable parameter takes its default; only
        // bit 6, for multiplayer as the seventh parameter, is ever cleared.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, and an explicit null for any of
                // the six required fields throws at once.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> betNumbers = betNumbersResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betNumbers", "betNumbers", reader)
                2 -> game = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "game", reader)
                3 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize", reader)
                5 -> showTitle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTitle", "showTitle", reader)
                6 -> {
                    // A present "multiplayer": null still clears the bit, so Bet receives null
                    // rather than its default.
                    multiplayer = nullableStringAdapter.fromJson(reader)

                    // Clear bit 6: multiplayer was present, so its default is not used
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 and 0xffffffbf gives 0xffffffbf, so equality means multiplayer appeared and all
        // arguments are known; JSON without multiplayer leaves mask1 at -1 and takes the else
        // branch.
        return if (mask1 == 0xffffffbf.toInt()) {
            Bet(
                    amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                    betNumbers = betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
                    game = game ?: throw Util.missingProperty("game", "game", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
                    showTitle = showTitle ?: throw Util.missingProperty("showTitle", "showTitle", reader),
                    multiplayer = multiplayer
            )
        } else {
            // Synthetic constructor that applies defaults for the bits set in the mask
            val localConstructor: Constructor<Bet> = this.constructorRef ?:
                Bet::class.java.getDeclaredConstructor(
                        BigDecimal::class.java,
                        BetNumbersResponse::class.java,
                        GameType::class.java,
                        Long::class.javaPrimitiveType,
                        BigDecimal::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Caching means getDeclaredConstructor runs once per adapter in the usual
                    // case; threads racing on first use may each repeat the lookup.
                    this.constructorRef = it
                }
            // Arguments follow Bet's parameter order, then the mask and a null marker; required
            // fields are checked first, so a missing one throws before the constructor runs.
            localConstructor.newInstance(
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
                    game ?: throw Util.missingProperty("game", "game", reader),
                    id ?: throw Util.missingProperty("id", "id", reader),
                    prize ?: throw Util.missingProperty("prize", "prize", reader),
                    showTitle ?: throw Util.missingProperty("showTitle", "showTitle", reader),
                    multiplayer,
                    mask1,
                    null
            )
        }
    }
    
    @Volatile
    private var constructorRef: Constructor<Bet>? = null
    
    override fun toJson(writer: JsonWriter, value_: Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("betNumbers")
        betNumbersResponseAdapter.toJson(writer, value_.betNumbers)
        writer.name("game")
        gameTypeAdapter.toJson(writer, value_.game)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("showTitle")
        booleanAdapter.toJson(writer, value_.showTitle)
        // The name is written even when multiplayer is null; the writer's serializeNulls setting
        // decides whether the pair is emitted.
        writer.name("multiplayer")
        nullableStringAdapter.toJson(writer, value_.multiplayer)
        writer.endObject()
    }
}
