/*
 * Models a finished Mines game: its id, creation date, maximum multiplier and a result holding the
 * row and column of each mine; every class is marked for Moshi adapter use.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class MinesPastGameResponse(
    @Json(name = "id")
    val id: String,
    val created: Date,
    val result: Result,
    val maxMultiplier: BigDecimal
) {
  @JsonClass(generateAdapter = true)
  data class Result(
      val mineCells: List<Cell>
  )

  @JsonClass(generateAdapter = true)
  data class Cell(
      val row: Int,
      val col: Int
  )
}
