/*
 * Launches the roulette activity for the requested variant and converts its reply into a
 * RouletteResult for the caller.
 */
package com.belbetec.game.roulette

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class RouletteActivityResultContract : ActivityResultContract<RouletteScreenIntent, RouletteResult>() {
    override fun createIntent(context: Context, input: RouletteScreenIntent): Intent {
        return RouletteActivity.newIntent(context, input.rouletteType)
    }

    /**
     * The stored result is returned only with RESULT_OK. A different code, a missing intent or a
     * missing extra all yield Nothing, so the caller always gets a non-null result.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): RouletteResult {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, RouletteResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT) as? RouletteResult
        }
        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            RouletteResult.Nothing
        }
    }

    companion object {
        const val RESULT = "result"
    }
}
