/*
 * Connects the activity result API to CrashActivity: createIntent builds the launch intent from
 * the input, and parseResult reads the serialized result extra back when that activity finishes.
 */
package com.belbetec.game.woulib.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class WoulibActivityResultContract : ActivityResultContract<WoulibActivityIntent, WoulibActivityResult>() {

    companion object {
        const val RESULT = "result"
    }

    override fun createIntent(context: Context, input: WoulibActivityIntent): Intent =
        CrashActivity.newIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): WoulibActivityResult {
        // Android 13 and later use the typed lookup, while older versions cast the untyped extra
        // instead.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, WoulibActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT) as? WoulibActivityResult
        }

        // A non-OK result code, or an extra that is missing or of the wrong type, becomes Nothing,
        // so callers never get null.
        return when {
            resultCode == Activity.RESULT_OK && result != null -> result
            else -> WoulibActivityResult.Nothing
        }
    }
}
