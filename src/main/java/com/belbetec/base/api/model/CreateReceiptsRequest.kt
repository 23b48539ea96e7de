/*
 * Request to create receipts for a list of checkouts in one of two formats.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreateReceiptsRequest(
    public val checkoutIds: List<Int>,
    public val format: Format,
) {
  public enum class Format {
    PRINTABLE,
    ELECTRONIC,
  }
}
