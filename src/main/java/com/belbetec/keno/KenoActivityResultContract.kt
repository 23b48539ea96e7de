/*
 * Describes how callers launch the keno activity and read its outcome back as a KenoResult.
 */
package com.belbetec.keno

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class KenoActivityResultContract : ActivityResultContract<KenoScreenIntent, KenoResult>() {

    companion object {
        const val RESULT = "result"
    }

    /**
     * The input is ignored, so every launch gets the same plain intent.
     */
    override fun createIntent(context: Context, input: KenoScreenIntent?) =
        KenoActivity.newIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): KenoResult {
        val result = (intent?.getSerializableExtra(RESULT) as? KenoResult)
        // A cancel, a missing extra or a value of another type all become KenoResult.Nothing, so
        // callers never receive null.
        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            KenoResult.Nothing
        }
    }
}
