/*
 * Launches the developer options screen through the Activity Result API; neither side carries
 * data, and parseResult ignores the result code and intent, so even a cancelled screen yields
 * Result.
 */
package com.belbetec.common.screen

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class DevOptionActivityContract : ActivityResultContract<DevOptionActivityContract.Request, DevOptionActivityContract.Result>() {
    data object Request
    data object Result

    override fun createIntent(context: Context, input: Request): Intent {
        return DevOptionsActivity.newIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return Result
    }
}
