/*
 * Adds a derived winningNumber to LotteryResultEntity, computed as numbers + win4.
 */
@file:JvmName("LotteryResultResponseKt")

package com.belbetec.base.api.model

val LotteryResultEntity.winningNumber: String
    get() = numbers + win4
