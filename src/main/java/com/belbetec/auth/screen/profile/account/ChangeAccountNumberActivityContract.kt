/*
 * Adapts the change-account-number screen to the Activity Result API. A Request with the account
 * type and lockToHaiti flag becomes the launch intent, and every finish yields the single Result
 * object.
 */
package com.belbetec.auth.screen.profile.account

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.belbetec.auth.screen.profile.ProfileItemAccountType

class ChangeAccountNumberActivityContract :
    ActivityResultContract<ChangeAccountNumberActivityContract.Request, ChangeAccountNumberActivityContract.Result>() {

    data class Request(
        val accountType: ProfileItemAccountType,
        val lockToHaiti: Boolean
    )

    object Result

    override fun createIntent(context: Context, input: Request): Intent =
        ChangeAccountNumberActivity.newIntent(context, input.accountType, input.lockToHaiti)

    /**
     * resultCode and intent are ignored, so callers cannot tell success from cancellation here.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result = Result
}
