/*
 * Launches RouletteActivity for a RouletteScreenIntent and turns whatever the activity returns
 * into a RouletteResult.
 */
package com.belbetec.roulette

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class RouletteActivityResultContract : ActivityResultContract<RouletteScreenIntent, RouletteResult>() {
    override fun createIntent(context: Context, input: RouletteScreenIntent): Intent =
        RouletteActivity.newIntent(context, input.rouletteType)

    override fun parseResult(resultCode: Int, intent: Intent?): RouletteResult {
        val savedResult = intent?.getSerializableExtra(RESULT) as? RouletteResult

        // A non-OK code, a missing intent or a missing extra all fall back to Nothing, so callers
        // never receive null.
        return if (resultCode == Activity.RESULT_OK && savedResult != null) {
            savedResult
        } else {
            RouletteResult.Nothing
        }
    }

    companion object {
        const val RESULT = "result"
    }
}
