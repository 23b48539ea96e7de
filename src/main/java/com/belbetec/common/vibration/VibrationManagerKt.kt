/*
 * The default vibration length in milliseconds, seen from Java as a static on VibrationManagerKt.
 */
@file:JvmName("VibrationManagerKt")

package com.belbetec.common.vibration

const val DEFAULT_VIBRATION_DURATION = 100L
