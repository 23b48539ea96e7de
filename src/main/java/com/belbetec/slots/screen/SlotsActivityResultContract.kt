/*
 * Bridges the Activity Result API to the slots screen. createIntent delegates to
 * SlotsActivity.newIntent. parseResult reads a serialized SlotsActivityResult from the RESULT
 * extra.
 */
package com.belbetec.slots.screen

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
        val result: SlotsActivityResult? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra(RESULT, SlotsActivityResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra(RESULT) as? SlotsActivityResult
            }

        // The parsed result is used only if the result code is RESULT_OK and the extra is present
        // with the right type. Anything else returns Nothing, such as RESULT_CANCELED or a missing
        // intent.
        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            SlotsActivityResult.Nothing
        }
    }

    companion object {
        /**
         * This key is public so the code that sets the activity result can write under it.
         */
        const val RESULT = "result"
    }
}
