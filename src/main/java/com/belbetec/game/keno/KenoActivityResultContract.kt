/*
 * Launches the keno activity and turns its returned intent into a KenoResult, falling back to
 * Nothing.
 */
package com.belbetec.game.keno

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

internal class KenoActivityResultContract :
    ActivityResultContract<KenoScreenIntent, KenoResult>() {

    /**
     * The input is ignored, so every launch gets the same plain intent.
     */
    override fun createIntent(context: Context, input: KenoScreenIntent): Intent {
        return KenoActivity.newIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): KenoResult {
        // The typed getSerializableExtra overload exists only from API 33, so older versions cast
        // the untyped extra, which gives null on a type mismatch.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, KenoResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT) as? KenoResult
        }
        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            KenoResult.Nothing
        }
    }

    companion object {

        const val RESULT = "result"
    }
}
