/*
 * Launches BingoActivity from a BingoActivityIntent and turns the returned intent into a
 * BingoActivityResult. The result is read from the RESULT extra, using the typed
 * getSerializableExtra on API 33 and up and a safe cast below that.
 */
package com.belbetec.game.bingo.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

internal class BingoActivityResultContract : ActivityResultContract<BingoActivityIntent, BingoActivityResult>() {
    override fun createIntent(context: Context, input: BingoActivityIntent): Intent =
        BingoActivity.newIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): BingoActivityResult {
        val result: BingoActivityResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, BingoActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT) as? BingoActivityResult
        }
        // Falls back to Nothing unless the code is RESULT_OK and the extra was present with the
        // right type. For example, a canceled launch, or RESULT_OK without the extra, both yield
        // Nothing.
        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            BingoActivityResult.Nothing
        }
    }

    companion object {
        /**
         * Whoever sets the result intent must use this key.
         */
        const val RESULT = "result"
    }
}
