@file:JvmName("LotteryResultResponseKt")

package com.belbetec.playerapp.base.api.model

/**
 * Get winning number, as concat of numbers and win4
 */
val LotteryResultEntity.winningNumber get() = numbers + win4
