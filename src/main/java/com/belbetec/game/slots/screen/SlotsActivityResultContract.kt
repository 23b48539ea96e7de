/*
 * Adapts SlotsActivity to the activity result API. Launch input becomes an intent through
 * SlotsActivity.newIntent, and the returned intent is read for a SlotsActivityResult stored under
 * RESULT.
 */
package com.belbetec.game.slots.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class SlotsActivityResultContract : ActivityResultContract<SlotsActivityIntent, SlotsActivityResult>() {

    override fun createIntent(context: Context, input: SlotsActivityIntent): Intent {
        return SlotsActivity.newIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SlotsActivityResult {
        val redirectParams: SlotsActivityResult? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra(RESULT, SlotsActivityResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra(RESULT) as? SlotsActivityResult
            }
        // Any other case falls back to Nothing, so callers never receive null. For example,
        // RESULT_CANCELED gives Nothing even if the extra holds NavigateToTopUp, and so does
        // RESULT_OK without the extra.
        return if (resultCode == Activity.RESULT_OK && redirectParams != null) {
            redirectParams
        } else {
            SlotsActivityResult.Nothing
        }
    }

    companion object {
        const val RESULT = "result"
    }
}
