/*
 * Contract for vibrating the device, either for a duration in milliseconds or with a platform
 * VibrationEffect.
 */
package com.belbetec.common.vibration

import android.os.VibrationEffect

interface VibrationManager {
    fun vibrate(durationMillis: Long)
    fun vibrate(effect: VibrationEffect)
}
