/*
 * Launches ValidatePhoneActivity with no input data and always reports the single Result object,
 * ignoring the result code and the returned Intent.
 */
package com.belbetec.auth.screen.profile.validate

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ValidatePhoneActivityContract :
    ActivityResultContract<ValidatePhoneActivityContract.Request, ValidatePhoneActivityContract.Result>() {
    override fun createIntent(
        context: Context,
        input: Request,
    ): Intent = ValidatePhoneActivity.newIntent(context)

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Result = Result

    object Request

    object Result
}
