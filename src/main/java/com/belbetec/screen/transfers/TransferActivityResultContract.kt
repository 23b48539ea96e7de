/*
 * Connects the Activity Result API to TransferActivity. Launching with the single ScreenIntent
 * token builds that activity's intent. On return, the result code and a serializable extra stored
 * under RESULT are mapped back to a Result. Callers always get a non-null Result, with Nothing as
 * the fallback.
 */
package com.belbetec.screen.transfers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable

class TransferActivityResultContract : ActivityResultContract<TransferActivityResultContract.ScreenIntent, TransferActivityResultContract.Result>() {

    object ScreenIntent

    override fun createIntent(context: Context, input: ScreenIntent): Intent =
        TransferActivity.newIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        // From API 33 the typed overload is used. Older versions need the deprecated untyped call
        // plus a safe cast, so an extra of another type becomes null.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, Result::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT) as? Result
        }
        // A cancelled result and an OK result with no extra both yield Nothing.
        return if (resultCode == Activity.RESULT_OK && result != null) result else Result.Nothing
    }

    sealed class Result : Serializable {
        data object Nothing : Result()
        data object NavigateToInvite : Result()
    }

    companion object {
        const val RESULT = "result"
    }
}
