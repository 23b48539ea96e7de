/*
 * Converts DominoesTilePlayed.Payload to and from a JSON object with the keys number, result,
 * bets, betOffers and nextStep. Each value is handed to a per-type adapter taken from Moshi at
 * construction. fromJson accepts the keys in any order and records in a bitmask whether bets and
 * betOffers were read. It then calls either the plain constructor or a reflected constructor that
 * fills in defaults for whichever lists were missing. toJson always writes all five keys in this
 * fixed order.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DominoesTilePlayed_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DominoesTilePlayed.Payload>() {

    /**
     * Holds the reflected defaults constructor after its first lookup in fromJson, so later calls
     * skip the reflection; volatile so a value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<DominoesTilePlayed.Payload>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("number", "result", "bets",
            "betOffers", "nextStep")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "number")

    private val resultAdapter: JsonAdapter<DominoesTilePlayed.Payload.Result> =
            moshi.adapter(DominoesTilePlayed.Payload.Result::class.java, emptySet(), "result")

    private val listOfBetAdapter: JsonAdapter<List<DominoesTilePlayed.Payload.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DominoesTilePlayed.Payload.Bet::class.java), emptySet(), "bets")

    private val listOfBetOfferAdapter: JsonAdapter<List<DominoesTilePlayed.Payload.BetOffer>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    DominoesTilePlayed.Payload.BetOffer::class.java), emptySet(), "betOffers")

    /**
     * Unlike the other fields, a JSON null here is accepted and stored, so nextStep may end up
     * null.
     */
    private val nullableNextStepAdapter: JsonAdapter<DominoesTilePlayed.Payload.NextStep> =
            moshi.adapter(DominoesTilePlayed.Payload.NextStep::class.java, emptySet(), "nextStep")

    override fun toString(): String = StringBuilder(48).append("GeneratedJsonAdapter(").append(
            "DominoesTilePlayed.Payload").append(')').toString()

    override fun fromJson(reader: JsonReader): DominoesTilePlayed.Payload {
        reader.beginObject()
        var number: Int? = null
        var result: DominoesTilePlayed.Payload.Result? = null
        var bets: List<DominoesTilePlayed.Payload.Bet>? = null
        var betOffers: List<DominoesTilePlayed.Payload.BetOffer>? = null
        var nextStep: DominoesTilePlayed.Payload.NextStep? = null
        // Bits cleared here mark defaulted parameters that were present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for number, result, bets or betOffers throws at once
                // instead of being treated as absent.
                0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                        "number", reader)
                1 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                2 -> {
                    bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                            "bets", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    betOffers = listOfBetOfferAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("betOffers", "betOffers", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> nextStep = nullableNextStepAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 and 3 cleared is -13, so this branch runs only when both lists were read,
        // which keeps the casts below from failing. If only bets was present, the mask is -5 and
        // control falls through.
        if (mask0 == -13) {
            return DominoesTilePlayed.Payload(
                    number ?: throw Util.missingProperty("number", "number", reader),
                    result ?: throw Util.missingProperty("result", "result", reader),
                    bets as List<DominoesTilePlayed.Payload.Bet>,
                    betOffers as List<DominoesTilePlayed.Payload.BetOffer>,
                    nextStep)
        }
        // Some defaulted parameters are missing, so use the synthetic defaults constructor.
        val localConstructor: Constructor<DominoesTilePlayed.Payload> = this.constructorRef
                ?: DominoesTilePlayed.Payload::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        DominoesTilePlayed.Payload.Result::class.java,
                        List::class.java,
                        List::class.java,
                        DominoesTilePlayed.Payload.NextStep::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits in mask0 tell the constructor which arguments to replace with their declared
        // defaults, so an absent list arrives as null and is defaulted; the trailing null fills
        // the marker slot.
        return localConstructor.newInstance(
                number ?: throw Util.missingProperty("number", "number", reader),
                result ?: throw Util.missingProperty("result", "result", reader),
                bets,
                betOffers,
                nextStep,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: DominoesTilePlayed.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("betOffers")
        listOfBetOfferAdapter.toJson(writer, value_.betOffers)
        writer.name("nextStep")
        // A null nextStep is still passed on; whether its key appears depends on the writer's
        // serializeNulls setting.
        nullableNextStepAdapter.toJson(writer, value_.nextStep)
        writer.endObject()
    }

}
