/*
 * Launches ProfileActivity through the Activity Result API, passing the Request into its
 * newIntent.
 */
package com.belbetec.auth.screen.profile

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ProfileActivityContract : ActivityResultContract<ProfileActivityContract.Request, ProfileActivityContract.Result>() {

    enum class Request {
        Normal,
        AddNewPaymentAccount
    }

    object Result

    override fun createIntent(context: Context, input: Request) = ProfileActivity.newIntent(context, input)

    /**
     * Ignores resultCode and intent, so every return yields the same Result object.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = Result
}
