/*
 * Activity-result contract that opens the soccer screen from a SoccerActivityIntent and turns the
 * Intent it returns back into a SoccerActivityResult.
 */
package com.belbetec.game.soccer.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class SoccerActivityResultContract :
    ActivityResultContract<SoccerActivityIntent, SoccerActivityResult>() {

    override fun createIntent(context: Context, input: SoccerActivityIntent): Intent =
        SoccerActivity.newIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): SoccerActivityResult {
        // Android 13 and later use the typed getSerializableExtra; older versions use the untyped
        // call with a safe cast, so an extra of the wrong type yields null.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, SoccerActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT) as? SoccerActivityResult
        }
        // A non-OK code, a missing Intent or a missing extra all become Nothing, so callers never
        // receive null.
        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            SoccerActivityResult.Nothing
        }
    }

    companion object {
        const val RESULT = "result"
    }
}
