/*
 * Builds the Intent that opens MarriagePlusActivity from a MarriagePlusActivityIntent, and reads
 * the activity's reply back from the extra stored under RESULT.
 */
package com.belbetec.game.marriageplus.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class MarriagePlusActivityResultContract : ActivityResultContract<MarriagePlusActivityIntent, MarriagePlusActivityResult>() {
    override fun createIntent(context: Context, input: MarriagePlusActivityIntent): Intent {
        return MarriagePlusActivity.newIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MarriagePlusActivityResult {
        // API 33 added a typed getSerializableExtra; older releases need the untyped call plus a
        // safe cast, so an extra of the wrong type becomes null.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, MarriagePlusActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT) as? MarriagePlusActivityResult
        }
        // A non-OK result code, a missing intent or a missing extra each map to Nothing, so
        // callers never get null.
        return if (resultCode == Activity.RESULT_OK && result != null) result else MarriagePlusActivityResult.Nothing
    }

    companion object {
        const val RESULT = "result"
    }
}
