/*
 * Lets callers open the add-account screen through the Activity Result API. Request and result
 * carry no data, and parseResult returns Result for every result code and intent.
 */
package com.belbetec.auth.screen.profile.account

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class AddAccountNumberActivityContract : ActivityResultContract<
        AddAccountNumberActivityContract.Request,
        AddAccountNumberActivityContract.Result>() {

    object Request

    object Result

    override fun createIntent(context: Context, input: Request): Intent =
        AddAccountNumberActivity.newIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): Result =
        Result
}
