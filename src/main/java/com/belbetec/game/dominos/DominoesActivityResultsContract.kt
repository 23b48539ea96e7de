/*
 * Turns a DominoesActivityIntent into a launch intent for the dominoes activity and maps the
 * returned intent back into a DominoesActivityResult.
 */
package com.belbetec.game.dominos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class DominoesActivityResultsContract : ActivityResultContract<DominoesActivityIntent, DominoesActivityResult>() {

    override fun createIntent(context: Context, input: DominoesActivityIntent): Intent =
        DominoesActivity.newIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): DominoesActivityResult {
        // From API 33 the typed lookup is used; on older versions a cast is used, so an extra of
        // another type yields null.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, DominoesActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT) as? DominoesActivityResult
        }

        // Any other result code, or a missing extra (for example after a cancelled launch), maps
        // to Nothing.
        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            DominoesActivityResult.Nothing
        }
    }

    companion object {
        /**
         * Extra key that parseResult reads the result from.
         */
        const val RESULT = "result"
    }
}
