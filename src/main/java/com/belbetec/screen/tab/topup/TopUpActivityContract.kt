/*
 * Adapts the top-up screen to the Activity Result API by launching it for the request's provider
 * and reducing its outcome to two states.
 */
package com.belbetec.screen.tab.topup

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class TopUpActivityContract : ActivityResultContract<TopUpActivityRequest, TopUpActivityResult>() {
    override fun createIntent(context: Context, input: TopUpActivityRequest) =
            TopUpActivity.newIntent(context, input.provider)

    /**
     * Any result code other than RESULT_OK yields Cancelled, and the returned intent is never
     * read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): TopUpActivityResult =
            if (resultCode == Activity.RESULT_OK) {
                TopUpActivityResult.Ok
            } else {
                TopUpActivityResult.Cancelled
            }
}
