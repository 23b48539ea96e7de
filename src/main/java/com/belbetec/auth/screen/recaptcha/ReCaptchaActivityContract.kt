package com.belbetec.auth.screen.recaptcha

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Stand-in for the reCAPTCHA check that sign-up passes before POST `player` (reCAPTCHA is an
 * outside sign-in service). It starts no activity: every launch answers at once with
 * [STAND_IN_TOKEN], which the sign-up request sends as its `captcha-token` header.
 */
class ReCaptchaActivityContract :
    ActivityResultContract<ReCaptchaActivityContract.Request, ReCaptchaActivityContract.Result>() {

    object Request

    /**
     * A null token means the check was left; a blank one that it failed.
     */
    data class Result(val token: String?)

    override fun getSynchronousResult(context: Context, input: Request): SynchronousResult<Result> =
        SynchronousResult(Result(STAND_IN_TOKEN))

    // Never called while getSynchronousResult answers.
    override fun createIntent(context: Context, input: Request): Intent = Intent()

    override fun parseResult(resultCode: Int, intent: Intent?): Result = Result(null)

    companion object {
        const val STAND_IN_TOKEN = "stand-in-recaptcha-token"
    }
}
