/*
 * Decodes and encodes one recommended Bet by matching each JSON name against a fixed options table
 * and passing each value to a per-field adapter that is fetched once from Moshi in the
 * constructor. fromJson gathers values into locals and builds the Bet only after the object ends,
 * so the required fields are checked there. toJson always writes all six names in the same order.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.common.api.model.TirajMixGame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class TirajMixRecommendationResponse_BetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TirajMixRecommendationResponse.Bet>() {
    /**
     * fromJson's when branches depend on this index order: "amount" is 0 and "soloBets" is 5.
     * Reordering these strings without renumbering the branches would send values to the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount", "game", "id", "multipliers", "prize", "soloBets"
        )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java, emptySet(), "amount"
        )

    private val tirajMixGameAdapter: JsonAdapter<TirajMixGame> =
        moshi.adapter(
            TirajMixGame::class.java, emptySet(), "game"
        )

    /**
     * The boxed Long type is requested so that a JSON null id decodes to null; the primitive type
     * would reject it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType, emptySet(), "id"
        )

    private val nullableMultipliersAdapter: JsonAdapter<TirajMixRecommendationResponse.Multipliers?> =
        moshi.adapter(
            TirajMixRecommendationResponse.Multipliers::class.java, emptySet(), "multipliers"
        )

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java, emptySet(), "prize"
        )

    private val listOfSoloBetAdapter: JsonAdapter<List<TirajMixRecommendationResponse.SoloBet>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TirajMixRecommendationResponse.SoloBet::class.java
            ),
            emptySet(),
            "soloBets",
        )

    override fun fromJson(reader: JsonReader): TirajMixRecommendationResponse.Bet {
        // Each local starts as null, so after the loop a null means the name never appeared. For
        // the nullable fields, an absent name and an explicit JSON null end up the same.
        var amount: BigDecimal? = null
        var game: TirajMixGame? = null
        var id: Long? = null
        var multipliers: TirajMixRecommendationResponse.Multipliers? = null
        var prize: BigDecimal? = null
        var soloBets: List<TirajMixRecommendationResponse.SoloBet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails here at once with unexpectedNull,
                // while an absent one fails later with missingProperty.
                0 ->
                    amount =
                        bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            reader
                        )

                1 ->
                    game =
                        tirajMixGameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "game",
                            "game",
                            reader
                        )

                // A repeated name simply overwrites the earlier value, so the last occurrence
                // wins, even when a later null replaces an earlier id.
                2 -> id = nullableLongAdapter.fromJson(reader)
                3 -> multipliers = nullableMultipliersAdapter.fromJson(reader)
                4 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                5 ->
                    soloBets =
                        listOfSoloBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "soloBets",
                            "soloBets",
                            reader
                        )

                -1 -> {
                    // An unknown name, for example "note" in {"amount":5,"note":"x"}, gives -1,
                    // and both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in declaration order, so an object missing both game and
        // soloBets reports game.
        return TirajMixRecommendationResponse.Bet(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            game = game ?: throw Util.missingProperty("game", "game", reader),
            id = id,
            multipliers = multipliers,
            prize = prize,
            soloBets = soloBets ?: throw Util.missingProperty("soloBets", "soloBets", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TirajMixRecommendationResponse.Bet?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("game")
        tirajMixGameAdapter.toJson(writer, value_.game)
        writer.name("id")
        // Nullable values are still passed along with their names; the writer's serializeNulls
        // setting decides whether a null is written or the name is dropped.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("multipliers")
        nullableMultipliersAdapter.toJson(writer, value_.multipliers)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("soloBets")
        listOfSoloBetAdapter.toJson(writer, value_.soloBets)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(")
                .append("TirajMixRecommendationResponse.Bet")
                .append(')')
        }
}
