/*
 * Finds the device's default vibrator once, on first use, and plays on it either a one-shot of a
 * given length at the default amplitude or any given effect.
 */
package com.belbetec.common.vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * Vibrates the device's default vibrator; does nothing on a device without one.
 */
class VibrationManagerImpl(private val context: Context) : VibrationManager {

    /**
     * Resolved lazily on the first vibrate call and then reused; it stays null when the service
     * lookup finds nothing.
     */
    private val vibrator: Vibrator? by lazy {
        // From API 31 (S) the vibrator comes through VibratorManager; older versions use the
        // deprecated VIBRATOR_SERVICE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }

    override fun vibrate(durationMillis: Long) {
        vibrate(VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    override fun vibrate(effect: VibrationEffect) {
        // A null vibrator or one whose hasVibrator() is false makes the call a no-op.
        vibrator?.takeIf { it.hasVibrator() }?.vibrate(effect)
    }
}
