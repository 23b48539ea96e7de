/*
 * Converts UserDetailsResponse to and from JSON with Moshi, using delegate adapters that are
 * looked up once at construction and reused on every call. fromJson walks the object's keys,
 * matches each one to an index in the options table, and collects the values in locals. Only after
 * the object closes does it build the response, and it throws if userId, phone or created never
 * appeared. toJson writes all nine fields in the same order as the options table, and it rejects a
 * null response.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.app.Birthday
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class UserDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDetailsResponse>() {
    /**
     * The order of these names fixes the indices that selectName returns, so the when branches 0
     * to 8 in fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId", "phone", "firstName", "lastName", "role", "created", "birth", "saleBonus",
        "royaltyPercentage",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "userId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phone",
    )

    /**
     * One adapter serves both firstName and lastName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName",
    )

    private val nullableRoleAdapter: JsonAdapter<Role?> = moshi.adapter(
        Role::class.java,
        emptySet(),
        "role",
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "created",
    )

    private val nullableBirthdayAdapter: JsonAdapter<Birthday?> = moshi.adapter(
        Birthday::class.java,
        emptySet(),
        "birth",
    )

    private val nullableSaleBonusAdapter: JsonAdapter<SaleBonus?> = moshi.adapter(
        SaleBonus::class.java,
        emptySet(),
        "saleBonus",
    )

    /**
     * javaObjectType asks for the boxed Double, so the adapter can produce null rather than a
     * primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "royaltyPercentage",
    )

    override fun fromJson(reader: JsonReader): UserDetailsResponse {
        var userId: Long? = null
        var phone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var role: Role? = null
        var created: Date? = null
        var birth: Birthday? = null
        var saleBonus: SaleBonus? = null
        var royaltyPercentage: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws right away through unexpectedNull, while
                // a missing key is only caught after the loop by missingProperty.
                0 -> userId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> phone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phone", "phone", reader)
                // Optional fields accept JSON null and keep it as null. If a key appears twice,
                // the later value overwrites the earlier one.
                2 -> firstName = nullableStringAdapter.fromJson(reader)

                3 -> lastName = nullableStringAdapter.fromJson(reader)

                4 -> role = nullableRoleAdapter.fromJson(reader)

                5 -> created = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("created", "created", reader)
                6 -> birth = nullableBirthdayAdapter.fromJson(reader)

                7 -> saleBonus = nullableSaleBonusAdapter.fromJson(reader)

                8 -> royaltyPercentage = nullableDoubleAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only userId, phone and created yields a response whose
        // six optional fields are null, and the same object without phone throws here.
        return UserDetailsResponse(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            firstName = firstName,
            lastName = lastName,
            role = role,
            created = created ?: throw Util.missingProperty("created",
                    "created", reader),
            birth = birth,
            saleBonus = saleBonus,
            royaltyPercentage = royaltyPercentage
        )
    }

    override fun toJson(writer: JsonWriter, value: UserDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("role")
        nullableRoleAdapter.toJson(writer, value.role)
        writer.name("created")
        dateAdapter.toJson(writer, value.created)
        writer.name("birth")
        nullableBirthdayAdapter.toJson(writer, value.birth)
        writer.name("saleBonus")
        nullableSaleBonusAdapter.toJson(writer, value.saleBonus)
        writer.name("royaltyPercentage")
        nullableDoubleAdapter.toJson(writer, value.royaltyPercentage)
        writer.endObject()
    }

    /**
     * 41 is only the builder's starting capacity and matches the output length: 21 characters for
     * "GeneratedJsonAdapter(", 19 for the class name, and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserDetailsResponse").append(')')
    }
}
