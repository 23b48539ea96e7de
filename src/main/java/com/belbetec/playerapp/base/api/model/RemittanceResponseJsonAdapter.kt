/*
 * Converts RemittanceResponse to and from a JSON object with the keys remittanceId, validUntil and
 * status, passing each value to an adapter obtained from the Moshi instance. fromJson reads keys
 * in any order and skips unknown ones. It records in a bit mask which required keys arrived, and
 * that mask decides whether the plain constructor or a cached reflective one builds the result.
 * toJson always writes the three keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class RemittanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemittanceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remittanceId", "validUntil",
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "remittanceId")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "validUntil")

  private val statusAdapter: JsonAdapter<RemittanceResponse.Status> =
      moshi.adapter(RemittanceResponse.Status::class.java, emptySet(), "status")

  /**
   * Looked up on the first read that lacks remittanceId or status, then reused; two threads racing
   * here may each do the lookup, which only repeats the same work.
   */
  @Volatile
  private var constructorRef: Constructor<RemittanceResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RemittanceResponse").append(')') }

  override fun fromJson(reader: JsonReader): RemittanceResponse = reader.run {
    var remittanceId: String? = null
    var validUntil: Date? = null
    var status: RemittanceResponse.Status? = null
    // All bits start set. Bit 0 is cleared when remittanceId is read and bit 2 when status is
    // read; bit 1, for validUntil, is never cleared.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          remittanceId = stringAdapter.fromJson(this@run)
              ?: throw Util.unexpectedNull("remittanceId", "remittanceId", this@run)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          validUntil = nullableDateAdapter.fromJson(this@run)
        }
        2 -> {
          status = statusAdapter.fromJson(this@run)
              ?: throw Util.unexpectedNull("status", "status", this@run)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // -1 with bits 0 and 2 cleared is -6 (binary ...11111010), so this branch runs only when both
    // remittanceId and status were read, whether or not validUntil appeared.
    if (mask0 == -6) {
      RemittanceResponse(
        remittanceId = remittanceId!!,
        validUntil = validUntil,
        status = status!!
      )
    } else {
      val localConstructorRef = constructorRef
          ?: RemittanceResponse::class.java.getDeclaredConstructor(String::class.java,
              Date::class.java, RemittanceResponse.Status::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The bits still set in the mask tell this constructor which arguments were absent, and the
      // trailing null fills the marker parameter.
      localConstructorRef.newInstance(
        remittanceId,
        validUntil,
        status,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemittanceResponse?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("remittanceId")
    stringAdapter.toJson(writer, value_.remittanceId)
    name("validUntil")
    nullableDateAdapter.toJson(writer, value_.validUntil)
    name("status")
    statusAdapter.toJson(writer, value_.status)
    endObject()
  }
}
