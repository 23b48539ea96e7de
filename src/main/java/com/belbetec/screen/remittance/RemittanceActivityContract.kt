/*
 * Starts RemittanceActivity through the Activity Result API and turns its result code into Success
 * or Cancelled.
 */
package com.belbetec.screen.remittance

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class RemittanceActivityContract : ActivityResultContract<RemittanceActivityContract.Request, RemittanceActivityContract.Response>() {
    /**
     * Request carries no data; it only triggers the launch.
     */
    object Request
    enum class Response {
        Success, Cancelled
    }

    override fun createIntent(context: Context, input: Request): Intent {
        return RemittanceActivity.newIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Response {
        // Any code other than RESULT_OK, including RESULT_CANCELED, maps to Cancelled, and the
        // returned intent is ignored.
        return if (resultCode == Activity.RESULT_OK) Response.Success else Response.Cancelled
    }
}
