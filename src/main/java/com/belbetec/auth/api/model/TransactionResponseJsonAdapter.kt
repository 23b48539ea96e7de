/*
 * Converts a TransactionResponse to and from a JSON object through a Moshi reader and writer. The
 * constructor takes one delegate adapter per property type from the supplied Moshi, and fromJson
 * and toJson send each property through its matching delegate. fromJson collects values in local
 * variables as keys arrive in any order, then checks the five non-null properties once the object
 * has closed. toJson writes all eleven names in declaration order. No state changes after
 * construction, so one instance can be reused for any number of reads and writes.
 */
package com.belbetec.auth.api.model

import com.belbetec.common.api.model.TransactionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class TransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse>() {

    /**
     * selectName returns a name's position in this list, so the order must match the numbered when
     * branches in fromJson; reordering it without renumbering them would store values in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestUuid", "amount",
        "balanceAfter", "created", "id", "from", "to", "transactionType", "transactionStatus",
        "paymentGateway", "metadata")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requestUuid")

    /**
     * Shared by amount and balanceAfter, since both hold the same type.
     */
    private val balanceResponseAdapter: JsonAdapter<BalanceResponse> =
        moshi.adapter(BalanceResponse::class.java, emptySet(), "amount")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
        emptySet(), "created")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Serves both from and to.
     */
    private val nullableUserDetailsResponseAdapter: JsonAdapter<UserDetailsResponse?> =
        moshi.adapter(UserDetailsResponse::class.java, emptySet(), "from")

    private val transactionTypeAdapter: JsonAdapter<TransactionType> =
        moshi.adapter(TransactionType::class.java, emptySet(), "transactionType")

    private val nullableTransactionStatusAdapter: JsonAdapter<TransactionResponse.TransactionStatus?> =
        moshi.adapter(TransactionResponse.TransactionStatus::class.java, emptySet(),
        "transactionStatus")

    private val nullablePaymentGatewayAdapter: JsonAdapter<PaymentGateway?> =
        moshi.adapter(PaymentGateway::class.java, emptySet(), "paymentGateway")

    private val nullableMetadataAdapter: JsonAdapter<TransactionResponse.Metadata?> =
        moshi.adapter(TransactionResponse.Metadata::class.java, emptySet(), "metadata")

    /**
     * The capacity 41 is the exact length of the result: 21 characters for the prefix and its
     * opening parenthesis, 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(41).run {
            append("GeneratedJsonAdapter(").append("TransactionResponse").append(')')
            toString()
        }
    }
    
    /**
     * Reads one object, and a key seen twice keeps its last value. Nullable properties come out
     * null whether their key is absent or holds null. The five required ones fail in two ways: an
     * explicit null throws at once through unexpectedNull, while an absent key throws through
     * missingProperty only after the whole object has been read. For example, {"id":5,"note":1}
     * skips note and then reports amount as missing.
     */
    override fun fromJson(reader: JsonReader): TransactionResponse {
        reader.beginObject()
        var requestUuid: String? = null
        var amount: BalanceResponse? = null
        var balanceAfter: BalanceResponse? = null
        var created: Date? = null
        var id: Long? = null
        var from: UserDetailsResponse? = null
        var to: UserDetailsResponse? = null
        var transactionType: TransactionType? = null
        var transactionStatus: TransactionResponse.TransactionStatus? = null
        var paymentGateway: PaymentGateway? = null
        var metadata: TransactionResponse.Metadata? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requestUuid = nullableStringAdapter.fromJson(reader)
                1 -> {
                    amount = balanceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                }
                2 -> {
                    balanceAfter = balanceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balanceAfter",
                            "balanceAfter", reader)
                }
                3 -> {
                    created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
                            reader)
                }
                4 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                5 -> from = nullableUserDetailsResponseAdapter.fromJson(reader)
                6 -> to = nullableUserDetailsResponseAdapter.fromJson(reader)
                7 -> {
                    transactionType = transactionTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("transactionType", "transactionType", reader)
                }
                8 -> transactionStatus = nullableTransactionStatusAdapter.fromJson(reader)
                9 -> paymentGateway = nullablePaymentGatewayAdapter.fromJson(reader)
                10 -> metadata = nullableMetadataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required values are checked, so the reader has consumed
        // it fully. Each missingProperty call gets the reader so the error can point at the
        // location in the input.
        reader.endObject()
        return TransactionResponse(
            requestUuid = requestUuid,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            balanceAfter = balanceAfter ?: throw Util.missingProperty("balanceAfter", "balanceAfter",
                    reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            from = from,
            to = to,
            transactionType = transactionType ?: throw Util.missingProperty("transactionType",
                    "transactionType", reader),
            transactionStatus = transactionStatus,
            paymentGateway = paymentGateway,
            metadata = metadata
        )
    }
    
    /**
     * Accepts only non-null values; callers that may pass null wrap this adapter with nullSafe().
     * Every name is written even when its value is null, and for the nullable properties the
     * writer's serializeNulls setting decides whether that name and its null appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestUuid")
        nullableStringAdapter.toJson(writer, value_.requestUuid)
        writer.name("amount")
        balanceResponseAdapter.toJson(writer, value_.amount)
        writer.name("balanceAfter")
        balanceResponseAdapter.toJson(writer, value_.balanceAfter)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("from")
        nullableUserDetailsResponseAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullableUserDetailsResponseAdapter.toJson(writer, value_.to)
        writer.name("transactionType")
        transactionTypeAdapter.toJson(writer, value_.transactionType)
        writer.name("transactionStatus")
        nullableTransactionStatusAdapter.toJson(writer, value_.transactionStatus)
        writer.name("paymentGateway")
        nullablePaymentGatewayAdapter.toJson(writer, value_.paymentGateway)
        writer.name("metadata")
        nullableMetadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
