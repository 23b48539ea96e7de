/*
 * Adapts SportsActivity to the Activity Result API. createIntent hands building the launch Intent
 * to SportsActivity.newIntent, and parseResult reads a SportsActivityResult from the RESULT extra.
 * Any outcome other than RESULT_OK with a readable extra collapses to Nothing, so callers never
 * get null.
 */
package com.belbetec.game.soccer.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class SportsActivityResultContract : ActivityResultContract<SportsActivityIntent, SportsActivityResult>() {

    companion object {
        /**
         * Extra key under which the returned SportsActivityResult is looked up.
         */
        const val RESULT = "result"
    }

    override fun createIntent(
        context: Context,
        input: SportsActivityIntent,
    ): Intent {
        return SportsActivity.newIntent(
            context = context,
            request = input,
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): SportsActivityResult {
        // The typed getSerializableExtra exists only from API 33. Older versions need the
        // deprecated untyped call plus a safe cast, which gives null on a wrong type.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, SportsActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT) as? SportsActivityResult
        }
        return when {
            resultCode == Activity.RESULT_OK &&
                result != null
            -> {
                result
            }

            else -> {
                SportsActivityResult.Nothing
            }
        }
    }
}
