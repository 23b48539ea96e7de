package com.belbetec.playerapp.base.db.entity.marriageplus

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import java.math.BigDecimal
import java.util.Date

/**
 * MarriagePlusCheckoutDetailsEntity - Marriage Plus Checkout Details
 * @property checkoutId Идентификатор чекаута
 * @property amount Общая сумма ставок
 * @property betTransactionId Присвоеный id транзакции ставки
 * @property winTransactionId Присвоеный id транзакции выигрышу
 * @property created Дата создания
 * @property prize Сумма выигрыша
 * @property currency Валюта
 * @property status Статус ставки
 */
@Entity(tableName = "marriage_plus_checkout_details")
data class MarriagePlusCheckoutDetailsEntity(
  @PrimaryKey
  @ColumnInfo(name = "checkoutId")
  val checkoutId: Long,

  @ColumnInfo(name = "amount")
  val amount: BigDecimal,

  @ColumnInfo(name = "betTransactionId")
  val betTransactionId: Long?,

  @ColumnInfo(name = "winTransactionId")
  val winTransactionId: Long?,

  @ColumnInfo(name = "created")
  val created: Date,

  @ColumnInfo(name = "prize")
  val prize: BigDecimal?,

  @ColumnInfo(name = "currency")
  val currency: String?,

  @ColumnInfo(name = "status")
  val status: TirajMixCheckoutStatus
)
