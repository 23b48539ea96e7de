/*
 * Launches TirajMixActivity from a TirajMixActivityIntent and maps the way it finishes back to a
 * TirajMixActivityResult.
 */
package com.belbetec.game.tirajmix.screen

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.activity.result.contract.ActivityResultContract

class TirajMixActivityResultContract : ActivityResultContract<TirajMixActivityIntent, TirajMixActivityResult>() {

    companion object {
        internal const val RESULT = "result"
    }

    override fun createIntent(
        context: Context,
        input: TirajMixActivityIntent
    ): Intent =
        TirajMixActivity.newIntent(context, input)

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): TirajMixActivityResult {
        // On API 33 and newer the typed getSerializableExtra is used; older releases read the
        // untyped extra and safe-cast it, which gives null for a missing or mismatched value.
        val result = when {
            SDK_INT >= TIRAMISU -> intent?.getSerializableExtra(
                RESULT,
                TirajMixActivityResult::class.java
            )
            else -> intent?.getSerializableExtra(RESULT).let { it as? TirajMixActivityResult? }
        }

        // A result counts only with RESULT_OK and a parsed value; for example, a back press that
        // gives RESULT_CANCELED and no intent yields Nothing.
        return when {
            resultCode == RESULT_OK && result != null -> result
            else -> TirajMixActivityResult.Nothing
        }
    }
}
