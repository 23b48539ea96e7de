/*
 * Lets a caller launch PokerActivity with a PokerActivityIntent and get back a
 * PokerActivityResult. createIntent delegates to PokerActivity.newIntent, and parseResult reads a
 * serialized result stored under the RESULT key. A non-OK code, a missing intent, or a missing or
 * mismatched extra all become Nothing, so callers never receive null.
 */
package com.belbetec.game.poker.screen

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.activity.result.contract.ActivityResultContract

internal class PokerActivityResultContract :
    ActivityResultContract<PokerActivityIntent, PokerActivityResult>() {

    override fun createIntent(context: Context, input: PokerActivityIntent): Intent =
        PokerActivity.newIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): PokerActivityResult {
        // The typed getSerializableExtra overload is only available from API 33
        val result =
            if (SDK_INT >= TIRAMISU) {
                intent?.getSerializableExtra(RESULT, PokerActivityResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra(RESULT) as? PokerActivityResult
            }
        // Both conditions must hold; for example, RESULT_CANCELED with NavigateToTopUp attached
        // still yields Nothing.
        return if (resultCode == RESULT_OK && result != null) {
            result
        } else {
            PokerActivityResult.Nothing
        }
    }

    companion object {
        const val RESULT = "result"
    }
}
