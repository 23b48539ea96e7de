/*
 * Types the launch of HiLoActivity for the Activity Result API. The input is turned into an intent
 * through newIntent, and the RESULT extra of the returned intent is read back as a
 * HiLoActivityResult.
 */
package com.belbetec.game.hilo.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class HiLoActivityResultContract : ActivityResultContract<HiLoActivityIntent, HiLoActivityResult>() {

    override fun createIntent(context: Context, input: HiLoActivityIntent): Intent {
        return HiLoActivity.newIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): HiLoActivityResult {
        // On Android 13 and later, the type-checked overload is used. Older versions use the
        // deprecated call, and the cast below turns any other type into null.
        val parsed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, HiLoActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT)
        } as? HiLoActivityResult

        // A non-OK result code, a missing intent, or a missing or mistyped extra all fall back to
        // Nothing, so callers never receive null.
        return if (resultCode == Activity.RESULT_OK && parsed != null) {
            parsed
        } else {
            HiLoActivityResult.Nothing
        }
    }

    companion object {
        const val RESULT = "result"
    }
}
