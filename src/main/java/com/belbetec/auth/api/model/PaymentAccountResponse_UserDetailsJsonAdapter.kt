/*
 * Converts PaymentAccountResponse.UserDetails to and from a JSON object, with one Moshi adapter
 * per field type, each fetched once when this adapter is built. fromJson collects values into
 * locals in whatever key order arrives. It then checks the three required fields and builds the
 * object, choosing either the plain constructor or a reflective one depending on whether
 * paymentMethods was present. The reflective constructor is looked up on first need and kept in
 * constructorRecentlySeen for later calls. toJson writes the same ten keys back in a fixed order.
 */
package com.belbetec.auth.api.model

import com.belbetec.common.api.model.Role
import com.belbetec.common.api.model.SaleBonus
import com.belbetec.common.config.Birthday
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PaymentAccountResponse_UserDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentAccountResponse.UserDetails>() {
    /**
     * selectName returns a key's position in this list, or -1 for any other key, so this order
     * must match the branches in fromJson.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId", "phone", "firstName", "lastName",
        "role", "created", "birth", "saleBonus",
        "royaltyPercentage", "paymentMethods"
    )

    @OptIn(ExperimentalStdlibApi::class)
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "userId"
    )

    @OptIn(ExperimentalStdlibApi::class)
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "phone"
    )

    /**
     * Built from the same String type as stringAdapter; the nullable Kotlin type lets fromJson
     * keep a JSON null for firstName or lastName instead of throwing.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "firstName"
    )

    @OptIn(ExperimentalStdlibApi::class)
    private val roleAdapter: JsonAdapter<Role?> = moshi.adapter(
        Role::class.java, emptySet(),
        "role"
    )

    /**
     * Moshi has no built-in adapter for Date, so the Moshi passed in must provide one or building
     * this adapter fails.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java, emptySet(),
        "created"
    )

    @OptIn(ExperimentalStdlibApi::class)
    private val birthdayAdapter: JsonAdapter<Birthday?> = moshi.adapter(
        Birthday::class.java, emptySet(),
        "birth"
    )

    @OptIn(ExperimentalStdlibApi::class)
    private val saleBonusAdapter: JsonAdapter<SaleBonus?> = moshi.adapter(
        SaleBonus::class.java, emptySet(), "saleBonus"
    )

    /**
     * javaObjectType asks for the boxed Double, so a JSON null comes back as null instead of
     * failing.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "royaltyPercentage"
    )

    /**
     * The list type is built at runtime because List<PaymentMethodResponse> loses its element type
     * to erasure; Moshi then reads each element with its adapter for PaymentMethodResponse.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val paymentMethodsAdapter: JsonAdapter<List<PaymentMethodResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PaymentMethodResponse::class.java
            ), emptySet(), "paymentMethods"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PaymentAccountResponse.UserDetails"})"
    }

    override fun fromJson(reader: JsonReader): PaymentAccountResponse.UserDetails {
        var userIdNum: Long? = null
        var phone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var role: Role? = null
        var created: Date? = null
        var birth: Birthday? = null
        var saleBonus: SaleBonus? = null
        var royaltyPercentage: Double? = null
        var paymentMethods: List<PaymentMethodResponse>? = null
        // Only paymentMethods has a default; its bit is cleared when the value was read.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value, and once the paymentMethods bit is cleared
        // it stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // userId, phone and created reject an explicit JSON null here; a key that
                    // never appears is caught after the loop by missingProperty.
                    userIdNum = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                1 -> {
                    phone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)
                }
                2 -> {
                    firstName = stringNullableAdapter.fromJson(reader)
                }
                3 -> {
                    lastName = stringNullableAdapter.fromJson(reader)
                }
                4 -> {
                    role = roleAdapter.fromJson(reader)
                }
                5 -> {
                    created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
                }
                6 -> {
                    birth = birthdayAdapter.fromJson(reader)
                }
                7 -> {
                    saleBonus = saleBonusAdapter.fromJson(reader)
                }
                8 -> {
                    royaltyPercentage = doubleAdapter.fromJson(reader)
                }
                9 -> {
                    paymentMethods = paymentMethodsAdapter.fromJson(reader)
                    // Clearing bit 9 (0x200), the tenth constructor parameter, marks
                    // paymentMethods as supplied even when its JSON value is null, so an explicit
                    // null reaches the object instead of the default.
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with "paymentMethods" present, mask0 is -1 with bit 9 cleared, which equals
        // 0xfffffdff, so the primary constructor runs; without that key mask0 stays -1 and the
        // else branch lets the default fill paymentMethods.
        return if (mask0 == 0xfffffdff.toInt()) {
            PaymentAccountResponse.UserDetails(
                userIdNum ?: throw Util.missingProperty("userId", "userId", reader),
                phone ?: throw Util.missingProperty("phone", "phone", reader),
                firstName, lastName, role,
                created ?: throw Util.missingProperty("created", "created", reader),
                birth, saleBonus, royaltyPercentage, paymentMethods
            )
        } else {
            // The parameter types match Kotlin's default-argument constructor: the ten fields,
            // then an Int mask whose set bits select defaults, then the marker type;
            // Double::class.javaObjectType matches the nullable Double.
            val constructorRecentlySeen: Constructor<PaymentAccountResponse.UserDetails> =
                this.constructorRecentlySeen ?: PaymentAccountResponse.UserDetails::class.java.getDeclaredConstructor(
                    Long::class.java, String::class.java, String::class.java,
                    String::class.java, Role::class.java, Date::class.java, Birthday::class.java,
                    SaleBonus::class.java, Double::class.javaObjectType, MutableList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRecentlySeen = it }
            constructorRecentlySeen.newInstance(
                userIdNum ?: throw Util.missingProperty("userId", "userId", reader),
                phone ?: throw Util.missingProperty("phone", "phone", reader),
                firstName,
                lastName,
                role,
                created ?: throw Util.missingProperty("created", "created", reader),
                birth,
                saleBonus,
                royaltyPercentage,
                paymentMethods,
                mask0,
                /* DefaultConstructorMarker= */ null
            )
        }
    }

    /**
     * Volatile so a constructor cached by one thread is visible to others; threads that race may
     * each look it up, and either stored value works.
     */
    @Volatile
    private var constructorRecentlySeen: Constructor<PaymentAccountResponse.UserDetails>? = null

    /**
     * A null value throws here instead of being written as JSON null; the nullSafe wrapper named
     * in the message handles nulls.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentAccountResponse.UserDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All ten names are written, nulls included; whether null fields show up in the output
        // depends on the writer's serializeNulls setting.
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("firstName")
        stringNullableAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringNullableAdapter.toJson(writer, value_.lastName)
        writer.name("role")
        roleAdapter.toJson(writer, value_.role)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("birth")
        birthdayAdapter.toJson(writer, value_.birth)
        writer.name("saleBonus")
        saleBonusAdapter.toJson(writer, value_.saleBonus)
        writer.name("royaltyPercentage")
        doubleAdapter.toJson(writer, value_.royaltyPercentage)
        writer.name("paymentMethods")
        paymentMethodsAdapter.toJson(writer, value_.paymentMethods)
        writer.endObject()
    }
}
