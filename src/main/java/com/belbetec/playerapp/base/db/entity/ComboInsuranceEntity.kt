/*
 * Room row in soccer_combo_insurance keyed by id. Every other column is nullable, so any of them
 * may be absent.
 */
package com.belbetec.playerapp.base.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(tableName = "soccer_combo_insurance")
data class ComboInsuranceEntity(
    @PrimaryKey val id: Long,
    val optionId: String?,
    val refundAvailable: Boolean?,
    val insurancePrice: BigDecimal?,
    val refundFactor: BigDecimal?
)
